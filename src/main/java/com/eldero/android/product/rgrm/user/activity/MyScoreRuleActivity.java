/*
 * Static rule screen that only sets its title and closes on the back icon; it loads no data and
 * leaves every other BaseActivity callback empty.
 */
package com.eldero.android.product.rgrm.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.product.R;
import com.eldero.android.product.rgrm.base.BaseActivity;

public class MyScoreRuleActivity extends BaseActivity {

    @BindView(R.id.left_iv)
    ImageView left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Opened from the rule text in MyScoreActivity, with no extras passed.
     */
    public static void intentActivity(Activity activity) {
        Intent intent = new Intent(activity, MyScoreRuleActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // finish closes the screen directly rather than going through onBackPressed.
        left_iv.setOnClickListener(view -> finish());
        title_tv.setText("积分规则");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.my_score_rule_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setPresenter() {

    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showEmptyView() {

    }
}
