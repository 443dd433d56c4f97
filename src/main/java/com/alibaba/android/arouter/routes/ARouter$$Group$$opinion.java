/*
 * Adds group "opinion" to ARouter's path table: one activity route and one provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.opinion.OpinionActivity;
import com.eldero.android.opinion.OpinionModel;

import java.util.Map;

/**
 * Route table of group "opinion", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$opinion implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This path starts the activity. The provider on the next line is fetched as an object
    // instead.
    atlas.put("/opinion/OpinionActivity", RouteMeta.build(RouteType.ACTIVITY, OpinionActivity.class, "/opinion/opinionactivity", "opinion", null, -1, -2147483648));
    atlas.put("/opinion/OpinionModel", RouteMeta.build(RouteType.PROVIDER, OpinionModel.class, "/opinion/opinionmodel", "opinion", null, -1, -2147483648));
  }
}
