/*
 * Shows a blank page under a top bar whose back button closes it. intentActivity starts it with a
 * title in the "TITLE" extra, and initData reads that extra back into the bar's title. The
 * presenter and view callbacks are empty.
 */
package com.eldero.android.product.component.mine;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.rgrm.base.BaseActivity;

/**
 * 描述：个人中心空白页面
 */
public class MineEmptyActivity extends BaseActivity {

    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;

    /**
     * Puts the title under the same "TITLE" key that initData reads, then starts this screen from
     * the caller.
     */
    public static void intentActivity (Activity activity, String title) {
            Intent intent = new Intent(activity, MineEmptyActivity.class);
            intent.putExtra("TITLE", title);
            activity.startActivity(intent);


    }

    @Override
    protected void initView() {
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_empty;
    }

    @Override
    protected void initData() {

        final Intent intent = getIntent();
        // Sets the title only when an intent is present. A missing extra passes null to setTitle.
        if(intent != null) {
            final String title = intent.getStringExtra("TITLE");
            mTopToolBar.setTitle(title);
        }
    }

    @Override
    public void setPresenter() {

    }

    @Override
    public void toastMessage(String str) {

    }

    @Override
    public void showEmptyView() {

    }
}
