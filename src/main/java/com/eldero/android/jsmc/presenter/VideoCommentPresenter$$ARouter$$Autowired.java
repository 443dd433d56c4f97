/*
 * Fills a VideoCommentPresenter's three service fields by building each route path through the
 * ARouter singleton and casting the result to its service type; until inject runs on the
 * presenter, those fields stay null and its methods return without a request.
 */
package com.eldero.android.jsmc.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.jsmc.service.VideoCommentService;
import com.eldero.android.jsmc.service.VideoDetailService;
import com.eldero.android.jsmc.service.VideoListService;

import com.alibaba.android.arouter.launcher.ARouter;

public class VideoCommentPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a VideoCommentPresenter.
    VideoCommentPresenter substitute = (VideoCommentPresenter)target;
    substitute.mVideoCommentService = (VideoCommentService) ARouter.getInstance().build("/jsmc/VideoCommentModel").navigation();
    substitute.mVideoListService = (VideoListService) ARouter.getInstance().build("/jsmc/VideoListModel").navigation();
    substitute.mVideoDetailService = (VideoDetailService) ARouter.getInstance().build("/jsmc/VideoDetailModel").navigation();
  }
}
