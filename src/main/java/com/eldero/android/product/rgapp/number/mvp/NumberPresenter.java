/*
 * Fetches one page of accounts over HTTP and turns the JSON reply into NumberEntity objects for
 * the attached view. requestNumData posts the token, the page number, the page size and a fixed
 * creatFieldId field, and the reply is handled later in the callback. On success the reply is
 * walked through data, then subAccountList, then list, and whatever was parsed is handed to the
 * view. On failure the message is only logged.
 */
package com.eldero.android.product.rgapp.number.mvp;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NumberPresenter extends BasePresenter<NumberContract.View, ActivityEvent> implements NumberContract.Presenter {

    @Override
    public void requestNumData(String token, int pageNo, int pageSize) {
        HttpUtils.jpaasPost("cscsbkoz", "jsmcsearchaccount")
                .upForms("token", token)
                .upForms("pageNo", pageNo)
                .upForms("pageSize", pageSize)
                .upForms("creatFieldId","my")
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int code, String msg) {
                        // No view method is called here, so the view gets neither a list nor an
                        // error for a failed request.
                        Log.i("lxj",msg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The list starts empty and is still delivered when the body is empty, the
                        // flags do not match, or an org.json JSONException is caught.
                        List<NumberEntity> entityList = new ArrayList<>();
                        if(!StringUtils.isEmpty(result)){
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String success = jsonObject.optString("success");
                                    String code = jsonObject.optString("code");
                                    // optString gives an empty string for a missing key and the
                                    // text form otherwise. For example,
                                    // {"success":true,"code":200} yields "true" and "200" and
                                    // passes, while a missing success field fails the check
                                    // without a null error.
                                    if(success.equals("true")
                                            && code.equals("200")){
                                            JSONObject data = jsonObject.optJSONObject("data");
                                            if(data != null){
                                                JSONObject subAccountList = data.optJSONObject("subAccountList");
                                                if(subAccountList != null){
                                                    JSONArray dataArray = subAccountList.optJSONArray("list");
                                                    if(dataArray!= null  && dataArray.length() >0){
                                                        for(int i = 0; i<dataArray.length(); i++){
                                                                // optString(i) returns the element's JSON text,
                                                                // which fastjson maps onto a new NumberEntity;
                                                                // elements keep their array order.
                                                                entityList.add(JSON.parseObject(dataArray.optString(i),NumberEntity.class));
                                                        }
                                                    }
                                                }

                                            }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                        }
                        // The list is delivered only when getView() returns a view; otherwise the
                        // parsed result is dropped.
                        if(getView()!=null){
                            getView().showColumnList(entityList);
                        }
                    }
                });
    }

}
