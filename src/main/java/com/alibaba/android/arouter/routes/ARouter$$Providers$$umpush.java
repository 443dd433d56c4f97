/*
 * Maps the full name of the UmPushService interface to the provider record of UmPushConfig, in
 * group "umpush" at path "/umpush/UmPushConfig".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.umpush.UmPushConfig;

import java.util.Map;

/**
 * Providers of group "umpush" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$umpush implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This group has a single provider. It passes null, -1 and Integer.MIN_VALUE as every other
    // record does.
    providers.put("com.eldero.android.service.UmPushService", RouteMeta.build(RouteType.PROVIDER, UmPushConfig.class, "/umpush/UmPushConfig", "umpush", null, -1, -2147483648));
  }
}
