package com.eldero.android.weex.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.AgreementService;
import com.eldero.android.service.ShareService;

import f.a.a.a.d.a_2;

/**
 * Assigns LoginModule's two service fields from the route paths named in its Autowired
 * annotations. The paths must match those annotations.
 */
public class LoginModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    LoginModule substitute = (LoginModule)target;
    substitute.agreementService = (AgreementService) a_2.d().a("/agreement/AgreementModel").navigation();
    substitute.shareService = (ShareService) a_2.d().a("/share/ShareUtils").navigation();
  }
}
