/*
 * Registers UserModel as the provider found under the full name of the UserService interface, in
 * group "user".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.user.UserModel;

import java.util.Map;

/**
 * Providers of group "user" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path "/user/UserModel" begins with the group. Map.put replaces any earlier record stored
    // under this key.
    providers.put("com.eldero.android.service.UserService", RouteMeta.build(RouteType.PROVIDER, UserModel.class, "/user/UserModel", "user", null, -1, -2147483648));
  }
}
