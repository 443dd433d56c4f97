/*
 * Registers the ten "jsmc" routes: three activities, four fragments and three providers. loadInto
 * only adds entries to the atlas it is given. Each key is the mixed-case path, and each RouteMeta
 * holds the target class, the lowercased path, the group name and, for pages that take extras, a
 * name-to-type-code map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eldero.android.jsmc.activity.VideoDetailActivity;
import com.eldero.android.jsmc.activity.VideoListActivity;
import com.eldero.android.jsmc.activity.VideoSmallActivity;
import com.eldero.android.jsmc.fragment.AbstractFragment;
import com.eldero.android.jsmc.fragment.CommentFragment;
import com.eldero.android.jsmc.fragment.VideoFullCommentDialogFragment;
import com.eldero.android.jsmc.fragment.VideoSmallCommentDialogFragment;
import com.eldero.android.jsmc.model.VideoCommentModel;
import com.eldero.android.jsmc.model.VideoDetailModel;
import com.eldero.android.jsmc.model.VideoListModel;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$jsmc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // accountId, contentId and token carry the same code here as in the other jsmc routes that
    // declare them, while from and position share a different code.
    atlas.put("/jsmc/AbstractFragment", RouteMeta.build(RouteType.FRAGMENT, AbstractFragment.class, "/jsmc/abstractfragment", "jsmc", new HashMap<String, Integer>() {{put("accountId", 8); put("contentId", 8); put("from", 3); put("position", 3); put("token", 8); }}, -1, -2147483648));
    atlas.put("/jsmc/CommentFragment", RouteMeta.build(RouteType.FRAGMENT, CommentFragment.class, "/jsmc/commentfragment", "jsmc", new HashMap<String, Integer>() {{put("accountId", 8); put("topicId", 8); put("title", 8); put("token", 8); }}, -1, -2147483648));
    // Provider entries, like this one and the other two models, pass null for the parameter map.
    atlas.put("/jsmc/VideoCommentModel", RouteMeta.build(RouteType.PROVIDER, VideoCommentModel.class, "/jsmc/videocommentmodel", "jsmc", null, -1, -2147483648));
    // VideoDetailActivity declares the longest list in this group, ten extras. The order of the
    // puts has no effect, since HashMap keeps no order.
    atlas.put("/jsmc/VideoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity.class, "/jsmc/videodetailactivity", "jsmc", new HashMap<String, Integer>() {{put("accountId", 8); put("tabPoi", 3); put("videoUrl", 8); put("contentId", 8); put("coverPictureUrl", 8); put("from", 3); put("position", 3); put("title", 8); put("commentCount", 3); put("token", 8); }}, -1, -2147483648));
    atlas.put("/jsmc/VideoDetailModel", RouteMeta.build(RouteType.PROVIDER, VideoDetailModel.class, "/jsmc/videodetailmodel", "jsmc", null, -1, -2147483648));
    // Both comment dialog routes use keys ending in CommentFragment while the classes end in
    // CommentDialogFragment. Lookups go by the key, and these two pass no parameter map.
    atlas.put("/jsmc/VideoFullCommentFragment", RouteMeta.build(RouteType.FRAGMENT, VideoFullCommentDialogFragment.class, "/jsmc/videofullcommentfragment", "jsmc", null, -1, -2147483648));
    // VideoListActivity and VideoSmallActivity each declare only contentId.
    atlas.put("/jsmc/VideoListActivity", RouteMeta.build(RouteType.ACTIVITY, VideoListActivity.class, "/jsmc/videolistactivity", "jsmc", new HashMap<String, Integer>() {{put("contentId", 8); }}, -1, -2147483648));
    atlas.put("/jsmc/VideoListModel", RouteMeta.build(RouteType.PROVIDER, VideoListModel.class, "/jsmc/videolistmodel", "jsmc", null, -1, -2147483648));
    atlas.put("/jsmc/VideoSmallActivity", RouteMeta.build(RouteType.ACTIVITY, VideoSmallActivity.class, "/jsmc/videosmallactivity", "jsmc", new HashMap<String, Integer>() {{put("contentId", 8); }}, -1, -2147483648));
    atlas.put("/jsmc/VideoSmallCommentFragment", RouteMeta.build(RouteType.FRAGMENT, VideoSmallCommentDialogFragment.class, "/jsmc/videosmallcommentfragment", "jsmc", null, -1, -2147483648));
  }
}
