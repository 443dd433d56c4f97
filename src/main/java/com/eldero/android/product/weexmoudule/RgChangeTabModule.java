/*
 * Lets Weex scripts switch the home tab and change the status bar. Both methods act on the
 * Activity behind the Weex instance's context and return quietly when that context is null.
 */
package com.eldero.android.product.weexmoudule;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.eldero.android.complat.BarUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.fragment.HomeCenterFragment;
import com.eldero.android.weex.WeexModule;
import com.taobao.weex.annotation.JSMethod;

import org.json.JSONException;
import org.json.JSONObject;

public class RgChangeTabModule extends WeexModule {

    /**
     * 切换tab事件
     */
    @JSMethod
    public void changeTabBarIndex(String params){
        Context context = mWXSDKInstance.getContext();
        if(context == null){
            return;
        }
        int currentIndex=0;
        try {
            // params is a JSON string such as {"index":2}, and optInt gives 0 when index is
            // missing. The tab changes only if the fragment in R.id.main_fram is a
            // HomeCenterFragment.
            JSONObject jsonObject = new JSONObject(params);
            currentIndex = jsonObject.optInt("index");
            // The context must be an AppCompatActivity for this cast, and only JSONException is
            // caught around it.
            AppCompatActivity activity = (AppCompatActivity)context;
            Fragment contentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_fram);
            if(contentFragment instanceof HomeCenterFragment){
                HomeCenterFragment mHomeCenterFragment = (HomeCenterFragment) contentFragment;
                mHomeCenterFragment.changeTabByIndex(currentIndex);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置状态栏样式
     */
    @JSMethod
    public void setStatusBarStyle(String style,boolean isPhone){
        Context context = mWXSDKInstance.getContext();
        if(context == null){
            return;
        }
        Activity activity = (Activity)context;
        // isPhone chooses between hideStatusBar and setStatusBarMode. Only the exact string "Dark"
        // passes true; any other style, including "dark" or null, passes false.
        if(isPhone){
            if("Dark".equals(style)){
                BarUtils.hideStatusBar(activity,true);
            }else {
                BarUtils.hideStatusBar(activity,false);
            }
        }else {
            if("Dark".equals(style)){
                BarUtils.setStatusBarMode(activity,true);
            }else {
                BarUtils.setStatusBarMode(activity,false);
            }
        }
    }

}
