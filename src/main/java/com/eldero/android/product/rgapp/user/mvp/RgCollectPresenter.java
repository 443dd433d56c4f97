/*
 * Loads the stored user's collected items and pushes them to the view. getCollectList checks that
 * both injected services exist, reads the user from RgUserModel, and asks CollectService for that
 * uuid's collection list on site BaseConfig.SITEID. InfoListParser turns the reply array into
 * InfoBeans item by item. Each view call is guarded, because the view may be gone when the
 * asynchronous reply arrives.
 */
package com.eldero.android.product.rgapp.user.mvp;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSONArray;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.service.CollectService;
import com.eldero.android.service.UserService;
import com.eldero.android.utils.InfoListParser;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class RgCollectPresenter extends BasePresenter<RgCollectContract.View, ActivityEvent> implements RgCollectContract.Presenter {

    /**
     * Both services stay null until ARouter injection fills them under these paths.
     */
    @Autowired(name = "/user/UserModel")
    public UserService userService;

    @Autowired(name = "/collect/CollectModel")
    public CollectService collectService;

    @Override
    public void getCollectList() {
        // Without both services the call does nothing: no request is made and the view is not
        // updated.
        if (userService == null || collectService == null) return ;
        UserInfoBean userInfo = new RgUserModel().getRgUserInfo();
        if (userInfo != null){
            collectService.requestCollectionList(BaseConfig.SITEID, userInfo.getUuid(), "2", new RequestCallBack<JSONArray>() {
                @Override
                public void onSuccess(JSONArray response) {
                    // A null or zero-length array shows the empty view instead of an empty list.
                    if (response != null && response.size() != 0){
                        if (getView() != null){
                            getView().showCollectList(getInfoBeanList(response));
                        }
                    }else {
                        if (getView() != null){
                            getView().showEmptyView();
                        }
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    if (getView() != null){
                        getView().toastMessage(errorMsg);
                    }
                }
            });
        }else {
            // With no stored user there is nothing to fetch, so the empty view is shown directly.
            if (getView() != null){
                getView().showEmptyView();
            }
        }
    }

    /**
     * Keeps the array order. A null array yields an empty list.
     */
    private List<InfoBean> getInfoBeanList(JSONArray jsonArray) {
        List<InfoBean> infolist = new ArrayList<>();
        for (int i = 0; jsonArray != null && i < jsonArray.size(); i++){
            InfoBean infoBean = InfoListParser.parserInfodetail(jsonArray.getJSONObject(i));
            infolist.add(infoBean);
        }
        return infolist;
    }
}
