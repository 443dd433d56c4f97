/*
 * Registers the two "main" routes, a provider and the main activity, into the atlas given to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.main.AttachSideOnClick;
import com.eldero.android.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/AttachSideOnClick", RouteMeta.build(RouteType.PROVIDER, AttachSideOnClick.class, "/main/attachsideonclick", "main", null, -1, -2147483648));
    // offlineMsg is the only extra here with a code other than url's. The key keeps its mixed case
    // while the stored path is lowercase.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", new HashMap<String, Integer>() {{put("offlineMsg", 0); put("url", 8); }}, -1, -2147483648));
  }
}
