/*
 * Adds group "splash" to ARouter's path table with one provider route, SplashModel.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.splash.SplashModel;

import java.util.Map;

/**
 * Route table of group "splash", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A provider entry. The object is created on the first fetch and reused afterwards.
    atlas.put("/splash/SplashModel", RouteMeta.build(RouteType.PROVIDER, SplashModel.class, "/splash/splashmodel", "splash", null, -1, -2147483648));
  }
}
