/*
 * Fills the injectable fields of a GotoCenterModule through ARouter: inject casts the target and
 * sets userService to whatever the "/user/UserModel" route resolves to.
 */
package com.eldero.android.weex.center;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.UserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class GotoCenterModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a GotoCenterModule, or the cast throws ClassCastException.
    GotoCenterModule substitute = (GotoCenterModule) target;
    substitute.userService = (UserService)ARouter.getInstance().build("/user/UserModel").navigation();
  }
}
