/*
 * Fills NavigatorModule's analyticsService and userService fields with the ARouter providers at
 * /jmuba/AnalyticsModel and /user/UserModel. The object passed to inject must be a
 * NavigatorModule, or the cast throws. NavigatorModule checks both fields for null before use.
 */
package com.eldero.android.product.weexmoudule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.UserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class NavigatorModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NavigatorModule substitute = (NavigatorModule)target;
    substitute.analyticsService = (com.eldero.android.service.AnalyticsService) ARouter.getInstance().build("/jmuba/AnalyticsModel").navigation();
    substitute.userService = (com.eldero.android.service.UserService) ARouter.getInstance().build("/user/UserModel").navigation();
  }
}
