package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

/**
 * A view binding class for the layout address_info_activity.xml.
 */
public final class AddressInfoActivityBinding implements ViewBinding {
  /**
   * The root of address_info_activity. getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText for view ID {@code dw_tv}.
   */
  @NonNull
  public final EditText dwTv;

  /**
   * The TextView for view ID {@code dwxx_tv}.
   */
  @NonNull
  public final TextView dwxxTv;

  /**
   * The EditText for view ID {@code name_tv}.
   */
  @NonNull
  public final EditText nameTv;

  /**
   * The TextView for view ID {@code namexx_tv}.
   */
  @NonNull
  public final TextView namexxTv;

  /**
   * The EditText for view ID {@code phone_tv}.
   */
  @NonNull
  public final EditText phoneTv;

  /**
   * The TextView for view ID {@code phonell_tv}.
   */
  @NonNull
  public final TextView phonellTv;

  /**
   * The ImageView for view ID {@code right_row}.
   */
  @NonNull
  public final ImageView rightRow;

  /**
   * The TextView for view ID {@code submit_tv}.
   */
  @NonNull
  public final TextView submitTv;

  /**
   * The included layout binding for view ID {@code top_rl}.
   */
  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  /**
   * Instances come only from bind, which has checked that every argument was found.
   */
  private AddressInfoActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText dwTv,
      @NonNull TextView dwxxTv, @NonNull EditText nameTv, @NonNull TextView namexxTv,
      @NonNull EditText phoneTv, @NonNull TextView phonellTv, @NonNull ImageView rightRow,
      @NonNull TextView submitTv, @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.dwTv = dwTv;
    this.dwxxTv = dwxxTv;
    this.nameTv = nameTv;
    this.namexxTv = namexxTv;
    this.phoneTv = phoneTv;
    this.phonellTv = phonellTv;
    this.rightRow = rightRow;
    this.submitTv = submitTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Passing attachToParent through here as well
    // as calling addView below would add the root twice.
    View root = inflater.inflate(R.layout.address_info_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all nine ids. findViewById also matches the view itself,
   * and with duplicate ids the first one found in its search is bound.
   */
  @NonNull
  public static AddressInfoActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The first id found missing stops the search, so reordering these blocks changes which id
      // an incomplete layout reports.
      id = R.id.dw_tv;
      EditText dwTv = rootView.findViewById(id);
      if (dwTv == null) {
        break missingId;
      }

      id = R.id.dwxx_tv;
      TextView dwxxTv = rootView.findViewById(id);
      if (dwxxTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      EditText nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.namexx_tv;
      TextView namexxTv = rootView.findViewById(id);
      if (namexxTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      EditText phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.phonell_tv;
      TextView phonellTv = rootView.findViewById(id);
      if (phonellTv == null) {
        break missingId;
      }

      id = R.id.right_row;
      ImageView rightRow = rootView.findViewById(id);
      if (rightRow == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding and exposed as topRl, not as a plain
      // View.
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new AddressInfoActivityBinding((LinearLayout) rootView, dwTv, dwxxTv, nameTv, namexxTv,
          phoneTv, phonellTv, rightRow, submitTv, binding_topRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
