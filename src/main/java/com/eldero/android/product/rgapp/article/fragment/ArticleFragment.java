package com.eldero.android.product.rgapp.article.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.eldero.android.article.ArticleEntity;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.databinding.ArticleFragmentBinding;
import com.eldero.android.product.rgapp.article.adapter.CommentListAdapter;
import com.eldero.android.product.rgapp.article.bean.RgCommentBean;
import com.eldero.android.product.rgapp.article.mvp.RgArticleContract;
import com.eldero.android.product.rgapp.article.mvp.RgArticlePresenter;

import java.util.List;

/**
 * The article page that ArticleActivity holds: the article's HTML in a web view, its comments below,
 * and the bar to collect it and jump to the comments.
 */
@Route(path = "/rgapp/article/ArticleFragment")
public class ArticleFragment extends BaseFragment<RgArticlePresenter, ArticleFragmentBinding> implements RgArticleContract.View {

    @Autowired
    public InfoBean infoEntity;
    @Autowired
    public String infotype = "";
    @Autowired
    public String videoUrl = "";
    @Autowired
    public String videoImg = "";
    @Autowired
    public String siteId = "";
    @Autowired
    public String numId = "";
    @Autowired
    public boolean isAddFoot;

    private WebView webView;
    private CommentListAdapter commentAdapter;
    private boolean isCollected;
    /** When the page opened, for the reading time the collection records. */
    private final long startTime = System.currentTimeMillis();

    @Override
    public ArticleFragmentBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return ArticleFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void setPresenter() {
        presenter = new RgArticlePresenter();
    }

    @Override
    public void initView(View view) {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        binding.webviewLinearlayout.addView(webView);
        commentAdapter = new CommentListAdapter(requireContext());
        binding.commentLv.setAdapter(commentAdapter);
        binding.leftIv.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.contentComment.setOnClickListener(v -> binding.articleSv.smoothScrollTo(0, binding.commentRl.getTop()));
        binding.contentCollect.setOnClickListener(v -> {
            if (infoEntity == null) {
                return;
            }
            if (isCollected) {
                presenter.cancleCollection(siteId, infoEntity.getInfoId());
            } else {
                presenter.collectInfo(infoEntity, siteId, startTime);
            }
        });
    }

    @Override
    public void initData() {
        // Opened without an article there is nothing to ask for.
        if (infoEntity == null) {
            showEmptyView();
            return;
        }
        presenter.requestArticle(infoEntity, siteId, infoEntity.getResourceId());
        presenter.queryIsCollection(siteId, infoEntity.getInfoId());
    }

    @Override
    public void showArticle(ArticleEntity articleEntity, String resStatus) {
        binding.nodataExp.setVisibility(View.GONE);
        // resStatus is the page's HTML, built by the presenter from the article's content.
        webView.loadDataWithBaseURL("file:///android_asset/", resStatus, "text/html", "utf-8", null);
        showCommentNum(articleEntity.getCommentnum());
        presenter.requestRefreshComment(siteId, articleEntity.getTitleId(), infoEntity.getResourceId(), "1", "");
    }

    @Override
    public void showVideoArticle(ArticleEntity articleEntity) {
        binding.nodataExp.setVisibility(View.GONE);
        String page = "<h3>" + articleEntity.getTitle() + "</h3>"
                + (StringUtils.isEmpty(videoUrl) ? "" : "<video controls width='100%' poster='" + videoImg + "' src='" + videoUrl + "'></video>");
        webView.loadDataWithBaseURL("file:///android_asset/", page, "text/html", "utf-8", null);
    }

    @Override
    public void refreshParise(int position, boolean isPraise, int goodnum) {
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommendList(List<InfoBean> infoBeansList) {
        binding.recommendRl.setVisibility(infoBeansList == null || infoBeansList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showCommentRefresh(List<RgCommentBean> commentList, String commentNum) {
        binding.nodataCommentIv.setVisibility(View.GONE);
        commentAdapter.notifyRefresh(commentList);
    }

    @Override
    public void showCommentMore(List<RgCommentBean> commentList) {
        commentAdapter.notifyMore(commentList);
    }

    @Override
    public void showRefreshNoData() {
        binding.nodataCommentIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMoreNoData() {
    }

    @Override
    public void showADData(JSONArray array) {
    }

    @Override
    public void showCommentNum(String commentNum) {
        binding.commentNumTxt.setText(StringUtils.isEmpty(commentNum) ? "0" : commentNum);
    }

    @Override
    public void showArticleLike(boolean isLike, int num, String resourceId) {
    }

    @Override
    public void intentLogin() {
        ARouter.getInstance().build("/rgapp/user/RgLoginActivity").navigation();
    }

    @Override
    public void addHotRes(String token) {
    }

    @Override
    public void showCollectBtn(boolean isCollectd) {
        isCollected = isCollectd;
        binding.contentCollect.setSelected(isCollectd);
    }

    @Override
    public void showEmptyView() {
        binding.nodataExp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            binding.webviewLinearlayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
