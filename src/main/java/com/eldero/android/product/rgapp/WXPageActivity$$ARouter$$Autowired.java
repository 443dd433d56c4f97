/*
 * Copies launch extras into the public fields of the WXPageActivity passed to inject, one field
 * per key. Each String field keeps its current value when the intent has no extras bundle or lacks
 * the key. The two booleans go through getBooleanExtra, which falls back to the field's current
 * value the same way. The SerializationService is fetched from the router on every call.
 */
package com.eldero.android.product.rgapp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WXPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WXPageActivity substitute = (WXPageActivity)target;
    // The null check on getExtras comes before getString so a missing bundle is never
    // dereferenced; an intent started without extras leaves url as the empty string WXPageActivity
    // starts with.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.siteId = substitute.getIntent().getExtras() == null ? substitute.siteId : substitute.getIntent().getExtras().getString("siteId", substitute.siteId);
    substitute.hidebar = substitute.getIntent().getBooleanExtra("hidebar", substitute.hidebar);
    substitute.isdark = substitute.getIntent().getBooleanExtra("isdark", substitute.isdark);
  }
}
