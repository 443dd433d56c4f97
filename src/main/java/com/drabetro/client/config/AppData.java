/*
 * Holds the app's server-supplied configuration and turns it into values the UI can use: theme
 * colors, brand icons, top and bottom navigation settings, the mourning-mode level and per-channel
 * personalisation state. The main record, an AppInfoEntity, lives in a static field and is loaded
 * lazily from the JSON stored under app_info by getAppInfoEntity. Most getters first fill that
 * field when it is null, then read one property and fall back to a default when the record or its
 * section is missing. saveAppInfo replaces both the field and the stored JSON. saveAppPersonalise
 * reads the bottom navigation items straight from the static field, so the app info must be loaded
 * before it runs, and its keys carry the current local domain from SwitchServerUtils as a prefix
 * so each server keeps separate channel state.
 */
package com.drabetro.client.config;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.R;
import com.drabetro.client.data.model.AppInfoEntity;
import com.drabetro.client.data.model.ApplicationEntity;
import com.drabetro.client.data.model.BottomNavigationBarEntity;
import com.drabetro.client.data.model.BottomNavigationBarItem;
import com.drabetro.client.data.model.HotSetting;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.SearchBarEntity;
import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.client.data.model.TabBarEntity;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.common.FastJsonTools;
import com.drabetro.common.FileUtils;
import com.drabetro.common.NightModeUtil;
import com.drabetro.common.SharedPreferencesHelper;
import com.eldero.android.complat.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppData {

    /**
     * 600000 ms; isCanReserve returns true only when at least this much time remains before the
     * booked start.
     */
    public static final long LIVE_COUNTDOWN_TIME = 10 * 60 * 1000L; // 预约倒计时10分钟
    /**
     * Possible mournLevel values; getBlackThemeType returns the raw configured value and the
     * isBlackTheme* checks compare it with these by string equality.
     */
    public static final String MournLevelUnspecific="unspecific";
    public static final String MournLevelAll="all";
    public static final String MournLevelList="list";
    public static final String MournLevelOrigin="origin";

    /**
     * Created on the first getInstance call without locking; every field of the class is static,
     * so all instances and static methods share the same caches.
     */
    private static AppData appData;
    /**
     * In-memory copy of the app info: null until loaded from preferences or set by saveAppInfo,
     * and a failed load leaves it null so the next getter call tries again.
     */
    private static AppInfoEntity appInfoEntity;
    /**
     * Holds one personalisation list at a time, replaced by saveAppPersonalise and by each
     * successful getAppPersonaliseNav parse.
     */
    private static List<MenuListEntity.PersonaliseNav> personaliseNav;

    /**
     * Lazy creation; the instance is only needed for the non-static methods, which work on the
     * same static state.
     */
    public static AppData getInstance() {
        if (appData == null) {
            appData = new AppData();
        }
        return appData;
    }

    public SettingEntity getLoginSettings(Context context){

        // Reads the disk cache on every call; there is no in-memory copy, so each getter built on
        // this pays for a fresh load.
        Object cache = FileUtils.loadDataFromLocate(context,"login_setting_cache");
        if(cache==null){
            return null;
        }


        SettingEntity entity=null;
        try {
            // An object of another type fails this cast; the exception is caught and null is
            // returned, so callers only ever see a SettingEntity or null.
            entity=(SettingEntity) cache;
        }catch (Exception e){
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Both this and getHotSetting go through getLoginSettings and return null when no login
     * settings are stored, otherwise the raw field, which may itself be null.
     */
    public String getRecommendText(Context context){

        SettingEntity entity=getLoginSettings(context);
        if(entity==null){
            return null;
        }
        return entity.recommendText;
    }

    public HotSetting getHotSetting(Context context){

        SettingEntity entity=getLoginSettings(context);
        if(entity==null){
            return null;
        }
        return entity.hot_setting;
    }

    /**
     * Returns the cached record when present; otherwise parses the JSON under app_info. The field
     * is assigned only from that parse, so with nothing stored or a parse that throws the result
     * is null and the next call tries again.
     */
    public static AppInfoEntity getAppInfoEntity(Context context) {
        if (appInfoEntity != null) {
            return appInfoEntity;
        }
        // The app_info key has no domain prefix, unlike the personalisation keys below, so one
        // record is shared across servers.
        String appInfoStr = SharedPreferencesHelper.getInstance(context).getKeyStringValue("app_info", null);
        try {
            appInfoEntity = FastJsonTools.createJsonBean(appInfoStr, AppInfoEntity.class);
        } catch (Exception e) {

        }
        return appInfoEntity;
    }

    /**
     * Starts from the themeColor resource text and swaps in the configured primaryColor when that
     * is non-empty; the result keeps whatever format its source used.
     */
    public static String getThemeColor(Context context) {
        String themeColor = context.getResources().getString(R.color.themeColor);
        if (getAppInfoEntity(context) != null && !StringUtils.isEmpty(getAppInfoEntity(context).primaryColor)) {
            themeColor = getAppInfoEntity(context).primaryColor;
        }
        return themeColor;
    }

    /**
     * Returns bare hex without #: an 8-digit value loses its first two digits, the alpha byte in
     * #AARRGGBB, so #80112233 gives 112233, and a 6-digit value is returned as is. Values of other
     * lengths come back with only the # removed.
     */
    public static String getThemeColorWithValue(Context context) {
        String themeColor = context.getResources().getString(R.color.themeColor);
        if (getAppInfoEntity(context) != null && !StringUtils.isEmpty(getAppInfoEntity(context).primaryColor)) {
            themeColor = getAppInfoEntity(context).primaryColor;
        }
        themeColor = themeColor.replace("#", "");
        if (themeColor.length() == 8) {
            themeColor = themeColor.substring(2, themeColor.length());
            themeColor = themeColor + "";
        } else if (themeColor.length() == 6) {
            themeColor = "" + themeColor;
        }
        return themeColor;
    }

    /**
     * Rebuilds #AARRGGBB with alpha 0x1A, 26 of 255 or about 10% opacity; an existing alpha in an
     * 8-digit value is dropped first, so #FF112233 gives #1A112233. Lengths other than 6 or 8 come
     * back without # and without any alpha prefix.
     */
    public static String getThemeColorWithAlpha10(Context context) {
        String themeColor = context.getResources().getString(R.color.themeColor);
        if (getAppInfoEntity(context) != null && !StringUtils.isEmpty(getAppInfoEntity(context).primaryColor)) {
            themeColor = getAppInfoEntity(context).primaryColor;
        }
        themeColor = themeColor.replace("#", "");
        if (themeColor.length() == 8) {
            themeColor = themeColor.substring(2, themeColor.length());
            themeColor = "#1A" + themeColor;
        } else if (themeColor.length() == 6) {
            themeColor = "#1A" + themeColor;
        }
        return themeColor;
    }

    /**
     * Same rebuilding as getThemeColorWithAlpha10 with alpha byte 0x0D, which is 13 of 255 or
     * about 5% opacity.
     */
    public static String getThemeColorWithAlpha5(Context context) {
        String themeColor = context.getResources().getString(R.color.themeColor);
        if (getAppInfoEntity(context) != null && !StringUtils.isEmpty(getAppInfoEntity(context).primaryColor)) {
            themeColor = getAppInfoEntity(context).primaryColor;
        }
        themeColor = themeColor.replace("#", "");
        if (themeColor.length() == 8) {
            themeColor = themeColor.substring(2, themeColor.length());
            themeColor = "#0D" + themeColor;
        } else if (themeColor.length() == 6) {
            themeColor = "#0D" + themeColor;
        }
        return themeColor;
    }

    /**
     * Same rebuilding with alpha byte 0x12, which is 18 of 255 or about 7% opacity.
     */
    public static String getThemeColorWithAlpha7(Context context) {
        String themeColor = context.getResources().getString(R.color.themeColor);
        if (getAppInfoEntity(context) != null && !StringUtils.isEmpty(getAppInfoEntity(context).primaryColor)) {
            themeColor = getAppInfoEntity(context).primaryColor;
        }
        themeColor = themeColor.replace("#", "");
        if (themeColor.length() == 8) {
            themeColor = themeColor.substring(2, themeColor.length());
            themeColor = "#12" + themeColor;
        } else if (themeColor.length() == 6) {
            themeColor = "#12" + themeColor;
        }
        return themeColor;
    }

    /**
     * Same rebuilding with alpha byte 0x08, which is 8 of 255.
     */
    public static String getThemeColorWithAlpha50(Context context) {
        String themeColor = context.getResources().getString(R.color.themeColor);
        if (getAppInfoEntity(context) != null && !StringUtils.isEmpty(getAppInfoEntity(context).primaryColor)) {
            themeColor = getAppInfoEntity(context).primaryColor;
        }
        themeColor = themeColor.replace("#", "");
        if (themeColor.length() == 8) {
            themeColor = themeColor.substring(2, themeColor.length());
            themeColor = "#08" + themeColor;
        } else if (themeColor.length() == 6) {
            themeColor = "#08" + themeColor;
        }
        return themeColor;
    }

    /**
     * Same rebuilding with alpha byte 0x3f, which is 63 of 255.
     */
    public static String getThemeColorWithAlpha75(Context context) {
        String themeColor = context.getResources().getString(R.color.themeColor);
        if (getAppInfoEntity(context) != null && !StringUtils.isEmpty(getAppInfoEntity(context).primaryColor)) {
            themeColor = getAppInfoEntity(context).primaryColor;
        }
        themeColor = themeColor.replace("#", "");
        if (themeColor.length() == 8) {
            themeColor = themeColor.substring(2, themeColor.length());
            themeColor = "#3f" + themeColor;
        } else if (themeColor.length() == 6) {
            themeColor = "#3f" + themeColor;
        }
        return themeColor;
    }

    /**
     * Same rebuilding with alpha byte 0x99, which is 153 of 255.
     */
    public static String getThemeColorWithAlpha40(Context context) {
        String themeColor = context.getResources().getString(R.color.themeColor);
        if (getAppInfoEntity(context) != null && !StringUtils.isEmpty(getAppInfoEntity(context).primaryColor)) {
            themeColor = getAppInfoEntity(context).primaryColor;
        }
        themeColor = themeColor.replace("#", "");
        if (themeColor.length() == 8) {
            themeColor = themeColor.substring(2, themeColor.length());
            themeColor = "#99" + themeColor;
        } else if (themeColor.length() == 6) {
            themeColor = "#99" + themeColor;
        }
        return themeColor;
    }

    /**
     * 保存APP的信息
     */
    public void saveAppInfo(Context context, AppInfoEntity appInfoEntity) {
        // If serialization throws, appInfoJson stays null and null is written under app_info while
        // the in-memory copy still takes the new entity, so the two can differ until the next
        // successful save.
        String appInfoJson = null;
        try {
            appInfoJson = FastJsonTools.createJsonString(appInfoEntity);
        } catch (Exception e) {

        }
        AppData.appInfoEntity = appInfoEntity;
        SharedPreferencesHelper.getInstance(context).saveKey("app_info", appInfoJson);
    }

    /**
     * 保存个性化配置信息
     */
    public void saveAppPersonalise(Context context, List<MenuListEntity.PersonaliseNav> personaliseNav) {
        // A null list clears the stored JSON for the current domain and returns at once, leaving
        // the static cache and every per-binding channel key as they were.
        if (personaliseNav == null) {
            Log.d("xjss", "saveAppPersonalise: ++++++++personaliseNav == null+++++++++++++");
            SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+"app_personalise_nav",(String) null);
            return;
        }

        // Serialized here but written only at the very end, so the stored JSON read below still
        // holds the previous list for comparison.
        String personaliseNavJson = null;
        try {
            personaliseNavJson = FastJsonTools.createJsonString(personaliseNav);

        } catch (Exception e) {
        }

        Log.d("xjss", "saveAppPersonalise: ++++++++111111111111111111111111111111111111");
        // The static cache takes the new list before the comparison; from here on the stored JSON
        // is the only record of the old list.
        AppData.personaliseNav = personaliseNav;
        // Previous list for this domain; when none is stored, every incoming item is handled by
        // the reset in the else branch further down.
        String storedPersonaliseNavJson = SharedPreferencesHelper.getInstance(context).getKeyStringValue(SwitchServerUtils.getLocalDomain(context)+"app_personalise_nav",null);
        if (storedPersonaliseNavJson != null) {
            Log.d("xjss", "saveAppPersonalise: ++++++++222222222222222222222222222222222222");
            List<MenuListEntity.PersonaliseNav> tempOldData = new ArrayList<>();
            try {
                // If the stored JSON fails to parse, tempOldData stays an empty list, so every
                // item falls through to the !hasSame reset.
                tempOldData = FastJsonTools.createJsonArray(storedPersonaliseNavJson, MenuListEntity.PersonaliseNav.class);
            } catch (Exception e) {

            }
            // For each incoming item, looks for an old item with the same binding. A match keeps
            // the user's channel state and records channels added since it was first seen; no
            // match resets the binding's channel state from the bottom navigation groups.
            for (int i = 0; i < personaliseNav.size(); i++) {
                boolean hasSame = false;
                if (tempOldData != null && !tempOldData.isEmpty()) {
                    for (int j = 0; j < tempOldData.size(); j++) {
                        // Every old item sharing this binding runs the block below again; each run
                        // overwrites the same keys with the same results.
                        if (StringUtils.isEqual(tempOldData.get(j).getBinding(), personaliseNav.get(i).getBinding())) {
                            hasSame = true;
                            Log.d("xjss", "saveAppPersonalise: ++++++++33333333333333333333333333333333");
                            // Ids of the channels already shown for this binding, written when the
                            // binding was first seen by the reset path.
                            ArrayList<String> showedChannel = SharedPreferencesHelper.getInstance(context).getArrayListStringValue(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "showedChannel");
                            if (showedChannel != null && !showedChannel.isEmpty()) {//之前已经加载过菜单的
                                Log.d("xjss", "saveAppPersonalise: ++++++++444444444444444444444444444444444444");
                                // Scans the bottom navigation items of the static appInfoEntity,
                                // which must already be loaded; only items whose binding equals
                                // the incoming one contribute.
                                for (int k =0;k<appInfoEntity.bottomNavigationBar.navigationItems.size();k++){//对应菜单
                                    if (StringUtils.isEqual(appInfoEntity.bottomNavigationBar.navigationItems.get(k).binding,personaliseNav.get(i).getBinding())){//之前的版本中是否有此项菜单，如果有则判断是否有更新频道
                                        Log.d("xjss", "saveAppPersonalise: ++++++++55555555555555555555555555555");
                                        List<MenuEntity> tempChannel = appInfoEntity.bottomNavigationBar.navigationItems.get(k).groups;
                                        ArrayList<String> tempShowedChannel = new ArrayList<>();

                                        if (tempChannel != null && !tempChannel.isEmpty()){
                                            for (int m =0;m<tempChannel.size();m++){
                                                tempShowedChannel.add(tempChannel.get(m).id);
                                            }
                                        }

                                        // A set lookup keeps the difference linear: with group ids
                                        // [1,2,3] and showedChannel [1,2], newNeedChannelList
                                        // becomes [3].
                                        Set<String> showedChannelSet = new HashSet<>(showedChannel);
                                        ArrayList<String> newNeedChannelList = new ArrayList<>();
                                        for (int l =0;l<tempShowedChannel.size();l++){
                                            if (!showedChannelSet.contains(tempShowedChannel.get(l))){
                                                newNeedChannelList.add(tempShowedChannel.get(l));
                                            }
                                        }
                                        // Nothing is written when no id is new, so an earlier
                                        // newChannel list stays in place; showedChannel itself is
                                        // never rewritten on this path.
                                        if (newNeedChannelList != null && !newNeedChannelList.isEmpty()){
                                            Log.d("xjs", "saveAppPersonalise: ++++++++66666666666666666666666");
                                            SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "newChannel",newNeedChannelList);
                                        }
                                    }
                                }


                            } else {
                                // No showedChannel recorded yet, so every current group id of the
                                // matching bottom item is saved as new.
                                Log.d("xjss", "saveAppPersonalise: ++++++++7777777777777777777777777777777777");
                                for (int k =0;k<appInfoEntity.bottomNavigationBar.navigationItems.size();k++){
                                    if (StringUtils.isEqual(appInfoEntity.bottomNavigationBar.navigationItems.get(k).binding,personaliseNav.get(i).getBinding())){
                                        Log.d("xjss", "saveAppPersonalise: ++++++++8888888888888888888888888");
                                        List<MenuEntity> tempChannel = appInfoEntity.bottomNavigationBar.navigationItems.get(k).groups;
                                        ArrayList<String> tempShowedChannel = new ArrayList<>();

                                        if (tempChannel != null && !tempChannel.isEmpty()){
                                            for (int m =0;m<tempChannel.size();m++){
                                                tempShowedChannel.add(tempChannel.get(m).id);
                                            }
                                        }
                                        Log.d("xjss", "saveAppPersonalise: ++++++++9999999999999999999");
                                        SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "newChannel",tempShowedChannel);
                                    }
                                }
                            }
                            Log.d("xjss", "saveAppPersonalise: ++++++++10100101010010101010101010");
                            // Marks the binding as carried over from a previous configuration;
                            // both reset paths store false here instead.
                            SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "isChannelReset", true);

                            ArrayList<String> selectedChannelList = SharedPreferencesHelper.getInstance(context).getArrayListStringValue(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "selectedChannelList");

                            // Defaults come first, then each saved selection not already present:
                            // defaults [a,b] and saved [b,c] give [a,b,c], so default channels
                            // lead and the user's extra choices keep their order after them.
                            ArrayList<String> tempSelectedChannelList = new ArrayList<>();
                            tempSelectedChannelList.addAll(personaliseNav.get(i).getDefaultMobileLists());
                            for (int k =0;k<selectedChannelList.size();k++){
                                boolean isADD = false;
                                for (int l =0;l<tempSelectedChannelList.size();l++){
                                    if(StringUtils.isEqual(selectedChannelList.get(k),tempSelectedChannelList.get(l))){
                                        isADD = true;
                                    }
                                }
                                if (!isADD){
                                    tempSelectedChannelList.add(selectedChannelList.get(k));
                                }
                            }
                            SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "selectedChannelList", tempSelectedChannelList);
                        }
                    }
                }

                // New binding: any stale newChannel is removed, showedChannel becomes all current
                // group ids of the matching bottom item, isChannelReset is false, and the
                // selection is merged with defaults as above.
                if (!hasSame) {
                    Log.d("xjss", "saveAppPersonalise: --------------aaaaaaaaaaaaaaaaaaaaaaaaa");
                    SharedPreferencesHelper.getInstance(context).removeKey(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "newChannel");
                    for (int k =0;k<appInfoEntity.bottomNavigationBar.navigationItems.size();k++){
                        if (StringUtils.isEqual(appInfoEntity.bottomNavigationBar.navigationItems.get(k).binding,personaliseNav.get(i).getBinding())){
                            Log.d("xjss", "saveAppPersonalise: --------------bbbbbbbbbbbbbbbbbb");
                            List<MenuEntity> tempChannel = appInfoEntity.bottomNavigationBar.navigationItems.get(k).groups;
                            ArrayList<String> tempShowedChannel = new ArrayList<>();

                            if (tempChannel != null && !tempChannel.isEmpty()){
                                for (int m =0;m<tempChannel.size();m++){
                                    tempShowedChannel.add(tempChannel.get(m).id);
                                }
                            }
                            Log.d("xjss", "saveAppPersonalise: --------------cccccccccccccccccc");
                            // This is the baseline that the matched path later compares against to
                            // find newly added channels.
                            SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "showedChannel",tempShowedChannel);
                        }
                    }
                    SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "isChannelReset", false);
                    ArrayList<String> selectedChannelList = SharedPreferencesHelper.getInstance(context).getArrayListStringValue(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "selectedChannelList");
                    // Duplicates are checked against the growing merged list, so an id that
                    // appears twice in the saved selection is still added only once.
                    ArrayList<String> tempSelectedChannelList = new ArrayList<>(personaliseNav.get(i).getDefaultMobileLists());
                    for (int k =0;k<selectedChannelList.size();k++){
                        boolean isADD = false;
                        for (int l =0;l<tempSelectedChannelList.size();l++){
                            if(StringUtils.isEqual(selectedChannelList.get(k),tempSelectedChannelList.get(l))){
                                isADD = true;
                            }
                        }
                        if (!isADD){
                            tempSelectedChannelList.add(selectedChannelList.get(k));
                        }
                    }
                    SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "selectedChannelList", tempSelectedChannelList);
                }
            }
        } else {
            // No previous list stored for this domain: each item gets the same reset as the
            // !hasSame path above.
            for (int i = 0; i < personaliseNav.size(); i++) {
                Log.d("xjss", "saveAppPersonalise: ---------2-----aaaaaaaaaaaaaaaaaaaaaaaaa");
                SharedPreferencesHelper.getInstance(context).removeKey(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "newChannel");
                for (int k =0;k<appInfoEntity.bottomNavigationBar.navigationItems.size();k++){
                    if (StringUtils.isEqual(appInfoEntity.bottomNavigationBar.navigationItems.get(k).binding,personaliseNav.get(i).getBinding())){
                        Log.d("xjss", "saveAppPersonalise: ------2--------bbbbbbbbbbbbbbbbbb");
                        List<MenuEntity> tempChannel = appInfoEntity.bottomNavigationBar.navigationItems.get(k).groups;
                        ArrayList<String> tempShowedChannel = new ArrayList<>();
                        if (tempChannel != null && !tempChannel.isEmpty()){
                            for (int m =0;m<tempChannel.size();m++){
                                tempShowedChannel.add(tempChannel.get(m).id);
                            }
                        }
                        Log.d("xjss", "saveAppPersonalise: -------2-------cccccccccccccccccc");
                        SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "showedChannel",tempShowedChannel);
                    }
                }
                SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "isChannelReset", false);
                ArrayList<String> selectedChannelList = SharedPreferencesHelper.getInstance(context).getArrayListStringValue(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "selectedChannelList");
                ArrayList<String> tempSelectedChannelList = new ArrayList<>(personaliseNav.get(i).getDefaultMobileLists());
                for (int k =0;k<selectedChannelList.size();k++){
                    boolean isADD = false;
                    for (int l =0;l<tempSelectedChannelList.size();l++){
                        if(StringUtils.isEqual(selectedChannelList.get(k),tempSelectedChannelList.get(l))){
                            isADD = true;
                        }
                    }
                    if (!isADD){
                        tempSelectedChannelList.add(selectedChannelList.get(k));
                    }
                }
                SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+personaliseNav.get(i).getBinding() + "selectedChannelList", tempSelectedChannelList);
            }
        }

        //判断首页所配置的菜单在不在个性化配置中
        String newHomeBinding = "";
        // Finds the first bottom item flagged isHomeScreen; if none is flagged, newHomeBinding
        // stays empty and homePageIndex stays 0, so the first item's groups are used below.
        int homePageIndex = 0;
        for (int i =0;i<appInfoEntity.bottomNavigationBar.navigationItems.size();i++){
            if (appInfoEntity.bottomNavigationBar.navigationItems.get(i).isHomeScreen){
                newHomeBinding = appInfoEntity.bottomNavigationBar.navigationItems.get(i).binding;
                homePageIndex = i;
                break;
            }
        }

        // When the home screen's binding is not among the personalised items, its selection is
        // reset to all of its group ids in configured order and isChannelReset is set to false.
        boolean isHomePageInPersonalise = false;
        for (int i =0;i<personaliseNav.size();i++){
            if (StringUtils.isEqual(personaliseNav.get(i).getBinding(),newHomeBinding)){
                isHomePageInPersonalise = true;
                break;
            }
        }
        if (!isHomePageInPersonalise){
            SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+newHomeBinding + "isChannelReset", false);
            ArrayList<String> tempShowedChannel = new ArrayList<>();
            for (int l =0;l<appInfoEntity.bottomNavigationBar.navigationItems.get(homePageIndex).groups.size();l++){
                tempShowedChannel.add(appInfoEntity.bottomNavigationBar.navigationItems.get(homePageIndex).groups.get(l).id);
            }
            SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+newHomeBinding + "selectedChannelList", tempShowedChannel);
        }
        // Written last so that every comparison above ran against the previous list; a failed
        // serialization stores null here.
        SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+"app_personalise_nav",personaliseNavJson);
    }

    /**
     * 获取个性化配置信息
     */
    public List<MenuListEntity.PersonaliseNav> getAppPersonaliseNav(Context context) {
        // Reads the domain-prefixed JSON written by saveAppPersonalise and refreshes the static
        // cache; if parsing throws, the previously cached list is returned instead.
        String personaliseNavStr = SharedPreferencesHelper.getInstance(context).getKeyStringValue(SwitchServerUtils.getLocalDomain(context)+"app_personalise_nav", null);
        try {
            personaliseNav = FastJsonTools.createJsonArray(personaliseNavStr, MenuListEntity.PersonaliseNav.class);
        } catch (Exception e) {

        }
        return personaliseNav;
    }


    //任务积分信息
    public void saveTaskRuleRead(Context context,MenuListEntity entity){
        // Takes rules from the static MenuListEntity.taskRuleList rather than the entity argument;
        // each rule whose action is read overwrites TaskRuleRead, so the last such rule wins, and
        // nothing is stored when none matches.
        if (MenuListEntity.taskRuleList!=null&&MenuListEntity.taskRuleList.size()>0){
            for (int i = 0;i<MenuListEntity.taskRuleList.size();i++){
                if (("read").equals(MenuListEntity.taskRuleList.get(i).action)){
                    SharedPreferencesHelper.getInstance(context).saveKey("TaskRuleRead",MenuListEntity.taskRuleList.get(i).targetValue);
                }
            }
        }
    }

    /**
     * 获取阅读多少时间间隔加分数
     */
    public static int getTaskRuleRead(Context context){
        // Defaults to 1 when saveTaskRuleRead has never stored a value.
        return SharedPreferencesHelper.getInstance(context).getKeyIntValue("TaskRuleRead",1);
    }

    /**
     * Records which bottom item is the home screen and, on the first run for a domain, which home
     * menu group opens by default; the index key is global while the menu id key carries the
     * domain prefix.
     */
    public void saveHomeScreenMenuSet(Context context, AppInfoEntity appInfoEntity) {
        BottomNavigationBarItem homeMenu = null;
        // The loop never breaks: with several flagged items the last isHomeScreen index is stored,
        // and the last item that is both isHome and isHomeScreen becomes homeMenu.
        for (int i = 0; i < appInfoEntity.bottomNavigationBar.navigationItems.size(); i++) {
            if(appInfoEntity.bottomNavigationBar.navigationItems.get(i).isHome&&appInfoEntity.bottomNavigationBar.navigationItems.get(i).isHomeScreen){
                homeMenu = appInfoEntity.bottomNavigationBar.navigationItems.get(i);
            }
            if(appInfoEntity.bottomNavigationBar.navigationItems.get(i).isHomeScreen) {
                SharedPreferencesHelper.getInstance(context).saveKey("app_bottom_home_page_index", i);
            }
        }

        // Stops here when no item is both isHome and isHomeScreen or that item has no groups; the
        // home index above is already saved.
        if(homeMenu == null || homeMenu.groups.size() <= 0) {
            return;
        }

        // Only groups with location 1 are candidates, and the first of them becomes the default
        // menu id.
        List<MenuEntity> groups = new ArrayList<>();
        for (int i = 0; i < homeMenu.groups.size(); i++) {
            MenuEntity groupBean = homeMenu.groups.get(i);
            if (groupBean.location==1){
                groups.add(groupBean);
            }
        }
        //存储默认菜单的id
        if(groups.size() > 0){
            String homeMenuId = SharedPreferencesHelper.getInstance(context).getKeyStringValue(SwitchServerUtils.getLocalDomain(context)+"app_home_page_menu_id", null);
            // Stored once per domain: an existing id is kept even if that group is no longer the
            // first candidate.
            if(StringUtils.isEmpty(homeMenuId)){//首次加载homeMenu
                SharedPreferencesHelper.getInstance(context).saveKey(SwitchServerUtils.getLocalDomain(context)+"app_home_page_menu_id",groups.get(0).id);
            }
        }
    }

    //获取首页导航的binding
    public static String getHomeNavigationBinding(Context context){
        // Empty string when the bottom bar is missing, empty or has no isHomeScreen item;
        // otherwise the binding of the first flagged item. The repeated getAppInfoEntity calls
        // return the cached record once it is loaded.
        String binding = "";
        if (getAppInfoEntity(context).bottomNavigationBar != null &&
                getAppInfoEntity(context).bottomNavigationBar.navigationItems != null && getAppInfoEntity(context).bottomNavigationBar.navigationItems.size() > 0) {
            for (int i = 0; i < getAppInfoEntity(context).bottomNavigationBar.navigationItems.size(); i++) {
                if (getAppInfoEntity(context).bottomNavigationBar.navigationItems.get(i).isHomeScreen) {
                    binding = getAppInfoEntity(context).bottomNavigationBar.navigationItems.get(i).binding;
                    break;
                }
            }
        }
        return binding;
    }

    /**
     * Replaces the first navigation item whose id equals editedItem.id and saves the whole app
     * info again through saveAppInfo; with no matching id the record is re-saved unchanged.
     */
    public void saveBottomNavigationBarItem(Context context, BottomNavigationBarItem editedItem) {
        if (editedItem == null) {
            return;
        }
        // Loads from preferences only when the static field is empty; a null editedItem or missing
        // bottom bar returns before anything is saved.
        if(appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }
        BottomNavigationBarEntity bottomNavigationBarEntity = appInfoEntity.bottomNavigationBar;
        if(bottomNavigationBarEntity == null) {
            return;
        }
        List<BottomNavigationBarItem> items = bottomNavigationBarEntity.navigationItems;
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).id.equals(editedItem.id)) {
                items.set(i, editedItem);
                break;
            }
        }
        bottomNavigationBarEntity.navigationItems = items;
        appInfoEntity.bottomNavigationBar = bottomNavigationBarEntity;
        saveAppInfo(context, appInfoEntity);
    }

    /**
     * Pattern shared by the getters below: load the app info into the static field if needed, then
     * return one property, or a default when the record or its section is missing.
     */
    public static JSONObject getBrandIcon(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        if (appInfoEntity != null && appInfoEntity.brandIconEntity != null) {
            return appInfoEntity.brandIconEntity.toJsonObject();
        }
        return null;
    }

    public static String getPullDownIcon(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        if (appInfoEntity != null && appInfoEntity.brandIconEntity != null) {
            return appInfoEntity.brandIconEntity.pullDownIcon;
        }
        return null;
    }

    public static String getPullUpIcon(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        if (appInfoEntity != null && appInfoEntity.brandIconEntity != null) {
            return appInfoEntity.brandIconEntity.pullUpIcon;
        }
        return null;
    }

    public static String getPageLoadingIcon(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        if (appInfoEntity != null && appInfoEntity.brandIconEntity != null) {
            return appInfoEntity.brandIconEntity.pageLoadingIcon;
        }
        return null;
    }

    public static String getVideoLoadingIcon(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        if (appInfoEntity != null && appInfoEntity.brandIconEntity != null) {
            return appInfoEntity.brandIconEntity.videoLoadingIcon;
        }
        return null;
    }

    public static String getDefaultAvatarIcon(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        if (appInfoEntity != null && appInfoEntity.brandIconEntity != null) {
            return appInfoEntity.brandIconEntity.defaultAvatarIcon;
        }
        return null;
    }

    //---------------------------------style--------------------------------------

    public static String getPrimaryStyle(Context context) {
        // Returns the style string as stored, or null when no record is loaded.
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        if (appInfoEntity != null && appInfoEntity.style != null) {
            return appInfoEntity.style;
        }
        return null;
    }

    /**
     * Returns the cached record's own navigationItems list, so callers see the same list object
     * that saveBottomNavigationBarItem edits.
     */
    public static List<BottomNavigationBarItem>  getBottomMenu(Context context){
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }
        if (appInfoEntity != null && appInfoEntity.bottomNavigationBar != null) {
            return appInfoEntity.bottomNavigationBar.navigationItems;
        }
        return null;
    }

    //静默模式
    public static boolean isBlackTheme(Context context){
        // false when no app info is loaded; otherwise the isSilenceModeEnabled flag as configured.
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }
        if (appInfoEntity != null) {
            return appInfoEntity.isSilenceModeEnabled;
        }
        return false;
    }
    //哀悼模式的类型
    public static String getBlackThemeType(Context context){
        // Falls back to origin only when no app info is loaded; a loaded record without a
        // mournLevel yields null, which makes every isBlackTheme* check below return false.
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }
        if (appInfoEntity != null) {
            return appInfoEntity.mournLevel;
        }
        return MournLevelOrigin;
    }
    /**
     * 全部不特定
     * */
    public static boolean isBlackThemeUnspecific(Context context) {
        // equals is called on the constant, so a null level gives false rather than an exception.
        return  MournLevelUnspecific.equals(getBlackThemeType(context));
    }

    /**
     * 指定的频道列表进入系统灰度模式
     * */
    public static boolean isBlackThemeList(Context context) {
        return  MournLevelList.equals(getBlackThemeType(context));
    }

    /**
     * 初始状态打开
     * */
    public static boolean isBlackThemeOrigin(Context context) {
        return  MournLevelOrigin.equals(getBlackThemeType(context));
    }

    /**
     * 设置所有页面进入系统灰度模式
     * */
    public static boolean isBlackThemeAll(Context context) {
        return  MournLevelAll.equals(getBlackThemeType(context));
    }
    //-----------------------------------------TopNavigationBar--------------------------------
    public String getLogo(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        if (appInfoEntity != null && appInfoEntity.topNavigationBar != null) {
            return appInfoEntity.topNavigationBar.logo;
        }
        return null;
    }

    public String getLogoDark(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        if (appInfoEntity != null && appInfoEntity.topNavigationBar != null) {
            return appInfoEntity.topNavigationBar.logoDark;
        }
        return null;
    }

    public String getTopBackgroundImg(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        if (appInfoEntity != null && appInfoEntity.topNavigationBar != null) {
            return appInfoEntity.topNavigationBar.backgroundImg;
        }
        return null;
    }


    public String getTopBackgroundImgDark(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        if (appInfoEntity != null && appInfoEntity.topNavigationBar != null) {
            return appInfoEntity.topNavigationBar.backgroundImgDark;
        }
        return null;
    }


    public int getStatusBarColor(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        if (appInfoEntity != null && appInfoEntity.topNavigationBar != null) {
            return appInfoEntity.topNavigationBar.statusBarColor;
        }
        // 0 when no top navigation bar is configured; otherwise the stored int is returned without
        // conversion.
        return 0;
    }

    public static String getTopSelectedLabelColor(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        TabBarEntity entity = appInfoEntity.topNavigationBar.tabBar;
        if (entity != null) {

            return entity.selectedLabelColor;
        }
        return null;
    }
    public static String getTopUnSelectedLabelColor(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        TabBarEntity entity = appInfoEntity.topNavigationBar.tabBar;
        if (entity != null) {
            return entity.unselectedLabelColor;
        }
        return null;
    }



    public static String getShowAllMenuOptionsIcon(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        TabBarEntity entity = appInfoEntity.topNavigationBar.tabBar;
        if (entity != null) {
            return entity.showAllMenuOptionsIcon;
        }
        return null;
    }

    //搜索框背景颜色
    public static String getSearchBarBackgroundColor(Context context) {
        // A missing search bar or empty color falls back to white #FFFFFF, as do the icon and text
        // color getters below.
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        SearchBarEntity entity = appInfoEntity.topNavigationBar.searchBar;
        if (entity != null && !StringUtils.isEmpty(entity.backgroundColor)) {
            return entity.backgroundColor;
        }
        return "#FFFFFF";
    }
    //搜索框边框圆角
    public static int getSearchBarBorderRadius(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        SearchBarEntity entity = appInfoEntity.topNavigationBar.searchBar;
        if (entity != null) {
            // borderRadius must be a decimal integer string; a non-numeric value makes
            // Integer.parseInt throw NumberFormatException. Without a search bar section the
            // radius is 16.
            return Integer.parseInt(entity.borderRadius);
        }
        return 16;
    }

    //搜索框icon颜色
    public static String getSearchBarIconColor(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        SearchBarEntity entity = appInfoEntity.topNavigationBar.searchBar;
        if (entity != null && !StringUtils.isEmpty(entity.iconColor)) {
            return entity.iconColor;
        }
        return "#FFFFFF";
    }

    //搜索框文字颜色
    public static String getSearchBarTextColor(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        SearchBarEntity entity = appInfoEntity.topNavigationBar.searchBar;
        if (entity != null && !StringUtils.isEmpty(entity.textColor)) {
            return entity.textColor;
        }
        return "#FFFFFF";
    }

    /**
     * false when no top navigation bar is configured; otherwise the personalShow flag.
     */
    public boolean isShowApplication(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        if (appInfoEntity != null && appInfoEntity.topNavigationBar != null) {
            return appInfoEntity.topNavigationBar.personalShow;
        }
        return false;
    }


    public ApplicationEntity getApplication(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        if (appInfoEntity != null && appInfoEntity.topNavigationBar != null) {
            return appInfoEntity.topNavigationBar.application;
        }
        return null;
    }
    //-----------------------------------------BottomNavigationBar--------------------------------

    public static String getSelectMenuColor(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        BottomNavigationBarEntity entity = appInfoEntity.bottomNavigationBar;
        // An empty or missing selected color falls back to white, as in getUnSelectMenuColor.
        if (entity != null && !StringUtils.isEmpty(entity.selectedLabelColor)) {
            return entity.selectedLabelColor;
        }
        return "#FFFFFF";
    }

    public String getBottomBg(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        BottomNavigationBarEntity entity = appInfoEntity.bottomNavigationBar;
        if (entity != null) {
            // Chooses the dark image whenever NightModeUtil reports dark mode, with no fallback to
            // the light image if the dark one is unset.
            return NightModeUtil.isDark(context) ? entity.darkBackgroundImg : entity.backgroundImg;
        }
        return null;
    }

    public static String getUnSelectMenuColor(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }

        BottomNavigationBarEntity entity = appInfoEntity.bottomNavigationBar;
        if (entity != null && !StringUtils.isEmpty(entity.unselectedLabelColor)) {
            return entity.unselectedLabelColor;
        }
        return "#FFFFFF";
    }

    /***tabBar***/
    public int getTabBar(Context context) {
        // Returns 1 when the tab bar's componentId equals tabBar_HOItxQ or tabBar_7sdZwc, and 2
        // for any other id or when the tab bar section is missing.
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }
        if (appInfoEntity != null && appInfoEntity.topNavigationBar != null && appInfoEntity.topNavigationBar.tabBar != null) {
            if (tabBar_HOItxQ.equals(appInfoEntity.topNavigationBar.tabBar.componentId)) {
                return 1;
            } else if (tabBar_7sdZwc.equals(appInfoEntity.topNavigationBar.tabBar.componentId)) {
                return 1;
            }
        }
        return 2;
    }

    /**
     * Empty string, not null, when no tab bar is configured, so callers can compare with equals
     * directly.
     */
    public static String getTabBarStyle(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }
        if (appInfoEntity != null && appInfoEntity.topNavigationBar != null && appInfoEntity.topNavigationBar.tabBar != null) {
            return appInfoEntity.topNavigationBar.tabBar.componentId;
        }
        return "";
    }

    public static String getBottomNavigationBarStyle(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }
        // Same empty-string fallback, also taken when componentId itself is null.
        if (appInfoEntity != null && appInfoEntity.bottomNavigationBar != null && appInfoEntity.bottomNavigationBar.componentId != null) {
            return appInfoEntity.bottomNavigationBar.componentId;
        }
        return "";
    }

    public static Boolean bottomNavigationBarisFrostedGlass(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }
        if (appInfoEntity != null && appInfoEntity.bottomNavigationBar != null) {
            if (true == appInfoEntity.bottomNavigationBar.isFrostedGlass) {
                return true;
            }
        }
        return false;
    }

    public static Boolean bottomNavigationBarisRudderNavigation(Context context) {
        // true only when the bottom bar's componentId equals bottomNavigationBar_GUQwnP; the empty
        // fallback from getBottomNavigationBarStyle gives false.
        if (bottomNavigationBar_GUQwnP.equals(getBottomNavigationBarStyle(context))) {
            return true;
        }
        return false;
    }

    public static String getTabBarIndicatorColor(Context context) {
        if (appInfoEntity == null) {
            appInfoEntity = getAppInfoEntity(context);
        }
        if (appInfoEntity != null && appInfoEntity.topNavigationBar != null && appInfoEntity.topNavigationBar.tabBar != null) {
            // Only values starting with # are normalized: an 8-digit value ending in ff loses
            // those two digits, so #112233ff gives #112233, and a 6-digit value gets its # back.
            // Other values starting with # are returned with the # removed; values without #, and
            // null, are returned unchanged.
            String tabBarindicatorColor = appInfoEntity.topNavigationBar.tabBar.indicatorColor;
            if (tabBarindicatorColor != null && tabBarindicatorColor.startsWith("#")) {
                tabBarindicatorColor = tabBarindicatorColor.replace("#", "");
                if (tabBarindicatorColor.length() == 8 && tabBarindicatorColor.endsWith("ff")) {
                    tabBarindicatorColor = "#" + tabBarindicatorColor.substring(0, 6);
                } else if (tabBarindicatorColor.length() == 6) {
                    tabBarindicatorColor = "#" + tabBarindicatorColor;
                }
            }
            return tabBarindicatorColor;
        }
        return "";
    }


    //-----------------------------------------carousel--------------------------------

    public static final String carousel_zN6mOw = "carousel_zN6mOw";
    /**
     * Component id strings matched by value; carousel_duidie and carousel_imageRight hold values
     * unlike their own suffixes, so compare against the string rather than the constant name.
     */
    public static final String carousel_LdaLOb = "carousel_LdaLOb";
    public static final String carousel_g7fiJi = "carousel_g7fiJi";
    public static final String carousel_QuBw0a = "carousel_QuBw0a";

    public static final String carousel_hiKDE3 = "carousel_hiKDE3";
    public static final String carousel_duidie = "carousel_SampleUser";
    public static final String carousel_Wn6Ozq = "carousel_Wn6Ozq";

    public static final String carousel_imageRight = "carousel_DyzNb";
    public static final String carousel_YChFPJ = "carousel_YChFPJ";
    public static final String carousel_15 = "carousel_15";
    public static final String carousel_16 = "carousel_16";

    /**
     * Goes through the static getBottomMenu; the last item bound to personal-center supplies
     * personalBackImg, and the result is empty when there is no bottom menu or no such item.
     */
    public String getPersonalBg(Context context) {
        List<BottomNavigationBarItem> bottomMenu = AppData.getBottomMenu(context);
        String personalNavigationBg = "";
        if (bottomMenu != null) {
            for (int i = 0; i < bottomMenu.size(); i++) {
                if("personal-center".equals(bottomMenu.get(i).binding)){
                    personalNavigationBg = bottomMenu.get(i).personalBackImg;
                }
            }
        }
        return personalNavigationBg;
    }

    //是否能预约
    public static boolean isCanReserve(long bookBaseTime) {
        // A base time of 0 means no booking time is set and is never reservable.
        if (bookBaseTime == 0) {
            return false;
        }
        // bookBaseTime is in seconds and is scaled to milliseconds before subtracting now: a start
        // 15 minutes ahead leaves 900000 ms, not below 600000, so true; 5 minutes ahead leaves
        // 300000, so false, as does any past time.
        long bookTime = bookBaseTime * 1000L - System.currentTimeMillis();
        if (bookTime < LIVE_COUNTDOWN_TIME) {
            return false;
        }
        return true;
    }

    //-----------------------------------------newsflash--------------------------------
    public static final String newsflash_t1Q0I6 = "newsflash_t1Q0I6";
    public static final String newsflash_j4Xj5Y = "newsflash_j4Xj5Y";
    public static final String newsflash_pwFfsn = "newsflash_pwFfsn";

    //-----------------------------------------newsletter--------------------------------
    public static final String news_letter_4 = "news_letter_4";
    public static final String news_letter_5 = "news_letter_5";
    public static final String news_letter_pwFfsn = "news_letter_pwFfsn";
    public static final String news_letter_t1Q0I6 = "news_letter_t1Q0I6";
    public static final String news_letter_j4Xj5Y = "news_letter_j4Xj5Y";

    //-----------------------------------------TopNews--------------------------------
    public static final String topNews_4 = "topNews_4";
    public static final String topNews_FrByg2 = "topNews_FrByg2";
    public static final String topNews_doRP3V = "topNews_doRP3V";


    //-----------------------------------------horizontallySlidingArticles--------------------------------
    public static final String horizontallySlidingArticles_7 = "horizontallySlidingArticles_7";
    public static final String horizontallySlidingArticles_EeitWo = "horizontallySlidingArticles_EeitWo";
    public static final String horizontallySlidingArticles_Guexcn = "horizontallySlidingArticles_Guexcn";

    //-----------------------------------------horizontallySlidingShortVideos--------------------------------
    public static final String horizontallySlidingShortVideos_5 = "horizontallySlidingShortVideos_5";
    public static final String horizontallySlidingShortVideos_veDrnm = "horizontallySlidingShortVideos_veDrnm";

    //-----------------------------------------bottomNavigationBar--------------------------------
    public static final String bottomNavigationBar_NrImQz = "bottomNavigationBar_NrImQz";
    /**
     * Compared with the bottom bar componentId in bottomNavigationBarisRudderNavigation.
     */
    public static final String bottomNavigationBar_GUQwnP = "bottomNavigationBar_GUQwnP";

    //-----------------------------------------tabBar--------------------------------
    public static final String tabBar_7sdZwc = "tabBar_7sdZwc";
    /**
     * This id and tabBar_7sdZwc make getTabBar return 1; tabBar_ya8JEn, like any other id, gives
     * 2.
     */
    public static final String tabBar_HOItxQ = "tabBar_HOItxQ";
    public static final String tabBar_ya8JEn = "tabBar_ya8JEn";

}
