package com.eldero.android.navigation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import f.a.a.a.d.a_2;

public class NavigatorModule$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    NavigatorModule substitute = (NavigatorModule)target;
    substitute.analyticsService = (com.eldero.android.service.AnalyticsService) a_2.d().a("/jmuba/AnalyticsModel").navigation();
    substitute.userService = (com.eldero.android.service.UserService) a_2.d().a("/user/UserModel").navigation();
  }
}
