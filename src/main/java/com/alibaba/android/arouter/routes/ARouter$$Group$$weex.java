/*
 * Adds group "weex" to ARouter's path table: page activities, page fragments and three providers,
 * several with typed parameters read from URI queries. Parameter names such as "url", "title" and
 * "iconUrl" repeat across routes. Each route carries its own map, so changing one route's types
 * leaves the others unchanged.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.weex.WeexConfig;
import com.eldero.android.weex.intent.WXLoginActivity;
import com.eldero.android.weex.intent.WXPageActivity;
import com.eldero.android.weex.intent.WXPageFragment;
import com.eldero.android.weex.jhmp.JhmpCountModel;
import com.eldero.android.weex.jhmp.JhmpPageActivity;
import com.eldero.android.weex.jhmp.JhmpPageFragment;
import com.eldero.android.weex.navigator.WXNavigatorModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of group "weex", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$weex implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/weex/JhmpCountModel", RouteMeta.build(RouteType.PROVIDER, JhmpCountModel.class, "/weex/jhmpcountmodel", "weex", null, -1, -2147483648));
    // "analyticsInfo" uses code 11, unlike the three code-8 keys beside it, so its query value is
    // converted by a different rule.
    atlas.put("/weex/JhmpPageActivity", RouteMeta.build(RouteType.ACTIVITY, JhmpPageActivity.class, "/weex/jhmppageactivity", "weex", new HashMap<String, Integer>() {{put("analyticsInfo", 11); put("url", 8); put("title", 8); put("iconUrl", 8); }}, -1, -2147483648));
    // "isFirst" has code 0, a different type from the code-8 keys, so a query value for it is
    // converted by another rule.
    atlas.put("/weex/JhmpPageFragment", RouteMeta.build(RouteType.FRAGMENT, JhmpPageFragment.class, "/weex/jhmppagefragment", "weex", new HashMap<String, Integer>() {{put("url", 8); put("title", 8); put("iconUrl", 8); put("isFirst", 0); }}, -1, -2147483648));
    atlas.put("/weex/WXLoginActivity", RouteMeta.build(RouteType.ACTIVITY, WXLoginActivity.class, "/weex/wxloginactivity", "weex", new HashMap<String, Integer>() {{put("url", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/weex/WXNavigatorModule", RouteMeta.build(RouteType.PROVIDER, WXNavigatorModule.class, "/weex/wxnavigatormodule", "weex", null, -1, -2147483648));
    // Five parameters in all. "hidebar" and "isdark" share code 0 with "isFirst" in the fragment
    // route above.
    atlas.put("/weex/WXPageActivity", RouteMeta.build(RouteType.ACTIVITY, WXPageActivity.class, "/weex/wxpageactivity", "weex", new HashMap<String, Integer>() {{put("url", 8); put("title", 8); put("siteId", 8); put("hidebar", 0); put("isdark", 0); }}, -1, -2147483648));
    // This fragment declares only "url". Other query keys on its path are not converted by type.
    atlas.put("/weex/WXPageFragment", RouteMeta.build(RouteType.FRAGMENT, WXPageFragment.class, "/weex/wxpagefragment", "weex", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/weex/WeexConfig", RouteMeta.build(RouteType.PROVIDER, WeexConfig.class, "/weex/weexconfig", "weex", null, -1, -2147483648));
  }
}
