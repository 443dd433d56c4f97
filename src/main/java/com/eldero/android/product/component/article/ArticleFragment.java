/*
 * Builds the article page from its arguments and from the presenter's answers. initView reads the
 * arguments, adds a WebView in code and wires every click and scroll listener; loadData then sends
 * all requests at once, and each answer comes back through its own ArticleView method, in any
 * order. The comment paging state (loadingMore, noMoreData) and the order state (ordered) live
 * here. The presenter keeps the matching list of comments, so the adapter's positions must stay in
 * step with it.
 */
package com.eldero.android.product.component.article;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldero.android.complat.JLog;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.widget.dialog.CommentDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.comment.CommentActivity;
import com.eldero.android.product.component.comment.CommentAdapter;
import com.eldero.android.product.component.comment.CommentBean;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.adapter.InfoListAdapter;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.product.rgrm.login.activity.RgLoginActivity;
import com.eldero.android.product.widget.PageListScrollView;
import com.eldero.android.product.widget.WrapContentListView;

import java.util.ArrayList;
import java.util.List;


/**
 * An info's article page, opened by ArticleActivity: the article (ArticlePresenter, "infocontent" by
 * the info's id) in a web view with its title, source and time, the readers' order of it, the infos of
 * its column as recommended reading, its comments (praised in the list, the next page at the end of the
 * page, a new one written from the bottom bar) and their count, the collect and share buttons and the
 * six text sizes.
 */
public class ArticleFragment extends BaseFragment<ArticlePresenter> implements ArticleView {
    /**
     * Percent text zoom for the WebView, one per size button in order: size01 is 80, size03 the
     * normal 100 and size06 is 150.
     */
    private static final int[] TEXT_ZOOMS = {80, 90, 100, 115, 130, 150};

    ImageView left_iv;
    PageListScrollView scrollView;
    ImageView contentPlay;
    LinearLayout setFontBtn;
    RelativeLayout comment_rl;
    LinearLayout iscommentr1;
    TextView commentNumTxt;
    ImageView commentBtn;
    LinearLayout order_ll;
    TextView order_num_txt;
    ImageView order_iv;
    ImageView shareBtn;
    ImageView collectBtn;
    LinearLayout mLinearLayout;
    LinearLayout content_bottom;
    View view;
    LinearLayout ll_text_size;
    TextView size01;
    TextView size02;
    TextView size03;
    TextView size04;
    TextView size05;
    TextView size06;
    RelativeLayout recommend_rl;
    TextView tx_tuijianyuedu;
    WrapContentListView recommendLv;
    WrapContentListView commentLv;
    ImageView nodata_comment_iv;
    EmptyExpection nodataExp;
    ViewStub videoVs;

    /**
     * Null when the arguments carry no info; loadData then only shows the empty view and sends
     * nothing.
     */
    private InfoBean infoBean;
    private String infoType;
    /**
     * Falls back to AppConfig.SITE_ID when absent or empty.
     */
    private String siteId;
    private WebView webView;
    /**
     * Set by showArticle; share does nothing until it is.
     */
    private ArticleEntity article;
    private InfoListAdapter recommendAdapter;
    private CommentAdapter commentAdapter;
    /**
     * Kept so a tapped recommendation's position maps back to its info.
     */
    private List<InfoBean> recommendList = new ArrayList<>();
    /**
     * Kept so the send listener and refreshComment close the same dialog that was shown.
     */
    private CommentDialog commentDialog;
    /**
     * True while a next page is being asked for, so further scroll-to-bottom events send nothing.
     */
    private boolean loadingMore;
    /**
     * Set when a next page comes back empty or fails; only showRefreshList clears it.
     */
    private boolean noMoreData;
    /**
     * Mirrors the server's order state; showOrderState sets it, and the order button sends the
     * change away from it.
     */
    private boolean ordered;

    /** Every argument may be null: an info alone opens its article. */
    public static ArticleFragment newInstance(InfoBean infoBean, String infoType, String videoUrl, String videoImg, String from, String siteId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("INFO_ENTITY", infoBean);
        bundle.putString("INFO_TYPE", infoType);
        bundle.putString("VIDEO_URL", videoUrl);
        bundle.putString("VIDEO_IMG", videoImg);
        bundle.putString("FROM", from);
        bundle.putString("SITEID", siteId);
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.article_fragment;
    }

    @Override
    public void setPresenter() {
        presenter = new ArticlePresenter();
    }

    @Override
    protected void initView(View root) {
        // With no arguments the fields stay null, and siteId takes the default below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            infoBean = bundle.getParcelable("INFO_ENTITY");
            infoType = bundle.getString("INFO_TYPE");
            siteId = bundle.getString("SITEID");
        }
        if (StringUtils.isEmpty(siteId)) {
            siteId = AppConfig.SITE_ID;
        }
        // The WebView is made here rather than inflated, and onDestroyView removes and destroys
        // it.
        webView = new WebView(requireContext());
        mLinearLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Only the video type "6" shows the play icon.
        contentPlay.setVisibility("6".equals(infoType) ? View.VISIBLE : View.GONE);
        ll_text_size.setVisibility(View.GONE);
        recommend_rl.setVisibility(View.GONE);
        shareBtn.setVisibility(AppConfig.SHARE_ENABLED ? View.VISIBLE : View.GONE);
        left_iv.setOnClickListener(v -> requireActivity().onBackPressed());
        // The same button opens and closes the text size panel.
        setFontBtn.setOnClickListener(v -> ll_text_size.setVisibility(ll_text_size.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        TextView[] sizes = {size01, size02, size03, size04, size05, size06};
        for (int i = 0; i < sizes.length; i++) {
            // The zoom is copied into a local on each pass so each listener keeps its own value;
            // tapping size04 sets 115 and closes the panel.
            int zoom = TEXT_ZOOMS[i];
            sizes[i].setOnClickListener(v -> {
                webView.getSettings().setTextZoom(zoom);
                ll_text_size.setVisibility(View.GONE);
            });
        }
        collectBtn.setOnClickListener(v -> {
            if (infoBean == null) {
                return;
            }
            // The button's selected state is the collected state that showCollectBtn sets, so a
            // tap cancels when it is selected and collects otherwise.
            if (collectBtn.isSelected()) {
                presenter.cancelCollect(infoBean.getTitle());
            } else {
                presenter.addCollect(infoBean);
            }
        });
        commentBtn.setOnClickListener(v -> {
            if (infoBean != null) {
                CommentActivity.intent(requireActivity(), infoBean.getTitle(), infoBean.getPublishDate(), "");
            }
        });
        shareBtn.setOnClickListener(v -> share());

        recommendAdapter = new InfoListAdapter(requireActivity());
        recommendLv.setAdapter(recommendAdapter);
        // A recommendation opens as another article page on this page's site.
        recommendLv.setOnItemClickListener((parent, item, position, id) ->
                ArticleActivity.intentArticle(requireActivity(), recommendList.get(position), "", siteId));
        commentAdapter = new CommentAdapter(requireContext());
        commentLv.setAdapter(commentAdapter);
        commentAdapter.setOnPariseClickListener((commentId, position, parised) -> {
            // A comment already praised only gets a toast; otherwise the praise goes out with
            // state 3 and an empty colId.
            if (parised) {
                ToastUtils.showShort(R.string.parise_already);
                return;
            }
            presenter.praiseComment(infoBean.getTitle(), "", 3, commentId);
        });
        // At the end of the page the comments after the last one shown are asked for, one page at a
        // time, until a page comes back empty.
        scrollView.setOnScrollToBottomListener(bottom -> {
            // At least one comment must be shown, since the last one's id is where the next page
            // starts.
            if (bottom && !loadingMore && !noMoreData && infoBean != null && commentAdapter.getCount() > 0) {
                loadingMore = true;
                String lastId = commentAdapter.getData().get(commentAdapter.getCount() - 1).getCommentid();
                presenter.requestMoreComments(infoBean.getTitle(), infoBean.getPublishDate(), lastId, "1");
            }
        });
        comment_rl.setOnClickListener(v -> {
            if (infoBean == null) {
                return;
            }
            if (!UserManager.isLogin()) {
                intentLogin();
                return;
            }
            // A new dialog is built on each tap, and the field is pointed at it.
            commentDialog = new CommentDialog.CommentDialogBuilder(requireContext()).setOnSendListener(content -> {
                String text = content.trim();
                // An empty send and a blank one (spaces only) get different toasts, and the
                // trimmed text is what goes out.
                if (text.isEmpty()) {
                    ToastUtils.showShort(content.isEmpty() ? R.string.comment_toast_one : R.string.comment_toast_two);
                    return;
                }
                commentDialog.cancel();
                presenter.submitComment(infoBean.getTitle(), infoBean.getPublishDate(), text, "", "1");
            }).create();
            commentDialog.show();
        });
        // "0" orders the article, "1" drops the order.
        order_ll.setOnClickListener(v -> {
            // The stored user info and the login flag are both needed; either one missing leads to
            // the login screen.
            UserInfoBean user = new UserManager().getUserInfo();
            if (infoBean == null) {
                return;
            }
            if (user == null || !UserManager.isLogin()) {
                intentLogin();
                return;
            }
            presenter.changeOrder(user.getUuid(), infoBean.getTitle(), ordered ? "1" : "0");
        });
    }

    @Override
    protected void loadData() {
        // With no info, no request is sent.
        if (infoBean == null) {
            nodataExp.setVisibility(View.VISIBLE);
            return;
        }
        nodataExp.setVisibility(View.GONE);
        // The requests are independent: none waits for another, and their answers may come back in
        // any order.
        presenter.queryCollectState(infoBean.getTitle());
        presenter.addHot(infoBean.getTitle(), infoBean.getPublishDate(), 1);
        presenter.requestCommentNum(infoBean.getPublishDate(), infoBean.getTitle(), siteId);
        presenter.requestArticle(infoBean, siteId);
        presenter.requestRecommendList(infoBean.getPublishDate());
        UserInfoBean user = new UserManager().getUserInfo();
        // A reader who is not logged in still asks with an empty uuid, so the order count can
        // show.
        presenter.queryOrderState(user == null ? "" : user.getUuid(), infoBean.getTitle());
        presenter.requestCommentList(infoBean.getTitle(), infoBean.getPublishDate(), "1");
    }

    @Override
    public void showArticle(ArticleEntity entity, String articleContent) {
        // An answer that arrives after the view is gone (webView null) or after the fragment is
        // detached is dropped.
        if (!isAdded() || webView == null) {
            return;
        }
        article = entity;
        String time = entity.getPublishTime();
        // A time that parses as a long number is formatted by TimeUtils; anything else, the empty
        // string included, throws and is shown unchanged.
        try {
            time = TimeUtils.formatDate(Long.parseLong(time), "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException e) {
            // a time already written out is shown as it is
        }
        // The title, source and time are HTML-escaped, while the article body is inserted as HTML
        // just as it came.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h2>" + TextUtils.htmlEncode(nonNull(entity.getTitle())) + "</h2>"
                + "<p style=\"color:#888\">" + TextUtils.htmlEncode(nonNull(entity.getSource())) + "  " + TextUtils.htmlEncode(nonNull(time)) + "</p>"
                + nonNull(articleContent) + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private void share() {
        if (article == null || infoBean == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(article.getTitle());
        oks.setTitleUrl(infoBean.getTypeName());
        // The share text is the title followed by the link, or the title alone when typeName is
        // null.
        oks.setText(article.getTitle() + nonNull(infoBean.getTypeName()));
        oks.setUrl(infoBean.getTypeName());
        oks.setSilent(false);
        oks.show(requireContext());
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    @Override
    public void intentLogin() {
        RgLoginActivity.intentActivity(requireActivity());
    }

    @Override
    public void refreshComment(String msg, boolean addYounglist) {
        // The dialog is closed again, whether the comment was taken or not.
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        toastMessage(msg);
        // A comment taken reloads the first page, which then holds it.
        if (addYounglist) {
            presenter.requestCommentList(infoBean.getTitle(), infoBean.getPublishDate(), "1");
        }
    }

    @Override
    public void refreshParise(int index) {
        // index is a position in the presenter's comment list, which holds the same pages in the
        // same order as the adapter.
        commentAdapter.updateParise(index);
    }

    @Override
    public void showErrorToast(String msg) {
        toastMessage(msg);
    }

    @Override
    public void showHotAdded(String result) {
        JLog.log("addHot", result);
    }

    @Override
    public void showMoreList(List<CommentBean> commentBeanList) {
        // Clearing loadingMore after the page is added lets the next scroll to the bottom ask for
        // the page after it.
        commentAdapter.addData(commentBeanList);
        loadingMore = false;
    }

    @Override
    public void showMoreNoData() {
        ToastUtils.showShort("没有更多数据了");
        // With noMoreData set, paging stays off until the first page is reloaded.
        noMoreData = true;
        loadingMore = false;
    }

    /**
     * "query" sets the state the server holds ("1" ordered); a change flips it. pv is the number of
     * readers who ordered it, shown unless it is empty or "0".
     */
    @Override
    public void showOrderState(String type, String result, String pv) {
        // On "change" the result isn't read: a successful change flips the state, so ordered false
        // becomes true.
        ordered = "query".equals(type) ? "1".equals(result) : !ordered;
        order_ll.setBackgroundResource(ordered ? R.drawable.article_order_selecet_bg : R.drawable.article_order_normal_bg);
        order_iv.setImageResource(ordered ? R.drawable.article_order_white_img : R.drawable.article_order_img);
        order_num_txt.setTextColor(ContextCompat.getColor(requireContext(), ordered ? R.color.app_white : R.color.app_theme_color3));
        // A pv of "0" or empty shows no number at all.
        order_num_txt.setText(StringUtils.isEmpty(pv) || "0".equals(pv) ? "" : pv);
    }

    @Override
    public void showRecommendList(List<InfoBean> recommendList) {
        // A null or empty result hides the section and keeps the previous list.
        boolean none = recommendList == null || recommendList.isEmpty();
        recommend_rl.setVisibility(none ? View.GONE : View.VISIBLE);
        recommendLv.setVisibility(none ? View.GONE : View.VISIBLE);
        if (!none) {
            this.recommendList = recommendList;
            recommendAdapter.setList(recommendList);
        }
    }

    @Override
    public void showRefreshList(List<CommentBean> commentBeanList) {
        // A reloaded first page lets paging start again.
        noMoreData = false;
        commentAdapter.setData(commentBeanList);
        showRefreshNoData();
    }

    @Override
    public void showRefreshNoData() {
        // This reads only the adapter's count; an empty first page doesn't clear the adapter, so
        // comments shown before keep the icon hidden.
        nodata_comment_iv.setVisibility(commentAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showCollectBtn(boolean collected) {
        collectBtn.setSelected(collected);
    }

    @Override
    public void showCommentNum(String count) {
        // The count is shown as the server's string, not parsed.
        commentNumTxt.setText(count);
    }

    @Override
    public void showEmptyView() {
        nodataExp.setVisibility(View.VISIBLE);
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDestroyView() {
        // The WebView leaves its parent before it is destroyed, and the null makes a late
        // showArticle return early.
        if (webView != null) {
            mLinearLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
