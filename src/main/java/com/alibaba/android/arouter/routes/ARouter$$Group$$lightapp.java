/*
 * Adds group "lightapp" to ARouter's path table with one activity route that takes typed
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.lightapp.AppWebviewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of group "lightapp", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$lightapp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All three parameters use code 8. The anonymous HashMap subclass gives this route its own map
    // instance.
    atlas.put("/lightapp/AppWebviewActivity", RouteMeta.build(RouteType.ACTIVITY, AppWebviewActivity.class, "/lightapp/appwebviewactivity", "lightapp", new HashMap<String, Integer>() {{put("appId", 8); put("appName", 8); put("isCollect", 8); }}, -1, -2147483648));
  }
}
