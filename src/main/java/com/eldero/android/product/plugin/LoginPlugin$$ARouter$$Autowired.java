/*
 * Fills the routed service fields of a LoginPlugin. inject casts the target and asks ARouter to
 * build and navigate each route path, then stores the returned services. It also looks up a
 * SerializationService into its own field, and the route paths match the names in the fields'
 * Autowired annotations.
 */
package com.eldero.android.product.plugin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.AgreementService;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginPlugin$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginPlugin substitute = (LoginPlugin)target;
    substitute.agreementService = (AgreementService) ARouter.getInstance().build("/agreement/AgreementModel").navigation();
    substitute.shareService = (ShareService) ARouter.getInstance().build("/share/ShareUtils").navigation();
  }
}
