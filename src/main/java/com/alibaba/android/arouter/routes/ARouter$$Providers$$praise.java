/*
 * Records PariseModel as the provider under the full name of the PariseService interface, in group
 * "praise" at "/praise/PariseModel".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.praise.PariseModel;

import java.util.Map;

/**
 * Providers of group "praise" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$praise implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface's full name as a plain string, so it must match that interface's
    // package and name exactly.
    providers.put("com.eldero.android.service.PariseService", RouteMeta.build(RouteType.PROVIDER, PariseModel.class, "/praise/PariseModel", "praise", null, -1, -2147483648));
  }
}
