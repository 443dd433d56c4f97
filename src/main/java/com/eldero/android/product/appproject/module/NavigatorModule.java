/*
 * Routes Weex navigation requests to native screens. The fastjson overload turns the params into
 * text and hands them to the org.json overload. That overload reads the nested "params" object and
 * dispatches on its linkType and nativeModule. "web" links open a webview; module names open the
 * message, info list, article, photo, map, channel or mini-program screens. parserResourceBean and
 * parserInfoBean copy flat string fields of that object into the beans those screens take.
 */
package com.eldero.android.product.appproject.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.eldero.android.jssdk.intent.WebviewCountActivity;
import com.eldero.android.product.component.WrapFragmentActivity;
import com.eldero.android.product.component.article.ArticleActivity;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.message.MessageActivity;
import com.eldero.android.product.component.photobrowse.PhotoBrowseActivity;
import com.eldero.android.product.component.traffic.lbsMap.LBSMapActivity;
import com.eldero.android.product.component.traffic.lbsStreet.LBSStreetActivity;
import com.eldero.android.weex.navigator.WXNavigatorModule;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigatorModule extends WXNavigatorModule {

    /** The built navigator hands the page's params as fastjson's object: read them as org.json's. */
    @Override
    public void openActivity(Context context, com.alibaba.fastjson.JSONObject params) {
        try {
            // The round trip through JSON text converts between the two JSON libraries. A parse
            // failure is only logged, and nothing opens.
            openActivity(context, new JSONObject(params.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void openActivity(Context context, JSONObject params) {
        // Route fields live under the "params" key; without it the request opens nothing.
        JSONObject attributes = params.optJSONObject("params");
        if(attributes == null){
            return;
        }
        String linkType = attributes.optString("linkType");
        String nativeVC = attributes.optString("nativeModule");

        // The web check comes first, so linkType "web" wins over any nativeModule. Title and url
        // are read from the outer object, not from the nested attributes.
        if("web".equals(linkType)){
            String title = params.optString("title");
            String url = params.optString("url");
            WebviewCountActivity.intentActivity((Activity) context,url, title, "", "");
            return;
        }

        // Each branch from here through the map branch returns, so at most one of those screens
        // opens per call.
        if("message".equals(nativeVC)){
            context.startActivity(new Intent(context, MessageActivity.class));
            return;
        }

        if("infoList".equals(nativeVC)){
            ResourceBean bean = parserResourceBean(attributes);
            WrapFragmentActivity.intent(context, bean.getTitle(), bean.getCode(), 2, "");
            return;
        }

        if("info".equals(nativeVC)){
            InfoBean infoBean = parserInfoBean(attributes);
            ArticleActivity.intentArticle(context, infoBean,
                    infoBean.getSubtitle(), infoBean.getTypeName(), infoBean.getImageList(), "");
            return;
        }

        // optString yields "" when nativeModule is absent, so requests without a module name also
        // open the photo browser.
        if("".equals(nativeVC)){
            InfoBean infoBean = parserInfoBean(attributes);
            PhotoBrowseActivity.intent(context, infoBean, "");
            return;
        }

        if("map".equals(nativeVC)){
            String mapType = attributes.optString("");
            String poiLocation = attributes.optString("poiLocation");
            String city = attributes.optString("");
            // Nothing opens unless poiLocation is non-empty and contains a comma. For
            // "120.1,30.2", map type "3" opens street view with the doubles 120.1 and 30.2. Any
            // other type passes the two strings to LBSMapActivity.
            boolean isEmpty = poiLocation == null || "".equals(poiLocation) || !poiLocation.contains(",");

            if("3".equals(mapType) && !isEmpty){
                String[] mPois = poiLocation.split(",");
                LBSStreetActivity.intent(context, Double.parseDouble(mPois[0]), Double.parseDouble(mPois[1]), "");
            }else if(!isEmpty){
                String[] mPois = poiLocation.split(",");
                LBSMapActivity.intent(context, mPois[0], mPois[1], city, "");
            }
            return;
        }

        // The channel branch does not return, so control falls through to the mini-program check,
        // which cannot match the same name.
        if("channel".equals(nativeVC)){
            String tablename = attributes.optString("channelid");
            String tbltitle = attributes.optString("channelname");
            WrapFragmentActivity.intent(context, tablename, tbltitle, 1, "");
        }

        if("WXMiniProgram".equals(nativeVC)){
            String appid = attributes.optString("appid");
            String originalId = attributes.optString("miniprogramid");
            String path = attributes.optString("path");
            openMiniProgram(appid, originalId, path);
        }
    }

    /**
     * Builds the bean for the info list screen with a fixed description of "2". issearch becomes
     * the position: "1" gives 1, and a missing or non-numeric value gives 0 because the parse
     * error is caught.
     */
    private ResourceBean parserResourceBean(JSONObject object) {
        ResourceBean resourceBean = new ResourceBean();
        resourceBean.setDescription("2");
        resourceBean.setIcon(object.optString("bannerid"));
        resourceBean.setType(object.optString("commontype"));

        int issearch = 0;
        try{
            issearch =  Integer.parseInt(object.optString("issearch"));
        }catch (Exception e){
            e.printStackTrace();
        }
        resourceBean.setPosition(issearch);
        resourceBean.setTitle(object.optString("resourceid"));
        resourceBean.setCode(object.optString("resourcename"));
        return resourceBean;
    }


    /**
     * Copies the string fields one to one into setters. When two keys feed the same setter, the
     * later key wins: setImageUrl ends up holding titlesubtext, not subtitle.
     */
    private InfoBean parserInfoBean(JSONObject object) {
        InfoBean infoBean = new InfoBean();
        infoBean.setSubtitle(object.optString("infotype"));
        infoBean.setSummary(object.optString("titletext"));
        infoBean.setSourceUrl(object.optString("address"));
        infoBean.setTimeText(object.optString("audiotime"));
        infoBean.setDateText(object.optString("audiourl"));
        infoBean.setImageList(object.optString("imageurl"));
        infoBean.setTag(object.optString("listtype"));
        infoBean.setAudioUrl(object.optString("poilocation"));
        infoBean.setCoverUrl(object.optString("poitype"));
        infoBean.setAttachment(object.optString("sendtime"));
        infoBean.setAuthor(object.optString("source"));
        infoBean.setImageUrl(object.optString("subtitle"));
        infoBean.setContentUrl(object.optString("tagcolor"));
        infoBean.setPageUrl(object.optString("tagname"));
        infoBean.setType(object.optString("time"));
        infoBean.setTitle(object.optString("titleid"));
        infoBean.setImageUrl(object.optString("titlesubtext"));
        infoBean.setTypeName(object.optString("url"));
        infoBean.setShareTitle(object.optString("zname"));
        infoBean.setShareUrl(object.optString("ztid"));

        // The numeric fields are read only when non-empty, and a non-empty value must be an
        // integer because Integer.parseInt is not caught here.
        if(!TextUtils.isEmpty(object.optString("iscomment"))){
            infoBean.setWeight(Integer.parseInt(object.optString("iscomment")));
        }

        if(!TextUtils.isEmpty(object.optString("commentcount"))){
            infoBean.setSort(Integer.parseInt(object.optString("commentcount")));
        }

        // setSort is fed by commentcount, orderid and topid in that order, so the last non-empty
        // one wins: orderid "5" with topid "2" leaves a sort of 2.
        if(!TextUtils.isEmpty(object.optString("orderid"))){
            infoBean.setSort(Integer.parseInt(object.optString("orderid")));
        }
        if(!TextUtils.isEmpty(object.optString("topid"))){
            infoBean.setSort(Integer.parseInt(object.optString("topid")));
        }

        return infoBean;
    }
}
