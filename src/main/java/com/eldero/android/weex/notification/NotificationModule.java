/*
 * Exposes native dialogs, pickers, a toast and a loading indicator to Weex JavaScript, with each
 * @JSMethod taking a JSON string and answering through its JSCallback. Each method parses its
 * arguments, builds a dialog or picker on the instance's context, and attaches a listener that
 * reports the user's choice later. Button choices go through the two private success overloads:
 * one sends only the index, the other adds the dialog's text value. Region selections go through
 * regionPickerResult, which maps the picked indices back to names in the three nested region lists
 * held by GetRegionUtils and loads them on first use. Every method except toast checks the context
 * first and reports "Context is none" when it is null.
 */
package com.eldero.android.weex.notification;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.http.utils.GetRegionUtils;
import com.eldero.android.weex.R;
import com.eldero.android.weex.WeexCallback;
import com.eldero.android.widget.JmStatusView;
import com.eldero.android.widget.dialog.JmBottomSheetDialog;
import com.eldero.android.widget.dialog.JmDialog;
import com.eldero.android.widget.dialog.JmWheelDialog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification 通知模块
 */
public class NotificationModule extends WXModule {

    /**
     * Turns the picker's column indices into names. Level "1" returns only the province, "2" adds
     * the city, and any other level, including an empty one, adds the region too. items2 is
     * indexed by province and then city, and items3 by province, city and region; for example,
     * options 3, 1, 0 yield items1[3], items2[3][1] and items3[3][1][0].
     */
    public static void regionPickerResult(String level, List items1, List items2,
                                          List items3, JSCallback callback,
                                          int option1, int option2, int option3, View v) {
        Map<String, Object> result = new HashMap<>();
        if ("1".equals(level)) {
            result.put("province", items1.get(option1));
        } else if ("2".equals(level)) {
            //城市
            result.put("province", items1.get(option1));
            result.put("cityName", ((List) items2.get(option1)).get(option2));
        } else {
            //区县
            result.put("province", items1.get(option1));
            result.put("cityName", ((List) items2.get(option1)).get(option2));
            result.put("region", ((List) ((List) items3.get(option1)).get(option2)).get(option3));
        }
        WeexCallback.success(callback, result, "");
    }

    /**
     * Answers with {"buttonIndex": n} and no value; used by dialogs without a text field.
     */
    private void success(int buttonIndex, JSCallback callback) {
        Map<String, Object> result = new HashMap<>();
        result.put("buttonIndex", buttonIndex);
        WeexCallback.success(callback, result, "");
    }

    //action sheet
    @JSMethod()
    public void actionSheet(String jsonStr, JSCallback callback) throws JSONException {
        if (mWXSDKInstance.getContext() == null) {
            WeexCallback.error(callback, "Context is none");
            return;
        }
        // A malformed JSON string throws JSONException out of the method, as it is declared.
        // optString returns "" for missing keys, so an absent title arrives as an empty string.
        JSONObject json = new JSONObject(jsonStr);
        String title = json.optString("title");
        String cancelButton = json.optString("cancelButton");
        JSONArray otherButtons = json.optJSONArray("otherButtons");

        // Stays null when "otherButtons" is missing or empty, and null is then passed to addItems
        // unchanged.
        String[] buttons = null;
        if (otherButtons != null && otherButtons.length() > 0) {
            buttons = new String[otherButtons.length()];
            for (int i = 0; i < otherButtons.length(); i++) {
                String button = otherButtons.optString(i);
                buttons[i] = button;
            }
        }
        JmBottomSheetDialog.Builder builder = new JmBottomSheetDialog.Builder(mWXSDKInstance.getContext())
                .setTitle(title)
                .addItems(buttons)
                .setItemClickListener((item, index) -> success(index, callback));
        builder.create().show();
    }

    @JSMethod()
    public void alert(String jsonStr, JSCallback callback) throws JSONException {
        if (mWXSDKInstance.getContext() == null) {
            WeexCallback.error(callback, "Context is none");
            return;
        }
        JSONObject json = new JSONObject(jsonStr);
        String message = json.optString("message");
        String title = json.optString("title");
        String buttonName = json.optString("buttonName");
        JmDialog.Builder builder = new JmDialog.Builder(mWXSDKInstance.getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonName, (viewId, selectString, lastString) -> success(viewId, callback));
        builder.create(false).show();
    }

    @JSMethod()
    public void confirm(String jsonStr, JSCallback callback) throws JSONException {
        if (mWXSDKInstance.getContext() == null) {
            WeexCallback.error(callback, "Context is none");
            return;
        }
        JSONObject json = new JSONObject(jsonStr);

        String message = json.optString("message");
        String title = json.optString("title");
        JSONArray buttonLabelsVar = json.optJSONArray("buttonLabels");
        // Stays null when "buttonLabels" is missing or empty.
        String[] buttonLabels = null;
        if (buttonLabelsVar != null && buttonLabelsVar.length() > 0) {
            buttonLabels = new String[buttonLabelsVar.length()];
            for (int i = 0; i < buttonLabelsVar.length(); i++) {
                String button = buttonLabelsVar.optString(i);
                buttonLabels[i] = button;
            }
        }
        // With two or more labels, the first becomes the negative button and the second the
        // positive one; any further labels are ignored. Both buttons report the viewId together
        // with lastString as "value". With exactly one label, only a positive button is shown and
        // no value is sent. With no labels, no dialog appears and the callback is never called.
        if (buttonLabels != null && buttonLabels.length >= 2) {
            JmDialog.Builder builder = new JmDialog.Builder(mWXSDKInstance.getContext())
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(buttonLabels[0], (viewId, selectString, lastString) -> success(viewId, lastString, callback))
                    .setPositiveButton(buttonLabels[1], (viewId, selectString, lastString) -> success(viewId, lastString, callback));
            builder.create(false).show();
        } else if (buttonLabels != null && buttonLabels.length == 1) {
            JmDialog.Builder builder = new JmDialog.Builder(mWXSDKInstance.getContext())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(buttonLabels[0], (viewId, selectString, lastString) -> success(viewId, callback));
            builder.create(false).show();
        }
    }

    //hide Preloader
    @JSMethod()
    public void hidePreloader(String jsonstring, JSCallback callback) {
        if (mWXSDKInstance.getContext() == null) {
            WeexCallback.error(callback, "Context is none");
            return;
        }
        // The lookup targets the status_view in the hosting Activity. If that view is missing,
        // nothing is hidden, but success is still reported.
        JmStatusView statusView = ((Activity) mWXSDKInstance.getContext()).findViewById(R.id.status_view);
        if (statusView != null) {
            statusView.hideView();
        }
        WeexCallback.success(callback, "");
    }

    //prompt
    @JSMethod()
    public void prompt(String jsonStr, JSCallback callback) throws JSONException {
        if (mWXSDKInstance.getContext() == null) {
            WeexCallback.error(callback, "Context is none");
            return;
        }
        JSONObject json = new JSONObject(jsonStr);
        String title = json.optString("title");
        String message = json.optString("message");
        JSONArray buttonLabelsVar = json.optJSONArray("buttonLabels");
        // Stays null when "buttonLabels" is missing or empty. In that case neither branch below
        // runs and the callback is never called.
        String[] buttonLabels = null;
        if (buttonLabelsVar != null && buttonLabelsVar.length() > 0) {
            buttonLabels = new String[buttonLabelsVar.length()];
            for (int i = 0; i < buttonLabelsVar.length(); i++) {
                String button = buttonLabelsVar.optString(i);
                buttonLabels[i] = button;
            }
        }
        // Unlike confirm, both branches here use the overload that includes the value. This way
        // the text typed into the edit field is returned as "value" even when only one button is
        // shown.
        if (buttonLabels != null && buttonLabels.length >= 2) {
            JmDialog.Builder builder = new JmDialog.Builder(mWXSDKInstance.getContext())
                    .setTitle(title)
                    .setMessage(message)
                    .setEditText()
                    .setNegativeButton(buttonLabels[0], (viewId, selectString, lastString) -> success(viewId, lastString, callback))
                    .setPositiveButton(buttonLabels[1], (viewId, selectString, lastString) -> success(viewId, lastString, callback));
            builder.create(false).show();
        } else if (buttonLabels != null && buttonLabels.length == 1) {
            JmDialog.Builder builder = new JmDialog.Builder(mWXSDKInstance.getContext())
                    .setTitle(title)
                    .setMessage(message)
                    .setEditText()
                    .setPositiveButton(buttonLabels[0], (viewId, selectString, lastString) -> success(viewId, lastString, callback));
            builder.create(false).show();
        }
    }

    //showPicker
    @JSMethod()
    public void showPicker(String jsonStr, JSCallback callback) throws JSONException {
        if (mWXSDKInstance.getContext() == null) {
            WeexCallback.error(callback, "Context is none");
            return;
        }
        JSONObject json = new JSONObject(jsonStr);
        String title = json.optString("title");
        // optInt returns 0 when "index" is absent, so the first item is preselected by default.
        int defaultIndex = json.optInt("index");
        JSONArray items = json.optJSONArray("data");

        // Stays null when "data" is missing or empty, and null is then passed to addItems.
        String[] strings = null;
        if (items != null && items.length() > 0) {
            strings = new String[items.length()];
            for (int i = 0; i < items.length(); i++) {
                String button = items.optString(i);
                strings[i] = button;
            }
        }
        JmWheelDialog.Builder builder = new JmWheelDialog.Builder(mWXSDKInstance.getContext())
                .setTitle(title)
                .setCurrentItem(defaultIndex)
                .addItems(strings)
                .setItemClickListener((item, index) -> success(index, callback));
        builder.create().show();
    }

    //showPreloader
    @JSMethod()
    public void showPreloader(String jsonstring, JSCallback callback) {
        if (mWXSDKInstance.getContext() == null) {
            WeexCallback.error(callback, "Context is none");
            return;
        }
        // Shows the loading state on the Activity's status_view when one exists. Success is
        // reported either way.
        JmStatusView statusView = ((Activity) mWXSDKInstance.getContext()).findViewById(R.id.status_view);
        if (statusView != null) {
            statusView.showLoading();
        }
        WeexCallback.success(callback, "");
    }

    @JSMethod()
    public void showRegionPicker(String jsonStr, JSCallback callback) {
        if (mWXSDKInstance.getContext() == null) {
            WeexCallback.error(callback, "Context is none");
            return;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);

            String level = json.optString("level");
            String selectProvince = json.optString("province");
            String selectCity = json.optString("cityName");
            String selectRegion = json.optString("region");

            // Region data is loaded only if any of the three lists is still null. The getters are
            // called again afterwards so the lists below reflect the loaded data.
            if (GetRegionUtils.getOptions1Items() == null || GetRegionUtils.getOptions2Items() == null || GetRegionUtils.getOptions3Items() == null) {
                GetRegionUtils.initAreaData(mWXSDKInstance.getContext());
            }
            List<String> products1List = GetRegionUtils.getOptions1Items();
            List<List<String>> products2List = GetRegionUtils.getOptions2Items();
            List<List<List<String>>> products3List = GetRegionUtils.getOptions3Items();

            // The same list references are shown in the picker and captured here, so the indices
            // the picker returns match the lists used to look up names.
            OnOptionsSelectListener listener = (options1, options2, options3, v) -> regionPickerResult(level,
                    products1List, products2List, products3List, callback, options1, options2, options3, v);
            OptionsPickerView<String> area = new OptionsPickerBuilder(mWXSDKInstance.getContext(), listener)
                    .setTitleText("")
                    .setTitleColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(16)
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            // The level sets the column count in the same way as regionPickerResult: "1" shows
            // provinces only, "2" adds cities, and anything else adds regions. The preselected
            // indices come from the names passed in.
            if ("1".equals(level)) {
                area.setPicker(products1List);
                area.setSelectOptions(GetRegionUtils.getOptions1(selectProvince));
            } else if ("2".equals(level)) {
                area.setPicker(products1List, products2List);
                area.setSelectOptions(GetRegionUtils.getOptions1(selectProvince), GetRegionUtils.getOptions2(selectCity));
            } else {
                area.setPicker(products1List, products2List, products3List);
                area.setSelectOptions(GetRegionUtils.getOptions1(selectProvince), GetRegionUtils.getOptions2(selectCity), GetRegionUtils.getOptions3(selectRegion));
            }
            area.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JSMethod()
    public void toast(String message, JSCallback callback) {
        // The argument is shown as-is rather than parsed as JSON, and no context check is made
        // before showing the toast.
        ToastUtils.showShort(message);
        WeexCallback.success(callback, "");
    }

    /**
     * Answers with {"buttonIndex": n, "value": lastString}, where lastString is the dialog's text
     * value. confirm's two-button form and both prompt forms use this.
     */
    private void success(int buttonIndex, String lastString, JSCallback callback) {
        Map<String, Object> result = new HashMap<>();
        result.put("buttonIndex", buttonIndex);
        result.put("value", lastString);
        WeexCallback.success(callback, result, "");
    }
}
