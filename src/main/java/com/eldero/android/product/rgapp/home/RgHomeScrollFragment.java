/*
 * Shows one channel's columns as a swipeable view pager with a tab strip. The ColumnPresenter
 * delivers the column list to showNextColList, and the injected factoryService builds each page
 * from weexurl and a ResourceBean. initData asks the presenter for either locally stored or
 * preset/server columns, depending on a per-channel preference flag. It also wires a
 * column-management dialog whose add, delete and move callbacks edit the adapter, set that flag
 * and rebuild the tab views. The top bar launches voice search, QR scanning, a search page, and
 * either the mine or the login screen.
 */
package com.eldero.android.product.rgapp.home;

import com.tbruyelle.rxpermissions2.RxPermissions;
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
import com.eldero.android.product.rgapp.home.adapter.ColumnScrollAdapter;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.user.activity.RgMineActivity;
import com.eldero.android.service.SpeechService;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 可左右滑动的栏目Fragment
 */

@Route(path = "/rgapp/home/RgHomeScrollFragment")
public class RgHomeScrollFragment extends BaseFragment<ColumnPresenter, FragmentRgHomeScrollBinding> implements ColumnContract.View {

    private ColumnScrollAdapter pagerAdapter;
    private ColumnDragDialogFragment dialogFragment;
    private Disposable mDisposable;
    private SpeechService speechUtil;
    private RxPermissions rxPermissions;
    /**
     * Collects recognizer text pieces keyed by each piece's "sn" value. Insertion order is kept,
     * so joining the values gives the pieces in the order they arrived. A repeated key replaces
     * its text but keeps its original position. The map is cleared when a recording starts and
     * after the last piece is joined.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    /**
     * ARouter injects this by the named route; every column page is created through it.
     */
    @Autowired(name = "/channel/FragmentFactory")
    public FactoryService factoryService;
    /**
     * Besides selecting the channel, it forms the preference key "first_" + channelid; it stays ""
     * if no value is injected.
     */
    @Autowired
    public String channelid= "";
    @Autowired
    public String weexurl= "";

    /**
     * Set when the user picks a column inside the dialog, so closePage does not force the first
     * tab; closePage resets it on every close.
     */
    private boolean isClickItem = false;
    /**
     * Written by the recognizer callback just before parseVoice reads it, so it always refers to
     * the piece being parsed.
     */
    private boolean isLastResult = false;

    public RgHomeScrollFragment() {

    }

    @SuppressLint("CheckResult")
    private void getQRCode() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        // Request code 1234 must match the check in onActivityResult, or the scan
                        // result is ignored.
                        startActivityForResult(intent, 1234);
                    }
                    else {
                        ToastUtils.showShort("您已拒绝权限，无法使用二维码");
                    }
                });
    }

    /**
     * Expects an object whose "ws" array holds elements with a "cw" array, and appends the "w" of
     * the first candidate of each. Example: {"ws":[{"cw":[{"w":"天"}]},{"cw":[{"w":"气"}]}]} gives
     * "天气". On any parse error the stack trace is printed and the text built so far is returned,
     * which may be empty.
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
    private void parseVoice(String result) {
        String text = parseIatResult(result);
        // If the result is not valid JSON, sn stays null and the text is stored under a null key.
        // optString gives "" when "sn" is absent.
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(result);
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);
        // Pieces before the last one are only stored; nothing is searched until the final piece
        // arrives.
        if (!isLastResult) {
            return;
        }

        // The pieces are joined in arrival order, then the map is cleared so the next recording
        // starts empty.
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        mIatResults.clear();
        String searchStr = resultBuffer.toString();
        // An empty joined text opens no search page.
        if(!StringUtils.isEmpty(searchStr)){
            ARouter.getInstance().build("/weex/WXPageActivity")
                    .withString("url", BaseConfig.SEARCH_WEEX_URL + searchStr)
                    .withString("title", "搜索")
                    .navigation();
        }
    }
    /**
     * Marks this channel's column layout as stored locally, so the next initData queries the
     * presenter with "1".
     */
    private void saveRecord() {
        SPUtils sp = SPUtils.init();
        sp.putBoolean("first_"+channelid,true);
    }

    private void setCustomView() {
        // The font is loaded from assets on every call and handed to the adapter for each tab
        // view.
        Typeface typeface = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/SourceHanSerifCN-Medium.ttf");
        // TabLayout rebuilds its tabs from the adapter, which drops custom views, so this runs
        // after every setup or adapter change.
        for (int i = 0; i < binding.xTablayout.getTabCount(); i++) { //设置tab自定义布局
            TabLayout.Tab tab = binding.xTablayout.getTabAt(i);
            if(tab != null){
                tab.setCustomView(pagerAdapter.getTabView(i,typeface));
            }
        }
    }

    /**
     * Requires rxPermissions, which is created in initData. The returned subscription is kept so
     * onDestroy can dispose it.
     */
    public void getSpeechString(){
        speechUtil = ARouter.getInstance().navigation(SpeechService.class);
        mDisposable = rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            if (granted) {
                // When the speech service cannot be found, control falls through to the same toast
                // shown for a denied permission.
                if(speechUtil != null){
                    mIatResults.clear();
                    speechUtil.start(getActivity(), new OnRecognizerListener() {
                        @Override
                        public void onError(int errorCode, String errorInfo) {
                            ToastUtils.showShort("拼写失败,error code:" + errorCode);
                        }

                        @Override
                        public void onResult(String resultStr, boolean isLast) {
                            isLastResult = isLast;
                            parseVoice(resultStr);
                        }
                    });
                    return;
                }
            }
            ToastUtils.showShort("未开启录音权限");
        });
    }
    @Override
    public void initData() {
        // Must be created here before any voice click can reach getSpeechString.
        rxPermissions = new RxPermissions(requireActivity());

        SPUtils sp = SPUtils.init();
        // The flag defaults to false, so a channel without a saved layout is queried with "".
        boolean isfirst = sp.getBoolean("first_"+channelid,false);
        if(isfirst){//展示本地存储
            presenter.queryComppage(channelid, "1");
        }else{//展示预置或服务器数据
            presenter.queryComppage(channelid, "");
        }
        presenter.requestColUrl(channelid);
        // An empty adapter lets the pager and tabs exist before the presenter answers;
        // showNextColList later replaces it.
        pagerAdapter = new ColumnScrollAdapter(getChildFragmentManager(),getActivity(),new ArrayList<>(),new ArrayList<>());
        binding.columnVp.setAdapter(pagerAdapter);
        binding.xTablayout.setupWithViewPager(binding.columnVp);
        dialogFragment = ColumnDragDialogFragment.newInstance(channelid);
        dialogFragment.setOnChangedListener(new ColumnDragDialogFragment.OnChangedListener() {
            @Override
            public void addColumn(ResourceBean addChannel) {
                // A new column is built like the initial ones and appended after the existing
                // pages.
                Fragment rgFragemnt = factoryService.getRgFragemnt(weexurl,addChannel);
                pagerAdapter.addItem(rgFragemnt,addChannel.getResourceName());
                //保存单位下栏目id已在本地存在
                saveRecord();
                setCustomView();
            }

            @Override
            public void deleteColumn(int position) {
                pagerAdapter.delItem(position);
                // After a removal the current index may no longer exist, so the pager returns to
                // the first page.
                binding.columnVp.setCurrentItem(0);//设为起始位置
                saveRecord();
                setCustomView();
            }

            @Override
            public void moveColumn(int fromPosition, int toPosition) {
                pagerAdapter.sort(fromPosition,toPosition);
                binding.columnVp.setCurrentItem(0);//设为起始位置
                saveRecord();
                setCustomView();
            }

            @Override
            public void closePage() {
                // Closing the dialog without picking an item selects the first tab. A pick sets
                // isClickItem, which keeps the chosen tab and is then cleared.
                if(binding.xTablayout.getTabCount() > 0 && !isClickItem){
                    binding.xTablayout.getTabAt(0).select();
                    binding.xTablayout.smoothScrollBy(0,0);
                }
                isClickItem = false;
            }
        });
        dialogFragment.setOnMineItemClickListener(position -> {
            isClickItem = true;
            binding.xTablayout.getTabAt(position).select();
            dialogFragment.dismiss();
        });
        binding.columnMoreIv.setOnClickListener(view -> {
            // The isAdded check stops a second click from showing the dialog again. showNow
            // attaches it at once, so the check already sees the dialog as added.
            if (getFragmentManager() != null && !dialogFragment.isAdded()) {
                dialogFragment.showNow(getFragmentManager(), "managerColumn");
            }
        });
        binding.topYuyinIv.setOnClickListener(view -> {
            getSpeechString();
        });
        binding.topScanIv.setOnClickListener(view -> {
            getQRCode();
        });
        binding.searchTopLl.setOnClickListener(view -> {
            ARouter.getInstance().build("/weex/WXPageActivity")
                    .withString("url", BaseConfig.SEARCH_WEEX_URL)
                    .withString("title", "搜索")
                    .navigation();
        });
        binding.topMineTv.setOnClickListener(view -> {
            // A non-empty "userinfo" entry in the "user_info" preferences counts as logged in.
            SPUtils userutils = SPUtils.init("user_info");
            String userinfostr = userutils.getString("userinfo","");
            if(!TextUtils.isEmpty(userinfostr)){
                RgMineActivity.intentActivity(requireActivity());
            }else{
                RgLoginActivity.intentActivity(requireActivity());
            }
        });
    }

    @Override
    public void initView(View view) {
        // The spacer view takes exactly the status bar height so content starts below it.
        binding.statusBar.getLayoutParams().height = BarUtils.getStatusBarHeight();
        LinearLayout.LayoutParams stateparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top bar is the status bar height plus 55 dp, so its content area stays 55 dp high on
        // any device.
        stateparams.height = BarUtils.getStatusBarHeight() + DensityUtils.dp2px(55);//设置当前控件布局的高度
        binding.topLl.setLayoutParams(stateparams);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("SCAN_RESULT");
            // A successful scan with an empty result is treated as cancelled.
            if(TextUtils.isEmpty(result)){
                ToastUtils.showShort("已取消");
                return;
            }
            // Only http/https URLs continue; any other scanned text is dropped silently.
            if(!URLUtil.isNetworkUrl(result)){
                return;
            }
            if((result.contains(".js") || result.contains(".wx")) && !result.contains(".html")){
                ARouter.getInstance().build("/weex/WXPageActivity")
                        .withString("url", result)
                        .navigation();
            }else{
                ARouter.getInstance().build("/jssdk/WebviewActivity")
                        .withString("url", result)
                        .navigation();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the microphone permission subscription created in getSpeechString, if one was
        // made.
        if(mDisposable != null){
            mDisposable.dispose();
        }
    }

    @Override
    public FragmentRgHomeScrollBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRgHomeScrollBinding.inflate(inflater,container,false);
    }

    @Override
    public void setPresenter() {
        presenter = new ColumnPresenter();
    }

    /**
     * Lets callers return the pager to its first column.
     */
    public void setResetPostion() {
        binding.columnVp.setCurrentItem(0);
    }

    /**
     * These presenter callbacks are left empty here; only showNextColList changes the UI.
     */
    @Override
    public void showColumnList(List<ResourceBean> columnList) {

    }

    @Override
    public void showNextColList(List<ResourceBean> columnList) {
        // Titles and pages are built in the same loop, so index i of each list refers to the same
        // column.
        final List<Fragment> fragmentList = new ArrayList<>();
        final List<String> tabTitleList = new ArrayList<>();
        for (ResourceBean homeColumnBean : columnList) {
            tabTitleList.add(homeColumnBean.getResourceName());
            Fragment fragemnt = factoryService.getRgFragemnt(weexurl,homeColumnBean);
            fragmentList.add(fragemnt);
        }
        // The presenter may answer after the fragment is detached. The isAdded check avoids using
        // the child fragment manager then.
        if(isAdded()){
            pagerAdapter = new ColumnScrollAdapter(getChildFragmentManager(), getActivity(), fragmentList, tabTitleList);
            binding.columnVp.setAdapter(pagerAdapter);
            // With 3 or fewer columns the manage button is hidden, so 3 gives GONE and 4 gives
            // VISIBLE.
            if(fragmentList.size() <= 3){
                binding.columnMoreIv.setVisibility(View.GONE);
            }else{
                binding.columnMoreIv.setVisibility(View.VISIBLE);
            }
            // The tabs are rebound to the new adapter before setCustomView decorates them.
            binding.xTablayout.setupWithViewPager(binding.columnVp);
            setCustomView();
        }
    }

    @Override
    public void noShowColumnList(List<ResourceBean> columnList) {

    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }
}
