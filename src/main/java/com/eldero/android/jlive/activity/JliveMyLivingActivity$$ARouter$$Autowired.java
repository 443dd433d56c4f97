/*
 * ARouter injector that copies the "type" intent extra into JliveMyLivingActivity.type.
 */
package com.eldero.android.jlive.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JliveMyLivingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JliveMyLivingActivity substitute = (JliveMyLivingActivity)target;
    // With no extras, or no "type" key, the field keeps its current value.
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
  }
}
