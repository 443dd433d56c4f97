/*
 * Fills a HomeMoreDialog's factoryService when ARouter.inject is called on it, by building and
 * navigating the "/channel/FragmentFactory" route through the shared ARouter instance.
 */
package com.eldero.android.channel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class HomeMoreDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a HomeMoreDialog.
    HomeMoreDialog substitute = (HomeMoreDialog)target;
    substitute.factoryService = (FactoryService) ARouter.getInstance().build("/channel/FragmentFactory").navigation();
  }
}
