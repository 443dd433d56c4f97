/*
 * Fills MainPresenter's two service fields by looking each one up through ARouter by its route
 * path; inject must run on a MainPresenter before those fields are used, or they stay null.
 */
package com.eldero.android.product.appproject.mvp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if target is not a MainPresenter.
    MainPresenter substitute = (MainPresenter)target;
    substitute.userService = (com.eldero.android.service.UserService) ARouter.getInstance().build("/user/UserModel").navigation();
    substitute.fingerprintService = (com.eldero.android.service.FingerprintService) ARouter.getInstance().build("/biometric/FingerprintManager").navigation();
  }
}
