/*
 * Registers SplashModel as the provider for the SplashService interface. That interface's full
 * name, inside the splash package, is the map key, and the group is "splash".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.splash.SplashModel;

import java.util.Map;

/**
 * Providers of group "splash" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$splash implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path prefix "/splash/" matches the record's group, as in the other provider tables.
    providers.put("com.eldero.android.splash.SplashService", RouteMeta.build(RouteType.PROVIDER, SplashModel.class, "/splash/SplashModel", "splash", null, -1, -2147483648));
  }
}
