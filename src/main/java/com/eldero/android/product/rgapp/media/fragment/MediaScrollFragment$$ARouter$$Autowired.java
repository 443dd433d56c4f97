/*
 * Fills MediaScrollFragment's injected fields. factoryService comes from navigating to the
 * "/channel/FragmentFactory" route. channelid and weexurl are read from the arguments bundle under
 * those same keys. This replaces the fields' "" defaults, so a missing key leaves the field null.
 */
package com.eldero.android.product.rgapp.media.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.channel.FactoryService;

public class MediaScrollFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaScrollFragment substitute = (MediaScrollFragment)target;
    substitute.factoryService = (FactoryService) ARouter.getInstance().build("/channel/FragmentFactory").navigation();
    substitute.channelid = substitute.getArguments().getString("channelid");
    substitute.weexurl = substitute.getArguments().getString("weexurl");
  }
}
