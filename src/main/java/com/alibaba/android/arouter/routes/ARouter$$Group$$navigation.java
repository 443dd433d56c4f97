/*
 * Adds group "navigation" to ARouter's path table with one provider route, NavigatorModule.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.navigation.NavigatorModule;

import java.util.Map;

/**
 * Route table of group "navigation", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$navigation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A provider entry with no typed parameters. Fetching this path yields the single cached
    // instance.
    atlas.put("/navigation/NavigatorModule", RouteMeta.build(RouteType.PROVIDER, NavigatorModule.class, "/navigation/navigatormodule", "navigation", null, -1, -2147483648));
  }
}
