/*
 * Opens a screen that hosts a NumArticleFragment. The two static launchers pack an InfoBean, a
 * source string and, in the longer form, an article id and site id into Intent extras. initData
 * reads those extras back, builds the fragment from them and swaps it into wrap_fl, while initView
 * makes the status bar white and hides the top bar. A source of "push" changes two things: the
 * launch adds NEW_TASK and CLEAR_TOP, and a back press also starts the main activity before this
 * one closes.
 */
package com.eldero.android.product.rgrm.number.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.rgrm.number.fragment.NumArticleFragment;

public class NumArticleActivity extends BaseActivity {

    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;

    /**
     * Set from the FROM extra in initData and read again in onBackPressed to detect a push launch.
     */
    private String fromSource;

    public static void intentArticle(Context context, String articleId, InfoBean infoBean, String from, String siteId) {
        Intent intent = new Intent();
        intent.putExtra("NUMID", articleId);
        intent.putExtra("INFO_ENTITY", infoBean);
        intent.putExtra("FROM", from);
        intent.putExtra("SITEID", siteId);
        intent.setClass(context, NumArticleActivity.class);
        // NEW_TASK lets a non-Activity context start this screen, and CLEAR_TOP drops any
        // activities above an existing instance in that task. Calling equals on the literal means
        // a null from simply skips the flags.
        if ("push".equals(from)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Leaves NUMID and SITEID unset, so the fragment receives null for both.
     */
    public static void intentArticle(Context context, InfoBean infoBean, String from) {
        Intent intent = new Intent();
        intent.putExtra("INFO_ENTITY", infoBean);
        intent.putExtra("FROM", from);
        intent.setClass(context, NumArticleActivity.class);
        if ("push".equals(from)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.wrap_activity;
    }

    @Override
    protected void initData() {
        fromSource = getIntent().getStringExtra("FROM");
        InfoBean infoBean = (InfoBean) getIntent().getParcelableExtra("INFO_ENTITY");
        // The launchers here never put INFO_TYPE, VIDEO_URL or VIDEO_IMG, so on those paths these
        // three arrive as null.
        String channelName = getIntent().getStringExtra("INFO_TYPE");
        String videoUrl = getIntent().getStringExtra("VIDEO_URL");
        String videoImg = getIntent().getStringExtra("VIDEO_IMG");
        String siteId = getIntent().getStringExtra("SITEID");
        String numId = getIntent().getStringExtra("NUMID");


        NumArticleFragment mFragment = NumArticleFragment.newInstance(infoBean, channelName, videoUrl, videoImg, fromSource, siteId, numId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.wrap_fl, mFragment);
        ft.commit();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, true);
        mTopToolBar.setVisibility(View.GONE);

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
    public void onBackPressed() {
        // If the video player consumes the back press, the screen stays open and nothing else
        // runs.
        if (Jzvd.backPress()) {
            return;
        }
        // For a push launch the main activity is started first, and then super.onBackPressed
        // finishes this one.
        if ("push".equals(fromSource)) {
            Intent intent = new Intent();
            ComponentName component = new ComponentName(getPackageName(),
                    AppConfig.MAIN_ACTIVITY);
            intent.setComponent(component);
            startActivity(intent);
        }

        super.onBackPressed();
    }
}
