/*
 * Maps the group name "praise" to the ARouter$$Group$$praise class itself, not an instance, so no
 * route of that group is built here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of module "praise": names its route group, in the form ARouter's compiler writes. */
public class ARouter$$Root$$praise implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("praise", ARouter$$Group$$praise.class);
  }
}
