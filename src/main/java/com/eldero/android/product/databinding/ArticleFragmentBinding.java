/*
 * Collects the views of the article_fragment layout into one object: a scroll view, two list
 * views, text labels, images, containers and two ViewStub placeholders. inflate builds the layout
 * and passes its root to bind, which can also be called on a root that already exists. bind
 * searches the root for each id in a fixed order and stops at the first one that is missing,
 * throwing with that id's resource name. An instance is therefore only created when all
 * thirty-seven public fields can be filled. The fields are final and are set once by the private
 * constructor.
 */
package com.eldero.android.product.databinding;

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

import com.eldero.android.product.R;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.widget.PageListScrollView;
import com.eldero.android.product.widget.WrapContentListView;

/**
 * Holds references only; nothing here inflates the stubs or sets any content, so callers work with
 * the fields after bind returns.
 */
public final class ArticleFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PageListScrollView articleSv;

  /**
   * Kept as the stub object itself. Because the field is final, it still points at the stub after
   * the stub has been inflated and replaced in the hierarchy.
   */
  @NonNull
  public final ViewStub audioViewstub;

  @NonNull
  public final WrapContentListView commentLv;

  @NonNull
  public final TextView commentNumTxt;

  @NonNull
  public final RelativeLayout commentRl;

  @NonNull
  public final LinearLayout contentBottom;

  @NonNull
  public final ImageView contentCollect;

  @NonNull
  public final ImageView contentComment;

  @NonNull
  public final View contentLine;

  @NonNull
  public final ImageView contentPlay;

  @NonNull
  public final ImageView contentShare;

  @NonNull
  public final LinearLayout fontSet;

  @NonNull
  public final LinearLayout iscommentr1;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final LinearLayout llContentShare;

  @NonNull
  public final LinearLayout llTextSize;

  @NonNull
  public final ImageView nodataCommentIv;

  @NonNull
  public final EmptyExpection nodataExp;

  @NonNull
  public final ImageView orderIv;

  @NonNull
  public final LinearLayout orderLl;

  @NonNull
  public final TextView orderNumTxt;

  @NonNull
  public final WrapContentListView recommendLv;

  @NonNull
  public final RelativeLayout recommendRl;

  /**
   * Not searched by id. bind fills it with the root view itself, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final TextView size01;

  @NonNull
  public final TextView size02;

  @NonNull
  public final TextView size03;

  @NonNull
  public final TextView size04;

  @NonNull
  public final TextView size05;

  @NonNull
  public final TextView size06;

  @NonNull
  public final ImageView titleTv;

  @NonNull
  public final View topLineView;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView txTuijianyuedu;

  /**
   * Like audioViewstub, this refers to the stub and not to whatever layout it later inflates.
   */
  @NonNull
  public final ViewStub videoViewstub;

  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout webviewLinearlayout;

  /**
   * Private, so bind is the only way to get an instance. Each argument is stored unchanged in the
   * field of the same name.
   */
  private ArticleFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull PageListScrollView articleSv, @NonNull ViewStub audioViewstub,
      @NonNull WrapContentListView commentLv, @NonNull TextView commentNumTxt,
      @NonNull RelativeLayout commentRl, @NonNull LinearLayout contentBottom,
      @NonNull ImageView contentCollect, @NonNull ImageView contentComment,
      @NonNull View contentLine, @NonNull ImageView contentPlay, @NonNull ImageView contentShare,
      @NonNull LinearLayout fontSet, @NonNull LinearLayout iscommentr1, @NonNull ImageView leftIv,
      @NonNull LinearLayout llContentShare, @NonNull LinearLayout llTextSize,
      @NonNull ImageView nodataCommentIv, @NonNull EmptyExpection nodataExp,
      @NonNull ImageView orderIv, @NonNull LinearLayout orderLl, @NonNull TextView orderNumTxt,
      @NonNull WrapContentListView recommendLv, @NonNull RelativeLayout recommendRl,
      @NonNull RelativeLayout rootRl, @NonNull TextView size01, @NonNull TextView size02,
      @NonNull TextView size03, @NonNull TextView size04, @NonNull TextView size05,
      @NonNull TextView size06, @NonNull ImageView titleTv, @NonNull View topLineView,
      @NonNull RelativeLayout topRl, @NonNull TextView txTuijianyuedu,
      @NonNull ViewStub videoViewstub, @NonNull View view, @NonNull LinearLayout webviewLinearlayout) {
    this.rootView = rootView;
    this.articleSv = articleSv;
    this.audioViewstub = audioViewstub;
    this.commentLv = commentLv;
    this.commentNumTxt = commentNumTxt;
    this.commentRl = commentRl;
    this.contentBottom = contentBottom;
    this.contentCollect = contentCollect;
    this.contentComment = contentComment;
    this.contentLine = contentLine;
    this.contentPlay = contentPlay;
    this.contentShare = contentShare;
    this.fontSet = fontSet;
    this.iscommentr1 = iscommentr1;
    this.leftIv = leftIv;
    this.llContentShare = llContentShare;
    this.llTextSize = llTextSize;
    this.nodataCommentIv = nodataCommentIv;
    this.nodataExp = nodataExp;
    this.orderIv = orderIv;
    this.orderLl = orderLl;
    this.orderNumTxt = orderNumTxt;
    this.recommendLv = recommendLv;
    this.recommendRl = recommendRl;
    this.rootRl = rootRl;
    this.size01 = size01;
    this.size02 = size02;
    this.size03 = size03;
    this.size04 = size04;
    this.size05 = size05;
    this.size06 = size06;
    this.titleTv = titleTv;
    this.topLineView = topLineView;
    this.topRl = topRl;
    this.txTuijianyuedu = txTuijianyuedu;
    this.videoViewstub = videoViewstub;
    this.view = view;
    this.webviewLinearlayout = webviewLinearlayout;
  }

  /**
   * Narrows the return type to RelativeLayout. This holds because bind casts the root to that type
   * before building the object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes in the XML are not turned into layout
   * params, and the view is returned unattached.
   */
  @NonNull
  public static ArticleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's root. With attachToRoot
    // true, the inflater would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.article_fragment, parent, false);
    // Calling this with attachToParent true and a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run top to bottom. For example, if both comment_lv and size03 are missing, id still
    // holds comment_lv at the break, so only that name appears in the message.
    missingId: {
      id = R.id.article_sv;
      // findViewById is generic, so a view of a different class under this id throws
      // ClassCastException at the assignment instead of breaking out.
      PageListScrollView articleSv = rootView.findViewById(id);
      if (articleSv == null) {
        break missingId;
      }

      id = R.id.audio_viewstub;
      // A stub is found only while it is still in the hierarchy, so this lookup assumes bind runs
      // before the stub is inflated.
      ViewStub audioViewstub = rootView.findViewById(id);
      if (audioViewstub == null) {
        break missingId;
      }

      id = R.id.comment_lv;
      WrapContentListView commentLv = rootView.findViewById(id);
      if (commentLv == null) {
        break missingId;
      }

      id = R.id.comment_num_txt;
      TextView commentNumTxt = rootView.findViewById(id);
      if (commentNumTxt == null) {
        break missingId;
      }

      id = R.id.comment_rl;
      RelativeLayout commentRl = rootView.findViewById(id);
      if (commentRl == null) {
        break missingId;
      }

      id = R.id.content_bottom;
      LinearLayout contentBottom = rootView.findViewById(id);
      if (contentBottom == null) {
        break missingId;
      }

      id = R.id.content_collect;
      ImageView contentCollect = rootView.findViewById(id);
      if (contentCollect == null) {
        break missingId;
      }

      id = R.id.content_comment;
      ImageView contentComment = rootView.findViewById(id);
      if (contentComment == null) {
        break missingId;
      }

      id = R.id.content_line;
      View contentLine = rootView.findViewById(id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.content_play;
      ImageView contentPlay = rootView.findViewById(id);
      if (contentPlay == null) {
        break missingId;
      }

      id = R.id.content_share;
      ImageView contentShare = rootView.findViewById(id);
      if (contentShare == null) {
        break missingId;
      }

      id = R.id.font_set;
      LinearLayout fontSet = rootView.findViewById(id);
      if (fontSet == null) {
        break missingId;
      }

      id = R.id.iscommentr1;
      LinearLayout iscommentr1 = rootView.findViewById(id);
      if (iscommentr1 == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = rootView.findViewById(id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.ll_content_share;
      LinearLayout llContentShare = rootView.findViewById(id);
      if (llContentShare == null) {
        break missingId;
      }

      id = R.id.ll_text_size;
      LinearLayout llTextSize = rootView.findViewById(id);
      if (llTextSize == null) {
        break missingId;
      }

      id = R.id.nodata_comment_iv;
      ImageView nodataCommentIv = rootView.findViewById(id);
      if (nodataCommentIv == null) {
        break missingId;
      }

      id = R.id.nodata_exp;
      EmptyExpection nodataExp = rootView.findViewById(id);
      if (nodataExp == null) {
        break missingId;
      }

      id = R.id.order_iv;
      ImageView orderIv = rootView.findViewById(id);
      if (orderIv == null) {
        break missingId;
      }

      id = R.id.order_ll;
      LinearLayout orderLl = rootView.findViewById(id);
      if (orderLl == null) {
        break missingId;
      }

      id = R.id.order_num_txt;
      TextView orderNumTxt = rootView.findViewById(id);
      if (orderNumTxt == null) {
        break missingId;
      }

      id = R.id.recommend_lv;
      WrapContentListView recommendLv = rootView.findViewById(id);
      if (recommendLv == null) {
        break missingId;
      }

      id = R.id.recommend_rl;
      RelativeLayout recommendRl = rootView.findViewById(id);
      if (recommendRl == null) {
        break missingId;
      }

      // The cast runs before the size lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, even if every later view exists.
      RelativeLayout rootRl = (RelativeLayout) rootView;

      // The six size labels are bound one by one under separate ids, and all six must be present
      // for bind to succeed.
      id = R.id.size01;
      TextView size01 = rootView.findViewById(id);
      if (size01 == null) {
        break missingId;
      }

      id = R.id.size02;
      TextView size02 = rootView.findViewById(id);
      if (size02 == null) {
        break missingId;
      }

      id = R.id.size03;
      TextView size03 = rootView.findViewById(id);
      if (size03 == null) {
        break missingId;
      }

      id = R.id.size04;
      TextView size04 = rootView.findViewById(id);
      if (size04 == null) {
        break missingId;
      }

      id = R.id.size05;
      TextView size05 = rootView.findViewById(id);
      if (size05 == null) {
        break missingId;
      }

      id = R.id.size06;
      TextView size06 = rootView.findViewById(id);
      if (size06 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      ImageView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      // Uses the same id as top_rl in ActivityZxBinding. Here it is bound as a plain
      // RelativeLayout, and no nested binding is made.
      id = R.id.top_rl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tx_tuijianyuedu;
      TextView txTuijianyuedu = rootView.findViewById(id);
      if (txTuijianyuedu == null) {
        break missingId;
      }

      id = R.id.video_viewstub;
      ViewStub videoViewstub = rootView.findViewById(id);
      if (videoViewstub == null) {
        break missingId;
      }

      // The id is literally named view; the field of the same name holds whatever View carries it.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.webview_linearlayout;
      LinearLayout webviewLinearlayout = rootView.findViewById(id);
      if (webviewLinearlayout == null) {
        break missingId;
      }

      // The arguments must keep the constructor's parameter order. Many share a type, so swapping
      // size02 and size03, for example, would still compile but would store each label in the
      // other's field.
      return new ArticleFragmentBinding((RelativeLayout) rootView, articleSv, audioViewstub,
          commentLv, commentNumTxt, commentRl, contentBottom, contentCollect, contentComment,
          contentLine, contentPlay, contentShare, fontSet, iscommentr1, leftIv, llContentShare,
          llTextSize, nodataCommentIv, nodataExp, orderIv, orderLl, orderNumTxt, recommendLv,
          recommendRl, rootRl, size01, size02, size03, size04, size05, size06, titleTv, topLineView,
          topRl, txTuijianyuedu, videoViewstub, view, webviewLinearlayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
