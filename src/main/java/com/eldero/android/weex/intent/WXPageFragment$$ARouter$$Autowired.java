/*
 * Sets a WXPageFragment's url from its arguments bundle.
 */
package com.eldero.android.weex.intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WXPageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WXPageFragment substitute = (WXPageFragment)target;
    // getString without a default returns null for a missing "url", which replaces the field's ""
    // default.
    substitute.url = substitute.getArguments().getString("url");
  }
}
