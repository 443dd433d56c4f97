/*
 * Hosts the article detail screen. It receives the article and media arguments through its
 * autowired fields, builds the fragment registered at ARTICLE_FRAGMENT_PATH with the same values
 * under the same keys, and places it in the wrap_fl container. The activity itself only adjusts
 * the window, the status bar and the toolbar, and routes the back key; content is left to the
 * fragment.
 */
package com.eldero.android.article;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.arouter.ARouterConfig;
import com.eldero.android.article.databinding.ActivityArticleBinding;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.complat.BarUtils;

@Route(path = ARouterConfig.ARTICLE_ACTIVITY_PATH)
public class ArticleActivity extends BaseActivity<ArticlePresenter, ActivityArticleBinding> {

    /**
     * Filled from the launch Intent before initData runs. It is null when the sender passed no
     * infoEntity.
     */
    @Autowired
    public InfoBean infoEntity;
    @Autowired
    public String siteId;
    @Autowired
    public String infotype = "";
    @Autowired
    public String videoUrl = "";
    @Autowired
    public String videoImg = "";
    @Override
    public void setPresenter() {

    }

    @Override
    public ActivityArticleBinding getBinding(@NonNull LayoutInflater inflater) {
        // FLAG_SECURE is set here, before the layout is inflated. This keeps the window content
        // out of screenshots and off non-secure displays for as long as this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE ,WindowManager.LayoutParams.FLAG_SECURE);
        return ActivityArticleBinding.inflate(inflater);
    }

    @Override
    public void initData() {
        // These keys must match the names the fragment reads. A null siteId or infoEntity is
        // passed through unchanged.
        Fragment fragment = (Fragment)ARouter.getInstance().build(ARouterConfig.ARTICLE_FRAGMENT_PATH)
                .withParcelable("infoEntity",infoEntity)
                .withString("infotype",infotype)
                .withString("videoUrl",videoUrl)
                .withString("videoImg",videoImg)
                .withString("siteId",siteId)
                .navigation();
        // replace removes whatever already sits in wrap_fl. Running initData again for the same
        // container therefore leaves one article fragment, not a stack of them.
        getSupportFragmentManager().beginTransaction().replace(R.id.wrap_fl,fragment).commit();
    }

    @Override
    public void initView() {
        BarUtils.setStatusBarColor(this,Color.WHITE,true);
        // The toolbar that comes with the shared binding is hidden on this screen.
        binding.topToolbar.setVisibility(View.GONE);

    }

    // 视频全屏播放时先交给Jzvd处理返回键
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        // The default back behaviour runs only when the video player did not consume the key.
        super.onBackPressed();
    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }
}
