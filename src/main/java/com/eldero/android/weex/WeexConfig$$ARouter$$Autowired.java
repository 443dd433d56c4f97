/*
 * Fills WeexConfig's three WeexModule fields by resolving their ARouter paths. The call comes
 * through ARouter.inject, which runs at the start of WeexConfig.initWeex.
 */
package com.eldero.android.weex;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WeexConfig$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target passed in must be a WeexConfig, or the cast throws ClassCastException.
    WeexConfig substitute = (WeexConfig)target;
    // Each result is cast to WeexModule. A field left null is later skipped by initWeex instead of
    // being registered.
    substitute.jislogin = (WeexModule) ARouter.getInstance().build("/jissdk/JisLoginModule").navigation();
    substitute.sweepface = (WeexModule) ARouter.getInstance().build("/jissdk/SweepFaceModule").navigation();
    substitute.navigator = (WeexModule) ARouter.getInstance().build("/weex/WXNavigatorModule").navigation();
  }
}
