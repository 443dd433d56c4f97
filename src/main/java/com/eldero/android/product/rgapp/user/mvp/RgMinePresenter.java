/*
 * Drives the user profile screen by calling remote services and reporting each outcome to the
 * contract's view. The requests cover profile fields looked up by token, food-card parameters, the
 * food-card company list and the avatar image list, plus changing the avatar and syncing the user
 * record. Every request runs asynchronously through HttpUtils with a RequestCallBack, and every
 * view call is guarded because getView() may return null, in which case the result is dropped. The
 * token flow shares one UserInfoBean that is changed in place and then stored by one of the two
 * saveUserInfo overloads. requestExtraInfoByToken reports through getExtraInfoSuccess or
 * getExtraInfoFailed, and requestModifyHead reports through showModifyHead.
 */
package com.eldero.android.product.rgapp.user.mvp;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.common.RxSchedulers;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgapp.utils.AesUtil;
import com.eldero.android.product.rgapp.utils.UserInfoUpdate;
import com.eldero.android.user.UserDbUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RgMinePresenter extends BasePresenter<RgMineContract.View, ActivityEvent> implements RgMineContract.Presenter {
    @Override
    public void requestExtraInfoByToken(final UserInfoBean userInfo, String token) {
        // The token object is serialized and nested as a JSON string under "params", not as an
        // object, so the body is an envelope holding app_id, servicename and the escaped inner
        // JSON.
        JSONObject para = new JSONObject();
        JSONObject param = new JSONObject();

        try {
            para.put("token", token);
            param.put("app_id", "YOUR_APP_MARK");
            param.put("servicename", "findOutsideUserByToken");
            param.put("params", para.toString());
        } catch (JSONException e) {
            // If put fails, the request is still sent with whatever fields were added before the
            // exception.
            e.printStackTrace();
        }
        // The envelope's JSON text is sent as the form body, and the service is named by the
        // second jpaasPost argument.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "jis500findoutsideuserbytoken").upForms(param.toString()).execute(new RequestCallBack<String>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().getExtraInfoFailed("");
                }
            }

            @Override
            public void onSuccess(String t) {
                if (!StringUtils.isEmpty(t)) {
                    try {
                        JSONObject jo = new JSONObject(t);
                        /**用户信息查询成功*/
                        if (jo.optString("retcode", "").equals("000000")) {
                            String data = jo.optString("data");
                            // The "data" value is read as a string and then parsed again as an
                            // object.
                            JSONObject dataJo = new JSONObject(data);
                            String headurl = dataJo.optString("head", "");
                            String corname = dataJo.optString("nickName", "");
                            // Blank fields from the server do not overwrite what the bean already
                            // holds. For example, a head value of "" keeps the old headurl.
                            if (!StringUtils.isEmpty(headurl)) {
                                userInfo.setHeadurl(headurl);
                            }
                            if (!StringUtils.isEmpty(corname)) {
                                userInfo.setCorname(corname);
                            }
                            // The token is stored in the post field, and requestModifyHead later
                            // reads it back through getPost() to authenticate the avatar change.
                            userInfo.setPost(token);
                            // Success is reported only after the one-argument saveUserInfo has
                            // stored the bean.
                            saveUserInfo(userInfo);
                        } else {
                            if (getView() != null) {
                                getView().getExtraInfoFailed("");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void requestFoodCardSecParams(String json) {
        // The JSON is sent as a single form field named "params". On success the view gets the
        // "data" object as JSON text, and an empty string signals failure.
        HttpUtils.post(AppConfig.foodCardEncryptUrl).upForms("params", json).execute(new RequestCallBack<String>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().getFoodCardSecParams("");
                }
            }

            @Override
            public void onSuccess(String t) {
                if (StringUtils.isEmpty(t)) {
                    if (getView() != null) {
                        getView().getFoodCardSecParams("");
                    }
                } else {
                    try {
                        JSONObject jo = new JSONObject(t);
                        String code = jo.optString("code");
                        // Both checks must pass: code must be the string "200" and success must be
                        // true, with false assumed when the key is missing.
                        if ("200".equals(code)) {
                            /**订餐就餐码数据获取成功*/
                            boolean success = jo.optBoolean("success", false);
                            if (success) {
                                JSONObject data = jo.optJSONObject("data");
                                if (data != null) {
                                    if (getView() != null) {
                                        getView().getFoodCardSecParams(data.toString());
                                    }
                                } else {
                                    if (getView() != null) {
                                        getView().getFoodCardSecParams("");
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void requestHaveFoodCard(String json) {
        // The JSON is posted as the raw request body. The view always receives a list, which is
        // empty on transport failure, on an empty reply or on a parse error.
        HttpUtils.post(AppConfig.getIsResgisterFoodCardNew).upJson(json).execute(new RequestCallBack<String>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showFoodCardData(new ArrayList<FoodCorpEntity>());
                }
            }

            @Override
            public void onSuccess(String t) {
                if (StringUtils.isEmpty(t)) {
                    if (getView() != null) {
                        getView().showFoodCardData(new ArrayList<FoodCorpEntity>());
                    }
                } else {
                    try {
                        JSONObject jo = new JSONObject(t);
                        /**200-成功*/
                        String code = jo.optString("code", "");
                        String msg = jo.optString("msg", "");
                        // Success needs both code "200" and msg exactly "success".
                        if ("200".equals(code) && "success".equals(msg)) {
                            String datas = jo.optString("data", "");
                            List<FoodCorpEntity> foodList = new ArrayList<FoodCorpEntity>();
                            // The server sends an empty object "{}" when there are no cards, so
                            // this case yields an empty list instead of parsing "data" as an
                            // array.
                            if (!StringUtils.isEmpty(datas) && "{}".equals(datas)) {
                                if (getView() != null) {
                                    getView().showFoodCardData(foodList);
                                }
                            } else {
                                // Anything that is not a JSON array, including an empty "data"
                                // string, throws here and is reported as an empty list by the
                                // catch below. For example, "[{...},{...}]" gives two entities.
                                JSONArray dataJa = new JSONArray(datas);
                                if (dataJa.length() > 0) {
                                    Gson gson = new Gson();
                                    for (int i = 0; i < dataJa.length(); i++) {
                                        JSONObject itemJo = dataJa.optJSONObject(i);
                                        // Each element is mapped to FoodCorpEntity through
                                        // Gson, and the list keeps the server's order.
                                        FoodCorpEntity itemEntity = gson.fromJson(itemJo.toString(), FoodCorpEntity.class);
                                        foodList.add(itemEntity);
                                    }
                                }
                                if (getView() != null) {
                                    getView().showFoodCardData(foodList);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Unlike the other requests, a parse failure here still reports to the
                        // view, so the screen never waits without a list.
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().showFoodCardData(new ArrayList<FoodCorpEntity>());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void requestHeadList() {
        // This is a plain GET request. The "images" array is copied into a list of strings in
        // server order, and a missing or empty array gives an empty list.
        HttpUtils.get(AppConfig.headImagesUrl).execute(new RequestCallBack<String>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showHeadList(new ArrayList<String>());
                }
            }

            @Override
            public void onSuccess(String t) {
                if (!StringUtils.isEmpty(t)) {
                    List<String> headlist = new ArrayList<>();
                    try {
                        JSONObject jo = new JSONObject(t);
                        JSONArray imageArr = jo.optJSONArray("images");
                        if (imageArr != null && imageArr.length() > 0) {
                            for (int i = 0; i < imageArr.length(); i++) {
                                // optString turns each element into its string form.
                                headlist.add(imageArr.optString(i));
                            }
                        }
                        if (getView() != null) {
                            getView().showHeadList(headlist);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void requestModifyHead(final UserInfoBean userInfo, final String headurl) {
        // The token comes from the bean's post field, which requestExtraInfoByToken filled in. The
        // envelope uses the key "appMark" instead of "app_id" and has no servicename, because the
        // service is named in the jpaasPost call.
        JSONObject para = new JSONObject();
        JSONObject param = new JSONObject();

        try {
            para.put("token", userInfo.getPost());
            para.put("headPortrait", headurl);
            param.put("appMark", "YOUR_APP_MARK");
            param.put("params", para.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "modifyHead").upForms(param.toString()).execute(new RequestCallBack<String>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showModifyHead("");
                }
            }

            @Override
            public void onSuccess(String t) {
                if (!StringUtils.isEmpty(t)) {
                    try {
                        JSONObject jo = new JSONObject(t);
                        /**head更换成功*/
                        if (jo.optString("retcode", "").equals("000000")) {
                            // The bean is changed only after the server confirms. The two-argument
                            // saveUserInfo then stores it and passes the new URL to
                            // showModifyHead, or "" if storing fails.
                            userInfo.setHeadurl(headurl);
                            saveUserInfo(userInfo, headurl);
                        } else {
                            if (getView() != null) {
                                getView().showModifyHead("");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void requestSyncUser(final UserInfoBean userInfo) {
        // Six profile fields are collected into one JSON object, which is then encrypted as a
        // whole.
        JSONObject para = new JSONObject();
        try {
            para.put("loginname", userInfo.getLoginname());
            para.put("name", userInfo.getName());
            para.put("cardid", userInfo.getCardid());
            para.put("mobile", userInfo.getMobile());
            para.put("authlevel", userInfo.getAuthlevel());
            para.put("isauth", userInfo.getIsauthuser());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String key = "AES_KEY_16_CHARS";
        // AesUtil.encrypt turns the JSON text into the string sent as the "params" form field,
        // next to "appMark".
        String params = AesUtil.encrypt(para.toString(), key);
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "jis500syncPerUser")
                .upForms("appMark", "YOUR_APP_MARK")
                .upForms("params", params)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (getView() != null) {
                            getView().syncFailed("登录失败");
                        }
                    }

                    @Override
                    public void onSuccess(String t) {
                        // The reply is parsed with fastjson instead of org.json, so a parse result
                        // of null takes the outer else branch and reports the fixed failure
                        // message.
                        com.alibaba.fastjson.JSONObject jo = JSON.parseObject(t);
                        if (jo != null) {
                            String retCode = jo.getString("retcode");
                            String msg = jo.getString("msg");
                            // On success, the token inside "data" goes to syncSuccess. Otherwise
                            // the server's own msg goes to syncFailed.
                            if ("000000".equals(retCode)) {
                                /**用户信息同步成功*/
                                com.alibaba.fastjson.JSONObject data = jo.getJSONObject("data");
                                String token = data.getString("token");
                                if (getView() != null) {
                                    getView().syncSuccess(token);
                                }
                            } else {
                                if (getView() != null) {
                                    getView().syncFailed(msg);
                                }
                            }
                        } else {
                            if (getView() != null) {
                                getView().syncFailed("登录失败");
                            }
                        }
                    }
                });
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept. The
     * database write runs inside Observable.create under RxSchedulers.applySchedulers(), and
     * insertOrReplace's result is emitted as the single item.
     */
    @SuppressLint("CheckResult")
    public void saveUserInfo(final UserInfoBean userBean, final String headUrl) {
        Observable.create(emitter -> {
            emitter.onNext(UserDbUtils.getInstance().user().insertOrReplace(userBean));
            emitter.onComplete();
        }).compose(RxSchedulers.applySchedulers()).subscribe(result -> {
            // The emitted item is untyped, so it is cast to Boolean. Only true pushes the bean to
            // UserInfoUpdate and shows the new head URL, and false shows "".
            if ((Boolean) result) {
                UserInfoUpdate.commitElderoJSSDK(userBean);
                if (getView() != null) {
                    getView().showModifyHead(headUrl);
                }
            } else {
                if (getView() != null) {
                    getView().showModifyHead("");
                }
            }
        });
    }

    /**
     * Same store-then-report sequence as the two-argument overload, but the outcome goes to
     * getExtraInfoSuccess or getExtraInfoFailed, which ends the requestExtraInfoByToken flow.
     */
    @SuppressLint("CheckResult")
    public void saveUserInfo(final UserInfoBean userBean) {
        Observable.create(emitter -> {
            emitter.onNext(UserDbUtils.getInstance().user().insertOrReplace(userBean));
            emitter.onComplete();
        }).compose(RxSchedulers.applySchedulers()).subscribe(result -> {
            if ((Boolean) result) {
                UserInfoUpdate.commitElderoJSSDK(userBean);
                if (getView() != null) {
                    getView().getExtraInfoSuccess();
                }
            } else {
                if (getView() != null) {
                    getView().getExtraInfoFailed("");
                }
            }
        });
    }

}
