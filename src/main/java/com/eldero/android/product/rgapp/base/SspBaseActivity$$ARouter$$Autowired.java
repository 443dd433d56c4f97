/*
 * Fills the annotated fields of a SspBaseActivity through ARouter: it looks up the serialization
 * service, then resolves the push service by its route path and stores it in the activity's
 * pushService field.
 */
package com.eldero.android.product.rgapp.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.service.UmPushService;

public class SspBaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SspBaseActivity substitute = (SspBaseActivity)target;
    substitute.pushService = (UmPushService) ARouter.getInstance().build("/umpush/UmPushConfig").navigation();
  }
}
