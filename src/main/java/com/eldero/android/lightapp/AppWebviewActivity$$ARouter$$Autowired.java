/*
 * Fills AppWebviewActivity's annotated fields when inject is called with that activity. appId,
 * appName and isCollect come from the launching intent's extras, and each keeps its current value
 * when there are no extras or the key is absent. The two services are looked up by route path
 * through ARouter.
 */
package com.eldero.android.lightapp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.CollectService;
import com.eldero.android.service.UserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class AppWebviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppWebviewActivity substitute = (AppWebviewActivity)target;
    substitute.appId = substitute.getIntent().getExtras() == null ? substitute.appId : substitute.getIntent().getExtras().getString("appId", substitute.appId);

    substitute.appName = substitute.getIntent().getExtras() == null ? substitute.appName : substitute.getIntent().getExtras().getString("appName", substitute.appName);

    substitute.isCollect = substitute.getIntent().getExtras() == null ? substitute.isCollect : substitute.getIntent().getExtras().getString("isCollect", substitute.isCollect);

    // These paths match the name values on the activity's @Autowired service fields.
    substitute.collectService = (CollectService)ARouter.getInstance().build("/collect/CollectModel").navigation();
    substitute.userService = (UserService)ARouter.getInstance().build("/user/UserModel").navigation();
  }
}
