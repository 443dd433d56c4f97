/*
 * Loads the current page's collected items of type "1" and shows them as light-app entries.
 * `collectService` is filled in by ARouter injection using CollectModel's route path.
 * `getCollectList` does nothing if that injection has not happened. A null or empty result
 * switches the view to its empty state. Otherwise each JSON entry is converted by
 * `LightAppParser`, and the resulting list is shown.
 */
package com.eldero.android.collect.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSONArray;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.collect.contract.CollectAppContract;
import com.eldero.android.lightapp.LightAppBean;
import com.eldero.android.lightapp.LightAppParser;
import com.eldero.android.service.CollectService;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class CollectAppPresenter extends BasePresenter<CollectAppContract.View, ActivityEvent> implements CollectAppContract.Presenter {

    @Autowired(name = "/collect/CollectModel")
    public CollectService collectService;

    @Override
    public void getCollectList(String userid) {
        if (collectService == null)
            return;
        // Type "1" is the collection kind listed here; CollectPresenter asks for "2" through the
        // same service.
        collectService.requestCollectionList(BaseConfig.SITEID, userid, "1", new RequestCallBack<JSONArray>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                // The view is rechecked inside each callback because it can be null by the time
                // the response arrives.
                if (getView() != null)
                    getView().toastMessage(errorMsg);
            }

            @Override
            public void onSuccess(JSONArray jsonArray) {
                // Both a missing `resources` array (null) and an empty one lead to the empty view.
                if (jsonArray == null || jsonArray.size() == 0) {
                    if (getView() != null)
                        getView().showEmptyView();
                } else {
                    if (getView() != null)
                        getView().showCollectList(getLightAppList(jsonArray));
                }
            }
        });
    }

    private List<LightAppBean> getLightAppList(JSONArray jsonArray) {
        // Builds one bean per array element in the same order, so the view shows items as the
        // server sent them.
        List<LightAppBean> list = new ArrayList<>();
        for (int i = 0; jsonArray != null && i < jsonArray.size(); i++) {
            list.add(LightAppParser.parserLightApp(jsonArray.getJSONObject(i)));
        }
        return list;
    }

}
