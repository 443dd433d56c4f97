/*
 * Shows a static about screen that another activity opens through intent(). getContentViewId()
 * names the layout, and initView() makes the toolbar's left button act as Back and fills the text
 * view with a version label. The other overrides are empty.
 */
package com.eldero.android.product.appproject;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.rgrm.base.BaseActivity;

public class AboutUsActivity extends BaseActivity{
	@BindView(R.id.top_toolbar)
	JmTopBar mTopToolBar;
	@BindView(R.id.aboutvison)
	TextView aboutvison;

	public static void intent(Activity activity) {
		Intent intent = new Intent(activity,AboutUsActivity.class);
		activity.startActivity(intent);

	}

	@Override
	public void setPresenter() {

	}

	@Override
	public void showEmptyView() {
		
	}

	@Override
	public void toastMessage(String message) {
		
	}

	@Override
	protected int getContentViewId() {
		return R.layout.product_aboutus_activity;
	}

	@Override
	protected void initView() {
		mTopToolBar.setOnLeftClickListener(() -> {
			AboutUsActivity.this.onBackPressed();
		});
		aboutvison.setText(R.string.aboutus_appversion);
		// append keeps the localized label set on the line above and adds the version number after
		// it in the same view.
		aboutvison.append("3.0.5");
	}

	@Override
	protected void initData() {
		
	}
}
