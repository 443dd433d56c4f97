/*
 * Static helpers that start screens. Web content goes to WebviewActivity with url and title
 * extras, and blog home pages go to PersonalHomePageActivity. The common list screen and the blog
 * video detail are reached by ARouter path, with the caller's intent extras copied in. The Intent
 * arguments are reused, so extras the caller already put on them travel along with the ones added
 * here, and startOneLogin gates actions behind a sign-in check.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drabetro.client.config.APPConfig;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.manager.OneClickLoginHelper;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.eldero.android.jssdk.intent.WebviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the screens that the jssdk invokers ask for. A link or a content page opens in the
 * program's web page, com.eldero.android.jssdk.intent.WebviewActivity (its "url" and "title").
 */
public class ActivityUtils {

    /**
     * Sets the target class on the caller's intent, replacing any component it named before. A
     * null title becomes an empty string so the web page always receives a title extra, while url
     * is passed as it is.
     */
    public static void openLinkActivity(Context context, Intent intent, DetailParams detailParams) {
        intent.setClass(context, WebviewActivity.class);
        intent.putExtra("url", detailParams.url);
        intent.putExtra("title", detailParams.title == null ? "" : detailParams.title);
        // Starting an activity from a non-Activity context such as the application or a service
        // requires FLAG_ACTIVITY_NEW_TASK, and Android throws without it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startDetailActivity(Context context, Intent intent, DetailParams detailParams) {
        openLinkActivity(context, intent, detailParams);
    }

    /**
     * The detail of a news item: its page (shareLink) in the web page, with its title, thumb and the
     * audio position to play from (the web page reads url and title).
     */
    public static void startDetailActivity(Context context, Intent intent, NewsItemEntity entity) {
        // The DetailParams constructor takes the entity's mp, postId and contentType, and
        // shareLink serves both as the address loaded and as the link shared.
        DetailParams detailParams = new DetailParams(entity.mp, entity.postId, entity.contentType);
        detailParams.title = entity.title;
        detailParams.url = entity.shareLink;
        detailParams.shareLink = entity.shareLink;
        detailParams.thumb = entity.thumb;
        detailParams.cposition = entity.cposition;
        startDetailActivity(context, intent, detailParams);
    }

    /** The article and audio items of a list, which the detail screen plays on one after another. */
    public static List<NewsItemEntity> filterVoiceList(List<NewsItemEntity> list) {
        List<NewsItemEntity> voiceList = new ArrayList<>();
        if (list != null) {
            for (NewsItemEntity item : list) {
                if ("article".equals(item.contentType) || "audio".equals(item.contentType)) {
                    voiceList.add(item);
                }
            }
        }
        return voiceList;
    }

    /** The whole component of a card (its "more"): the client's common list screen of type 7 with the component's id and title. */
    public static void openMore(Context context, NewsItemEntity entity) {
        // A card without a component still opens the type 7 screen, just with no id or title
        // extras.
        Intent intent = new Intent();
        if (entity.component != null) {
            intent.putExtra("id", entity.component.id);
            intent.putExtra("title", entity.component.title);
        }
        startCommonActivity(context, intent, 7);
    }

    /** The form that applies for a blog account (APPConfig.getBlogAuthentication), in the web page. */
    public static void authentication(Context context) {
        // The address comes from APPConfig for the given context, and a fresh Intent is used so no
        // other extras travel with it.
        DetailParams detailParams = new DetailParams();
        detailParams.url = APPConfig.getBlogAuthentication(context);
        detailParams.unCanNext = true;
        openLinkActivity(context, new Intent(), detailParams);
    }

    /** The page that shows the state of the blog account application (APPConfig.getBlogState), in the web page. */
    public static void openStateLinkActivity(Context context) {
        DetailParams detailParams = new DetailParams();
        detailParams.url = APPConfig.getBlogState(context);
        detailParams.unCanNext = true;
        openLinkActivity(context, new Intent(), detailParams);
    }

    /**
     * The client's common screen of the given type (7 a category or history list, 9 the blog home,
     * 12 live, 16 ...) with the intent's extras, by its route; no screen of the program holds the
     * route, so ARouter takes its lost-route path.
     */
    public static void startCommonActivity(Context context, Intent intent, int type) {
        // The intent's extras are copied into the route first and type is added after them, so an
        // extra named "type" on the intent is overwritten by the argument.
        ARouter.getInstance().build("/client/CommonActivity")
                .with(intent.getExtras())
                .withInt("type", type)
                .navigation(context);
    }

    /** The blog video detail screen for videoParams, by its route (held by no screen of the program: lost route). */
    public static void openBlogVideoDetail(Context context, Intent intent, VideoParams videoParams) {
        // videoParams goes in as a serializable extra next to the intent's own extras, so
        // VideoParams has to be Serializable for this call to compile.
        ARouter.getInstance().build("/client/BlogVideoDetailActivity")
                .with(intent.getExtras())
                .withSerializable("videoParams", videoParams)
                .navigation(context);
    }

    /** The home page of the blog account userId (its mp_user_id). */
    public static void startBlogHomePageActivity(Context context, Intent intent, String userId) {
        intent.setClass(context, PersonalHomePageActivity.class);
        intent.putExtra("userId", userId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The signed-in user's own blog home page. */
    public static void startOwnHomePage(Context context) {
        startBlogHomePageActivity(context, new Intent(), AccountUtils.getMpUserId(context));
    }

    /** True when a user is signed in; otherwise the one-click sign-in starts and false is answered. */
    public static boolean startOneLogin(Context context) {
        // The answer reflects the state before login is started: false comes back right after
        // OneClickLoginHelper.login is called, even if the sign-in later succeeds.
        if (AccountUtils.isLogin(context)) {
            return true;
        }
        OneClickLoginHelper.login(context);
        return false;
    }
}
