/*
 * Hosts the map navigation screen. The static starter packs the destination latitude, longitude
 * and address as string extras, plus a source tag. initView reads them back and puts an
 * LBSMapFragment built from them into the wrap_fl container, and the top bar's left button goes
 * through onBackPressed. The source tag, kept in from, decides both the launch flags and whether
 * going back first opens the home activity.
 */
package com.eldero.android.product.component.traffic.lbsMap;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgrm.base.BaseActivity;

/**
 * 地图导航主页面
 */
public class LBSMapActivity extends BaseActivity  {

    /**
     * Filled in by LBSMapActivity_ViewBinding from the top_toolbar view.
     */
    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;

    /**
     * Source tag read from the launching intent; only the value "push" changes behaviour, in the
     * launch flags and in onBackPressed.
     */
    String from;

    /**
     * Latitude and longitude travel as strings and reach LBSMapFragment unparsed.
     */
    public static void intent(Context context,String latitude,String longitude,String address,String from){
        Intent intent = new Intent();
        intent.putExtra("LATITUDE", latitude);
        intent.putExtra("LONGITUDE", longitude);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("from", from);
        intent.setClass(context,LBSMapActivity.class);
        // For "push", NEW_TASK lets the start succeed from a context that is not an Activity, and
        // CLEAR_TOP removes any activities above an existing instance of this screen.
        if("push".equals(from)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//推送的是跳转flag需要修改
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        String latitude = getIntent().getStringExtra("LATITUDE");
        String longitude = getIntent().getStringExtra("LONGITUDE");
        String address = getIntent().getStringExtra("ADDRESS");
        from = getIntent().getStringExtra("from");
        // Argument order is latitude, longitude, address, matching newInstance's parameters.
        LBSMapFragment fragment = LBSMapFragment.newInstance(latitude,longitude,address);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.wrap_fl, fragment);
        transaction.commit();
        mTopToolBar.setTitle("地图导航");
        // The toolbar back button uses the same path as hardware back, so the push handling below
        // applies to both.
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
    }

    @Override
    public void onBackPressed() {
        // When opened from a push, the home activity named in AppConfig is started before the
        // normal back handling finishes this screen, so leaving lands on home; a null or any other
        // tag skips this.
        if("push".equals(from)){
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPackageName(), AppConfig.homeActivityName));
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.wrap_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setPresenter() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void toastMessage(String msg) {

    }
}
