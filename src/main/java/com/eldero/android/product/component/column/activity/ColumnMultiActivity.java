/*
 * Opens a screen that shows one ColumnMultiFragment under a top bar. The static intent method
 * packs a category id, a parent id and a title into the Intent. initView reads them back to set
 * the bar title and to build the fragment inside the wrap_fl container. The remaining overrides
 * are left empty.
 */
package com.eldero.android.product.component.column.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.fragment.ColumnMultiFragment;
import com.eldero.android.product.rgrm.base.BaseActivity;

public class ColumnMultiActivity extends BaseActivity {

    public static final String CATES_ID = "CATES_ID";
    public static final String PARID = "PARID";
    public static final String RESOURCE_NAME = "RESOURCE_NAME";

    @BindView(R.id.top_toolbar)JmTopBar mTopToolBar;

    /**
     * The three strings travel as extras under CATES_ID, PARID and RESOURCE_NAME, and initView
     * reads them back under the same keys.
     */
    public static void intent(Activity activity, String catesId, String parId, String resourceName){
        Intent intent = new Intent();
        intent.putExtra(CATES_ID,catesId);
        intent.putExtra(PARID,parId);
        intent.putExtra(RESOURCE_NAME,resourceName);
        intent.setClass(activity,ColumnMultiActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        mTopToolBar.setTitle(getIntent().getStringExtra(RESOURCE_NAME));
        // The bar's left button acts like the system back key.
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);

        ColumnMultiFragment columnMultiFragment = ColumnMultiFragment.newInstance(getIntent().getStringExtra(CATES_ID),getIntent().getStringExtra(PARID));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added rather than replaced into the container that comes from the
        // wrap_activity layout returned by getContentViewId.
        transaction.add(R.id.wrap_fl, columnMultiFragment);
        transaction.commit();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.wrap_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void setPresenter() {

    }

    @Override
    public void toastMessage(String message) {

    }
}
