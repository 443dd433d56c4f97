/*
 * Exposes native dialogs, toasts and a loading indicator to Weex pages: each JS-callable method
 * parses a JSON parameter string, builds the matching dialog from the platform widget builders and
 * shows it. User choices come back to JS through the two private success helpers, which wrap the
 * pressed index (and, for input-bearing dialogs, the entered value) in a map passed to
 * ResponseUtils.success. Most dialog methods return silently, without invoking the callback, when
 * the Weex instance has no context. Malformed JSON makes them throw JSONException to the bridge
 * before anything is shown.
 */
package com.eldero.android.weexlib.notification;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.widget.dialog.ActionSheetDialog;
import com.eldero.android.complat.widget.dialog.CommentDialog;
import com.eldero.android.complat.widget.dialog.MessageDialog;
import com.eldero.android.complat.widget.dialog.PickerDialog;
import com.eldero.android.weexlib.R;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.widget.dialog.LoadingDialog;
import com.eldero.android.utils.ResponseUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationModule extends WXModule {
    /**
     * Holds the comment dialog most recently created, so the send listener can close it once input
     * passes validation.
     */
    private CommentDialog mDialog;

    @JSMethod
    public void hidePreloader(JSCallback callback) {
        // No context check here, unlike showPreloader, since only the shared LoadingDialog is
        // dismissed; the callback always gets an empty success message.
        LoadingDialog.dismiss();
        if (callback != null) {
            callback.invoke(ResponseUtils.successMessage(""));
        }
    }

    @JSMethod
    public void comment(String params, final JSCallback callback)
            throws JSONException {
        // With no context nothing is shown and the callback is never invoked, so the JS side gets
        // no reply at all.
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject(params);
        jsonObject.optBoolean("isemoji");
        CommentDialog.CommentDialogBuilder commentDialogBuilder = new CommentDialog.CommentDialogBuilder(mWXSDKInstance.getContext());
        commentDialogBuilder
                .setOnSendListener(content -> {
                    // Two-stage check: an empty string shows the first toast, while input of only
                    // whitespace, such as "   ", passes here, trims to "" and shows the second
                    // toast. The dialog stays open in both cases.
                    if ("".equals(content)) {
                        ToastUtils.showRes(R.string.comment_toast_one);
                        return;
                    }
                    // The trimmed text, not the raw input, is what JS receives.
                    content = content.trim();
                    if ("".equals(content)) {
                        ToastUtils.showRes(R.string.comment_toast_two);
                        return;
                    }
                    // The listener only fires after create() has assigned mDialog below, so the
                    // field is set by the time a send happens.
                    mDialog.cancel();
                    if (callback != null) {
                        callback.invoke(ResponseUtils.success(content, ""));
                    }
                });

        // Assigned before show() so the listener's reference is in place before the user can press
        // send.
        mDialog = commentDialogBuilder.create();
        mDialog.show();
    }

    @JSMethod
    public void showPreloader(String str, JSCallback jsCallback) {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        // LoadingDialog is driven through static calls, so hidePreloader can dismiss it without a
        // reference kept in this module.
        LoadingDialog.show(mWXSDKInstance.getContext(), str);
        if (jsCallback != null) {
            // The callback fires right after show, not when the indicator is dismissed.
            jsCallback.invoke(ResponseUtils.successMessage(""));
        }
    }

    @JSMethod
    public void actionSheet(String params, final JSCallback callback)
            throws JSONException {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject(params);
        String title = jsonObject.optString("title");
        jsonObject.optString("cancelButton");
        JSONArray otherButtons = jsonObject.optJSONArray("otherButtons");
        // Stays null when otherButtons is missing or empty, and null is passed to setItems as is.
        String[] otherButton = null;
        if (otherButtons != null && otherButtons.length() > 0) {
            otherButton = new String[otherButtons.length()];
            for (int i = 0; i < otherButtons.length(); i++) {
                // optString turns non-string entries into their text form, so [1, "B"] becomes
                // {"1", "B"}.
                otherButton[i] = otherButtons.optString(i);
            }
        }
        ActionSheetDialog.ActionSheetBuilder sheetBuilder = new ActionSheetDialog.ActionSheetBuilder(mWXSDKInstance
                .getContext());
        sheetBuilder.setTitle(title);
        sheetBuilder.setItems(otherButton);
        // The listener reports only the index the sheet gives back, with no item text.
        sheetBuilder.setOnItemClickListener((dialog, which) -> success(which, callback));
        ActionSheetDialog sheetDialog = sheetBuilder.create();
        sheetDialog.show();
    }

    @JSMethod
    public void toast(String str, JSCallback jsCallback) {
        // Shows the string as passed and reports success at once, with no context check.
        ToastUtils.show(str);
        if (jsCallback != null) {
            jsCallback.invoke(ResponseUtils.successMessage(""));
        }
    }

    /**
     * confirm with one or two buttons
     */
    @JSMethod
    public void confirm(String params, final JSCallback callback)
            throws JSONException {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject(params);
        String message = jsonObject.optString("message");
        String title = jsonObject.optString("title");
        JSONArray buttonLabels = jsonObject.optJSONArray("buttonLabels");
        // For ["Cancel", "OK"] this yields two labels; a missing or empty array leaves it null, so
        // neither branch below runs and no dialog or callback follows.
        String[] buttonLabel = null;
        if (buttonLabels != null && buttonLabels.length() > 0) {
            buttonLabel = new String[buttonLabels.length()];
            for (int i = 0; i < buttonLabels.length(); i++) {
                buttonLabel[i] = buttonLabels.optString(i);
            }
        }
        // With three or more labels only the first two are used: index 0 becomes the negative
        // button and index 1 the positive one.
        if (buttonLabel != null && buttonLabel.length >= 2) {
            MessageDialog.DialogBuilder dialogBuilder = new MessageDialog.DialogBuilder(mWXSDKInstance
                    .getContext());
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            // Both buttons forward the dialog's value as well as the index.
            dialogBuilder.setNegativeButton(buttonLabel[0], (which, text, value) -> success(which, value, callback));
            dialogBuilder.setPositiveButton(buttonLabel[1], (which, text, value) -> success(which, value, callback));
            MessageDialog messageDialog = dialogBuilder.create();
            messageDialog.show();
        } else if (buttonLabel != null && buttonLabel.length == 1) {
            MessageDialog.DialogBuilder dialogBuilder = new MessageDialog.DialogBuilder(mWXSDKInstance
                    .getContext());
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            // The single-button form reports only the index, unlike the two-button form above.
            dialogBuilder.setPositiveButton(buttonLabel[0], (which, text, value) -> success(which, callback));
            MessageDialog messageDialog = dialogBuilder.create();
            messageDialog.show();
        }
    }

    /**
     * prompt with one or two buttons
     */
    @JSMethod
    public void prompt (String params, final JSCallback callback)
            throws JSONException {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject(params);
        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");
        JSONArray buttonLabels = jsonObject.optJSONArray("buttonLabels");
        String[] buttonLabel = null;
        if (buttonLabels != null && buttonLabels.length() > 0) {
            buttonLabel = new String[buttonLabels.length()];
            for (int i = 0; i < buttonLabels.length(); i++) {
                buttonLabel[i] = buttonLabels.optString(i);
            }
        }
        if (buttonLabel != null && buttonLabel.length >= 2) {
            MessageDialog.DialogBuilder dialogBuilder = new MessageDialog.DialogBuilder(mWXSDKInstance
                    .getContext());
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            // Same button rules as confirm, but with an input field shown; the typed text arrives
            // as the value argument.
            dialogBuilder.showEditText();
            dialogBuilder.setNegativeButton(buttonLabel[0], (which, text, value) -> success(which, value, callback));
            dialogBuilder.setPositiveButton(buttonLabel[1], (which, text, value) -> success(which, value, callback));
            MessageDialog messageDialog = dialogBuilder.create();
            messageDialog.show();
        } else if (buttonLabel != null && buttonLabel.length == 1) {
            MessageDialog.DialogBuilder dialogBuilder = new MessageDialog.DialogBuilder(mWXSDKInstance
                    .getContext());
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            dialogBuilder.showEditText();
            // Unlike confirm, the single-button prompt also forwards the value, since the entered
            // text is the point of the dialog.
            dialogBuilder.setPositiveButton(buttonLabel[0], (which, text, value) -> success(which, value, callback));
            MessageDialog messageDialog = dialogBuilder.create();
            messageDialog.show();
        }
    }

    @JSMethod
    public void alert(String params, final JSCallback callback)
            throws JSONException {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject(params);
        String message = jsonObject.optString("message");
        String title = jsonObject.optString("title");
        // Reads "buttonName" rather than a label array; a missing key gives an empty label, and
        // the dialog is still shown.
        String buttonLabel = jsonObject.optString("buttonName");
        MessageDialog.DialogBuilder dialogBuilder = new MessageDialog.DialogBuilder(mWXSDKInstance
                .getContext());
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(buttonLabel, (which, text, value) -> success(which, callback));
        MessageDialog messageDialog = dialogBuilder.create();
        messageDialog.show();
    }


    @JSMethod
    public void showPicker(String s, JSCallback jsCallback)
            throws JSONException {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject(s);
        String title = jsonObject.optString("title");
        // A missing index defaults to 0.
        int index = jsonObject.optInt("index");
        JSONArray datas = jsonObject.optJSONArray("data");
        // Stays null when "data" is missing or empty, which is passed on to setItems unchanged.
        String[] da = null;
        if (datas != null && datas.length() > 0) {
            da = new String[datas.length()];
            for (int i = 0; i < datas.length(); i++) {
                da[i] = datas.optString(i);
            }
        }
        PickerDialog.PickerBuilder sheetBuilder = new PickerDialog.PickerBuilder(mWXSDKInstance
                .getContext());
        sheetBuilder.setTitle(title);
        sheetBuilder.setSelectedIndex(index);
        sheetBuilder.setItems(da);
        // Reports the selected index under the same "buttonIndex" key used by the other dialogs.
        sheetBuilder.setOnItemSelectedListener((dialog, which) -> success(which, jsCallback));
        PickerDialog messageDialog = sheetBuilder.create();
        messageDialog.show();
    }

    /**
     * Builds {"buttonIndex": i}; a null callback drops the result silently.
     */
    private void success(int i, JSCallback jsCallback) {
        Map<String, Object> msg = new HashMap<>();
        msg.put("buttonIndex", i);
        if (jsCallback != null) {
            jsCallback.invoke(ResponseUtils.success(msg, ""));
        }
    }

    /**
     * Builds {"buttonIndex": i, "value": value}, where value is whatever the dialog passes,
     * including null.
     */
    private void success(int i, String value, JSCallback jsCallback) {
        Map<String, Object> msg = new HashMap<>();
        msg.put("buttonIndex", i);
        msg.put("value", value);
        if (jsCallback != null) {
            jsCallback.invoke(ResponseUtils.success(msg, ""));
        }
    }
}
