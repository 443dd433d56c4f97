/*
 * Maps the full name of the PhotoService interface to a record for PhotoModel in group
 * "photobrowse", so a lookup by that interface name finds this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.photobrowse.PhotoModel;

import java.util.Map;

/**
 * Providers of group "photobrowse" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$photobrowse implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path "/photobrowse/PhotoModel" begins with the group name, following the same pattern as
    // every record here.
    providers.put("com.eldero.android.service.PhotoService", RouteMeta.build(RouteType.PROVIDER, PhotoModel.class, "/photobrowse/PhotoModel", "photobrowse", null, -1, -2147483648));
  }
}
