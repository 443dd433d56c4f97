package com.eldero.android.product.rgapp.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.channel.FactoryService;

import f.a.a.a.d.a_2;

public class RgHomeScrollFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    RgHomeScrollFragment substitute = (RgHomeScrollFragment)target;
    substitute.factoryService = (FactoryService) a_2.d().a("/channel/FragmentFactory").navigation();
    substitute.channelid = substitute.getArguments().getString("channelid");
    substitute.weexurl = substitute.getArguments().getString("weexurl");
  }
}
