/*
 * Adds group "channel" to ARouter's path table: two provider routes and one fragment route, loaded
 * together the first time the group is used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.channel.ChannelModel;
import com.eldero.android.channel.FragmentFactory;
import com.eldero.android.channel.HomeCenterFragment;

import java.util.Map;

/**
 * Route table of group "channel", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$channel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/channel/ChannelModel", RouteMeta.build(RouteType.PROVIDER, ChannelModel.class, "/channel/channelmodel", "channel", null, -1, -2147483648));
    atlas.put("/channel/FragmentFactory", RouteMeta.build(RouteType.PROVIDER, FragmentFactory.class, "/channel/fragmentfactory", "channel", null, -1, -2147483648));
    // A fragment route is neither launched nor cached. Each navigation creates a new
    // HomeCenterFragment and returns it to the caller.
    atlas.put("/channel/HomeCenterFragment", RouteMeta.build(RouteType.FRAGMENT, HomeCenterFragment.class, "/channel/homecenterfragment", "channel", null, -1, -2147483648));
  }
}
