/*
 * Adds group "setting" to ARouter's path table: one activity route and one provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.setting.SettingActivity;
import com.eldero.android.setting.SettingModel;

import java.util.Map;

/**
 * Route table of group "setting", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The activity route declares no typed parameters, so query values are not converted by type.
    atlas.put("/setting/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/settingactivity", "setting", null, -1, -2147483648));
    atlas.put("/setting/SettingModel", RouteMeta.build(RouteType.PROVIDER, SettingModel.class, "/setting/settingmodel", "setting", null, -1, -2147483648));
  }
}
