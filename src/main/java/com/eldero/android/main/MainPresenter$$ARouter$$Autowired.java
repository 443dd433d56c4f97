package com.eldero.android.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.FingerprintService;
import com.eldero.android.service.UserService;

import f.a.a.a.d.ARouter;

public class MainPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.d().h(SerializationService.class);
    MainPresenter substitute = (MainPresenter)target;
    // The casts fail if a path resolves to an object of another type.
    substitute.userService = (UserService) ARouter.d().a("/user/UserModel").navigation();
    substitute.fingerprintService = (FingerprintService) ARouter.d().a("/biometric/FingerprintManager").navigation();
  }
}
