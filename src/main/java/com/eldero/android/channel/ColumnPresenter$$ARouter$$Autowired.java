/*
 * Fills the route-injected field of a ColumnPresenter by resolving the "/channel/ChannelModel"
 * route and casting the result to ChannelService, after also looking up the serialization service.
 */
package com.eldero.android.channel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ColumnPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ColumnPresenter substitute = (ColumnPresenter)target;
    // The cast throws ClassCastException if the route yields something that is not a
    // ChannelService, and a null navigation result leaves the field null.
    substitute.channelService = (com.eldero.android.channel.ChannelService) ARouter.getInstance().build("/channel/ChannelModel").navigation();
  }
}
