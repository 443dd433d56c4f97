/*
 * Binds the article_webview_fragment layout under a RelativeLayout root: a top bar, a status view,
 * a web view container, a stub for deferred video and a bottom bar of like, collect, share and
 * comment controls with their counters. inflate builds the tree and bind resolves the 15 child IDs
 * in alphabetical order of ID name. A holder is returned only when every lookup succeeds;
 * otherwise bind throws with the first missing ID. The top_toolbar ID and JmTopBar type match the
 * one in ActivityArticleBinding, but each binding searches only under its own root.
 */
package com.eldero.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.article.R;
import com.eldero.android.widget.JmStatusView;
import com.eldero.android.widget.JmTopBar;

public final class ArticleWebviewFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout btnCollect;
    @NonNull
    public final RelativeLayout btnCommentList;
    @NonNull
    public final RelativeLayout btnLike;
    @NonNull
    public final RelativeLayout btnShare;
    @NonNull
    public final LinearLayout btnToComment;
    @NonNull
    public final LinearLayout contentBottom;
    /**
     * Declared as a plain View, so any view class under content_line is accepted without a cast.
     */
    @NonNull
    public final View contentLine;
    @NonNull
    public final ImageView imgCollect;
    @NonNull
    public final ImageView imgLike;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Must be a JmStatusView or subclass; the cast in bind enforces this.
     */
    @NonNull
    public final JmStatusView statusView;
    @NonNull
    public final JmTopBar topToolbar;
    @NonNull
    public final TextView txtCommentNum;
    @NonNull
    public final TextView txtLikeNum;
    /**
     * Holds the stub itself, not what it inflates. Once the stub is inflated it leaves the
     * hierarchy, so calling bind again on the same root afterwards would fail at video_viewstub.
     */
    @NonNull
    public final ViewStub videoViewstub;
    @NonNull
    public final LinearLayout webviewLinearlayout;

    /**
     * Parameters follow the lookup order in bind, with rootView first.
     */
    private ArticleWebviewFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnCollect, @NonNull RelativeLayout btnCommentList, @NonNull RelativeLayout btnLike, @NonNull RelativeLayout btnShare, @NonNull LinearLayout btnToComment, @NonNull LinearLayout contentBottom, @NonNull View contentLine, @NonNull ImageView imgCollect, @NonNull ImageView imgLike, @NonNull JmStatusView statusView, @NonNull JmTopBar topToolbar, @NonNull TextView txtCommentNum, @NonNull TextView txtLikeNum, @NonNull ViewStub videoViewstub, @NonNull LinearLayout webviewLinearlayout) {
        this.rootView = rootView;
        this.btnCollect = btnCollect;
        this.btnCommentList = btnCommentList;
        this.btnLike = btnLike;
        this.btnShare = btnShare;
        this.btnToComment = btnToComment;
        this.contentBottom = contentBottom;
        this.contentLine = contentLine;
        this.imgCollect = imgCollect;
        this.imgLike = imgLike;
        this.statusView = statusView;
        this.topToolbar = topToolbar;
        this.txtCommentNum = txtCommentNum;
        this.txtLikeNum = txtLikeNum;
        this.videoViewstub = videoViewstub;
        this.webviewLinearlayout = webviewLinearlayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ArticleWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the parent only supplies layout params; attachToParent
        // then triggers addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.article_webview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleWebviewFragmentBinding bind(@NonNull View rootView) {
        // Each step sets id first, so if, say, status_view is absent, the nine earlier lookups
        // pass, the chain stops there, and the exception names status_view even if later views are
        // also missing.
        int id = R.id.btn_collect;
        RelativeLayout btnCollect = (RelativeLayout) rootView.findViewById(id);
        if (btnCollect != null) {
            id = R.id.btn_comment_list;
            RelativeLayout btnCommentList = (RelativeLayout) rootView.findViewById(id);
            if (btnCommentList != null) {
                id = R.id.btn_like;
                RelativeLayout btnLike = (RelativeLayout) rootView.findViewById(id);
                if (btnLike != null) {
                    id = R.id.btn_share;
                    RelativeLayout btnShare = (RelativeLayout) rootView.findViewById(id);
                    if (btnShare != null) {
                        id = R.id.btn_to_comment;
                        LinearLayout btnToComment = (LinearLayout) rootView.findViewById(id);
                        if (btnToComment != null) {
                            id = R.id.content_bottom;
                            LinearLayout contentBottom = (LinearLayout) rootView.findViewById(id);
                            if (contentBottom != null) {
                                id = R.id.content_line;
                                // No cast is needed because the field type is View, so only a null
                                // result can fail this step.
                                View contentLine = rootView.findViewById(id);
                                if (contentLine != null) {
                                    id = R.id.img_collect;
                                    ImageView imgCollect = (ImageView) rootView.findViewById(id);
                                    if (imgCollect != null) {
                                        id = R.id.img_like;
                                        ImageView imgLike = (ImageView) rootView.findViewById(id);
                                        if (imgLike != null) {
                                            id = R.id.status_view;
                                            JmStatusView statusView = (JmStatusView) rootView.findViewById(id);
                                            if (statusView != null) {
                                                id = R.id.top_toolbar;
                                                JmTopBar topToolbar = (JmTopBar) rootView.findViewById(id);
                                                if (topToolbar != null) {
                                                    id = R.id.txt_comment_num;
                                                    TextView txtCommentNum = (TextView) rootView.findViewById(id);
                                                    if (txtCommentNum != null) {
                                                        id = R.id.txt_like_num;
                                                        TextView txtLikeNum = (TextView) rootView.findViewById(id);
                                                        if (txtLikeNum != null) {
                                                            id = R.id.video_viewstub;
                                                            // The cast requires the view under video_viewstub to
                                                            // still be the uninflated ViewStub at bind time.
                                                            ViewStub videoViewstub = (ViewStub) rootView.findViewById(id);
                                                            if (videoViewstub != null) {
                                                                id = R.id.webview_linearlayout;
                                                                LinearLayout webviewLinearlayout = (LinearLayout) rootView.findViewById(id);
                                                                if (webviewLinearlayout != null) {
                                                                    // The root cast requires the layout's top element to
                                                                    // be a RelativeLayout; otherwise it throws
                                                                    // ClassCastException instead of the missing-view
                                                                    // error.
                                                                    return new ArticleWebviewFragmentBinding((RelativeLayout) rootView, btnCollect, btnCommentList, btnLike, btnShare, btnToComment, contentBottom, contentLine, imgCollect, imgLike, statusView, topToolbar, txtCommentNum, txtLikeNum, videoViewstub, webviewLinearlayout);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id holds the first ID that failed, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
