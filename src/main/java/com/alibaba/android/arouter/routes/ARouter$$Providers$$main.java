/*
 * Records AttachSideOnClick as the provider under the full name of the AttachSideService
 * interface, in group "main".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.main.AttachSideOnClick;

import java.util.Map;

/**
 * Providers of group "main" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$main implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Like every provider record in these tables, this one passes null, -1 and -2147483648
    // (Integer.MIN_VALUE) as its last three arguments.
    providers.put("com.eldero.android.service.AttachSideService", RouteMeta.build(RouteType.PROVIDER, AttachSideOnClick.class, "/main/AttachSideOnClick", "main", null, -1, -2147483648));
  }
}
