/*
 * Fills a WXPageActivity's url, title, siteId, hidebar and isdark fields from the launching
 * Intent's extras of the same names, leaving a field unchanged when its extra is missing.
 */
package com.eldero.android.weex.intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WXPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WXPageActivity substitute = (WXPageActivity)target;
    // String extras are read only when the bundle exists, with the field's current value as the
    // fallback.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.siteId = substitute.getIntent().getExtras() == null ? substitute.siteId : substitute.getIntent().getExtras().getString("siteId", substitute.siteId);
    // getBooleanExtra already returns its default when the extra is absent, so the flags need no
    // null check.
    substitute.hidebar = substitute.getIntent().getBooleanExtra("hidebar", substitute.hidebar);
    substitute.isdark = substitute.getIntent().getBooleanExtra("isdark", substitute.isdark);
  }
}
