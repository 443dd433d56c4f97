/*
 * Fills the six service fields of a SettingActivity, resolving each one from its ARouter path and
 * casting it to the field's type. The target must be a SettingActivity.
 */
package com.eldero.android.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.ShareService;
import com.eldero.android.service.UmPushService;
import com.eldero.android.service.UpdateModelService;
import com.eldero.android.service.UserService;
import com.eldero.android.service.VersionUpdateService;

import com.alibaba.android.arouter.launcher.ARouter;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingActivity substitute = (SettingActivity)target;
    // Each lookup stands alone. SettingActivity null-checks every one of these fields before using
    // it, so a lookup that yields null only disables the related feature.
    substitute.versionUpdateService = (VersionUpdateService) ARouter.getInstance().build("/appupdate/VersionUpdate").navigation();
    substitute.updateModelService = (UpdateModelService) ARouter.getInstance().build("/appupdate/VersionUpdateModel").navigation();
    substitute.settingService = (SettingService) ARouter.getInstance().build("/setting/SettingModel").navigation();
    substitute.shareService = (ShareService) ARouter.getInstance().build("/share/ShareUtils").navigation();
    substitute.pushService = (UmPushService) ARouter.getInstance().build("/umpush/UmPushConfig").navigation();
    substitute.userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
  }
}
