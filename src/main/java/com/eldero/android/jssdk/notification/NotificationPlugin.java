/*
 * Shows native dialogs, toasts and a loading indicator for web pages through Cordova and returns
 * the user's choice to the page. execute checks the feature switch, then hands each dialog action
 * to the activity's UI thread, where a handler reads its arguments by position from the JSONArray
 * and builds the dialog. Button choices come back as a JSON string holding buttonIndex, with the
 * typed text added for prompt. The loading dialog is kept in a field between showPreloader and a
 * later hidePreloader call.
 */
package com.eldero.android.jssdk.notification;

import com.alibaba.fastjson.JSON;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jssdk.JssdkConfig;
import com.eldero.android.widget.dialog.JmBottomSheetDialog;
import com.eldero.android.widget.dialog.JmDialog;
import com.eldero.android.widget.dialog.JmMultiPickerDialog;
import com.eldero.android.widget.dialog.JmTipDialog;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPlugin extends CordovaPlugin {

    /**
     * Holds only the most recent loading dialog; a second showPreloader replaces the reference
     * without dismissing the earlier one.
     */
    private JmTipDialog mTipDialog;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        // With the feature switched off the page gets only a toast and no reply; true keeps
        // Cordova from treating the action as unknown.
        if (!JssdkConfig.GOT_NOTIFICATION_PLUGIN){
            ToastUtils.showShort("页面控件组件未被开启");
            return true;
        }

        if ("alert".equals(action)) {
            // Cordova calls execute off the UI thread, so dialog work is posted to the activity's
            // UI thread.
            cordova.getActivity().runOnUiThread(() -> alert(args, callbackContext));
        } else if ("confirm".equals(action)) {
            cordova.getActivity().runOnUiThread(() -> confirm(args, callbackContext));
        } else if ("prompt".equals(action)) {
            cordova.getActivity().runOnUiThread(() -> prompt(args, callbackContext));
        } else if ("actionSheet".equals(action)) {
            cordova.getActivity().runOnUiThread(() -> actionSheet(args, callbackContext));
        } else if ("showPreloader".equals(action)) {
            cordova.getActivity().runOnUiThread(() -> showPreloader(args, callbackContext));
        } else if ("hidePreloader".equals(action)) {
            // With no loading dialog shown yet, nothing is dismissed and no reply is sent.
            if (mTipDialog != null) {
                // Dismissing does not clear mTipDialog, so a second hidePreloader dismisses the
                // same dialog again and replies again.
                mTipDialog.dismiss();
                callbackContext.success("success");
            }
        } else if ("toast".equals(action)) {
            // The first argument is the toast text; success is sent right away, not when the toast
            // disappears.
            ToastUtils.showShort(args.optString(0));
            callbackContext.success("success");
        } else if ("showMultiPicker".equals(action)) {
            cordova.getActivity().runOnUiThread(() -> showMultiPicker(args, callbackContext));
        } else {
            // Unknown action names return false, which Cordova reports as an invalid action.
            return false;
        }
        return true;
    }

    /**
     * Arguments are title, message and button label; missing ones read as empty strings through
     * optString.
     */
    private void alert(JSONArray args, final CallbackContext callbackContext) {
        String title = args.optString(0);
        String message = args.optString(1);
        String confirmButtonName = args.optString(2);
        new JmDialog.Builder(cordova.getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmButtonName, (code, value1, value2) -> {
                    try {
                        JSONObject obj = new JSONObject();
                        // The code passed by the dialog is forwarded as buttonIndex, e.g. a code
                        // of 1 gives the string {"buttonIndex":1}.
                        obj.put("buttonIndex", code);
                        callbackContext.success(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).create().show();
    }

    /**
     * Argument 2 is an array of button labels: two or more give a dialog with the first as
     * negative and the second as positive button, later labels are ignored, one label gives a
     * single positive button, and a missing or empty array shows nothing and never replies.
     */
    private void confirm(JSONArray args, final CallbackContext callbackContext) {
        String title = args.optString(0);
        String message = args.optString(1);
        JSONArray optJSONArray = args.optJSONArray(2);
        String[] btnNames = null;
        // An empty array leaves btnNames null, so it falls into the no-dialog case below.
        if (optJSONArray != null && optJSONArray.length() > 0) {
            btnNames = new String[optJSONArray.length()];
            for (int i = 0; i < optJSONArray.length(); i++) {
                btnNames[i] = optJSONArray.optString(i);
            }
        }
        if (btnNames != null && btnNames.length >= 2) {//两个按钮以及以上
            new JmDialog.Builder(cordova.getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(btnNames[0], (code, value1, value2) -> {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("buttonIndex", code);
                            callbackContext.success(obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    })
                    .setPositiveButton(btnNames[1], (code, value1, value2) -> {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("buttonIndex", code);
                            callbackContext.success(obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }).create().show();
        } else if (btnNames != null && btnNames.length == 1) {//1个按钮
            new JmDialog.Builder(cordova.getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(btnNames[0], (code, value1, value2) -> {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("buttonIndex", code);
                            callbackContext.success(obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }).create().show();
        }
    }

    /**
     * Works like confirm but adds a text field; each reply also carries the listener's third
     * argument under value.
     */
    private void prompt(JSONArray args, final CallbackContext callbackContext) {
        String title = args.optString(0);
        String message = args.optString(1);
        JSONArray optJSONArray = args.optJSONArray(2);
        String[] btnNames = null;
        if (optJSONArray != null && optJSONArray.length() > 0) {
            btnNames = new String[optJSONArray.length()];
            for (int i = 0; i < optJSONArray.length(); i++) {
                btnNames[i] = optJSONArray.optString(i);
            }
        }

        if (btnNames != null && btnNames.length >= 2) {
            new JmDialog.Builder(cordova.getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setEditText()
                    .setNegativeButton(btnNames[0], (code, value1, value2) -> {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("buttonIndex", code);
                            obj.put("value", value2);
                            callbackContext.success(obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    })
                    .setPositiveButton(btnNames[1], (code, value1, value2) -> {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("buttonIndex", code);
                            obj.put("value", value2);
                            callbackContext.success(obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }).create().show();

        } else if (btnNames != null && btnNames.length == 1) {//1个按钮
            new JmDialog.Builder(cordova.getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setEditText()
                    .setPositiveButton(btnNames[0], (code, value1, value2) -> {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("buttonIndex", code);
                            obj.put("value", value2);
                            callbackContext.success(obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }).create().show();
        }
    }

    /**
     * Argument 2 lists the sheet's items; a missing or empty array passes null to addItems.
     */
    private void actionSheet(JSONArray args, final CallbackContext callbackContext) {
        String title = args.optString(0);
        String cancelButtonName = args.optString(1);
        JSONArray optJSONArray = args.optJSONArray(2);
        String[] btnNames = null;
        if (optJSONArray != null && optJSONArray.length() > 0) {
            btnNames = new String[optJSONArray.length()];
            for (int i = 0; i < optJSONArray.length(); i++) {
                btnNames[i] = optJSONArray.optString(i);
            }
        }
        new JmBottomSheetDialog.Builder(cordova.getActivity())
                .setTitle(title)
                .addItems(btnNames)
                .setItemClickListener((view, position) -> {
                    try {
                        JSONObject obj = new JSONObject();
                        // position is the index of the tapped item as reported by the sheet's
                        // listener.
                        obj.put("buttonIndex", position);
                        callbackContext.success(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .create()
                .show();
    }

    /**
     * The dialog is stored in mTipDialog so hidePreloader can dismiss it later.
     */
    private void showPreloader(JSONArray args, final CallbackContext callbackContext) {
        String title = args.optString(0);
        mTipDialog = new JmTipDialog.Builder(cordova.getActivity())
                .setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(title)
                .create();
        mTipDialog.show();
        // Success is sent as soon as the dialog shows, not when it is hidden.
        callbackContext.success("success");
    }

    private void showMultiPicker(JSONArray args, final CallbackContext callbackContext) {
        // Argument 0 must be a JSON text parsed with fastjson; if it yields null the method
        // returns and the page gets no reply.
        com.alibaba.fastjson.JSONObject object = JSON.parseObject(args.optString(0));
        if (object == null) return;
        // getIntValue gives 0 when the key is absent.
        int numbersOfComponents = object.getIntValue("numbersOfComponents");//显示的列数

        com.alibaba.fastjson.JSONArray data = object.getJSONArray("data");//每列显示的数据


        new JmMultiPickerDialog.Builder(cordova.getActivity())
                .setComponents(numbersOfComponents)//显示的列数
                .setArray(data)//每列显示的数据
                .setItemClickListener(selecteds -> callbackContext.success(new JSONArray(selecteds)))
                .create().show();

    }


}
