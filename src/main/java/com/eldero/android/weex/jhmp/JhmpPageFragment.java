/*
 * Shows one Weex/H5 page inside JhmpPageActivity with a top bar and a status view for loading and
 * errors. initView wires the back button to remove this fragment and the status view's refresh to
 * onReload. initData checks CPU support, sets the title, adds a back button on non-first pages and
 * loads the url. preRenderPage shows a loading state, branded with icon and title on the first
 * page; onViewCreated hides it, and onException hides it and forwards the error to the activity
 * for counting. Permission results are rebroadcast locally.
 */
package com.eldero.android.weex.jhmp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.complat.JLog;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.loader.ImageLoader;
import com.eldero.android.weex.R;
import com.eldero.android.weex.databinding.ActivityWxpageBinding;
import com.eldero.android.weex.intent.AbsWeexFragment;
import com.eldero.android.widget.JmStatusView;
import com.eldero.android.widget.audioRecoder.Player;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.NestedContainer;
import com.taobao.weex.utils.WXSoInstallMgrSdk;

@Route(path = "/weex/JhmpPageFragment")
public class JhmpPageFragment extends AbsWeexFragment<ActivityWxpageBinding> implements WXSDKInstance.NestedInstanceInterceptor {

    private static final String TAG = "JhmpPageFragment";

    @Autowired
    public String url = "";
    @Autowired
    public String title = "";
    @Autowired
    public String iconUrl = "";
    /**
     * True only for the fragment added from the activity's initData; it decides the back button
     * and the loading layout.
     */
    @Autowired
    public boolean isFirst = false;

    /**
     * Cast in initView, so this fragment assumes its host is a JhmpPageActivity.
     */
    private JhmpPageActivity mActivity;

    @Override
    public ActivityWxpageBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return ActivityWxpageBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        super.initData();
        // On an unsupported CPU it stops before setting the title or loading, leaving the page
        // blank.
        if (!WXSoInstallMgrSdk.isCPUSupport()) {
            ToastUtils.showShort("只支持arm架构设备!");
            return;
        }
        if (!isFirst) {
            binding.topbar.setLeftView(R.drawable.ic_back_blue);  //如果非第一层弹出页面 热加载H5页面则显示返回按钮
        }
        binding.topbar.setTitle(title);
        if (!StringUtils.isEmpty(url)) {
            // The url string is passed through Uri parsing before loading.
            loadUrl(Uri.parse(url).toString());
        }
    }

    @Override
    public void initView(View view) {
        mActivity = (JhmpPageActivity) getActivity();
        mContainer = binding.wxpage.container;
        binding.topbar.setHasLine(false);
        // Removes only this fragment, uncovering the one beneath.
        binding.topbar.setOnLeftClickListener(() -> mActivity.romevFragment(this));
        binding.wxpage.statusView.setOnRefreshListener(this::onReload);
    }


    @Override
    public void onCreateNestInstance(WXSDKInstance instance, NestedContainer container) {
        JLog.d(TAG, "Nested Instance created.");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        // Forwarded first, so every error is counted whatever the view does next.
        mActivity.onException(instance,errCode,msg);
        binding.wxpage.imageLoading.setVisibility(View.GONE);
        // Error code "-2013" hides the status view; any other code shows the error view, whose
        // refresh calls onReload.
        if ("-2013".equals(errCode)) {
            binding.wxpage.statusView.hideView();
        } else {
            binding.wxpage.statusView.showError();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (getActivity() == null) {
            return;
        }
        // Sent as a local "requestPermission" broadcast with the code, permissions and grant
        // results so in-process receivers can act on it; skipped when detached.
        Intent intent = new Intent("requestPermission");
        intent.putExtra("REQUEST_PERMISSION_CODE", requestCode);
        intent.putExtra("permissions", permissions);
        intent.putExtra("grantResults", grantResults);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onUserInvisible() {
        // When the page is hidden, all Jzvd videos are released and the shared audio Player is
        // reset.
        Jzvd.releaseAllVideos();
        Player.getInstance().mediaPlayer.reset();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        super.onViewCreated(instance, view);
        binding.wxpage.imageLoading.setVisibility(View.GONE);
        binding.wxpage.statusView.hideView();
    }

    @Override
    public void preRenderPage() {
        binding.wxpage.imageLoading.setVisibility(View.VISIBLE);
        if (isFirst) {
            // The first page shows a custom loading layout filled with iconUrl and title; later
            // pages use the default loading view.
            binding.wxpage.statusView.showLoading(R.layout.layout_jhmp_loading, JmStatusView.DEFAULT_LAYOUT_PARAMS);
            ImageView loadingIv = binding.wxpage.statusView.findViewById(R.id.jhmp_loading_iv);
            TextView loadingTv = binding.wxpage.statusView.findViewById(R.id.jhmp_loading_tv);
            new ImageLoader.Builder().load(iconUrl).into(loadingIv).show();
            loadingTv.setText(title);
        } else {
            binding.wxpage.statusView.showLoading();
        }

    }

}
