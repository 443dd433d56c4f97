/*
 * Adds group "praise" to ARouter's path table with one provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.praise.PariseModel;

import java.util.Map;

/**
 * Route table of group "praise", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$praise implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key, the class and the stored path all use the spelling PariseModel. A caller using any
    // other spelling finds no route.
    atlas.put("/praise/PariseModel", RouteMeta.build(RouteType.PROVIDER, PariseModel.class, "/praise/parisemodel", "praise", null, -1, -2147483648));
  }
}
