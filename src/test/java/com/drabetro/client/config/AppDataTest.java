/*
 * Feeds one app_info JSON through AppInfoEntity and AppData.saveAppInfo, then checks what AppData
 * and MenuStyle read back from the stored set-up: colours, search bar, tab and bottom bars,
 * mourning level, home menu and channels.
 */
package com.drabetro.client.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.AppInfoEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.common.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The app's set-up as the server sends it (app_info): kept, read back, and the menus and colours taken from it. */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

    /**
     * Home menu m1 is open and has three groups: c1 at location 2, then c2 and c3 at location 1.
     * Menu m2 is closed and carries the personal background. searchBar sets no background colour.
     */
    private static final String APP_INFO = "{\"primaryColor\":\"#CC3366FF\",\"mournLevel\":\"list\","
            + "\"topNavigationBar\":{\"logo\":\"https://h5.platform-one.example/logo.png\",\"tabBar\":{\"componentId\":\"tabBar_HOItxQ\",\"indicatorColor\":\"#3366FFff\"},"
            + "\"searchBar\":{\"borderRadius\":\"8\"}},"
            + "\"bottomNavigationBar\":{\"componentId\":\"bottomNavigationBar_GUQwnP\",\"navigationItems\":["
            + "{\"id\":\"m1\",\"category\":\"content\",\"binding\":\"news\",\"isOpen\":true,\"isHome\":true,\"isHomeScreen\":true,"
            + "\"groups\":[{\"id\":\"c1\",\"location\":2},{\"id\":\"c2\",\"location\":1},{\"id\":\"c3\",\"location\":1}]},"
            + "{\"id\":\"m2\",\"category\":\"app\",\"binding\":\"personal-center\",\"isOpen\":false,\"personalBackImg\":\"https://h5.platform-one.example/me.png\"}]}}";

    @Test
    public void theSavedSetUpGivesTheColoursMenusAndHomeChannel() {
        Context context = RuntimeEnvironment.getApplication();
        AppInfoEntity entity = AppInfoEntity.createAppInfoEntityFromJson(JSONObject.parseObject(APP_INFO));
        AppData.getInstance().saveAppInfo(context, entity);

        assertEquals("#CC3366FF", AppData.getThemeColor(context));
        // The theme colour keeps its full #CC3366FF form, while the value form drops the # and the
        // first two digits. The indicator #3366FFff comes back as #3366FF, without its last two
        // digits.
        assertEquals("3366FF", AppData.getThemeColorWithValue(context));
        assertEquals("#3366FF", AppData.getTabBarIndicatorColor(context));
        assertEquals(8, AppData.getSearchBarBorderRadius(context));
        // With no background colour in searchBar, the white default is returned.
        assertEquals("#FFFFFF", AppData.getSearchBarBackgroundColor(context));
        assertEquals(1, AppData.getInstance().getTabBar(context));
        assertTrue(AppData.bottomNavigationBarisRudderNavigation(context));
        // mournLevel "list" is expected to turn the black theme on for lists.
        assertTrue(AppData.isBlackThemeList(context));
        assertEquals("news", AppData.getHomeNavigationBinding(context));
        assertEquals("https://h5.platform-one.example/me.png", AppData.getInstance().getPersonalBg(context));

        // the first home-page channel (location 1) becomes the home menu, once
        AppData.getInstance().saveHomeScreenMenuSet(context, entity);
        SharedPreferencesHelper preferences = SharedPreferencesHelper.getInstance(context);
        String key = com.drabetro.client.utils.SwitchServerUtils.getLocalDomain(context) + "app_home_page_menu_id";
        // c2 is stored as the first group at location 1, passing over c1 at location 2 and c3,
        // which comes after it.
        assertEquals("c2", preferences.getKeyStringValue(key, null));
        preferences.saveKey(key, "c3");
        // A second save with a menu id already stored keeps c3, so the home menu is chosen only
        // once.
        AppData.getInstance().saveHomeScreenMenuSet(context, entity);
        assertEquals("c3", preferences.getKeyStringValue(key, null));

        // a menu that is off is left out of the bottom bar; the home menu's channels are the home channels
        assertFalse(MenuStyle.isSupportBottomNavigation(entity.bottomNavigationBar.navigationItems.get(1)));
        List<MenuEntity> channels = MenuStyle.filterMainFragmentChannel(context);
        // All three groups of the home menu are channels, and the bottom bar holds only m1 because
        // m2 is closed.
        assertEquals(3, channels.size());
        assertEquals(1, AppData.getBottomMenu(context).size());
    }
}
