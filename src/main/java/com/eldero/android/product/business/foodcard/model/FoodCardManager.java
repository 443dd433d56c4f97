/*
 * Fetches a person's canteen card, or a card's pay code, by posting JSON to URLs made of an
 * AppConfig base and the card company code. post checks the common answer shape, then hands the
 * data object to the reader of each request, or gives the request's own failure text to the
 * callback.
 */
package com.eldero.android.product.business.foodcard.model;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.product.config.AppConfig;

/**
 * The canteen card server of the card company AppConfig.FOOD_CROPCODE: the card of a person (name
 * and mobile) and the pay code of a card. Its answers carry code "200" and msg "success".
 */
public class FoodCardManager {

    public interface FoodCardCallback {
        void onCardSuccess(FoodCard foodCardBean);

        void onCodeSuccess(String barcodeId);

        void failed(String msg);
    }

    public void loadCardInfo(String name, String mobile, FoodCardCallback callback) {
        JSONObject body = new JSONObject();
        body.put("name", name);
        body.put("mobile", mobile);
        // A found card becomes a FoodCard from data's card_no and balance; fastjson's getString
        // gives a number such as 12.5 as its text.
        post(AppConfig.getIsResgisterFoodCardNew + AppConfig.FOOD_CROPCODE, body, "暂无就餐卡信息", callback, data ->
                callback.onCardSuccess(new FoodCard(data.getString("card_no"), data.getString("balance"))));
    }

    public void loadCode(String cardNum, FoodCardCallback callback) {
        JSONObject body = new JSONObject();
        body.put("card_no", cardNum);
        post(AppConfig.getCreateCodeNew + AppConfig.FOOD_CROPCODE, body, "获取付款码失败", callback, data ->
                callback.onCodeSuccess(data.getString("qrcode")));
    }

    private interface DataReader {
        void read(JSONObject data);
    }

    private static void post(String url, JSONObject body, String failure, FoodCardCallback callback, DataReader reader) {
        HttpUtils.post(url).upJson(body.toJSONString()).execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject json;
                try {
                    // Text that is not a JSON object throws here and is treated like a bad answer.
                    json = JSONObject.parseObject(result);
                } catch (RuntimeException e) {
                    json = null;
                }
                JSONObject data = json == null ? null : json.getJSONObject("data");
                // All three must hold (a data object, code "200" and msg "success"); otherwise the
                // caller's failure text is sent.
                if (data != null && "200".equals(json.getString("code")) && "success".equals(json.getString("msg"))) {
                    reader.read(data);
                } else {
                    callback.failed(failure);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // A network failure gives the same text, so callers cannot tell it from a bad
                // answer.
                callback.failed(failure);
            }
        });
    }
}
