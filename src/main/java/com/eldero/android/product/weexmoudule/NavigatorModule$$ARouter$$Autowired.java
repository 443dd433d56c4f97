package com.eldero.android.product.weexmoudule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.UserService;

import f.a.a.a.d.a_2;

public class NavigatorModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    NavigatorModule substitute = (NavigatorModule)target;
    substitute.analyticsService = (com.eldero.android.service.AnalyticsService) a_2.d().a("/jmuba/AnalyticsModel").navigation();
    substitute.userService = (com.eldero.android.service.UserService) a_2.d().a("/user/UserModel").navigation();
  }
}
