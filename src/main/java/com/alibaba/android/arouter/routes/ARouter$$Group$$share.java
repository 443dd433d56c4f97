/*
 * Adds group "share" to ARouter's path table with one provider route, ShareUtils.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.share.ShareUtils;

import java.util.Map;

/**
 * Route table of group "share", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Fetching this path yields the single cached ShareUtils instance, not a new object.
    atlas.put("/share/ShareUtils", RouteMeta.build(RouteType.PROVIDER, ShareUtils.class, "/share/shareutils", "share", null, -1, -2147483648));
  }
}
