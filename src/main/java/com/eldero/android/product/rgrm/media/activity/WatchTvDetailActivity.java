/*
 * Shows a detail screen whose body is a WatchTvDetailListFragment placed in the watch_tv_fl frame.
 * A caller starts it through intentActivity, which packs the resource id, title and common type
 * into the Intent. initView reads them back into fields, wires the back arrow and sets the header
 * title, and initData then builds the fragment from the id and type. The presenter, empty-view and
 * toast hooks do nothing here.
 */
package com.eldero.android.product.rgrm.media.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.product.R;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.rgrm.media.fragment.WatchTvDetailListFragment;

public class WatchTvDetailActivity extends BaseActivity {
    @BindView(R.id.left_iv)
    ImageView left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.watch_tv_fl)
    FrameLayout watch_tv_fl;

    private String resourceId = "";
    private String title = "";
    private String commonType = "";

    /**
     * The extra keys written here must match the ones read in initView; the title goes to the
     * header and the other two values go to the fragment.
     */
    public static void intentActivity(Activity activity, String resourceId,String title,String commonType) {
        Intent intent = new Intent(activity, WatchTvDetailActivity.class);
        intent.putExtra("RESOURCEID", resourceId);
        intent.putExtra("COMMON_TYPE", commonType);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.watch_tv_detail_activity;
    }

    @Override
    protected void initData() {
            // Uses resourceId and commonType filled in by initView, so it relies on initView
            // having run first; otherwise the fragment receives the fields' initial values.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.watch_tv_fl, WatchTvDetailListFragment.newInstance(resourceId,commonType,0));
            fragmentTransaction.commit();

    }

    @Override
    protected void initView() {
        // getStringExtra returns null for a key that is absent, which then replaces the field's
        // initial value.
        resourceId = getIntent().getStringExtra("RESOURCEID");
        title = getIntent().getStringExtra("TITLE");
        commonType = getIntent().getStringExtra("COMMON_TYPE");
        initListener();

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void toastMessage(String text) {

    }

    private void initListener() {
        // Called from initView after the title field is read, so setText shows the value from the
        // Intent.
        left_iv.setOnClickListener(view -> onBackPressed());
        title_tv.setText(title);

    }

    @Override
    public void setPresenter() {

    }

}
