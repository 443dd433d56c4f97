/*
 * Adds the four routes of the "article" group to the router's shared path table. loadInto puts
 * each RouteMeta under its mixed-case path, which callers must match exactly. The meta itself
 * holds the lowercased path, the group name, the target class and a map from extra names to
 * integer type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.article.ArticleActivity;
import com.eldero.android.article.ArticleFragment;
import com.eldero.android.article.ArticleModel;
import com.eldero.android.article.ArticleWebviewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$article implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra -2147483648 (Integer.MIN_VALUE) repeat on each route, and a second put
    // with the same path would replace the earlier entry.
    atlas.put("/article/ArticleActivity", RouteMeta.build(RouteType.ACTIVITY, ArticleActivity.class, "/article/articleactivity", "article", new HashMap<String, Integer>() {{put("infotype", 8); put("infoEntity", 10); put("videoUrl", 8); put("videoImg", 8); put("siteId", 8); }}, -1, -2147483648));
    atlas.put("/article/ArticleFragment", RouteMeta.build(RouteType.FRAGMENT, ArticleFragment.class, "/article/articlefragment", "article", new HashMap<String, Integer>() {{put("infotype", 8); put("infoEntity", 10); put("videoUrl", 8); put("videoImg", 8); put("siteId", 8); }}, -1, -2147483648));
    // Providers take no injected extras, so their parameter map is null.
    atlas.put("/article/ArticleModel", RouteMeta.build(RouteType.PROVIDER, ArticleModel.class, "/article/articlemodel", "article", null, -1, -2147483648));
    atlas.put("/article/ArticleWebviewActivity", RouteMeta.build(RouteType.ACTIVITY, ArticleWebviewActivity.class, "/article/articlewebviewactivity", "article", new HashMap<String, Integer>() {{put("topType", 8); put("hasShare", 0); put("infoEntity", 10); put("shareTitle", 8); put("imagePath", 8); put("imageUrl", 8); put("shareText", 8); put("shareUrl", 8); put("title", 8); put("isgoback", 8); put("url", 8); }}, -1, -2147483648));
  }
}
