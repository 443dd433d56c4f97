/*
 * Fills the userService field of a TrackerModule with the provider found under the ARouter path
 * /user/UserModel. The target passed to inject must be a TrackerModule, or the cast throws
 * ClassCastException.
 */
package com.eldero.android.product.weexmoudule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.UserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class TrackerModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrackerModule substitute = (TrackerModule)target;
    substitute.userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
  }
}
