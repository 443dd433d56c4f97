/*
 * Adds group "collect" to ARouter's path table: two activity routes and one provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.collect.activity.CollectActivity;
import com.eldero.android.collect.activity.CollectAppActivity;
import com.eldero.android.collect.model.CollectModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of group "collect", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$collect implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/collect/CollectActivity", RouteMeta.build(RouteType.ACTIVITY, CollectActivity.class, "/collect/collectactivity", "collect", null, -1, -2147483648));
    // Only this activity declares a typed parameter: "userid", with code 8. When the route is
    // opened by URI, a "userid" query value is converted by that code before it goes into the
    // extras.
    atlas.put("/collect/CollectAppActivity", RouteMeta.build(RouteType.ACTIVITY, CollectAppActivity.class, "/collect/collectappactivity", "collect", new HashMap<String, Integer>() {{put("userid", 8); }}, -1, -2147483648));
    atlas.put("/collect/CollectModel", RouteMeta.build(RouteType.PROVIDER, CollectModel.class, "/collect/collectmodel", "collect", null, -1, -2147483648));
  }
}
