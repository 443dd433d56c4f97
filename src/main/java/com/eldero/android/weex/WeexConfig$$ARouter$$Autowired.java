package com.eldero.android.weex;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import f.a.a.a.d.a_2;

public class WeexConfig$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Each field is filled from its route path and cast to WeexModule. A null result stays null,
   * which initWeex checks before registering.
   */
  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    WeexConfig substitute = (WeexConfig)target;
    substitute.jislogin = (WeexModule) a_2.d().a("/jissdk/JisLoginModule").navigation();
    substitute.sweepface = (WeexModule) a_2.d().a("/jissdk/SweepFaceModule").navigation();
    substitute.navigator = (WeexModule) a_2.d().a("/weex/WXNavigatorModule").navigation();
  }
}
