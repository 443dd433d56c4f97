/*
 * When ARouter injects a CollectAppActivity, copies the userid extra from its launching intent
 * into its userid field.
 */
package com.eldero.android.collect.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CollectAppActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.eldero.android.collect.activity.CollectAppActivity substitute = (com.eldero.android.collect.activity.CollectAppActivity)target;
    // If there is no extras bundle, or no userid key, the field keeps its current value instead of
    // being overwritten with null.
    substitute.userid = substitute.getIntent().getExtras() == null ? substitute.userid : substitute.getIntent().getExtras().getString("userid", substitute.userid);
  }
}
