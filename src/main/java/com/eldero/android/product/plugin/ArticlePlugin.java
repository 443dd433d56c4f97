/*
 * Cordova plugin that handles one action, openArticle: it parses a JSON string from the web page
 * with fastjson, turns it into a detail object through InfoListParser, opens it with
 * ListIntentMethod and answers the page with "success".
 */
package com.eldero.android.product.plugin;

import com.alibaba.fastjson.JSON;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.utils.InfoListParser;
import com.eldero.android.utils.ListIntentMethod;

import com.alibaba.android.arouter.launcher.ARouter;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

/**
 * 功能：打开详情相关接口
 */
public class ArticlePlugin extends CordovaPlugin {
    private CallbackContext mCallbackContext;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
       mCallbackContext = callbackContext;
        // Hands this instance to ARouter for injection on every call, before the action is checked.
        ARouter.getInstance().inject(this);
        if("openArticle".equals(action)){
            if(args.length() > 0){
                String jsonArticle = args.optString(0);
                if(!StringUtils.isEmpty(jsonArticle)){
                    ListIntentMethod.intentActivity(InfoListParser.parserInfodetail(JSON.parseObject(jsonArticle)),"");
                    mCallbackContext.success("success");
                }
            }
            // openArticle returns true even when the argument is missing or empty, and then no
            // callback is sent; any other action returns false, so Cordova reports it as unknown.
            return true;
        }
       return false;
    }
}
