/*
 * Adds group "comment" to ARouter's path table: one activity route with typed parameters and one
 * provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.comment.CommentActivity;
import com.eldero.android.comment.CommentModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of group "comment", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$comment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All four parameters share code 8, so each is converted from a URI query in the same way. The
    // keys are case-sensitive, so "siteId" must match the query name exactly.
    atlas.put("/comment/CommentActivity", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/comment/commentactivity", "comment", new HashMap<String, Integer>() {{put("titleid", 8); put("resourceid", 8); put("ctype", 8); put("siteId", 8); }}, -1, -2147483648));
    atlas.put("/comment/CommentModel", RouteMeta.build(RouteType.PROVIDER, CommentModel.class, "/comment/commentmodel", "comment", null, -1, -2147483648));
  }
}
