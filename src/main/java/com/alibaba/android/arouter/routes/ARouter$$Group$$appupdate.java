/*
 * Adds group "appupdate" to ARouter's path table. The group holds only provider routes:
 * VersionUpdate and VersionUpdateModel.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.appupdate.VersionUpdate;
import com.eldero.android.appupdate.VersionUpdateModel;

import java.util.Map;

/**
 * Route table of group "appupdate", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$appupdate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigating to a provider path returns an instance of the class, created and initialised on
    // the first request and reused after that.
    atlas.put("/appupdate/VersionUpdate", RouteMeta.build(RouteType.PROVIDER, VersionUpdate.class, "/appupdate/versionupdate", "appupdate", null, -1, -2147483648));
    atlas.put("/appupdate/VersionUpdateModel", RouteMeta.build(RouteType.PROVIDER, VersionUpdateModel.class, "/appupdate/versionupdatemodel", "appupdate", null, -1, -2147483648));
  }
}
