/*
 * Calls two POST endpoints for a meal card. One returns a list of top-up or spending records, the
 * other returns the card's number, balance and code. Each method posts a JSON body supplied by the
 * caller to an AppConfig URL with FOOD_CROPCODE appended. It parses the reply only when code is
 * "200" and msg is "success", then answers through one of the callback interfaces at the bottom.
 * Every failure path ends in failed with one fixed message per method: network error, empty body,
 * another status, or malformed JSON. Callers therefore never see the server's own error text.
 */
package com.eldero.android.product.rgapp.login.mvp;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgapp.user.mvp.FoodCardEntity;
import com.eldero.android.product.rgapp.user.mvp.FoodCardRecordEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodCardModel{
    /**
     * type "1" picks the charge endpoint and the deposit_* field names; any other value, null
     * included, picks the consume endpoint. For example, "1" reads deposit_id and deposit_at,
     * while "2" reads consume_id and consume_at.
     */
    public void getFoodCardRecord(String type, String body, RequestRecordCallBack callBack) {
        String url;
        if("1".equals(type)){
            url = AppConfig.getCardRecordCharge + AppConfig.FOOD_CROPCODE;
        }else{
            url = AppConfig.getCardRecordConsume + AppConfig.FOOD_CROPCODE;
        }

        HttpUtils.post(url)
                .upJson(body)
                .execute(new RequestCallBack<String>() {
                    // The HTTP code and errorMsg are dropped in favour of the fixed message.
                    @Override
                    public void onFail(int code, String errorMsg) {
                        callBack.failed("获取数据失败");
                    }

                    @Override
                    public void onSuccess(String data) {
                        List<FoodCardRecordEntity> recordList = new ArrayList<>();
                        if(StringUtils.isEmpty(data)){
                            callBack.failed("获取数据失败");
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(data);
                            // Both checks must pass, so a reply with code "200" but any other msg
                            // counts as a failure.
                            if("200".equals(object.optString("code",""))
                                    && "success".equals(object.optString("msg",""))){
                                JSONObject obj = object.optJSONObject("data");
                                // A success reply with no data object or an empty items array
                                // still calls success, with an empty list, so callers must handle
                                // zero records themselves.
                                if(obj != null){
                                    JSONArray array = obj.optJSONArray("items");
                                    if(array != null && array.length() > 0){
                                        int length = array.length();
                                        for(int i = 0;i<length;i++){
                                            JSONObject itemObj = array.optJSONObject(i);
                                            FoodCardRecordEntity entity = new FoodCardRecordEntity();
                                            // type is tested again for each item so the ID and
                                            // time fields match the endpoint chosen above.
                                            if("1".equals(type)){
                                                entity.setRecordNo(itemObj.optString("deposit_id",""));
                                                entity.setRecordTime(itemObj.optString("deposit_at",""));
                                            }else{
                                                entity.setRecordNo(itemObj.optString("consume_id",""));
                                                entity.setRecordTime(itemObj.optString("consume_at",""));
                                            }
                                            // These fields are kept as strings, and a missing key
                                            // becomes "" rather than null.
                                            entity.setRecordType(itemObj.optString("action_id",""));
                                            entity.setAmount(itemObj.optString("amount",""));
                                            entity.setBalance(itemObj.optString("balance",""));
                                            recordList.add(entity);
                                        }
                                    }
                                }

                                callBack.success(recordList);
                            }else{
                                callBack.failed("获取数据失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.failed("获取数据失败");
                        }
                    }
                });
    }


    /**
     * Unlike the record call, a success reply without a data object counts as a failure, so
     * success only ever receives a filled entity.
     */
    public void requestFoodCardInfo(String body, RequestDataCallBack callBack) {
        HttpUtils.post(AppConfig.getCreateCodeNew + AppConfig.FOOD_CROPCODE)
                .upJson(body)
                .execute(new RequestCallBack<String>() {
            @Override
            public void onFail(int code, String errorMsg) {
                callBack.failed("暂无就餐卡信息");
            }

            @Override
            public void onSuccess(String data) {
                if(StringUtils.isEmpty(data)){
                    callBack.failed("暂无就餐卡信息");
                    return;
                }
                try {
                    FoodCardEntity entity = new FoodCardEntity();
                    JSONObject object = new JSONObject(data);
                    if("200".equals(object.optString("code",""))
                            && "success".equals(object.optString("msg",""))){
                        JSONObject obj = object.optJSONObject("data");
                        if(obj != null){
                            entity.setCardNum(obj.optString("card_no",""));
                            entity.setCardValue(obj.optString("balance",""));
                            entity.setCardCode(obj.optString("qrcode",""));
                            callBack.success(entity);
                        }else{
                            callBack.failed("暂无就餐卡信息");
                        }
                    }else{
                        callBack.failed("暂无就餐卡信息");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.failed("暂无就餐卡信息");
                }
            }
        });
    }



    /**
     * Each path in this class ends in exactly one call to success or failed per request.
     */
    public interface RequestRecordCallBack{
        void success(List<FoodCardRecordEntity> list);
        void failed(String msg);
    }

    public interface RequestDataCallBack{
        void success(FoodCardEntity entity);
        void failed(String msg);
    }
}
