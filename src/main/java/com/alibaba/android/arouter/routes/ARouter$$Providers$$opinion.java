/*
 * Registers OpinionModel as the provider under the full name of the OpinionService interface,
 * which is in the opinion package itself. The group and the path prefix are both "opinion".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.opinion.OpinionModel;

import java.util.Map;

/**
 * Providers of group "opinion" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$opinion implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // RouteType.PROVIDER marks this record as a service implementation, like every entry in these
    // provider tables.
    providers.put("com.eldero.android.opinion.OpinionService", RouteMeta.build(RouteType.PROVIDER, OpinionModel.class, "/opinion/OpinionModel", "opinion", null, -1, -2147483648));
  }
}
