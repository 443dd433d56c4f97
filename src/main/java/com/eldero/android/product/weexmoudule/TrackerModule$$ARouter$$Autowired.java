package com.eldero.android.product.weexmoudule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.UserService;

import f.a.a.a.d.a_2;

public class TrackerModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    TrackerModule substitute = (TrackerModule)target;
    // The result may be null, so TrackerModule checks userService before using it.
    substitute.userService = (UserService) a_2.d().a("/user/UserModel").navigation();
  }
}
