/*
 * Turns channel and resource records into tab fragments and builds the weex script URLs those
 * fragments load. The two fragment methods choose a target by testing the display name for fixed
 * substrings. They then either create a web-view fragment directly or build an ARouter route with
 * the URL as an extra. The two URL methods pick a base from preferences or the channel, record it
 * through BaseConfig.initWeexBaseURL, and append a script path and query.
 */
package com.eldero.android.product.config;

import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.ResourceBean;
import com.eldero.android.channel.FactoryService;
import com.eldero.android.channel.bean.ChannelBean;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.rgapp.media.fragment.PaperWebviewFragment;
import com.eldero.android.product.rgapp.number.fragment.NumWebviewFragment;
import com.eldero.android.product.rgapp.youzan.fragment.NewYouzanFragment;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = AppRouteConfig.RG_FRAGMENT_FACTORY)
public class FragmentFactory implements FactoryService {
    @Override
    public Fragment getFromIndexFrame(ChannelBean channelBean) {
        // Branches are tested in order by substring, so a name containing both 首页 and 融媒 goes to
        // the home route. A name that matches nothing falls through to the generic weex page.
        if (channelBean.getName().contains("首页")) {
            // Here the URL still ends in 'colId=', and the id travels separately as channelid.
            return (Fragment) ARouter.getInstance().build(AppRouteConfig.RG_HOMESCROLL_FRAGMENT).withString("channelid", channelBean.getId()).withString("weexurl", getRgWeexUrl(channelBean)).navigation();
        } else if (channelBean.getName().contains("融媒")) {
            return (Fragment) ARouter.getInstance().build(AppRouteConfig.RG_MEDIASCROLL_FRAGMENT).withString("channelid", channelBean.getId()).withString("weexurl", getRgWeexUrl(channelBean)).navigation();
        } else if (channelBean.getName().contains("如意购")) {
            return NewYouzanFragment.newInstance(AppConfig.YouZanUrl, "", "", "");
        } else if (channelBean.getName().contains("生活帮") || channelBean.getName().contains("办事")) {
            // The URL from getRgWeexUrl ends in 'channelId=', so appending the id completes it,
            // for example B + views/product_common_template/subscribe.js?channelId= + id.
            return (Fragment) ARouter.getInstance().build(AppRouteConfig.RG_LIFEPAGE_FRAGMENT_PATH).withString("url", getRgWeexUrl(channelBean) + channelBean.getId()).navigation();
        } else if (channelBean.getName().contains("如e号")) {
            return NumWebviewFragment.newInstance("https://app.county-portal.example/jmopenpub/jmopen_files/webapp/html5/cscsbkoz/index.html", "", "", "1");
        } else {
            return (Fragment) ARouter.getInstance().build("/weex/WXPageFragment").withString("url", getRgWeexUrl(channelBean) + channelBean.getId()).navigation();
        }
    }

    @Override
    public Fragment getRgFragemnt(String baseurl, ResourceBean resourceBean) {
        if (resourceBean.getResourceName().contains("随手拍")) {
            return PaperWebviewFragment.newInstance("https://app.county-portal.example/jmopenpub/jmopen_files/webapp/html5/ssphupifv/index.html", "", "", "1");
        } else if (resourceBean.getResourceName().contains("报纸")) {
            return PaperWebviewFragment.newInstance("http://mobile.epaper.routeryun.com/?appkey=YOUR_APP_KEY", "", "", "1");
        } else {
            // The id is appended directly and the title follows after '&', so baseurl should
            // already end in an open query parameter like the one getRgWeexUrl returns.
            return (Fragment) ARouter.getInstance().build("/weex/WXPageFragment").withString("url", baseurl + resourceBean.getResourceId() + "&VIEW_TITLE=" + resourceBean.getResourceName()).navigation();
        }
    }
    @Override
    public void init(Context context) {

    }

    @Override
    public String getRgWeexUrl(ChannelBean channelBean) {
        // If weexDir is stored, the base is a local folder under the downloads cache path;
        // otherwise it is the channel's offline base. The weeDebug flag then overrides both with
        // WEEXBASEURL, which defaults to empty.
        String weexoff = SPUtils.init().getString("weexDir");
        String baseUrl = "";
        if(!StringUtils.isEmpty(weexoff)){
            baseUrl = SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS) + "/" + weexoff + "/";
        }else{
            baseUrl =   channelBean.getWeexOffline();
        }
        String weexurl = channelBean.getWeexurl();
        if(SPUtils.init().getBoolean("weeDebug",false)){
            baseUrl = SPUtils.init().getString("WEEXBASEURL","");
        }
        // Only an empty script path is replaced. Life and service channels default to
        // subscribe.js, and all others to layout.js.
        if (StringUtils.isEmpty(weexurl)) {
            if (channelBean.getName().contains("生活帮") || channelBean.getName().contains("办事")) {
                weexurl = "views/product_common_template/subscribe.js";
            } else {
                weexurl = "views/product_common_template/layout.js";
            }
        }
        // Every call records the chosen base globally, so the base of the most recent call is the
        // one stored.
        BaseConfig.initWeexBaseURL(baseUrl);
        if (channelBean.getName().contains("首页") || channelBean.getName().contains("融媒")) {
            // The separator depends on whether the script path already carries a query:
            // 'layout.js' gives 'layout.js?colId=', and 'a.js?x=1' gives 'a.js?x=1&colId='.
            return baseUrl + weexurl + (weexurl.contains("?") ? "&" : "?") + "colId=";
        } else {
            return baseUrl + weexurl + (weexurl.contains("?") ? "&" : "?") + "channelId=";
        }
    }

    /**
     * Uses the same base and debug rules as getRgWeexUrl, but the default script is always
     * layout.js. The result is complete, ending with the channel's channelid and VIEW_TITLE.
     */
    @Override
    public String getWeexUrl(ChannelBean channelBean) {
        String weexoff = SPUtils.init().getString("weexDir");
        String baseUrl = "";
        if(!StringUtils.isEmpty(weexoff)){
            baseUrl = SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS) + "/" + weexoff + "/";
        }else{
            baseUrl =   channelBean.getWeexOffline();
        }
        String weexurl = channelBean.getWeexurl();
        if(SPUtils.init().getBoolean("weeDebug",false)){
            baseUrl = SPUtils.init().getString("WEEXBASEURL","");
        }
        if (StringUtils.isEmpty(weexurl)) {
                weexurl = "views/product_common_template/layout.js";
        }
        BaseConfig.initWeexBaseURL(baseUrl);
            return baseUrl + weexurl + (weexurl.contains("?") ? "&" : "?") + "channelid=" + channelBean.getId() + "&VIEW_TITLE=" + channelBean.getName();
    }
}
