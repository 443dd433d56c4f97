/*
 * Adds group "umpush" to ARouter's path table with one provider route, UmPushConfig.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.umpush.UmPushConfig;

import java.util.Map;

/**
 * Route table of group "umpush", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$umpush implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A provider entry. The object is created on the first fetch and reused afterwards.
    atlas.put("/umpush/UmPushConfig", RouteMeta.build(RouteType.PROVIDER, UmPushConfig.class, "/umpush/umpushconfig", "umpush", null, -1, -2147483648));
  }
}
