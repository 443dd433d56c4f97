/*
 * Picks and builds fragments by matching substrings in channel or resource names, mostly through
 * ARouter routes, and composes Weex page URLs. Each URL is a base path plus a page path plus query
 * parameters. The base comes from a debug mirror, a downloaded offline directory or the channel's
 * own value. Both URL builders also set BaseConfig's Weex base URL as a side effect before
 * returning.
 */
package com.eldero.android.channel;

import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.ResourceBean;
import com.eldero.android.channel.bean.ChannelBean;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.jlive.activity.JLiveHomeFragment;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/channel/FragmentFactory")
public class FragmentFactory implements FactoryService {
    /**
     * No state to prepare; every method works only from its arguments and stored preferences.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment getFromIndexFrame(ChannelBean bean) {
        // The first match wins, so a name containing both "首页" and "融媒" opens the home fragment. A
        // null name throws NullPointerException.
        if(bean.getName().contains("首页")){
            // The weexurl passed here ends with "colId=" and no value after it.
            return (Fragment) ARouter.getInstance().build("/rgapp/home/RgHomeScrollFragment")
                    .withString("channelid",bean.getId())
                    .withString("weexurl",getRgWeexUrl(bean))
                    .navigation();
        }else if(bean.getName().contains("融媒")) {
            return (Fragment) ARouter.getInstance().build("/rgapp/media/MediaScrollFragment")
                    .withString("channelid",bean.getId()).withString("weexurl",getRgWeexUrl(bean))
                    .navigation();
        }else if(bean.getName().contains("如意购")) {
            return (Fragment) ARouter.getInstance().build("/rgapp/youzan/YZFragment").navigation();
        }else {
            // Any name matching none of the three keywords opens a generic Weex page at the full
            // channel URL.
            return (Fragment) ARouter.getInstance().build("/weex/WXPageFragment")
                    .withString("url",getWeexUrl(bean))
                    .navigation();
        }
    }

    @Override
    public Fragment getRgFragemnt(String contUrl, ResourceBean bean) {
        // Matching is by substring of the resource name, checked in order; a null name throws
        // NullPointerException.
        if(bean.getResourceName().contains("直播")) {
            return new JLiveHomeFragment();
        }else if(bean.getResourceName().contains("随手拍")){
            return (Fragment) ARouter.getInstance().build("/rgapp/ssp/SspFragment").navigation();
        }else{
            // The id is appended right after contUrl, so "a/p.js?colId=" with id "12" and name
            // "News" gives "a/p.js?colId=12&VIEW_TITLE=News".
            return (Fragment) ARouter.getInstance().build("/weex/WXPageFragment")
                    .withString("url", contUrl + bean.getResourceId() + "&VIEW_TITLE=" + bean.getResourceName()).navigation();
        }
    }

    @Override
    public String getRgWeexUrl(ChannelBean bean) {
        String weexOff = bean.getWeexOffline();
        String weexUrl = bean.getWeexurl();
        // With the "weeDebug" flag set, the stored "WEEXBASEURL" replaces the channel's base, or
        // "" if it is absent.
        if (SPUtils.init().getBoolean("weeDebug", false)) {
            //镜像地址
            weexOff =  SPUtils.init().getString("WEEXBASEURL","");
        }
        // An empty page path falls back to the shared template layout.
        if(StringUtils.isEmpty(weexUrl)){
            weexUrl = "views/product_common_template/layout.js";
        }
        // Sets the global base before building the string, so callers see BaseConfig changed even
        // if they ignore the result.
        BaseConfig.initWeexBaseURL(weexOff);
        // Base "b/" with path "p.js" gives "b/p.js?colId="; with "p.js?x=1" it gives
        // "b/p.js?x=1&colId=".
        weexUrl = weexOff +weexUrl + (weexUrl.contains("?") ? "&" : "?")+"colId=";
        return weexUrl;
    }

    @Override
    public String getWeexUrl(ChannelBean bean) {
        // Base priority: the debug mirror first, then the downloaded "weexDir" folder under the
        // cache downloads path, then the channel's own offline value.
        String configXml = SPUtils.init().getString("weexDir");
        String weexOffline;
        if (!StringUtils.isEmpty(configXml)) {
            //获取离线包地址
            weexOffline = SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS)+"/"+ configXml + "/";
        } else {
            weexOffline = bean.getWeexOffline();
        }
        String weexurl = bean.getWeexurl();
        if (SPUtils.init().getBoolean("weeDebug", false)) {
            //镜像地址
            weexOffline =  SPUtils.init().getString("WEEXBASEURL","");
        }
        if(StringUtils.isEmpty(weexurl)){
            weexurl = "views/product_common_template/layout.js";
        }
        BaseConfig.initWeexBaseURL(weexOffline);
        // Base "b/", path "p.js", id "7" and name "Sports" give
        // "b/p.js?channelid=7&VIEW_TITLE=Sports".
        weexurl = weexOffline+ weexurl + (weexurl.contains("?") ? "&" : "?")+"channelid=" + bean.getId() + "&VIEW_TITLE=" + bean.getName();
        return weexurl;
    }
}
