/*
 * A Weex module whose pay parses a JSON order, copies seven fields into a WeChat PayReq, and sends
 * it through an IWXAPI created for the order's appid. Every early stop answers the JS callback
 * with an error: an empty order, a failed checkArgs, WeChat not installed, or a refused send. A
 * success answer means only that the request was handed over, not that payment finished.
 */
package com.eldero.android.weex.pay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.weex.WeexCallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付模块（"DHPay"）：pay 以页面给出的预支付单调起微信支付，回调只说明是否已调起。
 */
public class PayModule extends WXModule {

    @JSMethod
    public void pay(String params, JSCallback callback) {
        // fastjson returns null for a null or empty string, and that case is reported as empty
        // payment parameters.
        JSONObject order = JSON.parseObject(params);
        if (order == null) {
            WeexCallback.error(callback, "支付参数为空");
            return;
        }
        PayReq req = new PayReq();
        req.appId = order.getString("appid");
        req.partnerId = order.getString("partnerid");
        req.prepayId = order.getString("prepayid");
        // The order's key is "package", a Java keyword, which is why the field is named
        // packageValue.
        req.packageValue = order.getString("package");
        req.nonceStr = order.getString("noncestr");
        req.timeStamp = order.getString("timestamp");
        req.sign = order.getString("sign");
        // checkArgs runs before any IWXAPI is created, so an incomplete order never reaches
        // WeChat.
        if (!req.checkArgs()) {
            WeexCallback.error(callback, "支付参数不完整");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mWXSDKInstance.getContext(), req.appId);
        if (!api.isWXAppInstalled()) {
            WeexCallback.error(callback, "未安装微信");
            return;
        }
        if (api.sendReq(req)) {
            WeexCallback.success(callback, "已调起微信支付");
        } else {
            WeexCallback.error(callback, "调起微信支付失败");
        }
    }
}
