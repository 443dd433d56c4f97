/*
 * Adds group "appsite" to ARouter's path table: one activity route and one provider route, both
 * with no typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.appsite.SiteSelectActivity;
import com.eldero.android.appsite.SiteSelectModel;

import java.util.Map;

/**
 * Route table of group "appsite", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$appsite implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed case of the path, while the path passed to build is lower-cased.
    // A lookup by path matches only the key.
    atlas.put("/appsite/SiteSelectActivity", RouteMeta.build(RouteType.ACTIVITY, SiteSelectActivity.class, "/appsite/siteselectactivity", "appsite", null, -1, -2147483648));
    atlas.put("/appsite/SiteSelectModel", RouteMeta.build(RouteType.PROVIDER, SiteSelectModel.class, "/appsite/siteselectmodel", "appsite", null, -1, -2147483648));
  }
}
