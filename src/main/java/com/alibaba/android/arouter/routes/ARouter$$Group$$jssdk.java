/*
 * Registers the five "jssdk" routes into the atlas passed to loadInto, under their mixed-case
 * paths. There is one provider plus two activities and two fragments that declare nearly the same
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.jssdk.JssdkConfig;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.jssdk.intent.WebviewCountActivity;
import com.eldero.android.jssdk.intent.WebviewCountFragment;
import com.eldero.android.jssdk.intent.WebviewFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$jssdk implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The config provider has no extras, hence null.
    atlas.put("/jssdk/JssdkConfig", RouteMeta.build(RouteType.PROVIDER, JssdkConfig.class, "/jssdk/jssdkconfig", "jssdk", null, -1, -2147483648));
    // The two activity routes declare identical extra names and codes, including url. hasShare is
    // the only one whose code differs from the rest.
    atlas.put("/jssdk/WebviewActivity", RouteMeta.build(RouteType.ACTIVITY, WebviewActivity.class, "/jssdk/webviewactivity", "jssdk", new HashMap<String, Integer>() {{put("topType", 8); put("hasShare", 0); put("shareTitle", 8); put("imagePath", 8); put("imageUrl", 8); put("shareText", 8); put("shareUrl", 8); put("title", 8); put("isgoback", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/jssdk/WebviewCountActivity", RouteMeta.build(RouteType.ACTIVITY, WebviewCountActivity.class, "/jssdk/webviewcountactivity", "jssdk", new HashMap<String, Integer>() {{put("topType", 8); put("hasShare", 0); put("shareTitle", 8); put("imagePath", 8); put("imageUrl", 8); put("shareText", 8); put("shareUrl", 8); put("title", 8); put("isgoback", 8); put("url", 8); }}, -1, -2147483648));
    // The fragment routes list the same names except that loadUrl replaces url, so an extra sent
    // as url is not among the declared parameters for either fragment.
    atlas.put("/jssdk/WebviewCountFragment", RouteMeta.build(RouteType.FRAGMENT, WebviewCountFragment.class, "/jssdk/webviewcountfragment", "jssdk", new HashMap<String, Integer>() {{put("topType", 8); put("hasShare", 0); put("shareTitle", 8); put("imagePath", 8); put("imageUrl", 8); put("shareText", 8); put("loadUrl", 8); put("shareUrl", 8); put("title", 8); put("isgoback", 8); }}, -1, -2147483648));
    // Each entry builds its own map, so editing one route's extras leaves the others unchanged.
    atlas.put("/jssdk/WebviewFragment", RouteMeta.build(RouteType.FRAGMENT, WebviewFragment.class, "/jssdk/webviewfragment", "jssdk", new HashMap<String, Integer>() {{put("topType", 8); put("hasShare", 0); put("shareTitle", 8); put("imagePath", 8); put("imageUrl", 8); put("shareText", 8); put("loadUrl", 8); put("shareUrl", 8); put("title", 8); put("isgoback", 8); }}, -1, -2147483648));
  }
}
