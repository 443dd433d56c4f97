package com.eldero.android.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.ShareService;
import com.eldero.android.service.UmPushService;
import com.eldero.android.service.UpdateModelService;
import com.eldero.android.service.UserService;
import com.eldero.android.service.VersionUpdateService;

import f.a.a.a.d.a_2;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    SettingActivity substitute = (SettingActivity)target;
    // Any of these lookups may yield null. SettingActivity checks each service before calling it.
    substitute.versionUpdateService = (VersionUpdateService) a_2.d().a("/appupdate/VersionUpdate").navigation();
    substitute.updateModelService = (UpdateModelService) a_2.d().a("/appupdate/VersionUpdateModel").navigation();
    substitute.settingService = (SettingService) a_2.d().a("/setting/SettingModel").navigation();
    substitute.shareService = (ShareService) a_2.d().a("/share/ShareUtils").navigation();
    substitute.pushService = (UmPushService) a_2.d().a("/umpush/UmPushConfig").navigation();
    substitute.userService = (UserService) a_2.d().a("/user/UserModel").navigation();
  }
}
