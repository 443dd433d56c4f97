/*
 * Adds group "jmuba" to ARouter's path table with one provider route, AnalyticsModel.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.jmuba.AnalyticsModel;

import java.util.Map;

/**
 * Route table of group "jmuba", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$jmuba implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigating here returns the shared AnalyticsModel instance, not a new one.
    atlas.put("/jmuba/AnalyticsModel", RouteMeta.build(RouteType.PROVIDER, AnalyticsModel.class, "/jmuba/analyticsmodel", "jmuba", null, -1, -2147483648));
  }
}
