/*
 * Fills a VideoListPresenter's service field through ARouter: inject casts the target object and
 * looks up the provider registered at the path named in that field's Autowired annotation.
 */
package com.eldero.android.jsmc.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoListPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoListPresenter substitute = (VideoListPresenter)target;
    // The cast requires the provider at /jsmc/VideoListModel to implement VideoListService, or
    // inject throws ClassCastException.
    substitute.mVideoListService = (com.eldero.android.jsmc.service.VideoListService) ARouter.getInstance().build("/jsmc/VideoListModel").navigation();
  }
}
