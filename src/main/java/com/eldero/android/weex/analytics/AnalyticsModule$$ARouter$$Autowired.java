/*
 * Sets the three service fields of an AnalyticsModule by resolving each ARouter path with a
 * navigation call, so inject must run before the module reads them. It also looks up a
 * SerializationService first.
 */
package com.eldero.android.weex.analytics;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.UserService;
import com.eldero.android.weex.jhmp.JhmpCountService;

public class AnalyticsModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not an AnalyticsModule.
    AnalyticsModule substitute = (AnalyticsModule)target;
    // Each path matches the name in the target field's @Autowired annotation, and the module
    // null-checks every use of these fields.
    substitute.analyticsService = (AnalyticsService) ARouter.getInstance().build("/jmuba/AnalyticsModel").navigation();
    substitute.userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
    substitute.jhmpCountService = (JhmpCountService) ARouter.getInstance().build("/weex/JhmpCountModel").navigation();
  }
}
