/*
 * Maps two service interface names to providers of group "channel", so ARouter can fetch each one
 * by interface.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.channel.ChannelModel;
import com.eldero.android.channel.FragmentFactory;

import java.util.Map;

/**
 * Providers of group "channel" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$channel implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.eldero.android.channel.ChannelService", RouteMeta.build(RouteType.PROVIDER, ChannelModel.class, "/channel/ChannelModel", "channel", null, -1, -2147483648));
    // FactoryService resolves to FragmentFactory through the path "/channel/FragmentFactory",
    // which is the same key registered in the channel group table.
    providers.put("com.eldero.android.channel.FactoryService", RouteMeta.build(RouteType.PROVIDER, FragmentFactory.class, "/channel/FragmentFactory", "channel", null, -1, -2147483648));
  }
}
