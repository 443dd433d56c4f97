/*
 * Registers the three "jlive" routes, two activities and one provider, into the atlas map passed
 * to loadInto, keyed by their mixed-case paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.jlive.activity.JliveMyLivingActivity;
import com.eldero.android.jlive.liveplay.LivePlayActivity;
import com.eldero.android.jlive.liveplay.LivePlayModel;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$jlive implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route key spells JLive while the class is JliveMyLivingActivity, so callers must use the
    // key as written.
    atlas.put("/jlive/JLiveMyLivingActivity", RouteMeta.build(RouteType.ACTIVITY, JliveMyLivingActivity.class, "/jlive/jlivemylivingactivity", "jlive", new HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
    // Unlike the other activity route in this group, this one declares three extras, each with a
    // different type code.
    atlas.put("/jlive/LivePlayActivity", RouteMeta.build(RouteType.ACTIVITY, LivePlayActivity.class, "/jlive/liveplayactivity", "jlive", new HashMap<String, Integer>() {{put("isAnchor", 0); put("hits", 4); put("subjectId", 8); }}, -1, -2147483648));
    atlas.put("/jlive/LivePlayModel", RouteMeta.build(RouteType.PROVIDER, LivePlayModel.class, "/jlive/liveplaymodel", "jlive", null, -1, -2147483648));
  }
}
