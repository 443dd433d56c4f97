/*
 * Adds one provider record. The full name of the AnalyticsService interface is the key, and the
 * value describes AnalyticsModel in group "jmuba".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.jmuba.AnalyticsModel;

import java.util.Map;

/**
 * Providers of group "jmuba" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$jmuba implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path's first segment equals the group name. Map.put overwrites any earlier record that
    // has this key.
    providers.put("com.eldero.android.service.AnalyticsService", RouteMeta.build(RouteType.PROVIDER, AnalyticsModel.class, "/jmuba/AnalyticsModel", "jmuba", null, -1, -2147483648));
  }
}
