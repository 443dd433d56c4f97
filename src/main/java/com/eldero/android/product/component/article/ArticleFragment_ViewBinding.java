/*
 * Connects ArticleFragment's view fields to views inside the fragment's root. The constructor
 * looks each view up by id and checks its class, and unbind sets every field back to null. The
 * constructor needs the inflated layout, because every lookup is required. unbind releases the
 * fragment's references into the view tree and may run only once per binding.
 */
package com.eldero.android.product.component.article;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.widget.PageListScrollView;
import com.eldero.android.product.widget.WrapContentListView;

public class ArticleFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind nulls this reference so that a second unbind
     * can be detected.
     */
    private ArticleFragment target;

    @UiThread
    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from source or the view has a different class. A layout change that drops or
        // retypes one of these views therefore fails here at bind time, not later inside the
        // fragment.
        target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
        // The scroll container must be declared with the project's PageListScrollView class, not a
        // plain ScrollView, or the class check fails.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.article_sv, "field 'scrollView'", PageListScrollView.class);
        target.contentPlay = Utils.findRequiredViewAsType(source, R.id.content_play, "field 'contentPlay'", ImageView.class);
        target.setFontBtn = Utils.findRequiredViewAsType(source, R.id.font_set, "field 'setFontBtn'", LinearLayout.class);
        target.comment_rl = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'comment_rl'", RelativeLayout.class);
        target.iscommentr1 = Utils.findRequiredViewAsType(source, R.id.iscommentr1, "field 'iscommentr1'", LinearLayout.class);
        target.commentNumTxt = Utils.findRequiredViewAsType(source, R.id.comment_num_txt, "field 'commentNumTxt'", TextView.class);
        target.commentBtn = Utils.findRequiredViewAsType(source, R.id.content_comment, "field 'commentBtn'", ImageView.class);
        target.order_ll = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'order_ll'", LinearLayout.class);
        target.order_num_txt = Utils.findRequiredViewAsType(source, R.id.order_num_txt, "field 'order_num_txt'", TextView.class);
        target.order_iv = Utils.findRequiredViewAsType(source, R.id.order_iv, "field 'order_iv'", ImageView.class);
        target.shareBtn = Utils.findRequiredViewAsType(source, R.id.content_share, "field 'shareBtn'", ImageView.class);
        target.collectBtn = Utils.findRequiredViewAsType(source, R.id.content_collect, "field 'collectBtn'", ImageView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.webview_linearlayout, "field 'mLinearLayout'", LinearLayout.class);
        target.content_bottom = Utils.findRequiredViewAsType(source, R.id.content_bottom, "field 'content_bottom'", LinearLayout.class);
        // Typed only as View, so findRequiredView is used with no cast, and a view of any class
        // with this id fits.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.ll_text_size = Utils.findRequiredViewAsType(source, R.id.ll_text_size, "field 'll_text_size'", LinearLayout.class);
        // Each size view is bound separately from its own id. Every entry needs a matching id in
        // the layout and a matching line in unbind.
        target.size01 = Utils.findRequiredViewAsType(source, R.id.size01, "field 'size01'", TextView.class);
        target.size02 = Utils.findRequiredViewAsType(source, R.id.size02, "field 'size02'", TextView.class);
        target.size03 = Utils.findRequiredViewAsType(source, R.id.size03, "field 'size03'", TextView.class);
        target.size04 = Utils.findRequiredViewAsType(source, R.id.size04, "field 'size04'", TextView.class);
        target.size05 = Utils.findRequiredViewAsType(source, R.id.size05, "field 'size05'", TextView.class);
        target.size06 = Utils.findRequiredViewAsType(source, R.id.size06, "field 'size06'", TextView.class);
        target.recommend_rl = Utils.findRequiredViewAsType(source, R.id.recommend_rl, "field 'recommend_rl'", RelativeLayout.class);
        target.tx_tuijianyuedu = Utils.findRequiredViewAsType(source, R.id.tx_tuijianyuedu, "field 'tx_tuijianyuedu'", TextView.class);
        // Both lists use WrapContentListView, so the layout must declare that class for
        // recommend_lv and comment_lv.
        target.recommendLv = Utils.findRequiredViewAsType(source, R.id.recommend_lv, "field 'recommendLv'", WrapContentListView.class);
        target.commentLv = Utils.findRequiredViewAsType(source, R.id.comment_lv, "field 'commentLv'", WrapContentListView.class);
        target.nodata_comment_iv = Utils.findRequiredViewAsType(source, R.id.nodata_comment_iv, "field 'nodata_comment_iv'", ImageView.class);
        // Bound to the project's EmptyExpection widget; the nodata_exp id must carry exactly that
        // class.
        target.nodataExp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodataExp'", EmptyExpection.class);
        // The stub itself is stored. Once inflated, a ViewStub removes itself from the hierarchy,
        // so this field still points at the detached stub rather than at the inflated video
        // layout.
        target.videoVs = Utils.findRequiredViewAsType(source, R.id.video_viewstub, "field 'videoVs'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing the member, so the null check and the
        // clearing below use the same reference.
        ArticleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every binding stops the fragment from keeping these views reachable. A field
        // added in the constructor needs a matching line here.
        target.left_iv = null;
        target.scrollView = null;
        target.contentPlay = null;
        target.setFontBtn = null;
        target.comment_rl = null;
        target.iscommentr1 = null;
        target.commentNumTxt = null;
        target.commentBtn = null;
        target.order_ll = null;
        target.order_num_txt = null;
        target.order_iv = null;
        target.shareBtn = null;
        target.collectBtn = null;
        target.mLinearLayout = null;
        target.content_bottom = null;
        target.view = null;
        target.ll_text_size = null;
        target.size01 = null;
        target.size02 = null;
        target.size03 = null;
        target.size04 = null;
        target.size05 = null;
        target.size06 = null;
        target.recommend_rl = null;
        target.tx_tuijianyuedu = null;
        target.recommendLv = null;
        target.commentLv = null;
        target.nodata_comment_iv = null;
        target.nodataExp = null;
        target.videoVs = null;
    }
}
