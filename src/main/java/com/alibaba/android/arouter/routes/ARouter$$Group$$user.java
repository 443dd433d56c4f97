/*
 * Adds group "user" to ARouter's path table with one provider route, UserModel.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.user.UserModel;

import java.util.Map;

/**
 * Route table of group "user", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Fetching this path yields the single cached UserModel instance.
    atlas.put("/user/UserModel", RouteMeta.build(RouteType.PROVIDER, UserModel.class, "/user/usermodel", "user", null, -1, -2147483648));
  }
}
