/*
 * Sets ChangeTabModule's homeCenterService by resolving the ARouter path named in that field's
 * @Autowired annotation. The module null-checks the field, so a missing provider only disables tab
 * switching.
 */
package com.eldero.android.weex.application;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.service.HomeCenterService;

public class ChangeTabModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangeTabModule substitute = (ChangeTabModule)target;
    substitute.homeCenterService = (HomeCenterService) ARouter.getInstance().build("/channel/HomeCenterFragment").navigation();
  }
}
