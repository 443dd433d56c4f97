/*
 * Confirms that the qualification request was submitted. The top-bar back arrow, the system back
 * action and the back-home button all post the "examine" event before finishing. That event makes
 * the submission screen close too, so the user returns past both screens.
 */
package com.eldero.android.jlive.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.complat.RxBus;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.databinding.ActivityJliveAuthFinishBinding;
import com.eldero.android.widget.JmTopBar;

public class JLiveAuthFinishActivity extends BaseActivity<BasePresenter, ActivityJliveAuthFinishBinding> {
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        JmTopBar bar = findViewById(R.id.jmTopBar);
        TextView tvBackHome = findViewById(R.id.tv_back_home);
        // Sends the top-bar arrow through onBackPressed so it takes the same event-posting path.
        bar.setOnLeftClickListener(this::onBackPressed);
        tvBackHome.setOnClickListener(view -> {
            // Posts before finishing, so the subscribed submission screen closes as well.
            RxBus.getInstace().post("examine", null);
            JLiveAuthFinishActivity.this.finish();
        });
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void setPresenter() {
    }

    @Override
    public void onBackPressed() {
        // The parent handles back first; the event is then posted and finish is called.
        super.onBackPressed();
        RxBus.getInstace().post("examine", null);
        this.finish();
    }

    @Override
    public void toastMessage(String message) {
    }

    @Override
    public ActivityJliveAuthFinishBinding getBinding(LayoutInflater inflater) {
        return ActivityJliveAuthFinishBinding.inflate(inflater);
    }
}
