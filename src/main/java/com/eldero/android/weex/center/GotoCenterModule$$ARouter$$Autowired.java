package com.eldero.android.weex.center;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.UserService;

import f.a.a.a.d.a_2;

public class GotoCenterModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    // The cast throws ClassCastException unless inject receives a GotoCenterModule. userService is
    // reassigned on every call.
    GotoCenterModule substitute = (GotoCenterModule) target;
    substitute.userService = (UserService)a_2.d().a("/user/UserModel").navigation();
  }
}
