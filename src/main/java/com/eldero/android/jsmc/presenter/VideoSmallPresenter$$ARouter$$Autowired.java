/*
 * Fills the three service fields of a VideoSmallPresenter through ARouter, resolving each by the
 * path in its Autowired annotation and casting it to the field's interface type.
 */
package com.eldero.android.jsmc.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoSmallPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoSmallPresenter substitute = (VideoSmallPresenter)target;
    // This uses the same path as the list presenter, so both presenters get whatever provider is
    // registered at /jsmc/VideoListModel.
    substitute.mVideoListService = (com.eldero.android.jsmc.service.VideoListService) ARouter.getInstance().build("/jsmc/VideoListModel").navigation();
    substitute.mVideoDetailService = (com.eldero.android.jsmc.service.VideoDetailService) ARouter.getInstance().build("/jsmc/VideoDetailModel").navigation();
    substitute.mVideoCommentService = (com.eldero.android.jsmc.service.VideoCommentService) ARouter.getInstance().build("/jsmc/VideoCommentModel").navigation();
  }
}
