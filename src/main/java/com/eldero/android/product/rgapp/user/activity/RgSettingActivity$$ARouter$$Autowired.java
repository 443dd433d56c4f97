package com.eldero.android.product.rgapp.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.ShareService;
import com.eldero.android.service.UmPushService;
import com.eldero.android.service.UpdateModelService;
import com.eldero.android.service.UserService;
import com.eldero.android.service.VersionUpdateService;
import com.eldero.android.setting.SettingService;

import f.a.a.a.d.a_2;

public class RgSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    RgSettingActivity substitute = (RgSettingActivity)target;
    substitute.versionUpdateService = (VersionUpdateService) a_2.d().a("/appupdate/VersionUpdate").navigation();
    substitute.updateModelService = (UpdateModelService) a_2.d().a("/appupdate/VersionUpdateModel").navigation();
    substitute.settingService = (SettingService) a_2.d().a("/setting/SettingModel").navigation();
    substitute.shareService = (ShareService) a_2.d().a("/share/ShareUtils").navigation();
    substitute.pushService = (UmPushService) a_2.d().a("/rgapp/umeng/UmPushConfig").navigation();
    substitute.userService = (UserService) a_2.d().a("/user/UserModel").navigation();
  }
}
