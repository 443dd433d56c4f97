/*
 * Maps two service interface names to their providers, so ARouter can fetch each one by interface.
 * VersionUpdateService resolves to VersionUpdate, and UpdateModelService resolves to
 * VersionUpdateModel.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.appupdate.VersionUpdate;
import com.eldero.android.appupdate.VersionUpdateModel;

import java.util.Map;

/**
 * Providers of group "appupdate" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$appupdate implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Each interface name is a separate key, so the two services stay distinct even though both
    // classes belong to group "appupdate".
    providers.put("com.eldero.android.service.VersionUpdateService", RouteMeta.build(RouteType.PROVIDER, VersionUpdate.class, "/appupdate/VersionUpdate", "appupdate", null, -1, -2147483648));
    providers.put("com.eldero.android.service.UpdateModelService", RouteMeta.build(RouteType.PROVIDER, VersionUpdateModel.class, "/appupdate/VersionUpdateModel", "appupdate", null, -1, -2147483648));
  }
}
