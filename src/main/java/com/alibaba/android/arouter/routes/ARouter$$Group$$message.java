/*
 * Adds group "message" to ARouter's path table: two activities, two fragments and two providers,
 * all in one call the first time the group is used. Each put replaces any earlier entry under the
 * same key, so two routes sharing a path would leave only the later one. The order of the puts
 * does not matter otherwise.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.message.MessageActivity;
import com.eldero.android.message.MessageModel;
import com.eldero.android.message.fragment.MessageSystemFragment;
import com.eldero.android.message.fragment.MessageUserFragment;
import com.eldero.android.message.setting.MsgSettingActivity;
import com.eldero.android.message.setting.MsgSettingModel;

import java.util.Map;

/**
 * Route table of group "message", in the form ARouter's compiler writes from the @Route annotations. */
public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/message/messageactivity", "message", null, -1, -2147483648));
    atlas.put("/message/MessageModel", RouteMeta.build(RouteType.PROVIDER, MessageModel.class, "/message/messagemodel", "message", null, -1, -2147483648));
    // MessageSystemFragment and MessageUserFragment are fragment routes. Each navigation returns a
    // fresh instance instead of starting a screen.
    atlas.put("/message/MessageSystemFragment", RouteMeta.build(RouteType.FRAGMENT, MessageSystemFragment.class, "/message/messagesystemfragment", "message", null, -1, -2147483648));
    atlas.put("/message/MessageUserFragment", RouteMeta.build(RouteType.FRAGMENT, MessageUserFragment.class, "/message/messageuserfragment", "message", null, -1, -2147483648));
    atlas.put("/message/MsgSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MsgSettingActivity.class, "/message/msgsettingactivity", "message", null, -1, -2147483648));
    // This is the group's second provider. Like MessageModel, it is created once and then reused.
    atlas.put("/message/MsgSettingModel", RouteMeta.build(RouteType.PROVIDER, MsgSettingModel.class, "/message/msgsettingmodel", "message", null, -1, -2147483648));
  }
}
