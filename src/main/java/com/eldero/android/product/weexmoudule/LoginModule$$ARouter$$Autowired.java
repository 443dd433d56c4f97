package com.eldero.android.product.weexmoudule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.AgreementService;
import com.eldero.android.service.ShareService;

import f.a.a.a.d.a_2;

public class LoginModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    LoginModule substitute = (LoginModule)target;
    substitute.agreementService = (com.eldero.android.service.AgreementService) a_2.d().a("/agreement/AgreementModel").navigation();
    substitute.shareService = (com.eldero.android.service.ShareService) a_2.d().a("/share/ShareUtils").navigation();
  }
}
