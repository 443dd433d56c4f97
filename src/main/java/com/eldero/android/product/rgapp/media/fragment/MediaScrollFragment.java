/*
 * Shows one channel's columns as swipeable tabs and adds a search bar, voice search, QR scanning
 * and a link to the user page. initData sets up an empty pager and asks the presenter for the
 * channel's columns. When showNextColList delivers them, the pager and tabs are rebuilt. The
 * column dialog can add, delete or reorder columns, and each change sets a per-channel preference
 * that changes the next query. Voice results build up in a shared buffer that getSpeechString
 * clears and parseVoice fills, and scan results return through onActivityResult under request code
 * 1234.
 */
package com.eldero.android.product.rgapp.media.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.bean.ResourceBean;
import com.eldero.android.channel.ColumnContract;
import com.eldero.android.channel.ColumnPresenter;
import com.eldero.android.channel.FactoryService;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.listener.OnRecognizerListener;
import com.eldero.android.product.databinding.FragmentRgHomeScrollBinding;
import com.eldero.android.product.rgapp.home.ColumnDragDialogFragment;
import com.eldero.android.product.rgapp.home.adapter.ColumnScrollAdapter;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.user.activity.RgMineActivity;
import com.eldero.android.service.SpeechService;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多栏目滑动
 */
@Route(path = "/rgapp/media/MediaScrollFragment")
public class MediaScrollFragment extends BaseFragment<ColumnPresenter, FragmentRgHomeScrollBinding> implements ColumnContract.View {

    /**
     * Builds one page fragment per column from the page URL and a ResourceBean, both when the list
     * loads and when the dialog adds a column.
     */
    @Autowired(name = "/channel/FragmentFactory")
    public FactoryService factoryService;
    /**
     * Route argument that keys the column query, the dialog and the "second_" preference.
     */
    @Autowired
    public String channelid = "";
    /**
     * Route argument passed unchanged to every page the factory builds.
     */
    @Autowired
    public String weexurl = "";
    private ColumnDragDialogFragment dialogFragment;
    private ColumnScrollAdapter pagerAdapter;

    private RxPermissions rxPermissions;
    /**
     * Set when the user picks a tab in the dialog, so closePage leaves that tab selected instead
     * of jumping back to the first tab.
     */
    private boolean isClickItem = false;


    private SpeechService speechUtil;


    @SuppressLint("CheckResult")
    private void getQRCode() {

        // This local instance is separate from the field set in initData, so the scan flow does
        // not depend on initData having run.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // The code 1234 must match the check in onActivityResult, or the scan result is
                // ignored.
                startActivityForResult(intent, 1234);
            } else {
                ToastUtils.showShort("您已拒绝权限，无法使用二维码");
            }
        });
    }

    /**
     * Holds only the microphone permission subscription, which onDestroy disposes.
     */
    private Disposable mDisposable;
    /** Text of the recognition so far; the search opens once the last piece has come. */
    private final StringBuilder voiceText = new StringBuilder();

    /**
     * Uses the rxPermissions field, so it must run after initData has set it; the click listeners
     * that call it are wired there.
     */
    public void getSpeechString() {
        // Clears text left over from an earlier session, including one that ended in a parse
        // error.
        voiceText.setLength(0);
        speechUtil = ARouter.getInstance().navigation(SpeechService.class);
        mDisposable = rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            if (granted) {
                if (speechUtil != null)
                    speechUtil.start(getActivity(), new OnRecognizerListener() {
                        @Override
                        public void onResult(String result, boolean isLast) {
                            parseVoice(result, isLast);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            ToastUtils.showShort("拼写失败,error code:" + errorCode);
                        }
                    });
                else {
                    ToastUtils.showShort("未开启录音权限");
                }
            } else {
                ToastUtils.showShort("未开启录音权限");

            }

        });


    }

    /**
     * Expects JSON like {"ws":[{"cw":[{"w":"新闻"}]},{"cw":[{"w":"。"}]}]} and appends the first "w"
     * of each "ws" entry, so this piece adds "新闻。".
     */
    private void parseVoice(String jsonData, boolean isLast) {
        try {
            StringBuilder sb = voiceText;
            JSONArray ja = new JSONObject(jsonData).getJSONArray("ws");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject obj = ja.getJSONObject(i);
                JSONArray cja = obj.getJSONArray("cw");
                JSONObject wobj = cja.getJSONObject(0);
                sb.append(wobj.getString("w"));
            }

            // Partial results only add to the buffer, and nothing opens until the last piece
            // arrives.
            if (!isLast) {
                return;
            }
            // For the example above, "新闻。" becomes "新闻", which is added to SEARCH_WEEX_URL to form
            // the search page URL.
            String text = sb.toString().replaceAll("。", "");
            // Empties the buffer so the next session starts fresh even without a new
            // getSpeechString call.
            sb.setLength(0);
            if (!StringUtils.isEmpty(text)) {
                ARouter.getInstance().build("/weex/WXPageActivity")
                        .withString("url", BaseConfig.SEARCH_WEEX_URL + text)
                        .withString("title", "搜索")
                        .navigation();
            }

        } catch (JSONException e) {
            // The partial text stays in the buffer here until the next getSpeechString clears it.
            e.printStackTrace();
            ToastUtils.showShort("解析语音失败");
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(View view) {
        binding.statusBar.getLayoutParams().height = BarUtils.getStatusBarHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Makes the top bar tall enough for the status bar plus a 55dp row, since the layout
        // extends under the status bar.
        params.height = BarUtils.getStatusBarHeight() + DensityUtils.dp2px(55);
        binding.topLl.setLayoutParams(params);
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(requireActivity());
        // The flag is only written by saveRecord, so once the user has edited this channel's
        // columns, the query passes "1" instead of an empty string.
        boolean isSecond = SPUtils.init().getBoolean("second_" + channelid, false);
        if (isSecond) {
            presenter.queryComppage(channelid, "1");
        } else {
            presenter.queryComppage(channelid, "");
        }

        presenter.requestColUrl(channelid);

        // An empty placeholder adapter, which showNextColList replaces when the columns arrive.
        pagerAdapter = new ColumnScrollAdapter(getChildFragmentManager(), getActivity(), new ArrayList<>(), new ArrayList<>());
        binding.columnVp.setAdapter(pagerAdapter);
        binding.xTablayout.setupWithViewPager(binding.columnVp);


        dialogFragment = ColumnDragDialogFragment.newInstance(channelid);
        dialogFragment.setOnChangedListener(new ColumnDragDialogFragment.OnChangedListener() {

            @Override
            public void addColumn(ResourceBean bean) {
                Fragment fragment = factoryService.getRgFragemnt(weexurl,bean);
                pagerAdapter.addItem(fragment, bean.getResourceName());
                saveRecord();
            }

            @Override
            public void deleteColumn(int position) {
                pagerAdapter.delItem(position);
                // Goes back to the first page, since the current index may no longer point to the
                // same column after the change.
                binding.columnVp.setCurrentItem(0);
                saveRecord();
            }

            @Override
            public void moveColumn(int fromPosition, int toPosition) {
                pagerAdapter.sort(fromPosition, toPosition);
                binding.columnVp.setCurrentItem(0);
                saveRecord();
            }

            @Override
            public void closePage() {
                // Resets to the first tab when the dialog closes, unless a tab was just chosen in
                // it, and then clears the flag for the next time.
                if (binding.xTablayout.getTabCount() > 0 && !isClickItem) {
                    binding.xTablayout.getTabAt(0).select();
                    binding.xTablayout.smoothScrollBy(0, 0);
                }
                isClickItem = false;
            }
        });

        dialogFragment.setOnMineItemClickListener(position -> {
            isClickItem = true;
            // Assumes the dialog's positions match the tab order in the pager.
            binding.xTablayout.getTabAt(position).select();
            dialogFragment.dismiss();
        });

        binding.columnMoreIv.setOnClickListener(v -> {
            // The isAdded check stops a second tap from showing the dialog again while it is
            // already open.
            if (this.getFragmentManager() != null && !dialogFragment.isAdded()) {
                dialogFragment.showNow(this.getFragmentManager(), "managerColumn");
            }
        });

        binding.topYuyinIv.setOnClickListener(v -> {
            getSpeechString();
        });
        binding.topScanIv.setOnClickListener(v -> {
            getQRCode();
        });

        binding.searchTopLl.setOnClickListener(view1 -> {
            ARouter.getInstance().build("/weex/WXPageActivity")
                     .withString("url",
                             BaseConfig.SEARCH_WEEX_URL)
                        .withString("title", "搜索")
                        .navigation();
        });
        binding.topMineTv.setOnClickListener(view -> {
            // A non-empty stored user record counts as signed in and opens the user page;
            // otherwise the login page opens.
            if(!TextUtils.isEmpty(SPUtils.init("user_info").getString("userinfo", ""))){
                RgMineActivity.intentActivity(requireActivity());
            }else{
                RgLoginActivity.intentActivity(requireActivity());
            }
        });
    }

    @Override
    public void setPresenter() {
        this.presenter = new ColumnPresenter();
    }

    @Override
    public void showColumnList(List<ResourceBean> resourceList) {

    }

    /**
     * Titles follow the resource names, except that "资料" is shown as "专题片".
     */
    @Override
    public void showNextColList(List<ResourceBean> resourceList) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ResourceBean bean : resourceList) {
            if(bean.getResourceName().equals("资料")){
                titles.add("专题片");
            }else{
                titles.add(bean.getResourceName());
            }
            Fragment fragment = factoryService.getRgFragemnt(weexurl,bean);
            fragments.add(fragment);

        }
        // The fragments are built first, but if the fragment is no longer attached, the method
        // returns without touching the views or the child fragment manager.
        if (!isAdded()) {
            return;
        }
        // Replaces the whole adapter instead of updating it, so any column added earlier through
        // the dialog is replaced by this list.
        pagerAdapter = new ColumnScrollAdapter(getChildFragmentManager(), getActivity(), fragments, titles);
        binding.columnVp.setAdapter(pagerAdapter);
        binding.columnVp.setOffscreenPageLimit(3);
        // The more icon appears only when there are more than three columns; for example, five
        // columns show it.
        if (fragments.size() <= 3) {
            binding.columnMoreIv.setVisibility(View.GONE);
        } else {
            binding.columnMoreIv.setVisibility(View.VISIBLE);
        }
        // Tabs must be rebuilt from the new adapter before setCustomView, which loops over the
        // tabs that exist now.
        binding.xTablayout.setupWithViewPager(binding.columnVp);

        setCustomView();

    }

    @Override
    public void noShowColumnList(List<ResourceBean> columnList) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void toastMessage(String msg) {

    }


    private void setCustomView() {
        // Loads the font from assets on each call and gives it to the adapter, which builds each
        // tab's view.
        Typeface typeFace = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/SourceHanSerifCN-Medium.ttf");
        for (int i = 0; i < binding.xTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.xTablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i, typeFace));
            }
        }
    }


    private void saveRecord() {
        // Set after any add, delete or move and never cleared here, so initData's query changes
        // for this channel from then on.
        SPUtils.init().putBoolean("second_" + channelid, true);
    }


    @Override
    public FragmentRgHomeScrollBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRgHomeScrollBinding.inflate(inflater);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan started by getQRCode is handled; a cancelled scan returns a
        // different result code and is ignored.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("SCAN_RESULT");

            if (TextUtils.isEmpty(result)) {
                ToastUtils.showShort("已取消");
            } else if (URLUtil.isNetworkUrl(result)) {
                // A URL with ".js" or ".wx" but no ".html" opens as a weex page, so "…/page.js"
                // goes to weex and "…/page.js.html" goes to the web view.
                if ((result.contains(".js") || result.contains(".wx")) && !result.contains(".html")) {
                    ARouter.getInstance().build("/weex/WXPageActivity").withString("url", result).navigation();
                } else {
                    ARouter.getInstance().build("/jssdk/WebviewActivity").withString("url", result).navigation();

                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

}
