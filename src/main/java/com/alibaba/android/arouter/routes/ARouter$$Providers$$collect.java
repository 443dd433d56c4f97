/*
 * Maps the service interface name "com.eldero.android.service.CollectService" to its provider, so
 * ARouter can fetch the provider by interface.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.collect.model.CollectModel;

import java.util.Map;

/**
 * Providers of group "collect" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$collect implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group must equal the "/collect/CollectModel" key in the collect group table.
    providers.put("com.eldero.android.service.CollectService", RouteMeta.build(RouteType.PROVIDER, CollectModel.class, "/collect/CollectModel", "collect", null, -1, -2147483648));
  }
}
