/*
 * Hosts H5 pages in stacked Weex fragments and reports usage, exit and error statistics through
 * jhmpCountService. initData adds the first fragment, records login name, start time, network type
 * and SIM operator, and creates the handler. It then asks the server for a key and secret. Only
 * when both arrive does it request phone-state and location permissions and start location; the
 * results return through JhmpPageHandler into countUseInfo. A failed or incomplete reply shows a
 * dialog that finishes the activity, and onDestroy detaches the handler, which sends the exit
 * count.
 */
package com.eldero.android.weex.jhmp;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.AMapLocationUtils;
import com.eldero.android.complat.ElderoUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.weex.R;
import com.eldero.android.weex.WeexConfig;
import com.eldero.android.weex.databinding.ActivityJhmpPageBinding;
import com.eldero.android.weex.intent.AbsWeexActivity;
import com.eldero.android.widget.dialog.JmDialog;
import com.taobao.weex.WXSDKInstance;

import com.alibaba.android.arouter.launcher.ARouter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.Date;

import org.json.JSONObject;

@Route(path = "/weex/JhmpPageActivity")
public class JhmpPageActivity extends AbsWeexActivity<ActivityJhmpPageBinding>  implements JhmpPageContract.View{

    /**
     * Null unless the SerializationService parsed it; passed unchanged to every analytics call.
     */
    @Autowired
    public JSONObject analyticsInfo;  //埋点统计相关信息字段

    @Autowired
    public String url = "";  //跳转的H5页面
    @Autowired
    public String title = ""; //跳转的标题
    @Autowired
    public String iconUrl = ""; //跳转的图标地址

    /**
     * Filled from the route path; each count method returns early while it is null.
     */
    @Autowired(name = "/weex/JhmpCountModel")
    public JhmpCountService jhmpCountService;

    /**
     * Set from ElderoUtils in initData, then replaced by a device UUID in location() if still
     * empty once permissions are granted.
     */
    private String loginname = "";
    private String eName;
    private String appId;
    /**
     * Both stay null until the server reply stores them, so any count sent before that carries
     * nulls.
     */
    private String jssdkkey;  //监测数据 返回的jssdk appid 、secret
    private String jssdksercret;
    /**
     * Wall-clock millis from initData, used as the start of the use period in use and exit counts.
     */
    private long startthetimes;
    private String net;
    private String providersnet;
    /**
     * Kept so onDestroy can dispose the pending permission request.
     */
    private Disposable mDisposable;

    private AMapLocationUtils getLocationUtil;
    private JhmpPageHandler mHandler;

    /**
     * Returns without doing anything when url is empty; otherwise builds a JhmpPageFragment with
     * the current url, title, iconUrl and the flag as arguments.
     */
    private void commitFragment(boolean fisrt) {
        if (StringUtils.isEmpty(url)){
            return;
        }
        Fragment mFragment = (Fragment) ARouter.getInstance()
                .build("/weex/JhmpPageFragment")
                .withString("url", url)
                .withString("title", title)
                .withString("iconUrl", iconUrl)
                .withBoolean("isFirst", fisrt)
                .navigation();

        // add rather than replace stacks each new fragment over earlier ones, and findFragmentById
        // then returns the most recently added one.
        getSupportFragmentManager().beginTransaction().add(R.id.container, mFragment).commit();
    }

    private void getAppSecretNew() {
        // Sends the page url and device UUID; a network failure shows the closing dialog.
        HttpUtils.jpaasPost(BaseConfig.JMOPEN_APP_ID, "hqyymy")
                .upForms("appUrl",url)
                .upForms("udid", WeexConfig.UUID)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int i, String s) {
                        showJmDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        JSONObject obj;
                        try {
                            // A reply without a "data" object, or with an empty key or secret,
                            // shows the closing dialog; a parse exception is only printed, with no
                            // dialog.
                            obj = new JSONObject(s).optJSONObject("data");
                            if(obj==null){
                                showJmDialog();
                                return;
                            }
                            JSONObject appIssue = obj.optJSONObject("appIssueInfo");
                            jssdkkey = obj.optString("key","");
                            jssdksercret = obj.optString("secret","");
                            if (StringUtils.isEmpty(jssdkkey) || StringUtils.isEmpty(jssdksercret)) {
                                showJmDialog();
                                return;
                            }
                            // appIssueInfo is optional and only fills appId and eName for the
                            // more-options dialog.
                            if (appIssue != null) {
                                appId = appIssue.optString("iid");
                                eName = appIssue.optString("ename");
                            }
                            // Location starts only after the key and secret are stored, so the use
                            // count triggered by the handler carries them.
                            location();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * RxPermissions emits true only when every requested permission is granted; a refusal sends
     * the use count at once with empty province and city.
     */
    private void location() {
        mDisposable = new RxPermissions(this)
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        if (StringUtils.isEmpty(loginname)) {
                            loginname = PhoneUtils.getUUID();
                        }
                        //获取位置信息
                        getLocationUtil = new AMapLocationUtils(mHandler);
                        getLocationUtil.startLocation();
                    } else {
                        countUseInfo("","");
                    }
                });
    }

    private void showJmDialog() {
        new JmDialog.Builder(this)
                .setTitle("警告")
                .setMessage("此应用合法性校验失败，即将关闭")
                .setPositiveButton("确定", (which, text, flag) -> finish())
                .create(false)
                .show();
    }

    /**
     * Reports the period from startthetimes to now; it is reached from JhmpPageHandler.detachView
     * during onDestroy.
     */
    @Override
    public void countExitInfo() {
        if (jhmpCountService==null){return;}
        jhmpCountService.countExitInfo(jssdkkey, jssdksercret, loginname,
                "0", 0, startthetimes, new Date().getTime());
        jhmpCountService.analyticsExitInfo(analyticsInfo, jssdkkey, jssdksercret, startthetimes, new Date().getTime());
    }

    /**
     * Called by the handler with the located province and city, or with empty strings when
     * permissions are refused.
     */
    @Override
    public void countUseInfo(String province, String city) {
        if (jhmpCountService==null){return;}
        jhmpCountService.countUseInfo(jssdkkey, jssdksercret, loginname,
                province, city, net, providersnet, "0", startthetimes);
        jhmpCountService.analyticsUseInfo(analyticsInfo, jssdkkey, jssdksercret, city);
    }

    @Override
    public void initData() {
        // The handler must exist before getAppSecretNew, because location() passes mHandler to the
        // location utility.
        commitFragment(true);
        loginname = ElderoUtils.getLoginName();
        startthetimes = System.currentTimeMillis();
        net = NetworkUtils.getNetworkType();
        providersnet = PhoneUtils.getSimOperatorCode();

        mHandler = new JhmpPageHandler(this);

        getAppSecretNew();
    }

    @Override
    public void initView() {

        //更多按钮
        binding.jhpmMoreTv.setOnClickListener(v -> onMoreOption());
        //关闭当前页面
        binding.jhpmCloseTv.setOnClickListener(v -> onBackPressed());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results only to the topmost fragment in the container.
        Fragment instance = getSupportFragmentManager().findFragmentById(R.id.container);
        if (instance instanceof JhmpPageFragment) {
            instance.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the permission request and location before detaching the handler, which sends
        // the exit count, and then calls super.
        if (mDisposable!=null){
            mDisposable.dispose();
        }
        if (getLocationUtil != null) {
            getLocationUtil.destroyLocation();
        }
        if (mHandler!=null){
            mHandler.detachView();
        }
        super.onDestroy();
    }

    /**
     * Reached from the fragment's onException; reports one error stamped with the current time.
     */
    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        if (jhmpCountService==null){return;}
        jhmpCountService.countErrorInfo(jssdkkey,jssdksercret,"","0",1
                ,new Date().getTime(),"url报错404");
    }

    public void onMoreOption() {
        new JhmpOptionDialog.Builder(this)
                .setTitle(title)
                .setAppId(appId)
                .setEnmae(eName)
                .setIconUrl(iconUrl)
                .create()
                .show();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Adds a fragment with isFirst false, so that fragment shows a back button and the plain
        // loading view.
        commitFragment(false);
    }

    /**
     * Removes the topmost fragment in the container.
     */
    public void romevFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        romevFragment(fragment);
    }

    @Override
    public void stopLocation() {
        if (getLocationUtil != null) {
            getLocationUtil.stopLocation();//停止定位
        }
    }

    @Override
    public ActivityJhmpPageBinding getBinding(LayoutInflater inflater) {
        return ActivityJhmpPageBinding.inflate(inflater);
    }

    /**
     * Called by a fragment's back button with itself, which uncovers the fragment beneath.
     */
    public void romevFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }
}
