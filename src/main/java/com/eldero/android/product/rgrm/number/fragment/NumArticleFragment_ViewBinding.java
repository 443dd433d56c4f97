/*
 * Connects a NumArticleFragment to the views of its article layout. The constructor looks up each
 * widget by resource id, casts it to the field's declared type and assigns it, and unbind later
 * sets all those fields back to null. The fields cover the back icon, the article scroll view, and
 * the bottom bar with comment, order, share and collect controls. They also cover a font size
 * panel with six options, the recommendation and comment lists, an empty-state view and a video
 * stub. The source view must contain every one of these ids.
 */
package com.eldero.android.product.rgrm.number.fragment;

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

public class NumArticleFragment_ViewBinding implements Unbinder {
  private NumArticleFragment target;

  @UiThread
  public NumArticleFragment_ViewBinding(NumArticleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if an id is absent or its view
    // has another type. A layout change that drops any of these ids therefore breaks the fragment
    // at bind time.
    target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
    // The id here (article_sv) differs from the field name. The quoted text in each call names the
    // field, not the id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.article_sv, "field 'scrollView'", PageListScrollView.class);
    target.contentPlay = Utils.findRequiredViewAsType(source, R.id.content_play, "field 'contentPlay'", ImageView.class);
    target.setFontBtn = Utils.findRequiredViewAsType(source, R.id.font_set, "field 'setFontBtn'", LinearLayout.class);
    target.comment_rl = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'comment_rl'", RelativeLayout.class);
    target.commentR1 = Utils.findRequiredViewAsType(source, R.id.iscommentr1, "field 'commentR1'", LinearLayout.class);
    target.commentNumTxt = Utils.findRequiredViewAsType(source, R.id.comment_num_txt, "field 'commentNumTxt'", TextView.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.content_comment, "field 'commentBtn'", ImageView.class);
    target.order_ll = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'order_ll'", LinearLayout.class);
    target.order_iv = Utils.findRequiredViewAsType(source, R.id.order_iv, "field 'order_iv'", ImageView.class);
    target.order_num_txt = Utils.findRequiredViewAsType(source, R.id.order_num_txt, "field 'order_num_txt'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.content_share, "field 'shareBtn'", ImageView.class);
    target.collectBtn = Utils.findRequiredViewAsType(source, R.id.content_collect, "field 'collectBtn'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.webview_linearlayout, "field 'mLinearLayout'", LinearLayout.class);
    target.content_bottom = Utils.findRequiredViewAsType(source, R.id.content_bottom, "field 'content_bottom'", LinearLayout.class);
    // The plain findRequiredView call stores this as an untyped View, so no cast is checked for
    // it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ll_text_size = Utils.findRequiredViewAsType(source, R.id.ll_text_size, "field 'll_text_size'", LinearLayout.class);
    target.size01 = Utils.findRequiredViewAsType(source, R.id.size01, "field 'size01'", TextView.class);
    target.size02 = Utils.findRequiredViewAsType(source, R.id.size02, "field 'size02'", TextView.class);
    target.size03 = Utils.findRequiredViewAsType(source, R.id.size03, "field 'size03'", TextView.class);
    target.size04 = Utils.findRequiredViewAsType(source, R.id.size04, "field 'size04'", TextView.class);
    target.size05 = Utils.findRequiredViewAsType(source, R.id.size05, "field 'size05'", TextView.class);
    target.size06 = Utils.findRequiredViewAsType(source, R.id.size06, "field 'size06'", TextView.class);
    target.recommend_rl = Utils.findRequiredViewAsType(source, R.id.recommend_rl, "field 'recommend_rl'", RelativeLayout.class);
    target.tx_tuijianyuedu = Utils.findRequiredViewAsType(source, R.id.tx_tuijianyuedu, "field 'tx_tuijianyuedu'", TextView.class);
    // Both lists are cast to WrapContentListView, so the layout must declare that class at these
    // ids.
    target.recommendLv = Utils.findRequiredViewAsType(source, R.id.recommend_lv, "field 'recommendLv'", WrapContentListView.class);
    target.commentLv = Utils.findRequiredViewAsType(source, R.id.comment_lv, "field 'commentLv'", WrapContentListView.class);
    target.nodata_comment_iv = Utils.findRequiredViewAsType(source, R.id.nodata_comment_iv, "field 'nodata_comment_iv'", ImageView.class);
    target.nodataExp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodataExp'", EmptyExpection.class);
    // Only the ViewStub itself is bound. Whatever it inflates later is not assigned here.
    target.videoVs = Utils.findRequiredViewAsType(source, R.id.video_viewstub, "field 'videoVs'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets a second unbind detect the cleared state and throw.
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment holds no references to the
    // detached views.
    target.left_iv = null;
    target.scrollView = null;
    target.contentPlay = null;
    target.setFontBtn = null;
    target.comment_rl = null;
    target.commentR1 = null;
    target.commentNumTxt = null;
    target.commentBtn = null;
    target.order_ll = null;
    target.order_iv = null;
    target.order_num_txt = null;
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
