package com.eldero.android.channel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import f.a.a.a.d.a_2;

/**
 * Sets factoryService on a HomeMoreDialog from the "/channel/FragmentFactory" route. Any other
 * target type fails the cast.
 */
public class HomeMoreDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    HomeMoreDialog substitute = (HomeMoreDialog)target;
    substitute.factoryService = (FactoryService) a_2.d().a("/channel/FragmentFactory").navigation();
  }
}
