/*
 * Registers ShareUtils under the full name of the ShareService interface, with group "share" and
 * path "/share/ShareUtils".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.share.ShareUtils;

import java.util.Map;

/**
 * Providers of group "share" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$share implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Map.put keeps only the last value for each key. A second record under this key, from any
    // table, would replace this one.
    providers.put("com.eldero.android.service.ShareService", RouteMeta.build(RouteType.PROVIDER, ShareUtils.class, "/share/ShareUtils", "share", null, -1, -2147483648));
  }
}
