/*
 * Copies the launching Intent's "url" and "title" extras into a WXLoginActivity's matching fields.
 * When the extras bundle is null, or a key is absent, each field keeps the value it already holds.
 */
package com.eldero.android.weex.intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WXLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WXLoginActivity substitute = (WXLoginActivity)target;
    // Bundle.getString with a default returns that default for a missing key, so the field's
    // initializer survives.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
