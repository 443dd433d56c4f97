/*
 * Maps the service interface name "com.eldero.android.appsite.SiteSelectService" to its provider,
 * so ARouter can fetch the provider by interface.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.appsite.SiteSelectModel;

import java.util.Map;

/**
 * Providers of group "appsite" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$appsite implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path keeps its mixed case because it must equal the key "/appsite/SiteSelectModel" in
    // the group table.
    providers.put("com.eldero.android.appsite.SiteSelectService", RouteMeta.build(RouteType.PROVIDER, SiteSelectModel.class, "/appsite/SiteSelectModel", "appsite", null, -1, -2147483648));
  }
}
