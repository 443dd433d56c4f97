/*
 * Fills AppWebviewActivity's @Autowired fields from its launch Intent and from ARouter service
 * routes. inject must run before the activity reads appId, appName, isCollect or the two services.
 * Each string keeps its current value when the Intent has no extras or lacks that key. The
 * services are looked up by the same route paths named in the field annotations.
 */
package com.eldero.android.product.rgapp.intent;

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
    // Reads the extras again for each field; if the Bundle is null, the field keeps its default.
    substitute.appId = substitute.getIntent().getExtras() == null ? substitute.appId : substitute.getIntent().getExtras().getString("appId", substitute.appId);
    substitute.appName = substitute.getIntent().getExtras() == null ? substitute.appName : substitute.getIntent().getExtras().getString("appName", substitute.appName);
    // isCollect is read as a String, and the activity only compares it to "true".
    substitute.isCollect = substitute.getIntent().getExtras() == null ? substitute.isCollect : substitute.getIntent().getExtras().getString("isCollect", substitute.isCollect);
    // The activity null-checks both services before each favorite request.
    substitute.collectService = (CollectService) ARouter.getInstance().build("/collect/CollectModel").navigation();
    substitute.userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
  }
}
