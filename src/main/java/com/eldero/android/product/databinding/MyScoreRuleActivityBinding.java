/*
 * Binds the views of the my_score_rule_activity layout to final fields, so callers reach them
 * without doing their own lookups. The layout has a LinearLayout root, eight sub_tv text views,
 * eight title_ll rows and an included top bar. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds every required id and only then calls the private
 * constructor. If any id is absent it throws instead of returning a partial object, so every field
 * of a built instance refers to a found view.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class MyScoreRuleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView subTv1;

  @NonNull
  public final TextView subTv2;

  @NonNull
  public final TextView subTv3;

  @NonNull
  public final TextView subTv4;

  @NonNull
  public final TextView subTv5;

  @NonNull
  public final TextView subTv6;

  @NonNull
  public final TextView subTv7;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final LinearLayout titleLl1;

  @NonNull
  public final LinearLayout titleLl2;

  @NonNull
  public final LinearLayout titleLl3;

  @NonNull
  public final LinearLayout titleLl4;

  @NonNull
  public final LinearLayout titleLl5;

  @NonNull
  public final LinearLayout titleLl6;

  @NonNull
  public final LinearLayout titleLl7;

  /**
   * Holds a nested binding for the included top bar rather than the raw view; bind wraps the view
   * found under top_rl with RgGeneralTopLayoutBinding.bind, so the bar's own views are reached
   * through this field.
   */
  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  private MyScoreRuleActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView subTv,
      @NonNull TextView subTv1, @NonNull TextView subTv2, @NonNull TextView subTv3,
      @NonNull TextView subTv4, @NonNull TextView subTv5, @NonNull TextView subTv6,
      @NonNull TextView subTv7, @NonNull LinearLayout titleLl, @NonNull LinearLayout titleLl1,
      @NonNull LinearLayout titleLl2, @NonNull LinearLayout titleLl3, @NonNull LinearLayout titleLl4,
      @NonNull LinearLayout titleLl5, @NonNull LinearLayout titleLl6, @NonNull LinearLayout titleLl7,
      @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.subTv = subTv;
    this.subTv1 = subTv1;
    this.subTv2 = subTv2;
    this.subTv3 = subTv3;
    this.subTv4 = subTv4;
    this.subTv5 = subTv5;
    this.subTv6 = subTv6;
    this.subTv7 = subTv7;
    this.titleLl = titleLl;
    this.titleLl1 = titleLl1;
    this.titleLl2 = titleLl2;
    this.titleLl3 = titleLl3;
    this.titleLl4 = titleLl4;
    this.titleLl5 = titleLl5;
    this.titleLl6 = titleLl6;
    this.titleLl7 = titleLl7;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyScoreRuleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyScoreRuleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply only layout params, and the
    // returned view stays the layout's own root rather than the parent; attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.my_score_rule_activity, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyScoreRuleActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block. Reaching the end of the block means
    // the method has already returned, so the code after it runs only on failure, with id holding
    // the lookup that failed.
    missingId: {
      // Lookups run in alphabetical order of id name: sub_tv to sub_tv7, then title_ll to
      // title_ll7, then top_rl. Only the first missing id is reported, and later ones are never
      // checked.
      id = R.id.sub_tv;
      // The cast assumes this id sits on a TextView; a view of another type fails here with
      // ClassCastException, not with the missing-view message.
      TextView subTv = (TextView) rootView.findViewById(id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.sub_tv1;
      TextView subTv1 = (TextView) rootView.findViewById(id);
      if (subTv1 == null) {
        break missingId;
      }

      id = R.id.sub_tv2;
      TextView subTv2 = (TextView) rootView.findViewById(id);
      if (subTv2 == null) {
        break missingId;
      }

      id = R.id.sub_tv3;
      TextView subTv3 = (TextView) rootView.findViewById(id);
      if (subTv3 == null) {
        break missingId;
      }

      id = R.id.sub_tv4;
      TextView subTv4 = (TextView) rootView.findViewById(id);
      if (subTv4 == null) {
        break missingId;
      }

      id = R.id.sub_tv5;
      TextView subTv5 = (TextView) rootView.findViewById(id);
      if (subTv5 == null) {
        break missingId;
      }

      id = R.id.sub_tv6;
      TextView subTv6 = (TextView) rootView.findViewById(id);
      if (subTv6 == null) {
        break missingId;
      }

      id = R.id.sub_tv7;
      TextView subTv7 = (TextView) rootView.findViewById(id);
      if (subTv7 == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = (LinearLayout) rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_ll1;
      LinearLayout titleLl1 = (LinearLayout) rootView.findViewById(id);
      if (titleLl1 == null) {
        break missingId;
      }

      id = R.id.title_ll2;
      LinearLayout titleLl2 = (LinearLayout) rootView.findViewById(id);
      if (titleLl2 == null) {
        break missingId;
      }

      id = R.id.title_ll3;
      LinearLayout titleLl3 = (LinearLayout) rootView.findViewById(id);
      if (titleLl3 == null) {
        break missingId;
      }

      id = R.id.title_ll4;
      LinearLayout titleLl4 = (LinearLayout) rootView.findViewById(id);
      if (titleLl4 == null) {
        break missingId;
      }

      id = R.id.title_ll5;
      LinearLayout titleLl5 = (LinearLayout) rootView.findViewById(id);
      if (titleLl5 == null) {
        break missingId;
      }

      id = R.id.title_ll6;
      LinearLayout titleLl6 = (LinearLayout) rootView.findViewById(id);
      if (titleLl6 == null) {
        break missingId;
      }

      id = R.id.title_ll7;
      LinearLayout titleLl7 = (LinearLayout) rootView.findViewById(id);
      if (titleLl7 == null) {
        break missingId;
      }

      id = R.id.top_rl;
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      // rootView is cast to LinearLayout only after all lookups succeed, so a root of another type
      // fails with ClassCastException here.
      return new MyScoreRuleActivityBinding((LinearLayout) rootView, subTv, subTv1, subTv2, subTv3,
          subTv4, subTv5, subTv6, subTv7, titleLl, titleLl1, titleLl2, titleLl3, titleLl4,
          titleLl5, titleLl6, titleLl7, binding_topRl);
    }
    // Example: if sub_tv3 is absent, the break leaves id equal to R.id.sub_tv3, and
    // getResourceName returns a name of the form package:id/sub_tv3, which ends the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
