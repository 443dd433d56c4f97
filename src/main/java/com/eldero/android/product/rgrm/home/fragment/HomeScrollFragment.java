/*
 * Builds a home screen area with a top bar (search entry, voice input, QR scan, account button)
 * above a swipeable tab strip of column pages. initView sizes the top bar, reads the channel id
 * and more-button flag from the arguments, wires the column management dialog, and binds the tabs
 * to a pager that starts with an empty adapter. initListeners uses the channelId that initView
 * filled in to ask the presenter for columns, channel and hot word, and attaches the top bar
 * clicks. The HomeScrollView callbacks showColumns and showHotWord then fill the tabs and the
 * search hint. The dialog callbacks and the tab-select listener all act on whatever adapter the
 * shared columnAdapter field holds at that moment.
 */
package com.eldero.android.product.rgrm.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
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
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.column.adapter.ColumnPagerAdapter;
import com.eldero.android.product.component.column.fragment.ColumnDragDialogFragment;
import com.eldero.android.product.component.search.SearchActivity;
import com.eldero.android.product.module.home.mvp.HomeScrollPresenter;
import com.eldero.android.product.module.home.mvp.HomeScrollView;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.audio.AudioRecorder;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.product.rgrm.home.importantnews.fragment.ImportantNewsScrollFragment;
import com.eldero.android.product.rgrm.home.shortvideo.fragment.ShortVideoFragment;
import com.eldero.android.product.rgrm.login.activity.RgLoginActivity;
import com.eldero.android.product.rgrm.user.activity.RgMineActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 新首页组合的栏目滚动区域Fragment
 */
public class HomeScrollFragment extends BaseFragment<HomeScrollPresenter>
        implements HomeScrollView {

    /**
     * Top bar container; initView replaces its layout params so its height covers the status bar
     * plus the 55dp bar.
     */
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    /**
     * Spacer given the system status bar height in initView, so the bar content starts below the
     * status bar.
     */
    @BindView(R.id.status_bar)
    View status_bar;

    @BindView(R.id.search_top_ll)
    LinearLayout search_top_ll;

    /**
     * showHotWord writes the latest non-empty hot word here.
     */
    @BindView(R.id.search_et)
    TextView search_et;

    @BindView(R.id.top_yuyin_iv)
    ImageView top_yuyin_iv;

    @BindView(R.id.top_scan_iv)
    ImageView top_scan_iv;

    @BindView(R.id.top_mine_tv)
    TextView top_mine_tv;

    /**
     * Tab strip bound to columnVp by setupWithViewPager; tab indices equal adapter positions,
     * which the dialog's item click relies on.
     */
    @BindView(R.id.xTablayout)
    XTabLayout columnTl;

    @BindView(R.id.column_vp)
    ViewPager columnVp;

    /**
     * Opens the column management dialog; its visibility is set first from HAVE_MORE and later
     * from the column count in showColumns.
     */
    @BindView(R.id.column_more_iv)
    ImageView moreIv;

    /**
     * Replaced wholesale in showColumns; the dialog callbacks read this field when they fire, so
     * they edit the adapter that is current then.
     */
    private ColumnPagerAdapter columnAdapter;
    /**
     * Channel id from the CHANNEL_ID argument, empty if the key is absent and null when there are
     * no arguments at all; passed to the presenter, the dialog and search.
     */
    String channelId;
    /**
     * From HAVE_MORE; false when the fragment has no arguments.
     */
    private boolean haveMore;
    /**
     * Built once per initView with the channel id and reused for every show.
     */
    private ColumnDragDialogFragment columnDialog;
    /**
     * Holds the audio-permission subscription from recordAudio so onDestroy can dispose it.
     */
    private Disposable disposable;

    /**
     * Default factory: same as createWithMore with the more button enabled.
     */
    public static HomeScrollFragment newInstance(String channelId) {
        return createWithMore(channelId, true);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_scroll;
    }

    @Override
    protected void initView(View view) {

        status_bar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight();
        LinearLayout.LayoutParams top_ll_layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Height is status bar plus 55dp in pixels; e.g. a 24px status bar at density 2.0 gives 24
        // + 110 = 134px.
        top_ll_layoutParams.height = StatusBarUtils.getStatusBarHeight()+DensityUtils.dp2px(55.0F);
        top_ll.setLayoutParams(top_ll_layoutParams);

        // Arguments come from createWithMore; missing keys fall back to an empty id and no more
        // button.
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getString("CHANNEL_ID", "");
            haveMore = bundle.getBoolean("HAVE_MORE", false);
        }
        // This visibility holds only until showColumns sets it again by column count.
        moreIv.setVisibility(haveMore ? View.VISIBLE : View.GONE);

        // The dialog is created before columnAdapter is assigned below; its callbacks read the
        // field only when they fire, after initView has finished.
        columnDialog = ColumnDragDialogFragment.newInstance(channelId);
        columnDialog.setDragListener(new ColumnDragDialogFragment.ColumnDragListener() {
            @Override
            public void onColumnAdded(ResourceBean columnBean) {
                // An added column gets the same page type showColumns would build, with its code
                // as the tab name.
                Fragment fragment = createColumnFragment(columnBean);
                columnAdapter.addFragment(fragment, columnBean.getCode());
            }

            @Override
            public void onColumnRemoved(int index) {
                // The dialog's index is used directly as the adapter position.
                columnAdapter.removeFragment(index);
                //当关闭栏目时，滑动到首页
                columnVp.setCurrentItem(0);
            }

            @Override
            public void onColumnMoved(int oldPosition, int position) {
                columnAdapter.moveFragment(oldPosition, position);
                //当排序完成时，滑动到首页
                columnVp.setCurrentItem(0);
            }
        });
        // A click in the dialog selects the tab at the same index and closes the dialog.
        columnDialog.setItemClickListener(index -> {
            columnTl.getTabAt(index).select();
            columnDialog.dismiss();
        });
        moreIv.setOnClickListener(v -> {
            // The isAdded check stops a second tap from showing the dialog again; showNow commits
            // synchronously, so the check sees the new state at once.
            if (getFragmentManager() != null && !columnDialog.isAdded()) {
                columnDialog.showNow(getFragmentManager(), "managerColumn");
            }
        });
        // Empty page and name lists keep the pager and tabs valid before any columns arrive;
        // showColumns swaps in a filled adapter.
        columnAdapter = new ColumnPagerAdapter(getChildFragmentManager(), getActivity(), new ArrayList<>(), new ArrayList<>());
        columnVp.setAdapter(columnAdapter);
        columnTl.setupWithViewPager(columnVp);
    }

    @Override
    protected void initListeners() {
        presenter.requestColumns(channelId,"1");

        presenter.requestChannel(channelId);

        presenter.requestHotWord();

        // Opens search with an empty first text and the channel id.
        search_top_ll.setOnClickListener(view -> SearchActivity.intentActivity(getActivity(),"",channelId));

        top_yuyin_iv.setOnClickListener(view -> {


            recordAudio();


        });
        top_scan_iv.setOnClickListener(view -> scanQrCode());

        top_mine_tv.setOnClickListener(v -> {
            // Rapid repeat taps are dropped; otherwise login state picks the mine screen or the
            // login screen.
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
        // On an OK result the SCAN_RESULT extra decides: empty shows a toast, an http or https
        // link opens in WebviewActivity, and any other text is ignored.
        if (resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (TextUtils.isEmpty(result)) {
                ToastUtils.show("已取消");
            } else {
                if (result.startsWith("http://") || result.startsWith("https://")) {
                    WebviewActivity.intentActivity(getActivity(), result,"","","");
                }
            }
        }
    }

    /**
     * Asks for the microphone permission, then records and opens SearchActivity with the
     * recorder's text in voicetext and the channel id under CONTENT_KEY; denial shows a toast.
     * requireNonNull throws if the fragment has no activity.
     */
    public void recordAudio() {
        disposable = new RxPermissions(Objects.requireNonNull(getActivity())).request(Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> {
            if (aBoolean) {

                new AudioRecorder(getActivity()).startRecord(new AudioRecorder.AudioCallback() {


                    @Override
                    public void onResult(String str) {

                        Intent intent = new Intent(getActivity(), SearchActivity.class);
                        intent.putExtra("voicetext", str);
                        intent.putExtra("fromtype", "");
                        intent.putExtra("CONTENT_KEY", channelId);

                        startActivity(intent);
                    }
                });

            } else {
                ToastUtils.show("您已拒绝权限，无法使用录音组件");
            }
        });
    }
    /**
     * Asks for the camera permission and starts CaptureActivity for a result with
     * AppConfig.SCAN_REQUEST_CODE, which onActivityResult handles; denial shows a toast. The
     * subscription is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    private void scanQrCode() {
        new RxPermissions(Objects.requireNonNull(getActivity())).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                startActivityForResult(intent, AppConfig.SCAN_REQUEST_CODE);
            } else {
                ToastUtils.show("您已拒绝权限，无法使用二维码组件");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending permission result from starting a recording after the fragment
        // is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void setPresenter() {
        presenter = new HomeScrollPresenter();
    }

    @Override
    public void showHotWord(String hotword) {
        // Empty hot words are skipped, keeping the previous hint and stored value; a non-empty
        // word is saved under HOT_WORD and shown in the search field.
        if(!StringUtils.isEmpty((CharSequence) hotword)){
            SpUtils.getInstance().put("HOT_WORD", (Object) hotword);
            search_et.setText(hotword);
        }

    }

    /**
     * Builds one page and one tab name (the column code) per column, in list order. The adapter is
     * replaced only while the fragment is attached, because getChildFragmentManager throws when it
     * is not; the pages are then dropped.
     */
    @Override
    public void showColumns(List<ResourceBean> list) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> fragmentNames = new ArrayList<>();
        for (ResourceBean resourceBean : list) {
            fragmentNames.add(resourceBean.getCode());
            fragments.add(createColumnFragment(resourceBean));
        }
        if (isAdded()) {
            columnAdapter = new ColumnPagerAdapter(getChildFragmentManager(), getActivity(), fragments, fragmentNames);
            columnVp.setAdapter(columnAdapter);
            // Keeps up to six pages on each side alive, so moving between nearby columns does not
            // recreate them.
            columnVp.setOffscreenPageLimit(6);
            // The more button shows only with four or more columns; e.g. three columns hide it
            // even if HAVE_MORE was true.
            if(fragments.size() <= 3){
                moreIv.setVisibility(View.GONE);
            }else {
                moreIv.setVisibility(View.VISIBLE);
            }
            // Tabs are rebound after the new adapter is set so their titles come from it.
            columnTl.setupWithViewPager(columnVp);
        }
    }

    /**
     * Picks the page type by column code: the four listed codes get their own fragments and any
     * other code gets an ImportantNewsScrollFragment. Each page receives the column title. A null
     * code throws in the switch.
     */
    private Fragment createColumnFragment(ResourceBean resourceBean) {
        Fragment fragment;
        switch (resourceBean.getCode()) {
            case "推荐":
                fragment = HomeRecommendFragment.newInstance(resourceBean.getTitle());
                break;
            case "直播":
                fragment = LiveFragment.newInstance(resourceBean.getTitle());
                break;
            case "短视频":
                fragment = ShortVideoFragment.newInstance(resourceBean.getTitle());
                break;
            case "专题":
                fragment = TopicFragment.newInstance(resourceBean.getTitle());
                break;
            default:
                fragment = ImportantNewsScrollFragment.newInstance(resourceBean.getTitle());
                break;
        }
        return fragment;
    }

    /**
     * Stores the channel id and more-button flag under the keys initView reads.
     */
    public static HomeScrollFragment createWithMore(String cId, boolean isMore) {
        Bundle bundle = new Bundle();
        bundle.putString("CHANNEL_ID", cId);
        bundle.putBoolean("HAVE_MORE", isMore);
        HomeScrollFragment fragment = new HomeScrollFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the pager to the first column; needs the view to be bound already.
     */
    public void scrollToFirstColumn(){
        columnVp.setCurrentItem(0);
    }
}
