/*
 * Adds the single route of group "aboutus" to ARouter's path table. ARouter calls loadInto the
 * first time a path in this group is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.aboutus.AboutUsActivity;

import java.util.Map;

/**
 * Route table of group "aboutus", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$aboutus implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The last two arguments are the priority and extras slots, here -1 and Integer.MIN_VALUE. The
    // null map declares no typed parameters.
    atlas.put("/aboutus/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/aboutus/aboutusactivity", "aboutus", null, -1, -2147483648));
  }
}
