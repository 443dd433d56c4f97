/*
 * Adds group "photobrowse" to ARouter's path table: one activity route with typed parameters and
 * one provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.photobrowse.PhotoBrowseActivity;
import com.eldero.android.photobrowse.PhotoModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of group "photobrowse", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$photobrowse implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The codes differ per key. "siteId" uses 8 while "picBundle" and "picInfoBundle" use 11, so
    // values from a URI query are converted by different rules.
    atlas.put("/photobrowse/PhotoBrowseActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoBrowseActivity.class, "/photobrowse/photobrowseactivity", "photobrowse", new HashMap<String, Integer>() {{put("siteId", 8); put("picBundle", 11); put("picInfoBundle", 11); }}, -1, -2147483648));
    atlas.put("/photobrowse/PhotoModel", RouteMeta.build(RouteType.PROVIDER, PhotoModel.class, "/photobrowse/photomodel", "photobrowse", null, -1, -2147483648));
  }
}
