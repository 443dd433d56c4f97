/*
 * Shows a light app in the web view screen with a collect toggle in the top bar. ARouter injects
 * the app id, the app name, the initial collect flag and the collect and user services. initView
 * either accepts an isCollect of "true" or asks the server, and a tap calls collect or
 * cancelCollect depending on whether the icon is selected. The icon's selected state is the only
 * record of the collect status; after initView it changes only in request success callbacks.
 */
package com.eldero.android.lightapp;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jssdk.intent.WebviewCountActivity;
import com.eldero.android.service.CollectService;
import com.eldero.android.service.UserService;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/lightapp/AppWebviewActivity")
public class AppWebviewActivity extends WebviewCountActivity {

    @Autowired(name = "/collect/CollectModel")
    public CollectService collectService;

    @Autowired(name = "/user/UserModel")
    public UserService userService;

    @Autowired
    public String appId;
    @Autowired
    public String appName;
    @Autowired
    public String isCollect;

    private ImageView collectIv;

    @Override
    public int getContentViewId() {
        return R.layout.lightapp_webview;
    }

    @Override
    public void initView() {
        super.initView();
        collectIv = findViewById(R.id.top_collect_iv);
        // Only the exact string "true" skips the server query; any other value, null included,
        // leads to isCollect().
        if ("true".equals(isCollect)) {
            collectIv.setSelected(true);
        } else {
            isCollect();
        }
        collectIv.setOnClickListener(v -> {
            if (collectIv.isSelected()) {
                cancelCollect();
            } else {
                collect();
            }
        });
    }

    /**
     * Removes the collect for this appId. With no logged-in user it opens the login screen instead
     * of sending, and if either service was not injected a tap does nothing.
     */
    private void cancelCollect() {
        if (collectService != null && userService != null) {
            UserInfoBean userInfo = userService.getUserInfo();
            if (userInfo == null) {
                intentLogin();
                return;
            }
            collectService.requestCancelCollect(BaseConfig.SITEID, userInfo.getUuid(), appId, "1", new RequestCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    collectIv.setSelected(false);
                    // Announces the change on RxBus under the "collect" tag with no payload.
                    RxBus.getInstace().post("collect", null);
                }

                @Override
                public void onFail(int errorcode, String errorinfo) {
                    ToastUtils.showShort(errorinfo);
                }
            });
        }
    }

    /**
     * 收藏应用
     */
    private void collect() {
        // Same guards as cancelCollect. The request sends the login name in two argument slots,
        // along with the mobile number, app id and app name.
        if (collectService != null && userService != null) {
            UserInfoBean userInfo = userService.getUserInfo();
            if (userInfo == null) {
                intentLogin();
                return;
            }
            collectService.requestCollect(BaseConfig.SITEID, userInfo.getUuid(), userInfo.getLoginname(),
                    userInfo.getLoginname(), userInfo.getMobile(), appId, appName, "1", new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            collectIv.setSelected(true);
                            RxBus.getInstace().post("collect", null);
                        }

                        @Override
                        public void onFail(int errorcode, String errorinfo) {
                            ToastUtils.showShort(errorinfo);
                        }
                    });
        }
    }

    /**
     * 跳转登录界面
     */
    private void intentLogin() {
        // Opens the login page with the configured login URL and the title "登录".
        ARouter.getInstance().build("/weex/WXLoginActivity")
                .withString("url", BaseConfig.LOGIN_WEEX_URL).withString("title", "登录").navigation();
    }

    /**
     * 查询是否收藏
     */
    private void isCollect() {
        // Unlike collect and cancel, a missing user here leaves the icon unselected without
        // opening login, and a failed query is ignored.
        if (collectService != null && userService != null) {
            UserInfoBean userInfo = userService.getUserInfo();
            if (userInfo == null) {
                return;
            }
            collectService.requestIsCollect(BaseConfig.SITEID, userInfo.getUuid(), appId, "1", new RequestCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    // Any successful response marks the app as collected; the response body is not
                    // read.
                    collectIv.setSelected(true);
                }

                @Override
                public void onFail(int errorcode, String errorinfo) {
                }
            });
        }
    }
}
