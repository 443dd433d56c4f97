package com.eldero.android.jsmc.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.jsmc.service.VideoCommentService;
import com.eldero.android.jsmc.service.VideoDetailService;
import com.eldero.android.jsmc.service.VideoListService;

import f.a.a.a.d.a_2;

public class VideoCommentPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    VideoCommentPresenter substitute = (VideoCommentPresenter)target;
    // Each result is cast to the field's service type, so the model at that path must implement
    // it.
    substitute.mVideoCommentService = (VideoCommentService) a_2.d().a("/jsmc/VideoCommentModel").navigation();
    substitute.mVideoListService = (VideoListService) a_2.d().a("/jsmc/VideoListModel").navigation();
    substitute.mVideoDetailService = (VideoDetailService) a_2.d().a("/jsmc/VideoDetailModel").navigation();
  }
}
