/*
 * Builds a media channel page: a header with search, voice input, QR scan and a mine/login entry,
 * above a tab strip bound to a pager of per-column child fragments. initView sizes the header to
 * the status bar, reads the channel id and the "more" flag, and creates an empty adapter plus a
 * column dialog whose callbacks add, remove or reorder pages. initData asks ColumnPresenter for
 * columns, and showColumnList then replaces the adapter with one page per ResourceBean built by
 * createFragment. Camera and microphone permissions are requested through RxPermissions before
 * scanning or recording, and a scanned http or https link opens a web page.
 */
package com.eldero.android.product.rgrm.media.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.component.ChannelFragmentFactory;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.column.adapter.ColumnPagerAdapter;
import com.eldero.android.product.component.column.fragment.ColumnDragDialogFragment;
import com.eldero.android.product.component.search.SearchActivity;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.arouter.SpeechImp;
import com.eldero.android.product.component.infolist.fragment.InfoListNewFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.product.rgrm.home.importantnews.fragment.ImportantNewsScrollFragment;
import com.eldero.android.product.rgrm.login.activity.RgLoginActivity;
import com.eldero.android.product.rgrm.user.activity.RgMineActivity;
import com.eldero.android.product.widget.CanScrollViewPager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MediaScrollFragment extends BaseFragment<ColumnPresenter> implements ColumnView {
    /**
     * Replaced as a whole in showColumnList, so the dialog callbacks act on whichever adapter is
     * current when they fire.
     */
    private ColumnPagerAdapter pagerAdapter;
    private ColumnDragDialogFragment columnDialog;

    /**
     * When false, the more icon is hidden and both presenter requests send an empty flag instead
     * of "1". It stays false if no arguments were set, while newInstance stores true.
     */
    private boolean haveMore;
    String channelId;
    @BindView(R.id.column_tl)
    XTabLayout columnTl;
    @BindView(R.id.column_vp)
    CanScrollViewPager columnVp;
    @BindView(R.id.column_more_iv)
    ImageView moreIv;

    @BindView(R.id.status_bar)
    View status_bar;
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @BindView(R.id.search_et) /* 搜索框 */
    TextView search_et;
    @BindView(R.id.search_top_ll)
    LinearLayout search_top_ll;
    @BindView(R.id.top_yuyin_iv)
    ImageView top_yuyin_iv;
    @BindView(R.id.top_scan_iv)
    ImageView top_scan_iv;
    @BindView(R.id.top_mine_tv)
    TextView top_mine_tv;

    /**
     * Holds only the voice permission subscription, so that onDestroy can dispose it.
     */
    private Disposable disposable;



    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(View view) {
        //设置状态栏占位和顶部布局的高度
        ViewGroup.LayoutParams statusParams = status_bar.getLayoutParams();
        // The placeholder view takes exactly the system status bar height.
        statusParams.height = StatusBarUtils.getStatusBarHeight();
        LinearLayout.LayoutParams linearParms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The header is the status bar height plus 55dp. For example, if dp2px(55) returns 165 and
        // the status bar is 72px, the header becomes 237px.
        linearParms.height = StatusBarUtils.getStatusBarHeight() + DensityUtils.dp2px(55.0F);
        top_ll.setLayoutParams(linearParms);

        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getString("CHANNEL_ID", "");
            // HAVE_MORE defaults to true only when a Bundle exists without that key.
            haveMore = bundle.getBoolean("HAVE_MORE", true);
        }
        moreIv.setVisibility(haveMore ? View.VISIBLE : View.GONE);
        //创建栏目更多的Dialog
        columnDialog = ColumnDragDialogFragment.newInstance(channelId);
        columnDialog.setDragListener(new ColumnDragDialogFragment.ColumnDragListener() {
            @Override
            public void onColumnAdded(ResourceBean bean) {
                //栏目被添加，创建对应的fragment并加入列表
                Fragment fragment = createFragment(bean);
                // The new page is added with the column code, the same string showColumnList pairs
                // with each page.
                pagerAdapter.addFragment(fragment, bean.getCode());
            }

            @Override
            public void onColumnRemoved(int position) {
                //栏目被移除，移除对应的fragment
                pagerAdapter.removeFragment(position);
                // After the list of pages changes, the pager goes back to the first page.
                columnVp.setCurrentItem(0);
            }

            @Override
            public void onColumnMoved(int fromPos, int toPos) {
                //栏目换了顺序，调换fragment的顺序
                pagerAdapter.moveFragment(fromPos, toPos);
                columnVp.setCurrentItem(0);
            }
        });
        //选择了某个栏目的回调
        columnDialog.setItemClickListener(position -> {
            // The dialog position is used directly as the tab index, so the dialog order and the
            // tab order must match.
            XTabLayout.Tab tab = columnTl.getTabAt(position);
            tab.select();
            columnDialog.dismiss();
        });
        moreIv.setOnClickListener(view1 -> {
            // The isAdded check keeps a second tap from showing the dialog twice. showNow shows it
            // at once, so isAdded turns true right away.
            if (getFragmentManager() != null && !columnDialog.isAdded()) {
                columnDialog.showNow(getFragmentManager(), "managerColumn");
            }
        });
        // Starts with empty lists so the pager and tabs are linked before the column data arrives.
        pagerAdapter = new ColumnPagerAdapter(getChildFragmentManager(), getActivity(), new ArrayList<>(), new ArrayList<>());
        columnVp.setAdapter(pagerAdapter);
        columnTl.setupWithViewPager(columnVp);

    }


    @Override
    protected void initData() {
        //请求栏目显示的栏目数据
        presenter.queryChannelColumns(channelId, haveMore ? "1" : "");
        //请求返回栏目显示栏目以外的栏目数据
        presenter.requestChannelColumns(channelId, !haveMore ? "" : "1");

        // A non-empty hot word stored under "HOT_WORD" becomes the search box text.
        String scan_word = SpUtils.getInstance().getString("HOT_WORD", "");
        if (!StringUtils.isEmpty(scan_word)) {
            search_et.setText(scan_word);
        }

        search_top_ll.setOnClickListener(v->{
            // The search opens with an empty query, scoped to this channel id.
            SearchActivity.intentActivity(getActivity(),"",channelId);
        });
        top_yuyin_iv.setOnClickListener(v->{
         // 启动语音识别
         startVoiceRecord();
        });
        top_scan_iv.setOnClickListener(v->{
            // 启动扫描
            startScan();
        });
        top_mine_tv.setOnClickListener(v->{
            // Rapid repeated taps are ignored.
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (UserManager.isLogin()) {
                RgMineActivity.intentActivity(getActivity());
            } else {
                RgLoginActivity.intentActivity(getActivity());
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is read as a scan reply, whatever its requestCode.
        if (resultCode == Activity.RESULT_OK) {/* 二维码返回 */
            String msg = data.getStringExtra("SCAN_RESULT");
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.show("已取消");
            } else {
                if (msg.startsWith("http://") || msg.startsWith("https://")) {
                    WebviewActivity.intentActivity(getActivity(), msg, "", "","");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(disposable != null)disposable.dispose();
    }

    @Override
    public void setPresenter() {
        presenter = new ColumnPresenter();
    }

    @Override
    public void showColumnList(List<ResourceBean> resourceBeans) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> list = new ArrayList<>();
        for (ResourceBean bean : resourceBeans) {
            list.add(bean.getCode());
            Fragment fragment = createFragment(bean);
            fragments.add(fragment);
        }
        // A presenter reply can arrive after the fragment has left its activity.
        // getChildFragmentManager needs it attached, so the pages are then built but not shown.
        if (isAdded()) {
            pagerAdapter = new ColumnPagerAdapter(getChildFragmentManager(), getActivity(), fragments, list);
            columnVp.setAdapter(pagerAdapter);
            // Keeps up to three pages on each side of the current page alive.
            columnVp.setOffscreenPageLimit(3);
            columnTl.setupWithViewPager(columnVp);
        }

    }

    @Override
    public void noShowColumnList(List<ResourceBean> noShowColumnList) {

    }

    public static MediaScrollFragment newInstance(String channelId) {
        // Pages created this way always show the more icon.
        return newInstanceWithMore(channelId, true);
    }

    public static MediaScrollFragment newInstanceWithMore(String channelId, boolean haveMore) {
        Bundle bundle = new Bundle();
        bundle.putString("CHANNEL_ID", channelId);
        bundle.putBoolean("HAVE_MORE", haveMore);
        MediaScrollFragment fragment = new MediaScrollFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_scroll;
    }

    /**
     * 根据栏目创建对应的fragment
     */
    private Fragment createFragment(ResourceBean bean) {
        Fragment fragment;
        // Beans with an empty extra, and any bean coded "听广播", are sent by code. All others become
        // an info list on their extra. For example, "看报纸" with extra "x" takes the else branch,
        // while "看报纸" with an empty extra reaches its case with that empty extra.
        if (StringUtils.isEmpty(bean.getExtra()) || bean.getCode().equals("听广播")) {
            switch (bean.getCode()) {
                case "看电视":
                    fragment = WatchTvFragment.newInstance(bean.getTitle(), bean.getParId());
                    break;
                case "精品栏目":
                    // This case and the one above build the same WatchTvFragment from the title
                    // and parent id.
                    fragment = WatchTvFragment.newInstance(bean.getTitle(), bean.getParId());
                    break;
                case "听广播":
                    // Here extra may be non-empty, and it becomes the URL BroadCastFragment opens.
                    fragment = BroadCastFragment.newInstance(bean.getExtra());
                    break;
                case "看报纸":
                    fragment = InfoListNewFragment.newInstance(bean.getExtra(), "", 0);
                    break;
                case "VR如皋":
                    // The column title becomes the resource id that VRListFragment loads.
                    fragment = VRListFragment.newInstance(bean.getTitle());
                    break;
                case "资料":
                    fragment = ImportantNewsScrollFragment.newInstance(bean.getTitle());
                    break;
                default:
                    // Any code not listed above is left to ChannelFragmentFactory.
                    fragment = ChannelFragmentFactory.createFragment(bean);
                    break;
            }
        } else {
            fragment = InfoListNewFragment.newInstance(bean.getExtra(), "", 0);
        }
        return fragment;
    }

    /**
     * 扫描二维码
     */
    @SuppressLint("CheckResult")
    private void startScan() {
        // Throws if the fragment is not attached to an activity.
        new RxPermissions(Objects.requireNonNull(getActivity()))
                .request(new String[]{Manifest.permission.CAMERA})
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(getContext(), CaptureActivity.class);
                        // The scan result returns through onActivityResult.
                        startActivityForResult(intent, AppConfig.SCAN_REQUEST_CODE);
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用二维码组件");
                    }
                });
    }

    /**
     * 语音搜索
     */
    public void startVoiceRecord() {
        // A later tap overwrites this reference, so onDestroy disposes only the newest
        // subscription.
        disposable = new RxPermissions(Objects.requireNonNull(getActivity()))
                .request(new String[]{Manifest.permission.RECORD_AUDIO})
                .subscribe(granted -> {
                    if (granted) {
                        new SpeechImp()
                                .start(getActivity(), new AudioCallback(MediaScrollFragment.this));
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用录音组件");
                    }
                });
    }

}
