/*
 * Shows a channel's home screen: a search header followed by sections of app tiles, each made of a
 * title, a grid of 2 or 4 columns and a divider, built from resources the presenter loads for the
 * channel. The channel id arrives through the arguments set by newInstance and is read in
 * initData. initData starts the loads and wires the top bar to search, voice input, QR scanning
 * and the account screen. The presenter answers through showResources, which rebuilds the whole
 * adapter list each time, and pull-to-refresh repeats the resource load with the same id. Scan
 * results come back in onActivityResult, where only web addresses are opened.
 */
package com.eldero.android.product.rgrm.life.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.lightapp.AppWebviewActivity;
import com.eldero.android.product.component.lightapp.LightAppBean;
import com.eldero.android.product.component.search.SearchActivity;
import com.eldero.android.product.module.life.mvp.LifePresenter;
import com.eldero.android.product.module.life.mvp.LifeView;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.arouter.SpeechImp;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.product.rgrm.life.adapter.LifeAppAdapter;
import com.eldero.android.product.rgrm.life.adapter.LifeDividerAdapter;
import com.eldero.android.product.rgrm.life.adapter.LifeSearchAdapter;
import com.eldero.android.product.rgrm.life.adapter.LifeTitleAdapter;
import com.eldero.android.product.rgrm.login.activity.RgLoginActivity;
import com.eldero.android.product.rgrm.user.activity.RgMineActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.Disposable;

public class LifeFragment extends BaseFragment<LifePresenter> implements LifeView {

    @BindView(R.id.top_ll) LinearLayout top_ll;
    @BindView(R.id.status_bar) View status_bar;
    @BindView(R.id.search_top_ll) LinearLayout search_top_ll;
    @BindView(R.id.search_et) TextView search_et;
    @BindView(R.id.top_yuyin_iv) ImageView top_yuyin_iv;
    @BindView(R.id.top_scan_iv) ImageView top_scan_iv;
    @BindView(R.id.top_mine_tv) TextView top_mine_tv;
    @BindView(R.id.home_refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_rv) RecyclerView homeRv;
    @BindView(R.id.ru_iv) ImageView ru_iv;
    /**
     * Holds the section adapters for the list; setAdapters in showResources replaces its contents
     * on each load.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Rebuilt as a new list on every showResources call: the search header first, then three
     * adapters for each qualifying resource.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Only the voice permission request is kept here, so onDestroy can cancel it; the scan request
     * is not stored.
     */
    private Disposable disposable;
    /**
     * Null when the fragment has no arguments and "" when the key is absent or null; passed
     * unchanged to the presenter and to search.
     */
    String channelId;

    /**
     * The permission subscription is not kept, which is why the unchecked-result lint warning is
     * suppressed here.
     */
    @SuppressLint("CheckResult")
    private void scanQrCode() {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        RxPermissions rxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                // The scan result comes back to onActivityResult with SCAN_REQUEST_CODE.
                startActivityForResult(new Intent(getContext(), CaptureActivity.class), AppConfig.SCAN_REQUEST_CODE);
            } else {
                ToastUtils.show("您已拒绝权限，无法使用二维码组件");
            }
        });
    }

    /**
     * The id is stored under "channelid", the same key initData reads; a null id is read back
     * there as "" because getString returns the default for null values.
     */
    public static LifeFragment newInstance(String channelId){
        Bundle bundle = new Bundle();
        bundle.putString("channelid",channelId);
        LifeFragment fragment = new LifeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null){
            channelId = bundle.getString("channelid","");
        }
        // Channel and resource requests both use the same id; pull-to-refresh later repeats only
        // the resource request.
        presenter.loadChannel(channelId);
        presenter.loadResources(channelId);

        // A cached hot word, if present, replaces the search box text.
        String cacheStr = SpUtils.getInstance().getString("HOT_WORD","");
        if (!StringUtils.isEmpty((CharSequence) cacheStr)){
            search_et.setText(cacheStr);
        }

        // The search screen opens with an empty keyword and the current channel id.
        search_top_ll.setOnClickListener(view ->
            SearchActivity.intentActivity(getActivity(),"",channelId)
        );
        top_yuyin_iv.setOnClickListener(view -> startVoiceRecognition());
        top_scan_iv.setOnClickListener(view -> scanQrCode());
        top_mine_tv.setOnClickListener(view -> {
            // Rapid repeat taps are dropped, so one tap starts only one account screen.
            if (ClickUtils.isFastClick()){
                return;
            }
            // Logged-in users go to the mine screen, everyone else to login.
            if (UserManager.isLogin()){
                RgMineActivity.intentActivity(getActivity());
            }else {
                RgLoginActivity.intentActivity(getActivity());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String stringExtra = data.getStringExtra("SCAN_RESULT");
            if (TextUtils.isEmpty(stringExtra)) {
                ToastUtils.show("已取消");
            } else if (stringExtra.startsWith("http://") || stringExtra.startsWith("https://")) {
                WebviewActivity.intentActivity(getActivity(), stringExtra, "", "", "");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the voice permission request, so its callback cannot start recording after the
        // fragment is destroyed.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void setPresenter() {
        presenter = new LifePresenter();
    }

    @Override
    public void showEmptyView() {
        // Only stops the refresh indicator; the sections already shown stay on screen.
        refreshLayout.finishRefresh();
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void initView(View rootView) {

        // The spacer is sized to the status bar, so the top bar content starts below it.
        status_bar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top bar covers the status bar plus 55dp of content; for example, a 72px status bar
        // at density 3 gives 72 + 165 = 237px.
        layoutParams.height = StatusBarUtils.getStatusBarHeight() + DensityUtils.dp2px(55.0F);
        top_ll.setLayoutParams(layoutParams);

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        homeRv.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Up to 20 views of item type 0 are kept for reuse in this pool, which only this list
        // uses.
        viewPool.setMaxRecycledViews(0, 20);
        homeRv.setRecycledViewPool(viewPool);
        //设置适配器
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        homeRv.setAdapter(delegateAdapter);

        // Pull-to-refresh reloads only the resources, not the channel; showResources then ends the
        // refresh.
        refreshLayout.setOnRefreshListener(layout -> presenter.loadResources(channelId));
    }


    public void startVoiceRecognition() {
        RxPermissions rxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));
        // Stored so onDestroy can dispose it; a second tap replaces the stored handle with the new
        // one.
        disposable = rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            if (granted) {
                SpeechImp recorder = new SpeechImp();
                recorder.start(getActivity(), new VoiceListener(this));
            } else {
                ToastUtils.show("您已拒绝权限，无法使用录音组件");
            }
        });
    }

    @Override
    public void showResources(List<ResourceBean> resources) {
        refreshLayout.finishRefresh();
        delegateAdapter.addAdapters(adapters);
        adapters = new LinkedList<>();
        homeRv.removeAllViews();
        homeRv.setAdapter(delegateAdapter);

        // The search header always comes first, even when no resource qualifies.
        LifeSearchAdapter lifeSearchAdapter = new LifeSearchAdapter(getActivity(),new SingleLayoutHelper());
        adapters.add(lifeSearchAdapter);

        for (ResourceBean resourceBean : resources) {
            // The description carries the section type. Only type "3" produces a section, and its
            // page id is passed on as the grid style.
            String type = resourceBean.getDescription();
            if ("3".equals(type)) {
                addSection(resourceBean,resourceBean.getLightApps(),resourceBean.getPageId());
            }
        }
        // Sets the final order: header, then title, grid and divider for each section.
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * 添加一个分类：标题、应用网格（style为"1"时两列，否则四列）及分隔线
     */
    private void addSection(ResourceBean data, List<LightAppBean> userList, String style) {

        // The title row receives the section code and the same app list that the grid shows.
        LifeTitleAdapter titleAdapter = new LifeTitleAdapter(new SingleLayoutHelper(), data.getCode(), userList, getActivity());
        adapters.add(titleAdapter);

        LifeAppAdapter appAdapter;
        GridLayoutHelper gridLayoutHelper;
        // Style "1" gives 2 columns, and any other value, including null, gives 4. Both grids use
        // padding of 15dp left and top, 20dp right and 10dp bottom on a white background.
        if ("1".equals(style)) {
            gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setPadding(DensityUtils.dp2px(15.0F), DensityUtils.dp2px(15.0F), DensityUtils.dp2px(20.0F), DensityUtils.dp2px(10.0F));
            // With auto-expand off, a short last row keeps normal cell widths instead of
            // stretching; for example, 6 apps in 4 columns give a full row and then a row of 2
            // cells.
            gridLayoutHelper.setAutoExpand(false);
            gridLayoutHelper.setBgColor(Color.WHITE);
            appAdapter = new LifeAppAdapter(gridLayoutHelper, style);
        } else {
            gridLayoutHelper = new GridLayoutHelper(4);
            gridLayoutHelper.setPadding(DensityUtils.dp2px(15.0F), DensityUtils.dp2px(15.0F), DensityUtils.dp2px(20.0F), DensityUtils.dp2px(10.0F));
            gridLayoutHelper.setAutoExpand(false);
            gridLayoutHelper.setBgColor(Color.WHITE);
            appAdapter = new LifeAppAdapter(gridLayoutHelper, style);
        }
        adapters.add(appAdapter);
        appAdapter.setData(userList);
        LifeDividerAdapter adapter_fenxian = new LifeDividerAdapter(new SingleLayoutHelper());
        adapters.add(adapter_fenxian);

        // The second callback argument is used as the index into userList, the same list given to
        // setData.
        appAdapter.setOnItemClickListener((item, viewHolder) -> {
            // Rapid repeat taps are ignored, so one tap opens one page.
            if (ClickUtils.isFastClick()){
                return;
            }
            LightAppBean app = userList.get(viewHolder);
            // The app name is passed twice, and the remaining text arguments are empty.
            AppWebviewActivity.intentActivity(getActivity(),app.getUrl(),app.getName(),"","",app.getAppId(),app.getName(),"");
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_rg_life;
    }
}
