/*
 * Reports one share of a title to the server through a single lazily created instance. The POST is
 * fire-and-forget, because both of its callbacks are empty.
 */
package com.eldero.android.product.rgapp.user.mvp;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.product.config.AppConfig;

public class RgShareModel {
    private static RgShareModel model;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static RgShareModel getInstance() {
        if (model == null) {
            model = new RgShareModel();
        }
        return model;
    }
    public void requestAddShareNum(String titleId) {
        // Sends titleid and a fixed siteid as form fields. Success and failure are both ignored,
        // so the caller never learns the outcome.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, AppConfig.addShareNumUrl)
                .upForms("titleid",titleId)
                .upForms("siteid","89f13ab147024b8babb4e32547c5c093")
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String bean) {}

                    @Override
                    public void onFail(int errorType, String errorMsg) {}
                });

    }
}
