/*
 * Adds group "helpguide" to ARouter's path table. Its one activity route declares no typed
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.helpguide.HelpGuideActivity;

import java.util.Map;

/**
 * Route table of group "helpguide", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$helpguide implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // With a null params map, query values on this path are not converted by type.
    atlas.put("/helpguide/HelpGuideActivity", RouteMeta.build(RouteType.ACTIVITY, HelpGuideActivity.class, "/helpguide/helpguideactivity", "helpguide", null, -1, -2147483648));
  }
}
