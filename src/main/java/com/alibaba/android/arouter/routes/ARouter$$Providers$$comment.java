/*
 * Fills the provider table with one entry keyed by the full name of the CommentService interface,
 * so a lookup by that interface name reaches CommentModel's record.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.comment.CommentModel;

import java.util.Map;

/**
 * Providers of group "comment" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$comment implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path "/comment/CommentModel" begins with the group "comment". A later put under this
    // same key replaces this record.
    providers.put("com.eldero.android.service.CommentService", RouteMeta.build(RouteType.PROVIDER, CommentModel.class, "/comment/CommentModel", "comment", null, -1, -2147483648));
  }
}
