/*
 * Fills an article page from presenter callbacks. initData fires six independent requests for one
 * InfoBean, and the View methods the presenter calls store state (articleEntity, isLike,
 * isCollected) and update the binding. articleEntity is set only by showArticle or
 * showVideoArticle, and writing comments, loading more comments and sharing do nothing until it
 * exists. The scroll listener and the comment callbacks share the paging flags loadingMore and
 * noMoreData. The text size index is kept in SPUtils under "font_pos" and applied through a
 * JavaScript call each time the page finishes loading.
 */
package com.eldero.android.product.rgapp.article.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.eldero.android.article.ArticleEntity;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.callback.ShareCallback;
import com.eldero.android.complat.JLog;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.infolist.InfoListAdapter;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.databinding.ArticleFragmentBinding;
import com.eldero.android.product.rgapp.article.activity.RgSubmitCommnetActivity;
import com.eldero.android.product.rgapp.article.adapter.CommentListAdapter;
import com.eldero.android.product.rgapp.article.bean.RgCommentBean;
import com.eldero.android.product.rgapp.article.mvp.RgArticleContract;
import com.eldero.android.product.rgapp.article.mvp.RgArticlePresenter;
import com.eldero.android.service.ShareService;
import com.eldero.android.utils.ListIntentMethod;

import java.util.HashMap;
import java.util.List;

/**
 * The article page that ArticleActivity holds: the article's HTML in a web view, its like button and
 * count, the articles recommended with it, its comments below (the next page when the scroll view
 * reaches the end), and the bar to collect, share, set the text size and jump to the comments.
 */
@Route(path = "/rgapp/article/ArticleFragment")
public class ArticleFragment extends BaseFragment<RgArticlePresenter, ArticleFragmentBinding> implements RgArticleContract.View {

    /**
     * ARouter fills these fields from the route's arguments. A null infoEntity leaves the page
     * empty (see initData).
     */
    @Autowired
    public InfoBean infoEntity;
    @Autowired
    public String infotype = "";
    /**
     * Read only by showVideoArticle, which builds a video tag from them; an empty videoUrl leaves
     * only the title.
     */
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

    /** The six text sizes, as doZoom of the article's page takes them. */
    private static final String[][] FONT_ZOOMS = {
            {AppConfig.FONT_ZOOM_1, AppConfig.FONT_ZOOM_EXTRA_1}, {AppConfig.FONT_ZOOM_2, AppConfig.FONT_ZOOM_EXTRA_2},
            {AppConfig.FONT_ZOOM_3, AppConfig.FONT_ZOOM_EXTRA_3}, {AppConfig.FONT_ZOOM_4, AppConfig.FONT_ZOOM_EXTRA_4},
            {AppConfig.FONT_ZOOM_5, AppConfig.FONT_ZOOM_EXTRA_5}, {AppConfig.FONT_ZOOM_6, AppConfig.FONT_ZOOM_EXTRA_6}};

    /**
     * Created in initView, then destroyed and set to null in onDestroyView, which is why doZoom
     * checks it for null.
     */
    private WebView webView;
    private CommentListAdapter commentAdapter;
    private InfoListAdapter recommendAdapter;
    private TextView[] sizeViews;
    private ArticleEntity articleEntity;
    /**
     * Chooses between cancelling and collecting on the collect button; only showCollectBtn sets
     * it.
     */
    private boolean isCollected;
    /**
     * Chooses "1" or "0" for requestAddLike; only showArticleLike sets it.
     */
    private boolean isLike;
    /**
     * loadingMore blocks a second more-request until showCommentMore or showMoreNoData answers.
     * noMoreData is set by showMoreNoData and cleared by showCommentRefresh.
     */
    private boolean loadingMore;
    private boolean noMoreData;
    /**
     * Index into FONT_ZOOMS and sizeViews, 0 to 5.
     */
    private int fontPos;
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
        // JavaScript must be enabled for the "javascript:doZoom(...)" URLs to run inside the page.
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // The page's doZoom exists once it has loaded, so the chosen size is applied then.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                doZoom();
            }
        });
        binding.webviewLinearlayout.addView(webView);
        commentAdapter = new CommentListAdapter(requireContext());
        binding.commentLv.setAdapter(commentAdapter);
        commentAdapter.setListener(new CommentListAdapter.OnPariseListener() {
            @Override
            public void OnClickListener(String id, int position, boolean child, int childPosition, boolean hasParise) {
                if (hasParise) {
                    ToastUtils.showShort(R.string.parise_already);
                } else {
                    presenter.requestParise(siteId, id, "", 3, position, child, childPosition);
                }
            }

            @Override
            public void onClickCommentListener(String id) {
                writeComment(id);
            }
        });
        // The comment bar writes a top-level comment, so the parent id is empty.
        binding.commentRl.setOnClickListener(v -> writeComment(""));
        recommendAdapter = new InfoListAdapter(requireActivity());
        binding.recommendLv.setAdapter(recommendAdapter);
        // The tapped row's InfoBean is opened by ListIntentMethod with this page's siteId.
        binding.recommendLv.setOnItemClickListener((parent, item, position, id) ->
                ListIntentMethod.intentActivity(recommendAdapter.getList().get(position), siteId, ""));
        // At the end of the page the comments after the last one shown are asked for, one page at a
        // time, until a page comes back empty.
        binding.articleSv.setOnScrollToBottomListener(bottom -> {
            // At least one comment must be shown, because the last row's id anchors the next page,
            // and articleEntity supplies the titleId.
            if (bottom && !loadingMore && !noMoreData && articleEntity != null && commentAdapter.getCount() > 0) {
                loadingMore = true;
                // For example, with 20 comments shown, lastId is the commentid of row 19.
                String lastId = commentAdapter.getList().get(commentAdapter.getCount() - 1).getCommentid();
                presenter.requestMoreComment(siteId, articleEntity.getTitleId(), infoEntity.getResourceId(), lastId, "1");
            }
        });
        binding.contentPlay.setVisibility(View.GONE);
        binding.leftIv.setOnClickListener(v -> requireActivity().onBackPressed());
        // Scrolls to the top of the comment header so the list starts on screen.
        binding.contentComment.setOnClickListener(v -> binding.articleSv.smoothScrollTo(0, binding.iscommentr1.getTop()));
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
        // "0" likes the article, "1" takes the like back.
        binding.orderLl.setOnClickListener(v -> {
            if (infoEntity != null) {
                presenter.requestAddLike(infoEntity, siteId, isLike ? "1" : "0");
            }
        });
        binding.contentShare.setOnClickListener(v -> share());
        binding.fontSet.setOnClickListener(v -> showTextSize(true));
        binding.view.setOnClickListener(v -> showTextSize(false));
        sizeViews = new TextView[]{binding.size01, binding.size02, binding.size03, binding.size04, binding.size05, binding.size06};
        // With nothing saved, index 1 is used, the second of the six sizes.
        fontPos = SPUtils.init().getInt("font_pos", 1);
        for (int i = 0; i < sizeViews.length; i++) {
            // A per-iteration copy, so each lambda keeps its own index.
            int pos = i;
            sizeViews[i].setOnClickListener(v -> {
                fontPos = pos;
                SPUtils.init().put("font_pos", pos);
                showTextSize(false);
                doZoom();
            });
        }
        // Marks the saved size now, so the panel shows the right choice before the page has
        // loaded.
        markFontSize();
    }

    @Override
    public void initData() {
        // Opened without an article there is nothing to ask for.
        if (infoEntity == null) {
            showEmptyView();
            return;
        }
        // The six requests are independent, and their answers reach the View methods in any order.
        // The first comment page is asked for in showArticle and showVideoArticle instead, because
        // it needs the article's titleId.
        presenter.requestArticle(infoEntity, siteId, infoEntity.getResourceId());
        presenter.queryIsCollection(siteId, infoEntity.getInfoId());
        presenter.requestHot(infoEntity.getInfoId());
        presenter.requestUserIsLike(infoEntity, siteId, infoEntity.getResourceId());
        presenter.requestNum(siteId, infoEntity.getResourceId(), infoEntity.getInfoId(), 1);
        presenter.requestRecommendList(infoEntity.getResourceId(), infoEntity.getInfoId(), infoEntity.getResourceId());
    }

    /** Opens the comment form: a reply to the comment parentId, or with "" a comment on the article. */
    private void writeComment(String parentId) {
        // Before the article arrives, taps on comment or reply do nothing.
        if (articleEntity != null) {
            RgSubmitCommnetActivity.intentActivity(requireActivity(), parentId, siteId, articleEntity.getTitleId(), infoEntity.getResourceId());
        }
    }

    private void showTextSize(boolean show) {
        // binding.view is shown together with the panel, and a tap on it closes the panel (see
        // initView).
        binding.view.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.llTextSize.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void markFontSize() {
        for (int i = 0; i < sizeViews.length; i++) {
            // The chosen size is drawn in the theme colour and the other five in #333333.
            sizeViews[i].setTextColor(i == fontPos ? ContextCompat.getColor(requireContext(), R.color.app_theme_color) : Color.parseColor("#333333"));
        }
    }

    private void doZoom() {
        // Ignores an out-of-range saved index and calls that arrive after the WebView was
        // destroyed.
        if (fontPos < 0 || fontPos >= FONT_ZOOMS.length || webView == null) {
            return;
        }
        markFontSize();
        // For example, fontPos 2 calls doZoom with FONT_ZOOM_3 and FONT_ZOOM_EXTRA_3.
        webView.loadUrl("javascript:doZoom('" + FONT_ZOOMS[fontPos][0] + "', '" + FONT_ZOOMS[fontPos][1] + "')");
    }

    /** Shares the article's link; a share that completes is counted by the server. */
    private void share() {
        ShareService shareService = (ShareService) ARouter.getInstance().build("/share/ShareUtils").navigation();
        if (articleEntity == null || shareService == null) {
            return;
        }
        // imageurl may hold several comma-separated URLs, and only the first is shared:
        // "a.jpg,b.jpg" gives "a.jpg".
        String image = StringUtils.isEmpty(infoEntity.getImageurl()) ? "" : infoEntity.getImageurl().split(",")[0];
        shareService.onShare(articleEntity.getTitle(), articleEntity.getDownUrl(), articleEntity.getTitleSubText(), articleEntity.getDownUrl(),
                image, shareService.getDefaultImage(), "", false, new ShareCallback<Object>() {
                    @Override
                    public void onComplete(Object platform, int action, HashMap<String, Object> res) {
                        // Only a completed share is reported; errors and cancels do nothing.
                        presenter.submitShareAnalytics(siteId, infoEntity.getInfoId());
                    }

                    @Override
                    public void onError(Object platform, int action, Throwable t) {

                    }

                    @Override
                    public void onCancel(Object platform, int action) {

                    }
                });
    }

    @Override
    public void showArticle(ArticleEntity articleEntity, String resStatus) {
        binding.nodataExp.setVisibility(View.GONE);
        // resStatus is the page's HTML, built by the presenter from the article's content.
        webView.loadDataWithBaseURL("file:///android_asset/", resStatus, "text/html", "utf-8", null);
        this.articleEntity = articleEntity;
        showCommentNum(articleEntity.getCommentnum());
        // Asks for the first comment page, which replaces the list in showCommentRefresh.
        presenter.requestRefreshComment(siteId, articleEntity.getTitleId(), infoEntity.getResourceId(), "1", "");
    }

    @Override
    public void showVideoArticle(ArticleEntity articleEntity) {
        binding.nodataExp.setVisibility(View.GONE);
        // Unlike showArticle, this path does not update the comment count.
        String page = "<h3>" + articleEntity.getTitle() + "</h3>"
                + (StringUtils.isEmpty(videoUrl) ? "" : "<video controls width='100%' poster='" + videoImg + "' src='" + videoUrl + "'></video>");
        webView.loadDataWithBaseURL("file:///android_asset/", page, "text/html", "utf-8", null);
        this.articleEntity = articleEntity;
        presenter.requestRefreshComment(siteId, articleEntity.getTitleId(), infoEntity.getResourceId(), "1", "");
    }

    @Override
    public void refreshParise(int position, boolean isPraise, int goodnum) {
        commentAdapter.updataView(position, isPraise, goodnum);
    }

    @Override
    public void showRecommendList(List<InfoBean> infoBeansList) {
        // A null or empty list hides both the header and the list.
        boolean none = infoBeansList == null || infoBeansList.isEmpty();
        binding.recommendRl.setVisibility(none ? View.GONE : View.VISIBLE);
        binding.recommendLv.setVisibility(none ? View.GONE : View.VISIBLE);
        if (!none) {
            recommendAdapter.notifyRefresh(infoBeansList);
        }
    }

    @Override
    public void showCommentRefresh(List<RgCommentBean> commentList, String commentNum) {
        binding.nodataCommentIv.setVisibility(View.GONE);
        // A refresh makes loading more possible again after an earlier empty page.
        noMoreData = false;
        commentAdapter.notifyRefresh(commentList);
    }

    @Override
    public void showCommentMore(List<RgCommentBean> commentList) {
        // Clearing the flag lets the next time the scroll reaches the bottom ask again.
        loadingMore = false;
        commentAdapter.notifyMore(commentList);
    }

    @Override
    public void showRefreshNoData() {
        binding.nodataCommentIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMoreNoData() {
        ToastUtils.showShort("没有更多数据了");
        // Further bottom scrolls send no request until the next refresh.
        noMoreData = true;
        loadingMore = false;
    }

    @Override
    public void showADData(JSONArray array) {
    }

    @Override
    public void showCommentNum(String commentNum) {
        // An empty count is shown as "0".
        binding.commentNumTxt.setText(StringUtils.isEmpty(commentNum) ? "0" : commentNum);
    }

    @Override
    public void showArticleLike(boolean isLike, int num, String resourceId) {
        this.isLike = isLike;
        binding.orderLl.setBackgroundResource(isLike ? R.drawable.article_order_selecet_bg : R.drawable.article_order_normal_bg);
        binding.orderIv.setImageResource(isLike ? R.drawable.article_order_white_img : R.drawable.article_order_img);
        binding.orderNumTxt.setTextColor(ContextCompat.getColor(requireContext(), isLike ? R.color.app_white : R.color.app_theme_color3));
        binding.orderNumTxt.setText(String.valueOf(num));
    }

    @Override
    public void intentLogin() {
        ARouter.getInstance().build("/rgapp/user/RgLoginActivity").navigation();
    }

    @Override
    public void addHotRes(String token) {
        JLog.log("addHot", token);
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
        // The WebView is removed from its parent before destroy, and set to null so a late
        // onPageFinished finds nothing to zoom.
        if (webView != null) {
            binding.webviewLinearlayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        recommendAdapter.releaseAudio();
        super.onDestroyView();
    }
}
