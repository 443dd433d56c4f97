/*
 * Registers two providers of group "weex". JhmpCountModel goes under the JhmpCountService
 * interface, which is in a weex package. WeexConfig goes under WeexService, in the common service
 * package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.weex.WeexConfig;
import com.eldero.android.weex.jhmp.JhmpCountModel;

import java.util.Map;

/**
 * Providers of group "weex" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$weex implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The keys are distinct, so both records stay. Their paths share the "/weex/" prefix that
    // matches the group.
    providers.put("com.eldero.android.weex.jhmp.JhmpCountService", RouteMeta.build(RouteType.PROVIDER, JhmpCountModel.class, "/weex/JhmpCountModel", "weex", null, -1, -2147483648));
    providers.put("com.eldero.android.service.WeexService", RouteMeta.build(RouteType.PROVIDER, WeexConfig.class, "/weex/WeexConfig", "weex", null, -1, -2147483648));
  }
}
