/*
 * Debug menu that the main screen calls through the AttachSideService route. Tapping the view
 * opens a bottom sheet with four entries, chosen by position: turn off the weex debug flag, enter
 * a local weex root path, broadcast a page reload, or scan a QR code. The first two entries end in
 * refreshHomeCenter, which swaps a fresh home fragment into the host activity. Scan results are
 * not handled here: they come back to the host activity's onActivityResult under
 * BaseConfig.SCAN_RQ.
 */
package com.eldero.android.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.service.AttachSideService;
import com.eldero.android.widget.dialog.JmBottomSheetDialog;
import com.eldero.android.widget.dialog.JmDialog;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;

@Route(path = "/main/AttachSideOnClick")
public class AttachSideOnClick implements AttachSideService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void onClick(View view) {
        // The item handler switches on the position of the tapped item, so the switch cases must
        // stay in the same order as the items array.
        new JmBottomSheetDialog.Builder(view.getContext())
                .setTitle("")
                .addItems(new String[]{"线上调试","本地调试","刷新页面", "扫一扫"})
                .setItemClickListener((text,position)->{
                    switch (position){
                        case 0:
                            // The flag is written before the home fragment is rebuilt, so the new
                            // fragment already sees the debug flag turned off.
                            SPUtils.init().putBoolean("weeDebug",false);
                            refreshHomeCenter(view.getContext());
                            break;
                        case 1:
                            debugWeexLocal(view.getContext());
                            break;
                        case 2:
                            // This entry only sends the local broadcast and does nothing else;
                            // whatever receivers are registered for INSTANCE_RELOAD do the reload.
                            LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(new Intent("INSTANCE_RELOAD"));
                            break;
                        case 3:
                            intentQRCode(view.getContext());
                            break;
                    }
                }).create().show();
    }

    /**
     * 本地调试
     */
    private void debugWeexLocal(Context context){
        // The input box is pre-filled with the stored WEEXBASEURL. On confirm, the debug flag is
        // set and the trimmed input is handed to BaseConfig before the reload, so the new home
        // fragment starts from that root path.
        new JmDialog.Builder(context)
                .setTitle("")
                .setMessage("请输入weex的根路径")
                .setEditText(SPUtils.init().getString("WEEXBASEURL", ""))
                .setNegativeButton("取消", (dialog, text, input) -> {})
                .setPositiveButton("确定", (dialog, text, input) -> {
                    SPUtils.init().putBoolean("weeDebug", true);
                    BaseConfig.initWeexBaseURL(input.trim());
                    refreshHomeCenter(context);
                }).create()
                .show();
    }

    /**
     * 扫描
     */
    @SuppressLint("CheckResult")
    private void intentQRCode(Context context) {
        // Both the permission request and startActivityForResult cast the context to Activity, so
        // this entry needs a view whose context is an Activity. If either permission is refused, a
        // toast is shown and no scan starts.
        new RxPermissions((Activity) context)
                .request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(context, CaptureActivity.class);
                ((Activity)context).startActivityForResult(intent,BaseConfig.SCAN_RQ);
            } else {
                ToastUtils.showShort("您已拒绝权限，无法使用二维码组件");
            }
        });
    }

    private void refreshHomeCenter(Context context){
        // Returns silently when the context cannot host fragments. Otherwise the host must have
        // the R.id.main_fram container for the replace to work.
        if (!(context instanceof FragmentActivity)){
            return;
        }
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/channel/HomeCenterFragment").navigation();
        ((FragmentActivity)context).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fram,fragment)
                .commit();
    }
}
