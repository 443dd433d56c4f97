/*
 * Weex module exposing two JS methods that act on the hosting activity. changeTabBarIndex parses a
 * JSON string such as {"index":2} and, when the fragment in R.id.main_fram is a
 * HomeCenterFragment, selects that tab. setStatusBarStyle makes the status bar text dark only for
 * the exact string "Dark".
 */
package com.eldero.android.product.appproject.module;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.channel.HomeCenterFragment;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeTabModule extends WXModule {

    @JSMethod
    public void changeTabBarIndex(String data) throws JSONException {

        Context context = mWXSDKInstance.getContext();
        if(context == null){
            return;
        }
        JSONObject object = new JSONObject(data);
        // A missing or non-numeric index gives 0 through optInt, so the first tab is selected.
        int index = object.optInt("index");
        // The cast requires the Weex instance to run inside an AppCompatActivity; any other
        // context throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) context;
        Fragment fragment  = activity.getSupportFragmentManager().findFragmentById(R.id.main_fram);
        // When any other fragment fills the container, the call does nothing.
        if(fragment instanceof HomeCenterFragment){
            ((HomeCenterFragment) fragment).selectTab(index);
        }
    }

    @JSMethod
    public void setStatusBarStyle(String style) {
        Context context = mWXSDKInstance.getContext();
        if(context == null){
            return;
        }
        // Any other style, including null, sets light text.
        StatusBarUtils.setDarkText((Activity) context,"Dark".equals(style));
    }
}
