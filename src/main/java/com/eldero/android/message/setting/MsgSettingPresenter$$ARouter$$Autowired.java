/*
 * Resolves the user and message-setting services of a MsgSettingPresenter by route path through
 * the ARouter singleton and assigns them to its public fields. The target must be a
 * MsgSettingPresenter or the cast throws ClassCastException, and each path must match the route
 * its implementation registers.
 */
package com.eldero.android.message.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class MsgSettingPresenter$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MsgSettingPresenter substitute = (MsgSettingPresenter)target;
    substitute.msgSettingService = (com.eldero.android.message.setting.MsgSettingService) ARouter.getInstance().build("/message/MsgSettingModel").navigation();
    substitute.userService = (com.eldero.android.service.UserService) ARouter.getInstance().build("/user/UserModel").navigation();
  }
}
