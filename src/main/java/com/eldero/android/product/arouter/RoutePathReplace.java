/*
 * Rewrites route paths before ARouter resolves them. Each of sixteen fixed source paths is swapped
 * for a target under /rgapp, except one that goes to /navigation, and every other path or URI
 * passes through untouched. The class registers itself as a route so the router can find it and
 * apply these rewrites.
 */
package com.eldero.android.product.arouter;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

/**
 * This route registers the class as the router's path replacement service; no rewrite rule below
 * maps this path.
 */
@Route(path = "/product/RoutePathReplace")
public class RoutePathReplace implements PathReplaceService  {
    @Override
    public void init(Context context) {

    }

    @Override
    public String forString(String s) {
        // Matching is exact and case-sensitive because equals is called on the constant, so a null
        // path matches nothing; e.g. "/main/MainActivity" becomes
        // "/rgapp/appproject/MainActivity", while "/main/MainActivity/" is returned unchanged.
        if ("/weex/WXNavigatorModule".equals(s)){
            return "/navigation/NavigatorModule";
        }else if ("/main/MainActivity".equals(s)){
            return "/rgapp/appproject/MainActivity";
        }else if ("/channel/HomeCenterFragment".equals(s)){
            return "/rgapp/appproject/HomeCenterFragment";
        }else if ("/channel/FragmentFactory".equals(s)){
            return "/rgapp/config/FragmentFactory";
        }else if ("/article/ArticleActivity".equals(s)){
            return "/rgapp/article/ArticleActivity";
        }else if ("/article/ArticleFragment".equals(s)){
            return "/rgapp/article/ArticleFragment";
        }else if ("/article/ArticleWebviewActivity".equals(s)){
            return "/rgapp/intent/ArticleWebviewActivity";
        }else if ("/jssdk/WebviewActivity".equals(s)){
            return "/rgapp/intent/LiveWebviewActivity";
        }else if ("/lightapp/AppWebviewActivity".equals(s)){
            return "/rgapp/intent/AppWebviewActivity";
        }else if ("/weex/WeexConfig".equals(s)){
            return "/rgapp/WeexConfig";
        }else if ("/weex/WXPageActivity".equals(s)){
            return "/rgapp/WXPageActivity";
        }else if ("/weex/WXLoginActivity".equals(s)){
            return "/rgapp/user/RgLoginActivity";
        }else if ("/umpush/UmPushConfig".equals(s)){
            return "/rgapp/umeng/UmPushConfig";
        }else if ("/comment/CommentModel".equals(s)){
            return "/rgapp/article/RgCommentModel";
        }else if ("/photobrowse/PhotoBrowseActivity".equals(s)){
            return "/rgapp/article/PhotoBrowseActivity";
        }else if ("/comment/CommentActivity".equals(s)){
            return "/rgapp/article/RgCommentActivity";
        }else {
            // Unknown paths, including null, come back as given, so routes not listed above
            // resolve normally.
            return s;
        }
    }

    @Override
    public Uri forUri(Uri uri) {
        // URIs are never rewritten; only string paths get the mapping.
        return uri;
    }
}
