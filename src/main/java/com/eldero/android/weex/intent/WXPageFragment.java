/*
 * Embeds a Weex page as a fragment with no top bar and no router tracking. initData loads url once
 * the CPU check passes, and the loading image and status view follow the same preRenderPage,
 * onViewCreated and onException flow as the activities. Permission results are re-sent as a local
 * broadcast. When the fragment becomes invisible to the user, video and audio playback is stopped.
 */
package com.eldero.android.weex.intent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.complat.JLog;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.weex.databinding.FragmentWxpageBinding;
import com.eldero.android.widget.audioRecoder.Player;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.NestedContainer;
import com.taobao.weex.utils.WXSoInstallMgrSdk;

@Route(path = "/weex/WXPageFragment")
public class WXPageFragment extends AbsWeexFragment<FragmentWxpageBinding> implements WXSDKInstance.NestedInstanceInterceptor {
    private static final String TAG = WXPageFragment.class.getSimpleName();

    @Autowired
    public String url = "";

    @Override
    public void initData() {
        super.initData();
        // On an unsupported CPU only a toast is shown and nothing is loaded.
        if (!WXSoInstallMgrSdk.isCPUSupport()) {
            ToastUtils.showShort("只支持arm架构设备!");
            return;
        }

        if (!StringUtils.isEmpty(url)) {
            Uri parseUri = Uri.parse(url);

            // Loaded without a site id, unlike the activities, and the path is not pushed to
            // RouterTracker.
            loadUrl(parseUri.toString());
        }
    }

    @Override
    public void initView(View view) {
        mContainer = binding.container;

        binding.statusView.setOnRefreshListener(this::onReload);
    }

    @Override
    public void preRenderPage() {
        binding.imageLoading.setVisibility(View.VISIBLE);
        binding.statusView.showLoading();
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        super.onViewCreated(instance, view);
        binding.imageLoading.setVisibility(View.GONE);
        binding.statusView.hideView();
    }

    @Override
    public void onCreateNestInstance(WXSDKInstance instance, NestedContainer container) {
        JLog.d(TAG, "Nested Instance created.");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        binding.imageLoading.setVisibility(View.GONE);
        // Hides the status view for this code instead of showing an error; other codes show the
        // error view with its reload.
        if ("-2013".equals(errCode)) {
            binding.statusView.hideView();
        } else {
            binding.statusView.showError();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A detached fragment has no context for LocalBroadcastManager, so the result is dropped.
        if (getActivity() == null)
            return;
        Intent intent = new Intent("requestPermission");
        intent.putExtra("REQUEST_PERMISSION_CODE", requestCode);
        intent.putExtra("permissions", permissions);
        intent.putExtra("grantResults", grantResults);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public FragmentWxpageBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWxpageBinding.inflate(inflater, container, false);
    }

    /**
     * Nothing is resumed on becoming visible again; playback stopped in onUserInvisible stays
     * stopped.
     */
    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {
        // Stops every Jzvd video player and resets the shared Player's MediaPlayer, so no media
        // keeps playing behind another page.
        Jzvd.releaseAllVideos();

        Player.getInstance().mediaPlayer.reset();
    }
}
