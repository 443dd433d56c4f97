package com.eldero.android.product.rgapp.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.AgreementService;

import f.a.a.a.d.a_2;

public class RgAboutUsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    RgAboutUsActivity substitute = (RgAboutUsActivity)target;
    // The path must stay equal to the @Autowired name on agreementService.
    substitute.agreementService = (AgreementService) a_2.d().a("/agreement/AgreementModel").navigation();
  }
}
