/*
 * Builds a column page. It asks ColumnPresenter for a column list, shows it as a swipeable grid of
 * four per page with dot indicators, and then fills a three-tab pager (latest, ranking,
 * categories) whose category tab receives the same list. The top bar offers search, voice search,
 * QR scanning and a mine or login entry. initView creates the loading dialog and inflater that
 * initData and the presenter callbacks use, so it must run first. initData starts the request and
 * subscribes to login, logout and change events that request the list again, and subscribe taps
 * come back through subSuccess or subFailed.
 */
package com.eldero.android.product.rgrm.number.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.search.SearchActivity;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.arouter.SpeechImp;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.product.rgrm.life.activity.LifeAppMoreActivity;
import com.eldero.android.product.rgrm.login.activity.RgLoginActivity;
import com.eldero.android.product.rgrm.number.activity.NumberDetailActivity;
import com.eldero.android.product.rgrm.number.adapter.ColumnAdapter;
import com.eldero.android.product.component.column.adapter.ColumnPagerAdapter;
import com.eldero.android.product.rgrm.home.adapter.AppPagerAdapter;
import com.eldero.android.product.rgrm.user.activity.RgMineActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NumberFragment extends BaseFragment<ColumnPresenter> implements ColumnView, ViewPager.OnPageChangeListener {

    @BindView(R.id.status_bar)
    View status_bar;
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @BindView(R.id.search_top_ll)
    LinearLayout search_top_ll;
    @BindView(R.id.search_et)
    TextView search_et;
    @BindView(R.id.top_yuyin_iv)
    ImageView top_yuyin_iv;
    @BindView(R.id.top_scan_iv)
    ImageView top_scan_iv;
    @BindView(R.id.top_mine_tv)
    TextView top_mine_tv;
    @BindView(R.id.more_ll)
    LinearLayout more_ll;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.points)
    LinearLayout points;
    @BindView(R.id.col_tab)
    XTabLayout col_tab;
    @BindView(R.id.viewPager_main)
    ViewPager viewPager_main;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;
    private LayoutInflater inflater;
    /**
     * Holds a copy of the latest column list, filled in setupViewPager and passed both to the
     * category tab and to the more button's activity.
     */
    private ArrayList<ResourceBean> resourceList = new ArrayList<>();
    /**
     * Only the voice-search permission request is kept here, so onDestroy can dispose it.
     */
    private Disposable subscription;
    private JmTipDialog loadingDialog;
    @BindView(R.id.class_tv)
    TextView class_tv;
    /**
     * One indicator per grid page, rebuilt on each showColumnList; updateIndicator walks its full
     * length.
     */
    private ImageView[] dots;
    /**
     * The list last given to showColumnList; subSuccess indexes it with the adapter position to
     * update the subscribe state.
     */
    private List<ResourceBean> columnList = new ArrayList<>();

    /**
     * Filled from the "RESOURCEID" argument in initData and sent with every column request and
     * search launch.
     */
    String resourceId = "";

    /**
     * Stores the id under "RESOURCEID", the key initData reads back.
     */
    public static NumberFragment newInstance(String resourceId) {
        Bundle bundle = new Bundle();
        bundle.putString("RESOURCEID", resourceId);
        NumberFragment fragment = new NumberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载tab和fragment
     */
    private void setupViewPager(List<ResourceBean> list) {
        // Pages and titles are matched by index, so the nth title labels the nth fragment.
        List<Fragment> mFragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();

        mTitles.add("最新");
        mTitles.add("榜单");
        mTitles.add("分类");


        NumInfoListragment numInfoListragment = NumInfoListragment.newInstance("", "9b6dd2282ca04f8c822453d76c47271f", "1", "9edd8553c03e4af397c17506b29f7c73");
        mFragments.add(numInfoListragment);

        TopListFragment topListFragment = TopListFragment.newInstance();
        mFragments.add(topListFragment);

        // The field copy is what the more button passes to LifeAppMoreActivity, so that activity
        // and the category tab get the same items.
        resourceList.clear();
        resourceList.addAll(list);
        NumTypeFragment typeFragment = NumTypeFragment.newInstance(resourceList);
        mFragments.add(typeFragment);


        // getChildFragmentManager throws when the fragment is not attached, so the pager is only
        // set up while added; otherwise the three new fragments are dropped.
        if (this.isAdded()) {
            ColumnPagerAdapter adapter = new ColumnPagerAdapter(getChildFragmentManager(), getActivity(), mFragments, mTitles);
            viewPager_main.setAdapter(adapter);
            // Three tabs shown at once, one per title above.
            col_tab.setxTabDisplayNum(3);
            col_tab.setupWithViewPager(viewPager_main);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (TextUtils.isEmpty(result)) {
                ToastUtils.showShort("已取消");
            } else {
                if (result.startsWith("http://") || result.startsWith("https://")) {
                    WebviewActivity.intentActivity(getActivity(), result, "", "", "");
                }
            }
        }
    }

    @Override
    public void setPresenter() {
        presenter = new ColumnPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void noShowColumnList(List<ResourceBean> list) {

    }

    @Override
    public void showColumnList(List<ResourceBean> list) {
        // Dismisses the dialog shown by initData or by a subscribe tap.
        loadingDialog.dismiss();
        if (list != null && list.size() > 0) {
            columnList = list;
            nodataExp.setVisibility(View.GONE);
            int len = list.size();
            int pageSize = 4;
            // The page count rounds up: 10 columns with pageSize 4 give ceil(2.5) = 3 pages.
            int totalPage = (int) Math.ceil(len * 1.0 / pageSize);
            List<View> pageViews = new ArrayList<>();
            for (int i = 0; i < totalPage; i++) {
                //每个页面都是inflate出一个新实例
                GridView gridView = (GridView) inflater.inflate(R.layout.number_gridview_layout, viewPager, false);
                // Each page's adapter gets the full list with its page index and size; the
                // positions it reports back are used below as indexes into that full list.
                ColumnAdapter adapter = new ColumnAdapter(getActivity(), list, i, pageSize);
                gridView.setAdapter(adapter);
                pageViews.add(gridView);
                adapter.setOnColumnClickListener(new ColumnAdapter.OnColumnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        ResourceBean bean = list.get(position);
                        NumberDetailActivity.intentActivity(getActivity(), bean.getTitle(), bean.getParId(), bean.getCode(), bean.getExtra());
                    }

                    @Override
                    public void onSubscribeClick(int position) {
                        ResourceBean bean = list.get(position);
                        // Logged-out users are sent to login instead; the dialog is shown only on
                        // the logged-in path, where subSuccess or subFailed dismisses it.
                        if (UserManager.isLogin()) {
                            loadingDialog.show();
                            UserInfoBean loginInfoBean = new UserManager().getUserInfo();
                            // A value of "0" subscribes with type 1 and any other value
                            // unsubscribes with type 2; that type comes back to subSuccess to pick
                            // the new state.
                            if (bean.getExtraJson().equals("0")) { //0未关注    1关注
                                presenter.addSubscribe(bean.getTitle(), loginInfoBean.getUuid(), position, 1, adapter);
                            } else {
                                presenter.cancelSubscribe(bean.getTitle(), loginInfoBean.getUuid(), position, 2, adapter);
                            }
                        } else {
                            RgLoginActivity.intentActivity(getActivity());
                        }
                    }
                });
            }
            AppPagerAdapter viewPagerAdapter = new AppPagerAdapter(pageViews);
            viewPager.setAdapter(viewPagerAdapter);//数据适配器
            // One dot per page, the first marked selected to match the pager's initial page; sizes
            // and margins are raw pixels.
            dots = new ImageView[totalPage];
            points.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                ImageView iv = new ImageView(getActivity());
                iv.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                if (i == 0) {
                    iv.setBackgroundResource(R.drawable.num_selected_shape);
                } else {
                    iv.setBackgroundResource(R.drawable.num_unselected_shape);
                }
                dots[i] = iv;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                params.leftMargin = 10;
                params.rightMargin = 10;
                points.addView(iv, params);
            }
            // Page changes reach onPageSelected, which moves the selected dot.
            viewPager.addOnPageChangeListener(this);

            // The tab pager is built only for a non-empty list; a null or empty list just shows
            // the empty view and keeps whatever pages were set before.
            setupViewPager(list);
        } else {
            nodataExp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void subFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void subSuccess(int position, int type, ColumnAdapter adapter) {
        loadingDialog.dismiss();
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("TYPE", "4");
            bundle.putString("APPLICATION_ID", columnList.get(position).getTitle());
            RxBus.getInstance().post("SCORE_CHANGE", bundle);

            columnList.get(position).setTypeName("1");
        } else {
            columnList.get(position).setTypeName("0");
        }
        adapter.refreshData(columnList);

        // 关注、取消关注后发送通知
        RxBus.getInstance().post("num_change_one", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_number_fragment;
    }


    @Override
    protected void initView(View view) {
        // The spacer takes the status bar height, and the top bar gets that height plus 55dp, so
        // its content sits below the status bar.
        status_bar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight();

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int unitHeight = DensityUtils.dp2px(55.0F);
        lp.height = StatusBarUtils.getStatusBarHeight() + unitHeight;
        top_ll.setLayoutParams(lp);


        JmTipDialog.Builder builder = new JmTipDialog.Builder(getContext());
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        loadingDialog = builder.create();
        inflater = LayoutInflater.from(getContext());


        class_tv.setTypeface(AppConfig.TYPEFACE);

    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData() {
        // Shown before the request and dismissed by showColumnList.
        loadingDialog.show();
        Bundle bundle = getArguments();
        if (bundle != null) {
            resourceId = bundle.getString("RESOURCEID");
        }
        // 读取缓存的热词
        String hotWord = SpUtils.getInstance().getString("HOT_WORD","");
        if (!StringUtils.isEmpty(hotWord)){
            search_et.setText(hotWord);
        }
        // Logged-in requests send the user's uuid with "2"; anonymous ones send an empty uuid with
        // "1". The event handlers below repeat these two forms.
        if (UserManager.isLogin()) {
            UserInfoBean loginInfoBean = new UserManager().getUserInfo();
            presenter.requestColumnList(resourceId, loginInfoBean.getUuid(), "2");
        } else {
            presenter.requestColumnList(resourceId, "", "1");
        }

        more_ll.setOnClickListener(v -> LifeAppMoreActivity.intentActivity(getActivity(), "如e号", null, resourceList, "num")); // 更多处理

        search_top_ll.setOnClickListener(views -> {
            SearchActivity.intentActivity(getActivity(), "", resourceId);
        });

        top_yuyin_iv.setOnClickListener(v -> {
            startVoiceSearch();
        });

        top_scan_iv.setOnClickListener(v -> {
            startScan();

        });

        top_mine_tv.setOnClickListener(v -> {

            // Fast repeated taps are dropped before choosing between the mine page and login.
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (UserManager.isLogin()) {
                RgMineActivity.intentActivity(getActivity());
            } else {
                RgLoginActivity.intentActivity(getActivity());
            }
        });

        // 登录后刷新页面数据
        RxBus.getInstance().toObservable("login").compose(bindToLifecycle()).subscribe(o -> {
            // Runs on each "login" event; bindToLifecycle ends this and the following
            // subscriptions with the fragment's lifecycle.
            presenter.requestColumnList(resourceId, new UserManager().getUserInfo().getUuid(), "2");
        });

        // 登出后刷新页面数据
        RxBus.getInstance().toObservable("logout").compose(bindToLifecycle()).subscribe(o -> presenter.requestColumnList(resourceId, "", "1"));


        // A num_change_four event requests again with the stored user's uuid, as in the logged-in
        // case.
        RxBus.getInstance().toObservable("num_change_four").compose(bindToLifecycle()).subscribe(o -> {
            presenter.requestColumnList(resourceId, new UserManager().getUserInfo().getUuid(), "2"); // 获取数据
        });
    }


    /**
     * 语音识别
     */
    public void startVoiceSearch() {
        // Voice recognition starts only when RECORD_AUDIO is granted; a denial shows a toast.
        subscription = new RxPermissions(Objects.requireNonNull(getActivity()))
                .request("android.permission.RECORD_AUDIO")
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        new SpeechImp().start(getActivity(), new VoiceSearchListener(this));
                    } else {
                        ToastUtils.showShort("您已拒绝权限，无法使用录音组件");
                    }
                });
    }

    /**
     * 扫描二维码
     */
    @SuppressLint("CheckResult")
    private void startScan() {
        // Camera permission gates the scanner, whose result returns through onActivityResult under
        // AppConfig.SCAN_REQUEST_CODE.
        new RxPermissions(Objects.requireNonNull(getActivity()))
                .request("android.permission.CAMERA")
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startActivityForResult(new Intent(getContext(), CaptureActivity.class), AppConfig.SCAN_REQUEST_CODE);
                    } else {
                        ToastUtils.showShort("您已拒绝权限，无法使用二维码组件");
                    }
                });
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        updateIndicator(arg0);
    }

    /**
     * Marks only the dot at index as selected; an index outside dots leaves every dot unselected.
     */
    private void updateIndicator(int index) {
        for (int i = 0; i < dots.length; i++) {
            if (i == index) {
                dots[i].setBackgroundResource(R.drawable.num_selected_shape);
            } else {
                dots[i].setBackgroundResource(R.drawable.num_unselected_shape);
            }
        }
    }
}
