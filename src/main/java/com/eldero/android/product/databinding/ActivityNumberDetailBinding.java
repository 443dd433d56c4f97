/*
 * Turns the activity_number_detail layout into typed view references. inflate builds the tree from
 * that resource and hands the root to bind. bind looks up nine children by id, wraps the top bar
 * in RgGeneralTopLayoutBinding, and stores them in final public fields beside the RelativeLayout
 * root that getRoot returns. Both inflate overloads end in bind, so a tree built elsewhere can be
 * bound directly with bind.
 */
package com.eldero.android.product.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldero.android.product.R;
import com.eldero.android.expection.EmptyExpection;

public final class ActivityNumberDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the TabLayout found under R.id.columnVp; the pager it sits beside is the separate
   * viewPage field.
   */
  @NonNull
  public final TabLayout columnVp;

  @NonNull
  public final TextView focusTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EmptyExpection nodataExp;

  @NonNull
  public final ImageView numIcon;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  @NonNull
  public final ViewPager viewPage;

  private ActivityNumberDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout columnVp, @NonNull TextView focusTv, @NonNull TextView nameTv,
      @NonNull EmptyExpection nodataExp, @NonNull ImageView numIcon, @NonNull TextView subTv,
      @NonNull LinearLayout topLl, @NonNull RgGeneralTopLayoutBinding topRl,
      @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.columnVp = columnVp;
    this.focusTv = focusTv;
    this.nameTv = nameTv;
    this.nodataExp = nodataExp;
    this.numIcon = numIcon;
    this.subTv = subTv;
    this.topLl = topLl;
    this.topRl = topRl;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML cannot be resolved against a
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false, and addView is called separately.
    // Callers must therefore supply a non-null parent whenever they ask for attachment.
    View root = inflater.inflate(R.layout.activity_number_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so breaking out on a null result leaves it holding the
    // absent view's id. The checks follow a fixed order, and only the first gap in that order is
    // reported.
    missingId: {
      id = R.id.columnVp;
      TabLayout columnVp = rootView.findViewById(id);
      if (columnVp == null) {
        break missingId;
      }

      id = R.id.focus_tv;
      TextView focusTv = rootView.findViewById(id);
      if (focusTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nodata_exp;
      EmptyExpection nodataExp = rootView.findViewById(id);
      if (nodataExp == null) {
        break missingId;
      }

      id = R.id.num_icon;
      ImageView numIcon = rootView.findViewById(id);
      if (numIcon == null) {
        break missingId;
      }

      id = R.id.sub_tv;
      TextView subTv = rootView.findViewById(id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = rootView.findViewById(id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.top_rl;
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      // The top bar is bound before viewPage is checked. If viewPage is absent, this nested
      // binding is built and then discarded, and the error names viewPage.
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      id = R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; otherwise this cast throws ClassCastException
      // even though every lookup succeeded.
      return new ActivityNumberDetailBinding((RelativeLayout) rootView, columnVp, focusTv, nameTv,
          nodataExp, numIcon, subTv, topLl, binding_topRl, viewPage);
    }
    // For example, a tree lacking sub_tv (with every earlier view present) ends here with a
    // message ending in ":id/sub_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
