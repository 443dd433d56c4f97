/*
 * Drives the main screen: it loads the shortcut list through MainModle, fetches an advertising
 * record and an info-push record through signed JMASRequest calls, and publishes launcher
 * shortcuts. Every reply callback checks getView() first, since the view may be gone by then. Both
 * message requests parse alike: check result and message, then map one nested object to an entity
 * with Gson.
 */
package com.eldero.android.product.appproject.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.main.MainActivity;
import com.eldero.android.main.MainModle;
import com.eldero.android.main.Shortcut;
import com.eldero.android.product.rgapp.jmas.JMASRequest;
import com.eldero.android.service.FingerprintService;
import com.eldero.android.service.UserService;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainContract.View, ActivityEvent> implements MainContract.Presenter {

    /**
     * These route paths must match the ones in the generated injector, which assigns these public
     * fields directly.
     */
    @Autowired(name = "/user/UserModel")
    public UserService userService;
    @Autowired(name = "/biometric/FingerprintManager")
    public FingerprintService fingerprintService;

    private final MainModle mainModle = new MainModle();
    private int errorNum = 2;

    public void getShortcut() {
        // Success hands the list straight to the view; failure only shows the message text as a
        // toast.
        mainModle.requestShortcut(new RequestCallBack<List<Shortcut>>() {
            @Override
            public void onSuccess(List<Shortcut> shortcuts) {
                if (getView() != null) {
                    getView().showShortcut(shortcuts);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (getView() != null) {
                    getView().toastMessage(message);
                }
            }
        });
    }

    @Override
    public void requestMsgAdvData() {
            Map<String, String> message = new HashMap<>();
            // A fixed site id is sent with every request; requestMsgInfoList sends the same value.
            message.put("siteId", "087c38f363b046e6b433fd398e12e3a1");
            // The callback runs once per request; fail goes to showMsgFailed, while success
            // reaches the view only if every check below passes.
            JMASRequest.createSigh(BaseConfig.JMPORTAL_APP_ID, "advertising", message, new JMASRequest.requestCallBackData() {
                @Override
                public void fail(String error) {
                    if (getView() != null) {
                        getView().showMsgFailed();
                    }
                }

                @Override
                public void success(String response) {
                    // An empty reply is dropped without any view callback.
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // optString with a default gives an empty string for a missing key
                            // instead of throwing, and a JSON boolean true also reads as the text
                            // true.
                            String result = jsonObject.optString("result", "");
                            String r_message = jsonObject.optString("message", "");
                            // Example: result true, a message containing the marker text and an
                            // advertising object reaches showMsgAdvSuccess; result false, a
                            // message without the marker, or no advertising object ends here
                            // silently.
                            if (result.equals("true")) {
                                if (r_message.contains("成功")) {
                                    JSONObject advertising = jsonObject.optJSONObject("advertising");
                                    if (advertising != null) {
                                        // Gson maps the object's keys onto MessageAdvEntity fields
                                        // by name; keys it lacks keep default values.
                                        MessageAdvEntity messageAdvEntity = new Gson().fromJson(advertising.toString(), MessageAdvEntity.class);
                                        if (getView() != null) {
                                            getView().showMsgAdvSuccess(messageAdvEntity);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged, so the view is not told the request
                            // failed.
                            e.printStackTrace();
                        }
                    }
                }
            });
    }

    @Override
    public void requestMsgInfoList() {
        Map<String, String> message = new HashMap<>();
        message.put("siteId", "087c38f363b046e6b433fd398e12e3a1");
        // Same flow as requestMsgAdvData, but with the infositepush method and the infoSitePush
        // object.
        JMASRequest.createSigh(BaseConfig.JMPORTAL_APP_ID, "infositepush", message, new JMASRequest.requestCallBackData() {
            @Override
            public void fail(String error) {
                if (getView() != null) {
                    getView().showMsgFailed();
                }
            }

            @Override
            public void success(String response) {
                if (!StringUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        String result = jsonObject.optString("result", "");
                        String r_message = jsonObject.optString("message", "");
                        if (result.equals("true")) {
                            if (r_message.contains("成功")) {
                                JSONObject infoSitePush = jsonObject.optJSONObject("infoSitePush");
                                if (infoSitePush != null) {
                                    MessageInfoEntity messageInfoEntity = new Gson().fromJson(infoSitePush.toString(), MessageInfoEntity.class);
                                    if (getView() != null) {
                                        getView().showMsgInfoSuccess(messageInfoEntity);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // As in requestMsgAdvData, parse errors are only logged.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public void setShortcuts(Context context, List<Shortcut> shortcuts) {
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        List<ShortcutInfo> shortcutInfoList = new ArrayList<>();
        Intent shortCut;
        Future<Bitmap> submit;
        ShortcutInfo.Builder infoBuilder;
        for (Shortcut shortcut : shortcuts) {
            shortCut = new Intent(context, MainActivity.class);
            shortCut.setAction(Intent.ACTION_MAIN);
            // The whole Shortcut is serialized to JSON with fastjson and carried in the launch
            // intent under the key shortcut.
            shortCut.putExtra("shortcut", JSON.toJSONString(shortcut));

            // getIid() becomes the shortcut id, and the title fills both labels.
            infoBuilder = new ShortcutInfo.Builder(context, shortcut.getIid())
                    .setShortLabel(shortcut.getTitle())
                    .setLongLabel(shortcut.getTitle())
                    .setIntent(shortCut);
            // Glide loads the icon from its path as a Bitmap future.
            submit = Glide.with(context).asBitmap().load(shortcut.getIconPath()).submit();
            try {
                // get() blocks the calling thread until the load finishes; if the load fails or is
                // interrupted, the entry is still built, just without an icon.
                infoBuilder.setIcon(Icon.createWithBitmap(submit.get()))
                        .setIntent(shortCut);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
            shortcutInfoList.add(infoBuilder.build());
        }
        // Replaces the app's whole set of dynamic shortcuts, so an empty list leaves none.
        shortcutManager.setDynamicShortcuts(shortcutInfoList);
    }
}
