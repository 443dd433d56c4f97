/*
 * Fills LoginModule's agreementService and shareService fields with the ARouter providers at
 * /agreement/AgreementModel and /share/ShareUtils. The object passed to inject must be a
 * LoginModule, or the cast throws ClassCastException. LoginModule checks both fields for null
 * before using them.
 */
package com.eldero.android.product.weexmoudule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.AgreementService;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginModule substitute = (LoginModule)target;
    substitute.agreementService = (com.eldero.android.service.AgreementService) ARouter.getInstance().build("/agreement/AgreementModel").navigation();
    substitute.shareService = (com.eldero.android.service.ShareService) ARouter.getInstance().build("/share/ShareUtils").navigation();
  }
}
