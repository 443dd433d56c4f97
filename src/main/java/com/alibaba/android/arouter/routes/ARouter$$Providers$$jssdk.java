/*
 * Registers JssdkConfig as the provider found under the full name of the JssdkService interface,
 * in group "jssdk" at path "/jssdk/JssdkConfig".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.jssdk.JssdkConfig;

import java.util.Map;

/**
 * Providers of group "jssdk" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$jssdk implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is a plain string, not a Class. It has to be kept in step with the interface's
    // package and name by hand.
    providers.put("com.eldero.android.service.JssdkService", RouteMeta.build(RouteType.PROVIDER, JssdkConfig.class, "/jssdk/JssdkConfig", "jssdk", null, -1, -2147483648));
  }
}
