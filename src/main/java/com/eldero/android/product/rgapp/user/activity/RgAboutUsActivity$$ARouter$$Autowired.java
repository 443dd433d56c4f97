/*
 * Fills RgAboutUsActivity's autowired field through ARouter. inject casts the target to that
 * activity, so any other object fails with a ClassCastException, and it resolves the agreement
 * service by its route path.
 */
package com.eldero.android.product.rgapp.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.AgreementService;

import com.alibaba.android.arouter.launcher.ARouter;

public class RgAboutUsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RgAboutUsActivity substitute = (RgAboutUsActivity)target;
    substitute.agreementService = (AgreementService) ARouter.getInstance().build("/agreement/AgreementModel").navigation();
  }
}
