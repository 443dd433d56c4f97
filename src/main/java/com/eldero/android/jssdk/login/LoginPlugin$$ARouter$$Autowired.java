/*
 * Fills the two service fields of LoginPlugin by looking each one up through ARouter under a route
 * path; ARouter's inject, which LoginPlugin.execute calls on itself, runs this class before any
 * action is handled.
 */
package com.eldero.android.jssdk.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.service.AgreementService;
import com.eldero.android.service.ShareService;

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
