/*
 * Opens the screen for an InfoBean through ARouter paths chosen by its info type. The
 * one-argument-site overload supplies the default site id and delegates to the full method. There,
 * the type argument matters only for the photo route.
 */
package com.eldero.android.utils;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.InfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class ListIntentMethod {


    /**
     * BaseConfig.SITEID becomes the site id. The second argument is passed on as the third
     * parameter, which is only compared with "push".
     */
    public static void intentActivity(InfoBean mInfoBean, String currentSiteid) {

        intentActivity(mInfoBean, BaseConfig.SITEID, currentSiteid);
    }

    /**
     * Routes by info type: "4" opens the photo browser, "5" a web view on the item's url, "6" an
     * article page with video url and image, and anything else a plain article page. A null info
     * type is routed like anything else.
     */
    public static void intentActivity(InfoBean mInfoBean, String siteid, String type) {

        String infotype = mInfoBean.getInfoType();
        switch (infotype == null ? "" : infotype) {
            case "4":
                Bundle bundle = new Bundle();
                // The bean travels as a Parcelable inside a nested bundle under "picInfoBundle",
                // not as a top-level extra.
                bundle.putParcelable("INFO_ENTITY",mInfoBean);

                Postcard postcard = ARouter.getInstance().build("/photobrowse/PhotoBrowseActivity")
                        .withBundle("picInfoBundle", bundle)
                        .withString("siteId", siteid);

                // The constant is on the left, so a null type simply skips the flags. With "push",
                // the target starts in a new task and clears activities above an existing
                // instance.
                if ("push".equals(type)) {
                    postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    postcard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                postcard.navigation();
                break;
            case "5":
                //外链
                ARouter.getInstance().build("/article/ArticleWebviewActivity")
                        .withParcelable("infoEntity", mInfoBean)
                        .withString("url", mInfoBean.getUrl())
                        .withString("title", mInfoBean.getInfotitle())
                        .withString("isgoback", "")
                        .withString("topType", "")
                        .withBoolean("hasShare", false)
                        .withString("shareTitle", "")
                        .withString("shareText", "")
                        .withString("shareUrl", "")
                        .withString("imagePath", "")
                        .withString("imageUrl", "")
                        .navigation();
                break;
            case "6":
                // Same article path as the default case, but the item url is passed as the video
                // url and its image url as the video image. The type string "6" is also passed
                // along.
                ARouter.getInstance().build("/article/ArticleActivity")
                        .withParcelable("infoEntity", mInfoBean)
                        .withString("infotype", infotype)
                        .withString("videoUrl", mInfoBean.getUrl())
                        .withString("videoImg", mInfoBean.getImageurl())
                        .withString("siteId", siteid)
                        .navigation();
                break;
            default:
                // Only the bean and the site id are sent, so the article screen gets no separate
                // url or type extras.
                ARouter.getInstance().build("/article/ArticleActivity")
                        .withParcelable("infoEntity", mInfoBean)
                        .withString("siteId", siteid)
                        .navigation();
                break;


        }
    }

}
