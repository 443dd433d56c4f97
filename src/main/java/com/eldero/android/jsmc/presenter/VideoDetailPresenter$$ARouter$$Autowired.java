package com.eldero.android.jsmc.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.jsmc.service.VideoDetailService;
import com.eldero.android.jsmc.service.VideoListService;

import f.a.a.a.d.a_2;

public class VideoDetailPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    VideoDetailPresenter substitute = (VideoDetailPresenter)target;
    // The cast requires the model registered at this path to implement the field's service type.
    substitute.mVideoDetailService = (VideoDetailService) a_2.d().a("/jsmc/VideoDetailModel").navigation();
    substitute.mVideoListService = (VideoListService) a_2.d().a("/jsmc/VideoListModel").navigation();
  }
}
