/*
 * Binds the article detail screen's layout to typed references. It inflates
 * R.layout.activity_article_detail, or takes a root that is already inflated, and looks up
 * forty-three child views by id into final fields. Both inflate overloads lead to bind, the one
 * place where views are looked up; the private constructor only stores what bind found. bind
 * either finds every view or throws before any object exists, so a caller never holds a partly
 * filled binding. Once built, the instance keeps no state beyond these references and acts on
 * nothing by itself.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.detail.DetailHotRecommendView;
import com.drabetro.client.view.detail.DetailMoreChannelView;
import com.drabetro.client.view.detail.DetailNextFooter;
import com.drabetro.client.view.detail.RecordChannelView;
import com.drabetro.client.view.loading.LoadingView;
import com.drabetro.client.view.title.TitleView2;
import com.drabetro.client.webview.CustomWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so that code which knows only that interface can still reach the root
 * through getRoot. Instances come only from the static factories, because the constructor is
 * private.
 */
public final class ActivityArticleDetailBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, kept private and exposed through getRoot. bind casts it to
   * FrameLayout, so the layout's top element must be a FrameLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is final and non-null once bind succeeds, since bind refuses to build
   * the object when any view is missing, so callers need no null checks. Each field's type comes
   * from its lookup in bind: a view of some other class under the same id fails at that assignment
   * with ClassCastException.
   */
  @NonNull
  public final LoadingView commentLoading;

  @NonNull
  public final DetailHotRecommendView detailHotRecommendView;

  @NonNull
  public final ImageView ivBottomLikeIcon;

  @NonNull
  public final ImageView ivCollectIcon;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final ImageView ivEmojiComment;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final LinearLayout ivSharePoster;

  @NonNull
  public final LinearLayout ivShareWechatMoments;

  @NonNull
  public final LinearLayout ivShareWeiXin;

  @NonNull
  public final LinearLayout ivShareWeibo;

  @NonNull
  public final ImageView ivVoiceComment;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentInput;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llPoster;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final DetailNextFooter refreshFooter;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlMoreChannel;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final DetailMoreChannelView rvMoreChannel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleView2 titleView2;

  @NonNull
  public final TextView tvBottomLikeCount;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvMoreChannel;

  @NonNull
  public final TextView tvMoreChannelTip;

  @NonNull
  public final RecordChannelView tvRecordChannel;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final TextView tvZan;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View webLoadView;

  @NonNull
  public final LoadingView webLoadingView;

  @NonNull
  public final CustomWebView webView;

  /**
   * Only bind can create instances, and it has null-checked every argument first. The parameter
   * order must match the argument list in bind's return statement: many parameters share a type,
   * such as ImageView or LinearLayout, so swapping two of them would still compile and silently
   * bind the wrong views.
   */
  private ActivityArticleDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView commentLoading, @NonNull DetailHotRecommendView detailHotRecommendView,
      @NonNull ImageView ivBottomLikeIcon, @NonNull ImageView ivCollectIcon,
      @NonNull ImageView ivCommentIcon, @NonNull ImageView ivEmojiComment,
      @NonNull ImageView ivLikeIcon, @NonNull ImageView ivShareIcon,
      @NonNull LinearLayout ivSharePoster, @NonNull LinearLayout ivShareWechatMoments,
      @NonNull LinearLayout ivShareWeiXin, @NonNull LinearLayout ivShareWeibo,
      @NonNull ImageView ivVoiceComment, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomMenu, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llCommentInput,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llPoster, @NonNull LinearLayout llShare,
      @NonNull LoadingView loadingView, @NonNull DetailNextFooter refreshFooter,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlMoreChannel, @NonNull RecyclerView rvComment,
      @NonNull DetailMoreChannelView rvMoreChannel, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleView2 titleView2,
      @NonNull TextView tvBottomLikeCount, @NonNull TextView tvComment,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentNum,
      @NonNull TextView tvMoreChannel, @NonNull TextView tvMoreChannelTip,
      @NonNull RecordChannelView tvRecordChannel, @NonNull TextView tvSendComment,
      @NonNull TextView tvZan, @NonNull View webLoadView, @NonNull LoadingView webLoadingView,
      @NonNull CustomWebView webView) {
    // Plain assignments with no checks. The fields point at the live views inside the inflated
    // hierarchy, so any change made through them shows on screen.
    this.rootView = rootView;
    this.commentLoading = commentLoading;
    this.detailHotRecommendView = detailHotRecommendView;
    this.ivBottomLikeIcon = ivBottomLikeIcon;
    this.ivCollectIcon = ivCollectIcon;
    this.ivCommentIcon = ivCommentIcon;
    this.ivEmojiComment = ivEmojiComment;
    this.ivLikeIcon = ivLikeIcon;
    this.ivShareIcon = ivShareIcon;
    this.ivSharePoster = ivSharePoster;
    this.ivShareWechatMoments = ivShareWechatMoments;
    this.ivShareWeiXin = ivShareWeiXin;
    this.ivShareWeibo = ivShareWeibo;
    this.ivVoiceComment = ivVoiceComment;
    this.llBottom = llBottom;
    this.llBottomMenu = llBottomMenu;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llCommentInput = llCommentInput;
    this.llLike = llLike;
    this.llPoster = llPoster;
    this.llShare = llShare;
    this.loadingView = loadingView;
    this.refreshFooter = refreshFooter;
    this.rlComment = rlComment;
    this.rlLayout = rlLayout;
    this.rlMoreChannel = rlMoreChannel;
    this.rvComment = rvComment;
    this.rvMoreChannel = rvMoreChannel;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView2 = titleView2;
    this.tvBottomLikeCount = tvBottomLikeCount;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentNum = tvCommentNum;
    this.tvMoreChannel = tvMoreChannel;
    this.tvMoreChannelTip = tvMoreChannelTip;
    this.tvRecordChannel = tvRecordChannel;
    this.tvSendComment = tvSendComment;
    this.tvZan = tvZan;
    this.webLoadView = webLoadView;
    this.webLoadingView = webLoadingView;
    this.webView = webView;
  }

  /**
   * Covariant override that returns FrameLayout rather than View, so callers can use FrameLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params are applied to the root and
    // nothing is attached; the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, otherwise parent.addView throws
   * NullPointerException. With attachToParent false, a given parent only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false even when attaching, because LayoutInflater.inflate
    // returns the parent instead of the new view when it attaches, and bind needs the layout's own
    // root. Passing parent still lets the root's layout attributes resolve against it.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    // Attaching by hand afterwards gives the same hierarchy the inflater would, while root keeps
    // pointing at the inflated FrameLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id surfaces here as the exception from bind, and by then root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy came from this layout, including one inflated elsewhere.
   * Lookups run in a fixed order and stop at the first missing id, so only that id is reported
   * even when several are absent.
   */
  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each findChildViewById call, so
    // after a break it names the view that was not found.
    int id;
    // Labeled block used as a structured jump: any failed lookup breaks out to the shared error
    // path below, while full success returns from inside, so code after the block runs only on
    // failure. The label shares its name with the String declared later, which is legal because
    // Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.commentLoading;
      // ViewBindings.findChildViewById searches the views under rootView for this id and returns
      // null when none matches. Its generic result is cast to the declared type at this
      // assignment.
      LoadingView commentLoading = ViewBindings.findChildViewById(rootView, id);
      if (commentLoading == null) {
        break missingId;
      }

      id = R.id.detailHotRecommendView;
      DetailHotRecommendView detailHotRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (detailHotRecommendView == null) {
        break missingId;
      }

      id = R.id.ivBottomLikeIcon;
      ImageView ivBottomLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLikeIcon == null) {
        break missingId;
      }

      id = R.id.ivCollectIcon;
      ImageView ivCollectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      id = R.id.ivCommentIcon;
      ImageView ivCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentIcon == null) {
        break missingId;
      }

      id = R.id.ivEmojiComment;
      ImageView ivEmojiComment = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiComment == null) {
        break missingId;
      }

      id = R.id.ivLikeIcon;
      ImageView ivLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      id = R.id.ivShareIcon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      // These four lookups expect LinearLayout, so the views under these ids in the layout must be
      // LinearLayouts or subclasses of it.
      id = R.id.ivSharePoster;
      LinearLayout ivSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePoster == null) {
        break missingId;
      }

      id = R.id.ivShareWechatMoments;
      LinearLayout ivShareWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechatMoments == null) {
        break missingId;
      }

      id = R.id.ivShareWeiXin;
      LinearLayout ivShareWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWeiXin == null) {
        break missingId;
      }

      id = R.id.ivShareWeibo;
      LinearLayout ivShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWeibo == null) {
        break missingId;
      }

      id = R.id.ivVoiceComment;
      ImageView ivVoiceComment = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceComment == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llCommentInput;
      LinearLayout llCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (llCommentInput == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llPoster;
      LinearLayout llPoster = ViewBindings.findChildViewById(rootView, id);
      if (llPoster == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // refreshFooter and smartRefreshLayout are looked up on their own; this class does not
      // connect them to each other.
      id = R.id.refreshFooter;
      DetailNextFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.rlComment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rlMoreChannel;
      RelativeLayout rlMoreChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreChannel == null) {
        break missingId;
      }

      // Fetched as a plain RecyclerView with no adapter attached here, so the user of the binding
      // must supply one before any items show.
      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rvMoreChannel;
      DetailMoreChannelView rvMoreChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreChannel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView2;
      TitleView2 titleView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleView2 == null) {
        break missingId;
      }

      id = R.id.tvBottomLikeCount;
      TextView tvBottomLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLikeCount == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvMoreChannel;
      TextView tvMoreChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreChannel == null) {
        break missingId;
      }

      id = R.id.tvMoreChannelTip;
      TextView tvMoreChannelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreChannelTip == null) {
        break missingId;
      }

      id = R.id.tvRecordChannel;
      RecordChannelView tvRecordChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordChannel == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      TextView tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // Requested as View, the broadest type, so this lookup accepts whatever view class the
      // layout puts under this id.
      id = R.id.webLoadView;
      View webLoadView = ViewBindings.findChildViewById(rootView, id);
      if (webLoadView == null) {
        break missingId;
      }

      id = R.id.webLoadingView;
      LoadingView webLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (webLoadingView == null) {
        break missingId;
      }

      // Last lookup: getting past this check means all forty-three ids were found.
      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reachable only when every lookup succeeded. If the layout's root is not a FrameLayout,
      // this cast throws ClassCastException instead of the missing-view error below.
      return new ActivityArticleDetailBinding((FrameLayout) rootView, commentLoading,
          detailHotRecommendView, ivBottomLikeIcon, ivCollectIcon, ivCommentIcon, ivEmojiComment,
          ivLikeIcon, ivShareIcon, ivSharePoster, ivShareWechatMoments, ivShareWeiXin, ivShareWeibo,
          ivVoiceComment, llBottom, llBottomMenu, llCollect, llComment, llCommentInput, llLike,
          llPoster, llShare, loadingView, refreshFooter, rlComment, rlLayout, rlMoreChannel,
          rvComment, rvMoreChannel, scrollView, smartRefreshLayout, titleView2, tvBottomLikeCount,
          tvComment, tvCommentCount, tvCommentNum, tvMoreChannel, tvMoreChannelTip, tvRecordChannel,
          tvSendComment, tvZan, webLoadView, webLoadingView, webView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name in
    // package:type/entry form, so a missing tvZan view gives a message ending in id/tvZan rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the non-null contract of the fields: the binding cannot exist
    // without each view, so it fails here at once rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
