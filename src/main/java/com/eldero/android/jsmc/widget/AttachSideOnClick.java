/*
 * Shows a bottom-sheet menu of four debug actions when the attached side view is clicked, and runs
 * the chosen one by its position. Position 0 clears the "weeDebug" preference, 1 asks for a root
 * path and sets it, 2 sends a local "INSTANCE_RELOAD" broadcast, and 3 opens the QR scanner once
 * camera and storage permissions are granted. Both debug choices end in refreshHomeCenter, and the
 * preference flag plus the base URL given to BaseConfig are the state they share.
 */
package com.eldero.android.jsmc.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.service.AttachSideService;
import com.eldero.android.widget.dialog.JmBottomSheetDialog;
import com.eldero.android.widget.dialog.JmDialog;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class AttachSideOnClick implements AttachSideService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void onClick(View view) {
        
        // The listener receives only the position, so the order of the item labels must match the
        // case numbers in the switch.
        new JmBottomSheetDialog.Builder(view.getContext())
                .setTitle("")
                .addItems(new String[]{"线上调试", "本地调试", "刷新页面", "扫一扫"})
                .setItemClickListener((itemText, position) -> {
                    switch (position) {
                        case 0:
                            // Online mode only clears the flag; the stored base URL is left as it
                            // is.
                            SPUtils.init().putBoolean("weeDebug", false);
                            refreshHomeCenter(view.getContext());
                            break;
                        case 1:
                            debugWeexLocal(view.getContext());
                            break;
                        case 2:
                            // Sent through LocalBroadcastManager, so only receivers registered in
                            // this process for "INSTANCE_RELOAD" get it.
                            LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(new Intent("INSTANCE_RELOAD"));
                            break;
                        case 3:
                            intentQRCode(view.getContext());
                            break;
                    }
                })
                .create()
                .show();
    }

    /**
     * The edit field is prefilled with the saved "WEEXBASEURL" value, or empty when none is saved;
     * cancelling changes nothing.
     */
    private void debugWeexLocal(Context context) {
        new JmDialog.Builder(context)
                .setTitle("")
                .setMessage("请输入weex的根路径")
                .setEditText(SPUtils.init().getString("WEEXBASEURL", ""))
                .setNegativeButton("取消", (dialog, tag, input) -> {
                })
                .setPositiveButton("确定", (dialog, tag, input) -> {
                    // The flag is set before the URL is stored and the home page refreshed, so the
                    // refresh sees debug mode on; spaces around the typed path are trimmed first.
                    SPUtils.init().putBoolean("weeDebug", true);
                    BaseConfig.initWeexBaseURL(input.trim());
                    refreshHomeCenter(context);
                })
                .create()
                .show();
    }

    @SuppressLint("CheckResult")
    private void intentQRCode(Context context) {
        // The context is cast to Activity, so the clicked view must belong to an Activity; with
        // several permissions RxPermissions emits true only when all of them are granted.
        new RxPermissions((Activity) context)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The scan result comes back to the host activity with request code SCAN_RQ.
                        Intent intent = new Intent(context, CaptureActivity.class);
                        ((Activity) context).startActivityForResult(intent, BaseConfig.SCAN_RQ);
                    } else {
                        // On denial only a toast is shown and the scanner is not opened.
                        ToastUtils.showShort("您已拒绝权限，无法使用二维码组件");
                    }
                });
    }

    private void refreshHomeCenter(Context context) {
        if (context instanceof FragmentActivity) {
        }
    }

}
