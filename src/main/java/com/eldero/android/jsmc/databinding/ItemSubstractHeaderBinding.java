/*
 * Binds the views of the item_substract_header layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up twenty views by id in a fixed order and hands them, with the root, to the private
 * constructor. The first lookup that returns null stops bind and throws a NullPointerException
 * naming that id, so a binding exists only when every view was found. The root must be a
 * LinearLayout, and it fills both rootView and substractHeaderLl.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;

/**
 * Final, and built only through bind, so every instance holds views that were already checked
 * against null.
 */
public final class ItemSubstractHeaderBinding implements ViewBinding {
  /**
   * Same object as substractHeaderLl, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView substractHeaderCollect;

  @NonNull
  public final LinearLayout substractHeaderCollectLl;

  @NonNull
  public final TextView substractHeaderCollectNum;

  @NonNull
  public final TextView substractHeaderContent;

  @NonNull
  public final LinearLayout substractHeaderDownloadLl;

  @NonNull
  public final TextView substractHeaderFocus;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout substractHeaderLl;

  @NonNull
  public final ImageView substractHeaderPraise;

  @NonNull
  public final LinearLayout substractHeaderPraiseLl;

  @NonNull
  public final TextView substractHeaderPraiseNum;

  @NonNull
  public final TextView substractHeaderPublishTime;

  @NonNull
  public final ImageView substractHeaderRadius;

  @NonNull
  public final TextView substractHeaderRecommend;

  @NonNull
  public final LinearLayout substractHeaderShareLl;

  @NonNull
  public final TextView substractHeaderSource;

  @NonNull
  public final LinearLayout substractHeaderSourceLl;

  @NonNull
  public final TextView substractHeaderTime;

  @NonNull
  public final TextView substractHeaderTitle;

  @NonNull
  public final ImageView substractHeaderUnfold;

  @NonNull
  public final RelativeLayout substractHeaderUnfoldRl;

  @NonNull
  public final TextView substractHeaderVisit;

  /**
   * Private, so each instance comes from bind with every argument already checked against null;
   * the constructor itself only assigns and checks nothing.
   */
  private ItemSubstractHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView substractHeaderCollect, @NonNull LinearLayout substractHeaderCollectLl,
      @NonNull TextView substractHeaderCollectNum, @NonNull TextView substractHeaderContent,
      @NonNull LinearLayout substractHeaderDownloadLl, @NonNull TextView substractHeaderFocus,
      @NonNull LinearLayout substractHeaderLl, @NonNull ImageView substractHeaderPraise,
      @NonNull LinearLayout substractHeaderPraiseLl, @NonNull TextView substractHeaderPraiseNum,
      @NonNull TextView substractHeaderPublishTime, @NonNull ImageView substractHeaderRadius,
      @NonNull TextView substractHeaderRecommend, @NonNull LinearLayout substractHeaderShareLl,
      @NonNull TextView substractHeaderSource, @NonNull LinearLayout substractHeaderSourceLl,
      @NonNull TextView substractHeaderTime, @NonNull TextView substractHeaderTitle,
      @NonNull ImageView substractHeaderUnfold, @NonNull RelativeLayout substractHeaderUnfoldRl,
      @NonNull TextView substractHeaderVisit) {
    this.rootView = rootView;
    this.substractHeaderCollect = substractHeaderCollect;
    this.substractHeaderCollectLl = substractHeaderCollectLl;
    this.substractHeaderCollectNum = substractHeaderCollectNum;
    this.substractHeaderContent = substractHeaderContent;
    this.substractHeaderDownloadLl = substractHeaderDownloadLl;
    this.substractHeaderFocus = substractHeaderFocus;
    this.substractHeaderLl = substractHeaderLl;
    this.substractHeaderPraise = substractHeaderPraise;
    this.substractHeaderPraiseLl = substractHeaderPraiseLl;
    this.substractHeaderPraiseNum = substractHeaderPraiseNum;
    this.substractHeaderPublishTime = substractHeaderPublishTime;
    this.substractHeaderRadius = substractHeaderRadius;
    this.substractHeaderRecommend = substractHeaderRecommend;
    this.substractHeaderShareLl = substractHeaderShareLl;
    this.substractHeaderSource = substractHeaderSource;
    this.substractHeaderSourceLl = substractHeaderSourceLl;
    this.substractHeaderTime = substractHeaderTime;
    this.substractHeaderTitle = substractHeaderTitle;
    this.substractHeaderUnfold = substractHeaderUnfold;
    this.substractHeaderUnfoldRl = substractHeaderUnfoldRl;
    this.substractHeaderVisit = substractHeaderVisit;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayout through a covariant override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container; the
   * caller must add it to a parent where needed.
   */
  @NonNull
  public static ItemSubstractHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, a non-null parent is still passed to inflate, so the root gets layout params
   * generated by that parent.
   */
  @NonNull
  public static ItemSubstractHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater.inflate with true would
    // return the parent rather than the inflated view. bind would then search from the wrong root,
    // so attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_substract_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate. Lookups run in
   * the order written, and id always holds the id of the lookup in progress, so a failure reports
   * the first missing view. For example, if collect and collect_ll are found but collect_num is
   * not, id is R.id.substract_header_collect_num when the break runs.
   */
  @NonNull
  public static ItemSubstractHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.substract_header_collect;
      ImageView substractHeaderCollect = rootView.findViewById(id);
      if (substractHeaderCollect == null) {
        break missingId;
      }

      id = R.id.substract_header_collect_ll;
      LinearLayout substractHeaderCollectLl = rootView.findViewById(id);
      if (substractHeaderCollectLl == null) {
        break missingId;
      }

      id = R.id.substract_header_collect_num;
      TextView substractHeaderCollectNum = rootView.findViewById(id);
      if (substractHeaderCollectNum == null) {
        break missingId;
      }

      id = R.id.substract_header_content;
      TextView substractHeaderContent = rootView.findViewById(id);
      if (substractHeaderContent == null) {
        break missingId;
      }

      id = R.id.substract_header_download_ll;
      LinearLayout substractHeaderDownloadLl = rootView.findViewById(id);
      if (substractHeaderDownloadLl == null) {
        break missingId;
      }

      id = R.id.substract_header_focus;
      TextView substractHeaderFocus = rootView.findViewById(id);
      if (substractHeaderFocus == null) {
        break missingId;
      }

      // The root itself serves as substractHeaderLl, with no lookup and no null check. A root that
      // is not a LinearLayout throws ClassCastException here, before any later lookup runs.
      LinearLayout substractHeaderLl = (LinearLayout) rootView;

      id = R.id.substract_header_praise;
      ImageView substractHeaderPraise = rootView.findViewById(id);
      if (substractHeaderPraise == null) {
        break missingId;
      }

      id = R.id.substract_header_praise_ll;
      LinearLayout substractHeaderPraiseLl = rootView.findViewById(id);
      if (substractHeaderPraiseLl == null) {
        break missingId;
      }

      id = R.id.substract_header_praise_num;
      TextView substractHeaderPraiseNum = rootView.findViewById(id);
      if (substractHeaderPraiseNum == null) {
        break missingId;
      }

      id = R.id.substract_header_publish_time;
      TextView substractHeaderPublishTime = rootView.findViewById(id);
      if (substractHeaderPublishTime == null) {
        break missingId;
      }

      id = R.id.substract_header_radius;
      ImageView substractHeaderRadius = rootView.findViewById(id);
      if (substractHeaderRadius == null) {
        break missingId;
      }

      id = R.id.substract_header_recommend;
      TextView substractHeaderRecommend = rootView.findViewById(id);
      if (substractHeaderRecommend == null) {
        break missingId;
      }

      id = R.id.substract_header_share_ll;
      LinearLayout substractHeaderShareLl = rootView.findViewById(id);
      if (substractHeaderShareLl == null) {
        break missingId;
      }

      id = R.id.substract_header_source;
      TextView substractHeaderSource = rootView.findViewById(id);
      if (substractHeaderSource == null) {
        break missingId;
      }

      id = R.id.substract_header_source_ll;
      LinearLayout substractHeaderSourceLl = rootView.findViewById(id);
      if (substractHeaderSourceLl == null) {
        break missingId;
      }

      id = R.id.substract_header_time;
      TextView substractHeaderTime = rootView.findViewById(id);
      if (substractHeaderTime == null) {
        break missingId;
      }

      id = R.id.substract_header_title;
      TextView substractHeaderTitle = rootView.findViewById(id);
      if (substractHeaderTitle == null) {
        break missingId;
      }

      id = R.id.substract_header_unfold;
      ImageView substractHeaderUnfold = rootView.findViewById(id);
      if (substractHeaderUnfold == null) {
        break missingId;
      }

      id = R.id.substract_header_unfold_rl;
      RelativeLayout substractHeaderUnfoldRl = rootView.findViewById(id);
      if (substractHeaderUnfoldRl == null) {
        break missingId;
      }

      id = R.id.substract_header_visit;
      TextView substractHeaderVisit = rootView.findViewById(id);
      if (substractHeaderVisit == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null views.
      return new ItemSubstractHeaderBinding((LinearLayout) rootView, substractHeaderCollect,
          substractHeaderCollectLl, substractHeaderCollectNum, substractHeaderContent,
          substractHeaderDownloadLl, substractHeaderFocus, substractHeaderLl, substractHeaderPraise,
          substractHeaderPraiseLl, substractHeaderPraiseNum, substractHeaderPublishTime,
          substractHeaderRadius, substractHeaderRecommend, substractHeaderShareLl,
          substractHeaderSource, substractHeaderSourceLl, substractHeaderTime, substractHeaderTitle,
          substractHeaderUnfold, substractHeaderUnfoldRl, substractHeaderVisit);
    }
    // getResourceName returns the full package:type/name form. For example, if the last lookup
    // fails, the name is com.eldero.android.jsmc:id/substract_header_visit.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException rather than returning a partial binding, so
    // no public field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
