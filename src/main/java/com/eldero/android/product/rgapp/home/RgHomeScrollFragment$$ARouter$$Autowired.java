/*
 * Fills RgHomeScrollFragment's @Autowired fields through ARouter: inject looks up the
 * FactoryService registered at "/channel/FragmentFactory" and copies the "channelid" and "weexurl"
 * strings from the target's arguments.
 */
package com.eldero.android.product.rgapp.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.channel.FactoryService;

import com.alibaba.android.arouter.launcher.ARouter;

public class RgHomeScrollFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RgHomeScrollFragment substitute = (RgHomeScrollFragment)target;
    substitute.factoryService = (FactoryService) ARouter.getInstance().build("/channel/FragmentFactory").navigation();
    // The arguments are read without a null check, so the fragment must have arguments when inject
    // runs.
    substitute.channelid = substitute.getArguments().getString("channelid");
    substitute.weexurl = substitute.getArguments().getString("weexurl");
  }
}
