/*
 * Starts one-click login for the web page. invoke only starts a login without a dialog, and only
 * when nobody is logged in. login runs the full chain: get the one-click token, exchange it for an
 * account, store the token and user, then answer the page after a delay through jssdkGetUserInfo.
 */
package com.drabetro.client.event.invoker;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.LoginRequest;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.manager.OneClickLoginHelper;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

public class jssdkJsLoginEntity extends JssdkInvoker{

    @Override
    public void invoke(Context context, WebView view, String data, String c) {
        if (!AccountUtils.isLogin(context)){
            OneClickLoginHelper.loginWithNoDialog(context);
        }
    }

    /**
     * Only a code 0 reply continues; other codes and parse errors end silently and the page gets
     * no callback.
     */
    public void login(Context context,WebView view,String c,boolean isThird) {
        //拉起一键登录
        OneClickLoginHelper.getToken(context, data->{
            LoginRequest.getInstance(context).oneKeyLogin(data, s -> {
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                        int code = jsonObject.getIntValue("code");
                        if (code==0){
                            UserInfo info = UserInfo.userFromJSON(jsonObject.getJSONObject("data"));
                            // The token is set on the request client before the user info is
                            // fetched, because the delayed call reads the account from the server.
                            CloudBlobRequest.getInstance().setToken(info.token);
                            AccountUtils.saveUserInfo(context,info);
                            // Waits 1000 ms on the WebView's thread before answering. A new
                            // jssdkGetUserInfo has no stored callback, so c is passed explicitly.
                            view.postDelayed(()->{
                                jssdkGetUserInfo jsUserInfo = new jssdkGetUserInfo();
                                if (isThird){
                                    jsUserInfo.getThirdUserInfo(view,c,context);
                                }else{
                                    jsUserInfo.getUserInfo(view,c,context);
                                }
                            },1000);
                        }
                }catch (Exception ignored){}
            });
        });
    }
}
