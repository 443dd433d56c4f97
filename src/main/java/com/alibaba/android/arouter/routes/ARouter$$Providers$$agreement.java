/*
 * Maps the service interface name "com.eldero.android.service.AgreementService" to its provider,
 * so ARouter can fetch the provider by interface instead of by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.agreement.AgreementModel;

import java.util.Map;

/**
 * Providers of group "agreement" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$agreement implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // ARouter completes the provider through the group table using this path and group, so they
    // must match a key there.
    providers.put("com.eldero.android.service.AgreementService", RouteMeta.build(RouteType.PROVIDER, AgreementModel.class, "/agreement/AgreementModel", "agreement", null, -1, -2147483648));
  }
}
