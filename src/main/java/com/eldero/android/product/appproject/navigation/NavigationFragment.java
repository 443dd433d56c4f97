/*
 * Settings-style navigation screen: four clickable views share one click handler. The handler
 * clears the cache after a confirmation, opens the about-us or help-guide screen, or runs a
 * version-update check. A single progressDialog field is shared by the cache-clearing and update
 * paths. showCacheSize or the update checker's answer dismisses that dialog. The size text shown
 * in sizeTv also drives behaviour, since an empty label short-circuits clearing.
 */
package com.eldero.android.product.appproject.navigation;

import android.app.ProgressDialog;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.AboutUsActivity;
import com.eldero.android.product.appproject.helpguide.HelpGuideActivity;
import com.eldero.android.product.component.versionupdate.VersionUpdateChecker;
import com.eldero.android.product.rgrm.base.BaseFragment;

import java.util.Objects;

public class NavigationFragment extends BaseFragment<NavigationPresenter> implements NavigationView,View.OnClickListener {
    @BindView(R.id.cache_size_tv)
    TextView sizeTv;
    @BindView(R.id.clear_cache_rl)
    RelativeLayout clearRl;
    @BindView(R.id.navigation_aboutus)
    TextView aboutusTv;
    @BindView(R.id.navigation_guide)
    TextView guideTv;
    @BindView(R.id.navigation_updata)
    TextView updataTv;
    /**
     * Holds the latest progress dialog from either the cache-clear or the update-check path, and
     * stays null until one of them shows a dialog.
     */
    private ProgressDialog progressDialog;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_navigation;
    }

    @Override
    public void setPresenter() {
        presenter = new NavigationPresenter();
    }

    @Override
    public void initView(View view) {
        clearRl.setOnClickListener(this);
        aboutusTv.setOnClickListener(this);
        guideTv.setOnClickListener(this);
        updataTv.setOnClickListener(this);
    }


    /**
     * Delegates to presenter.loadCacheSize, so no clearing happens here; the method only refreshes
     * the size through the presenter.
     */
    @Override
    public void clearCache() {
        presenter.loadCacheSize();
    }

    @Override
    public void showCacheSize(String size) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        sizeTv.setText(size);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_cache_rl:
                // An empty size label is treated as nothing to clear: the success toast appears at
                // once and no dialog or presenter call is made.
                if (StringUtils.isEmpty(sizeTv.getText().toString())) {
                    ToastUtils.show(R.string.navigation_clearcache_success);
                    break;
                }
                // The confirmation dialog is only built while the activity exists and has window
                // focus; otherwise this click does nothing.
                if (getActivity() != null && getActivity().hasWindowFocus()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示");
                    builder.setMessage("确定清空缓存？");
                    builder.setPositiveButton("确定",(dialog, which) -> {
                        dialog.dismiss();
                        // The progress dialog is created only after the user confirms, and
                        // presenter.clearCache then runs with it still showing.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage(getString(R.string.navigation_clearcache_loading));
                        progressDialog.show();
                        presenter.clearCache();
                    });
                    builder.setNegativeButton("取消",(dialog, which) -> {
                        dialog.dismiss();
                    });
                    builder.show();


                }
                break;
            case R.id.navigation_aboutus:
                // requireNonNull throws if the fragment has no activity, instead of passing null
                // to the launcher.
                AboutUsActivity.intent(Objects.requireNonNull(getActivity()));
                break;
            case R.id.navigation_guide:
                HelpGuideActivity.intent(Objects.requireNonNull(getActivity()));
                break;
            case R.id.navigation_updata:
                // Without window focus no progress dialog is shown, but the update check below
                // still starts.
                if (getActivity() != null && getActivity().hasWindowFocus()) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.show();
                }
                // The update check runs even when no progress dialog could be shown; its answer
                // closes the dialog.
                new VersionUpdateChecker(this) {
                    @Override
                    protected void onAnswered() {
                        // isAdded keeps the dismissal from running once the fragment is no longer
                        // attached to its activity.
                        if (progressDialog != null && isAdded()) {
                            progressDialog.dismiss();
                        }
                    }
                }.check();

                break;
        }
    }
}
