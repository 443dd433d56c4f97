/*
 * Registers two providers of group "message", each keyed by the full name of its service
 * interface. Both interfaces sit in message packages rather than in the common service package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.eldero.android.message.MessageModel;
import com.eldero.android.message.setting.MsgSettingModel;

import java.util.Map;

/**
 * Providers of group "message" by the service they implement, in the form ARouter's compiler writes. */
public class ARouter$$Providers$$message implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The two keys differ, so both puts stay in the map. Both paths share the "/message/" prefix
    // that matches the group.
    providers.put("com.eldero.android.message.MessageService", RouteMeta.build(RouteType.PROVIDER, MessageModel.class, "/message/MessageModel", "message", null, -1, -2147483648));
    providers.put("com.eldero.android.message.setting.MsgSettingService", RouteMeta.build(RouteType.PROVIDER, MsgSettingModel.class, "/message/MsgSettingModel", "message", null, -1, -2147483648));
  }
}
