/*
 * Defines the string codes that menu items carry in their category, binding, type and layout
 * fields, tests BottomNavigationBarItem and MenuEntity objects against them, and collects channel
 * lists from the bottom menu. The list helpers read the bottom menu from AppData and drop items
 * whose isOpen flag is false by removing them from that returned list itself. They then gather the
 * MenuEntity groups of the items that remain. Each predicate calls equals on a constant, so a null
 * field only fails the match, while a null item throws NullPointerException.
 */
package com.drabetro.client.config;

import android.content.Context;

import com.drabetro.client.data.model.AppInfoEntity;
import com.drabetro.client.data.model.BottomNavigationBarItem;
import com.drabetro.client.data.model.MenuEntity;

import java.util.ArrayList;
import java.util.List;

public class MenuStyle {
    //系统菜单样式
    public static final String REPORTER_SLUG_TOPIC = "mp_topic";
    public static final String REPORTER_SLUG_FOCUS = "mp_focus";
    /**
     * TYPE_LINK and MENU_CATEGORY_LINK hold the same string, as do TYPE_APP and MENU_CATEGORY_APP,
     * so a check against either constant of a pair matches the same values.
     */
    public static final String TYPE_LINK = "link";
    public static final String TYPE_POLITICAL = "naoce";
    public static final String TYPE_ASK_POLITICS = "ask-politics";
    public static final String TYPE_ASK_POLITICS2 = "wzList";

    public static final String TYPE_CIRCLE = "circle";
    public static final String TYPE_CIRCLE2 = "dimim";


    public static final String TYPE_LEGAL_AID = "fazak";
    public static final String TYPE_REPORT = "report";
    public static final String TYPE_DEJIN = "dejin";
    public static final String TYPE_NAV = "nav";
    public static final String TYPE_CASCADE = "cascade";
    public static final String TYPE_APP = "app";
    public static final String TYPE_ZOCEH = "zoceh";//暖心
    public static final String TYPE_COPYRIGHT = "copyright";
    public static final String TYPE_BOLG_SELECT = "mpbolg";
    public static final String TYPE_SERVICE = "service";
    public static final String TYPE_OA_FOLLOW = "follow";
    public static final String TYPE_OA_NEW = "new";
    public static final String TYPE_OA_MATRIX = "matrix";
    public static final String TYPE_OA_RECOMMEND = "recommend";
    public static final String TYPE_OA = "maavd";
    public static final String TYPE_APPLET = "applet";
    public static final String TYPE_COURSE_CLASS = "class";
    public static final String TYPE_COURSE_INTRODUCE = "introduce";

    public static final String TYPE_LIVE_EXTERNAL_LINKS = "live_external_links";//外接链接
    public static final String TYPE_LIVE_RELATED_CONTENT = "live_related_content";//关联内容
    public static final String TYPE_LIVE_RELATED_REPORTS = "live_related_reports";//关联报道
    public static final String TYPE_LIVE_ROOM = "live_room";//直播间
    public static final String TYPE_LIVE_CHAT_INTERACTIONS = "live_chat_interactions";//聊天互动

    public static final String TYPE_COURSE_CLASS_LIST = "class_list";
    public static final String TYPE_COURSE_CLASS_INTRODUCE = "class_introduce";

    //菜单样式
    public static final String TYPE_LIVE = "ilive";
    public static final String TYPE_IMMERSIVE_VIDEO = "immersive_video";
    //周边生活
    public static final String LBS = "lbs";
    //同城活动
    public static final String LOCAL_LIVE = "local_live";
    //飞牛中心页
    public static final String FlY_CARD = "fly_card";
    //时间轴
    public static final String TIME_LINE = "timeline";
    //瀑布流
    public static final String WATERFALL_FLOW = "waterfall_flow";

    public static final String MENU_CATEGORY_CONTENT = "content-module";
    public static final String NEW_TYPE_VIDEO = "video";

    //check single menu or multi menu
    public static final String MENU_CATEGORY_APP = "app";
    public static final String MENU_BIND_PERSONAL_CENTER = "personal-center";//个人中心
    public static final String MENU_BIND_CONTENT_LIST = "contentlist";//文章列表
    public static final String MENU_CATEGORY_LINK = "link";//外链
    public static final String MENU_CATEGORY_TOPIC = "topic";
    public static final String TYPE_TWO_LINES_SVIDEO = "svideo";//双排视频



    /**
     * menu count
     * 如果菜单类型有改动，必须更新这个数组
     */
    public static String[] CHANNEL_TYPE = {TYPE_NAV, TYPE_LINK, TYPE_COPYRIGHT, TYPE_CASCADE, TYPE_APP};

    /**
     * Both arrays are public, static and not final, so code can reassign them or change their
     * elements at runtime.
     */
    public static String[] APP_CHANNEL_TYPE = {TYPE_CIRCLE, TYPE_CIRCLE2, TYPE_DEJIN, TYPE_REPORT, TYPE_POLITICAL, TYPE_ASK_POLITICS, TYPE_ASK_POLITICS2
            , TYPE_LEGAL_AID, TYPE_SERVICE, TYPE_ZOCEH, TYPE_LIVE};

    public static boolean isPersonalCenter(BottomNavigationBarItem item) {
        return MENU_CATEGORY_APP.equals(item.category) && MENU_BIND_PERSONAL_CENTER.equals(item.binding);
    }

    public static boolean isLive(BottomNavigationBarItem item) {
        return MENU_CATEGORY_APP.equals(item.category) && TYPE_LIVE.equals(item.binding);
    }

    /**
     * This overload reads type and appType of a MenuEntity, while the other isLive reads category
     * and binding of a bar item; both need the app code and the ilive code.
     */
    public static boolean isLive(MenuEntity menu) {
        return MENU_CATEGORY_APP.equals(menu.type) && TYPE_LIVE.equals(menu.appType);
    }

    public static boolean isCircle(BottomNavigationBarItem item) {
        return MENU_CATEGORY_APP.equals(item.category) && (TYPE_CIRCLE.equals(item.binding) || TYPE_CIRCLE2.equals(item.binding));
    }

    public static boolean isReport(BottomNavigationBarItem item) {
        return MENU_CATEGORY_APP.equals(item.category) && (TYPE_REPORT.equals(item.binding) || TYPE_DEJIN.equals(item.binding));
    }

    public static boolean isService(BottomNavigationBarItem item) {
        return MENU_CATEGORY_APP.equals(item.category) && (TYPE_SERVICE.equals(item.binding) || TYPE_ZOCEH.equals(item.binding));
    }

    public static boolean isPolitical(BottomNavigationBarItem item) {
        return MENU_CATEGORY_APP.equals(item.category) && TYPE_POLITICAL.equals(item.binding);
    }

    public static boolean isOA(BottomNavigationBarItem item) {
        return MENU_CATEGORY_APP.equals(item.category) && TYPE_OA.equals(item.binding);
    }

    /**
     * Only the isOpen flag decides support; category and binding are not checked.
     */
    public static boolean isSupportBottomNavigation(BottomNavigationBarItem item) {
        if (!item.isOpen) {
            return false;
        }
        return true;
    }

    /**
     * Walks the list from the end so that remove(i) shifts only entries already visited; a forward
     * walk would skip the item after each removed one. Returns null when AppData has no bottom
     * menu, and an empty list when every item is closed.
     */
    public static List<BottomNavigationBarItem> getSupportBottomNavigation(Context context) {
        List<BottomNavigationBarItem> items = AppData.getBottomMenu(context);
        if (items == null) {
            return null;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            BottomNavigationBarItem item = items.get(i);
            if (!isSupportBottomNavigation(item)) {
                items.remove(i);
            }
        }
        return items;
    }

    /**
     * The stored bottom menu is read and filtered first, then replaced by the navigation items of
     * entity when it has a bottom bar, and those items skip the isOpen filter. Groups are gathered
     * from content-module items from the last bar to the first, keeping group order within each
     * bar: bars A with a1, a2, then B of category app, then C with c1 give c1, a1, a2. A content
     * item whose groups list is null makes addAll throw NullPointerException.
     */
    public static List<MenuEntity> getAllMainFragmentChannel(Context context, AppInfoEntity entity) {
        List<BottomNavigationBarItem> barItems = getSupportBottomNavigation(context);
        if (entity != null && entity.bottomNavigationBar != null) {
            barItems = entity.bottomNavigationBar.navigationItems;
        }
        if (barItems == null) {
            return null;
        }
        List<MenuEntity> list = new ArrayList<>();
        for (int i = barItems.size() - 1; i >= 0; i--) {
            if (MENU_CATEGORY_CONTENT.equals(barItems.get(i).category)) {
                list.addAll(barItems.get(i).groups);
            }
        }
        return list;
    }

    /**
     * The search runs from the end, so when an id appears more than once, the copy from the
     * earliest bar in bar order decides, and within one bar the later group does. Returns false
     * when there is no channel list or no id matches; a null id throws NullPointerException.
     */
    public static boolean findChannelNotShowHome(Context context, String id, AppInfoEntity entity) {
        List<MenuEntity> list = getAllMainFragmentChannel(context, entity);
        if (list == null) {
            return false;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (id.equals(list.get(i).id)) {
                return list.get(i).notShowHome;
            }

        }
        return false;
    }

    /**
     * Repeats the isOpen filter of getSupportBottomNavigation, then gathers groups by the isHome
     * flag alone, whatever the item category, again from the last bar to the first.
     */
    public static List<MenuEntity> filterMainFragmentChannel(Context context) {
        List<BottomNavigationBarItem> items = AppData.getBottomMenu(context);
        if (items == null) {
            return null;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            BottomNavigationBarItem item = items.get(i);
            if (!isSupportBottomNavigation(item)) {
                items.remove(i);
            }
        }
        List<MenuEntity> list = new ArrayList<>();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).isHome) {
                list.addAll(items.get(i).groups);
            }
        }
        return list;
    }

    /**
     * True for a content-module item whose moduleType is 1 and for a content-module item that is
     * not home. So moduleType 1 with isHome true gives true, moduleType 0 with isHome true gives
     * false, and moduleType 0 with isHome false gives true. Items of any other category always
     * give false.
     */
    public static boolean isMainModule(BottomNavigationBarItem item) {
        if (MENU_CATEGORY_CONTENT.equals(item.category) && (1 == item.moduleType)) {
            return true;
        }
        return MENU_CATEGORY_CONTENT.equals(item.category) && !item.isHome;
    }

    //0数组索引
    public static final int FIRST_SCREEN_INDEX = 0;

    public static boolean isAskPolitics(BottomNavigationBarItem item) {
        return MENU_CATEGORY_APP.equals(item.category) && (TYPE_ASK_POLITICS.equals(item.binding) || TYPE_ASK_POLITICS2.equals(item.binding));
    }

    public static boolean isLegalAid(BottomNavigationBarItem item) {
        return MENU_CATEGORY_APP.equals(item.category) && TYPE_LEGAL_AID.equals(item.binding);
    }

    public static boolean isLBSChannel(MenuEntity item) {
        return TYPE_CASCADE.equals(item.type) && LBS.equals(item.layout);
    }
}
