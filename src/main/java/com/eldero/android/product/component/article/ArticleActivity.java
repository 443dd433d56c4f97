/*
 * Hosts the article screen and forwards the launch data to an ArticleFragment. A static
 * intentArticle overload packs an InfoBean and optional type, video and site extras into an
 * Intent, and initData unpacks them into a new ArticleFragment placed in the wrap container. The
 * fromType field, read from the "FROM" extra, is shared between launch and back handling. The
 * value "push" adds task flags when the screen starts, and on back it opens the main screen before
 * this one closes. The empty-view, toast and presenter callbacks are left empty.
 */
package com.eldero.android.product.component.article;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.graphics.Color;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.eldero.android.complat.BarUtils;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.rgrm.base.BaseActivity;

public class ArticleActivity extends BaseActivity {

    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    /**
     * Holds the "FROM" extra so onBackPressed can tell a push launch from an in-app one; it is
     * null when the extra was not set.
     */
    private String fromType;

    /**
     * Starts the article with only the InfoBean and source, so the fragment gets null for type,
     * video and site id. For "push", NEW_TASK lets a non-Activity context start the screen, and
     * CLEAR_TOP closes any activities above an existing instance in the task.
     */
    public static void intentArticle(Context context, InfoBean infoBean, String from){
        Intent intent=new Intent();
        intent.putExtra("INFO_ENTITY", infoBean);
        intent.putExtra("FROM",from);
        intent.setClass(context,ArticleActivity.class);
        if("push".equals(from)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }
    /**
     * Adds info type, video URL and cover image to the basic launch; initData hands these to the
     * fragment unchanged.
     */
    public static void intentArticle(Context context, InfoBean infoBean, String infoType, String videoUrl, String videoImg,String from){
        Intent intent=new Intent();
        intent.putExtra("INFO_ENTITY", infoBean);
        intent.putExtra("INFO_TYPE",infoType);
        intent.putExtra("VIDEO_URL",videoUrl);
        intent.putExtra("VIDEO_IMG",videoImg);
        intent.putExtra("FROM",from);
        intent.setClass(context,ArticleActivity.class);
        if("push".equals(from)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Adds a site id under "SITEID"; INFO_TYPE, VIDEO_URL and VIDEO_IMG stay unset and arrive as
     * null.
     */
    public static void intentArticle(Context context, InfoBean infoBean, String from,String siteid){
        Intent intent=new Intent();
        intent.putExtra("INFO_ENTITY", infoBean);
        intent.putExtra("FROM",from);
        intent.putExtra("SITEID", siteid);
        intent.setClass(context,ArticleActivity.class);
        if("push".equals(from)){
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
    public void setPresenter() {

    }

    @Override
    protected void initData() {
        fromType = getIntent().getStringExtra("FROM");
        // Every extra is read whichever overload launched the activity; absent ones come back null
        // and are passed to newInstance as null.
        InfoBean infoBean= getIntent().getParcelableExtra("INFO_ENTITY");
        String infoType= getIntent().getStringExtra("INFO_TYPE");
        String videoUrl= getIntent().getStringExtra("VIDEO_URL");
        String videoImg= getIntent().getStringExtra("VIDEO_IMG");
        String mSiteId = getIntent().getStringExtra("SITEID");
        ArticleFragment articleFragment = ArticleFragment.newInstance(infoBean, infoType,videoUrl,videoImg,fromType,mSiteId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace rather than add, so a fragment already in wrap_fl is swapped out instead of
        // stacked beneath the new one.
        fragmentTransaction.replace(R.id.wrap_fl,articleFragment);
        fragmentTransaction.commit();

    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarColor(ArticleActivity.this,Color.WHITE,true);
        // The shared wrap layout includes a top bar, which this screen hides.
        mTopToolBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void onBackPressed() {
        //全屏下的返回处理
        if (Jzvd.backPress()) {
            // The video player consumed the back press, for example by leaving fullscreen, so the
            // activity stays open.
            return;
        }
        // Opened from a push, the article may be the only screen in its task. The main activity is
        // therefore started by the class name in AppConfig before this one finishes. Otherwise
        // back simply closes this screen.
        if("push".equals(fromType)){
            Intent intent=new Intent();
            intent.setComponent(new ComponentName(getPackageName(),AppConfig.MAIN_ACTIVITY));
            startActivity(intent);
        }
        super.onBackPressed();

    }
}
