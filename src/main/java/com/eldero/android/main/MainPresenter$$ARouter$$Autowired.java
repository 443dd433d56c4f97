/*
 * Fills the @Autowired service fields of a MainPresenter by looking up each one in ARouter by its
 * route path.
 */
package com.eldero.android.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.FingerprintService;
import com.eldero.android.service.UserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class MainPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a MainPresenter. The route paths must match the names in
    // MainPresenter's @Autowired annotations, because navigation() resolves whatever is registered
    // under that path.
    MainPresenter substitute = (MainPresenter)target;
    substitute.userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
    substitute.fingerprintService = (FingerprintService) ARouter.getInstance().build("/biometric/FingerprintManager").navigation();
  }
}
