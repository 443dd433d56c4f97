/*
 * Loads the logged-in user's collected items of type "2" and shows them as info entries. Both the
 * collection and user services come from ARouter injection. The user is looked up first. Without
 * user info the view is sent to login and no request is made. The returned array is converted
 * entry by entry with `InfoListParser`, or the empty view is shown.
 */
package com.eldero.android.collect.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSONArray;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.collect.contract.CollectContract;
import com.eldero.android.service.CollectService;
import com.eldero.android.service.UserService;
import com.eldero.android.utils.InfoListParser;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class CollectPresenter extends BasePresenter<CollectContract.View, ActivityEvent> implements CollectContract.Presenter{

    @Autowired(name = "/collect/CollectModel")
    public CollectService collectService;

    @Autowired(name = "/user/UserModel")
    public UserService userService;

    @Override
    public void getCollectList() {
        // If either injected service is missing, the method returns without touching the view.
        if (userService == null || collectService == null)
            return;
        UserInfoBean userInfoBean = userService.getUserInfo();
        // No stored user info means nobody is logged in, so the view is asked to open login and
        // the request is skipped.
        if (userInfoBean == null) {
            if (getView() != null)
                getView().intentLogin();
            return;
        }
        // The user's uuid serves as the userId form field of the list request.
        collectService.requestCollectionList(BaseConfig.SITEID, userInfoBean.getUuid(), "2", new RequestCallBack<JSONArray>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (getView() != null)
                    getView().toastMessage(errorMsg);
            }

            @Override
            public void onSuccess(JSONArray jsonArray) {
                // A null array and a zero-length array are handled alike.
                if (jsonArray == null || jsonArray.size() == 0) {
                    if (getView() != null)
                        getView().showEmptyView();
                } else {
                    if (getView() != null)
                        getView().showCollectList(getInfoBeanList(jsonArray));
                }
            }
        });
    }

    private List<InfoBean> getInfoBeanList(JSONArray jsonArray) {
        // One parsed bean per element, order preserved.
        List<InfoBean> list = new ArrayList<>();
        for (int i = 0; jsonArray != null && i < jsonArray.size(); i++) {
            list.add(InfoListParser.parserInfodetail(jsonArray.getJSONObject(i)));
        }
        return list;
    }

}
