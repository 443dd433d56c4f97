/*
 * Fills a VideoDetailPresenter's detail and list service fields by building their route paths
 * through the ARouter singleton; without this, both fields stay null and every presenter method
 * returns before making a request.
 */
package com.eldero.android.jsmc.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.jsmc.service.VideoDetailService;
import com.eldero.android.jsmc.service.VideoListService;

import com.alibaba.android.arouter.launcher.ARouter;

public class VideoDetailPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a VideoDetailPresenter.
    VideoDetailPresenter substitute = (VideoDetailPresenter)target;
    substitute.mVideoDetailService = (VideoDetailService) ARouter.getInstance().build("/jsmc/VideoDetailModel").navigation();
    substitute.mVideoListService = (VideoListService) ARouter.getInstance().build("/jsmc/VideoListModel").navigation();
  }
}
