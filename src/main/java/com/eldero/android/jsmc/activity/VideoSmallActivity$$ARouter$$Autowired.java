/*
 * Fills VideoSmallActivity's routed fields when ARouter injects it. contentId comes from the
 * launch intent's "contentId" extra and keeps its current value when there are no extras or no
 * such key. shareService is looked up by the /share/ShareUtils route path and cast to
 * ShareService.
 */
package com.eldero.android.jsmc.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;

public class VideoSmallActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoSmallActivity substitute = (VideoSmallActivity)target;
    substitute.contentId = substitute.getIntent().getExtras() == null ? substitute.contentId : substitute.getIntent().getExtras().getString("contentId", substitute.contentId);
    substitute.shareService = (ShareService) ARouter.getInstance().build("/share/ShareUtils").navigation();
  }
}
