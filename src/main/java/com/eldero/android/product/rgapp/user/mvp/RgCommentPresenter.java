/*
 * Fetches the user's comments with a form POST through HttpUtils.jpaasPost and hands the view a
 * list of CommentBean. The reply is read for result and infolist. Each infolist element becomes a
 * CommentBean with five fields copied, and missing keys become empty strings. showRefreshList is
 * called for any reply that parses as JSON, and showRefreshNoData only when the request fails.
 */
package com.eldero.android.product.rgapp.user.mvp;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RgCommentPresenter extends BasePresenter<RgCommentContract.View, ActivityEvent> implements RgCommentContract.Presenter {


    @Override
    public void requestMyCommnetList(String userId, String siteId, String type) {
        // userId goes out under both userId and loginId, and BaseConfig.SITEID under both siteid
        // and siteId.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "myComment")
                .upForms("siteid", BaseConfig.SITEID)
                .upForms("siteId",BaseConfig.SITEID)
                .upForms("userId", userId)
                .upForms("type", "1")
                .upForms("loginId", userId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            String resultStr = json.optString("result","");

                            List<CommentBean> list= new ArrayList<>();
                            // When result is not "true", the list stays empty but is still shown.
                            // The view then gets an empty list, not the no-data state.
                            if (resultStr.equals("true")){
                                JSONArray jsonArray = json.optJSONArray("infolist");
                                if (jsonArray != null && jsonArray.length()>0){
                                    for (int i = 0;i<jsonArray.length();i++){
                                        CommentBean commentBean = new CommentBean();
                                        // Each element is expected to be an object. Absent keys
                                        // become empty strings, and the other CommentBean fields
                                        // stay null.
                                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                                        commentBean.setCommentid(jsonObject.optString("commentid",""));
                                        commentBean.setName(jsonObject.optString("name",""));
                                        commentBean.setGoodnum(jsonObject.optString("goodnum",""));
                                        commentBean.setState(jsonObject.optString("state",""));
                                        commentBean.setContext(jsonObject.optString("context",""));
                                        list.add(commentBean);
                                    }

                                }
                            }
                            if (getView() !=null ){
                                getView().showRefreshList(list);
                            }
                        } catch (JSONException e) {
                            // An unparsable reply is only logged. Neither view method is called,
                            // so the view keeps what it showed before.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // Only a failed request reaches showRefreshNoData, and the error code and
                        // message are not passed to the view.
                        if (getView()!= null){
                            getView().showRefreshNoData();
                        }
                    }
                });
    }
}
