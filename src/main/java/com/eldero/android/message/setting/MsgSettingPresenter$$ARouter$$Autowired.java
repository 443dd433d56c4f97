package com.eldero.android.message.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import f.a.a.a.d.a_2;

public class MsgSettingPresenter$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    MsgSettingPresenter substitute = (MsgSettingPresenter)target;
    // The service is looked up by its path and cast to the field type.
    substitute.msgSettingService = (com.eldero.android.message.setting.MsgSettingService) a_2.d().a("/message/MsgSettingModel").navigation();
    substitute.userService = (com.eldero.android.service.UserService) a_2.d().a("/user/UserModel").navigation();
  }
}
