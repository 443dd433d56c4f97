/*
 * Maps the service interface name "com.eldero.android.article.ArticleService" to its provider, so
 * ARouter can fetch the provider by interface.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.article.ArticleModel;

import java.util.Map;

/**
 * Providers of group "article" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$article implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path "/article/ArticleModel" and group "article" must match a key in that group's route
    // table.
    providers.put("com.eldero.android.article.ArticleService", RouteMeta.build(RouteType.PROVIDER, ArticleModel.class, "/article/ArticleModel", "article", null, -1, -2147483648));
  }
}
