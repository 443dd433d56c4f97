/*
 * Hosts the street view screen. The static starter puts latitude and longitude as double extras,
 * plus a source tag. initView reads them back (0 when absent) and puts an LBSStreetFragment into
 * wrap_fl, and back handling depends on the tag. Unlike the map screen, the coordinates travel as
 * doubles and there is no address.
 */
package com.eldero.android.product.component.traffic.lbsStreet;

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
 * 街景主页面
 */
public class LBSStreetActivity extends BaseActivity  {

    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;

    /**
     * Only "push" changes the launch flags and the back behaviour.
     */
    String from;

    public static void intent(Context context,double latitude,double longitude,String from){
        Intent intent = new Intent();
        intent.putExtra("LATITUDE", latitude);
        intent.putExtra("LONGITUDE", longitude);
        intent.putExtra("from", from);
        intent.setClass(context,LBSStreetActivity.class);
        // NEW_TASK allows starting from a non-Activity context, and CLEAR_TOP removes screens
        // above an existing instance.
        if("push".equals(from)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//推送的是跳转flag需要修改
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // A missing extra yields 0, which the fragment still converts and shows.
        double latitude = getIntent().getDoubleExtra("LATITUDE",0);
        double longitude = getIntent().getDoubleExtra("LONGITUDE",0);
        from = getIntent().getStringExtra("from");
        LBSStreetFragment fragment = LBSStreetFragment.newInstance(latitude,longitude);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.wrap_fl, fragment);
        transaction.commit();
        mTopToolBar.setTitle("街景");
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
    }

    @Override
    public void onBackPressed() {
        // For push launches the home activity named in AppConfig opens before this screen
        // finishes; a null or other tag goes straight to the default back handling.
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
