/*
 * Binds the activity_rg_register layout into one object holding its text fields, labels and tip
 * views, plus a nested binding for an included top section. The inflate overloads create the view
 * tree and pass it to bind. bind checks each id in turn and throws a NullPointerException naming
 * the first one it cannot find. Only after the top_rl view is found is it handed to
 * RgGeneralTopLayoutBinding.bind, and the returned binding is what this class stores.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class ActivityRgRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkTipIv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final EditText confirmPsdEt;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final RelativeLayout loginTipRl;

  @NonNull
  public final TextView loginTipTv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final EditText papernumberEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText psdEt;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final TextView sendcodeTv;

  /**
   * Holds a nested binding rather than a view. Views of the included section are reached through
   * this object's own fields, not through findViewById on this class.
   */
  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  private ActivityRgRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkTipIv, @NonNull EditText codeEt, @NonNull EditText confirmPsdEt,
      @NonNull TextView confirmTv, @NonNull RelativeLayout loginTipRl, @NonNull TextView loginTipTv,
      @NonNull EditText nameEt, @NonNull EditText nicknameEt, @NonNull EditText papernumberEt,
      @NonNull EditText phoneEt, @NonNull EditText psdEt, @NonNull TextView registerTv,
      @NonNull TextView sendcodeTv, @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.checkTipIv = checkTipIv;
    this.codeEt = codeEt;
    this.confirmPsdEt = confirmPsdEt;
    this.confirmTv = confirmTv;
    this.loginTipRl = loginTipRl;
    this.loginTipTv = loginTipTv;
    this.nameEt = nameEt;
    this.nicknameEt = nicknameEt;
    this.papernumberEt = papernumberEt;
    this.phoneEt = phoneEt;
    this.psdEt = psdEt;
    this.registerTv = registerTv;
    this.sendcodeTv = sendcodeTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRgRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not applied and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRgRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. attachToRoot stays false so the layout's
    // root, not the parent, is returned and bound, and addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_rg_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRgRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block goes straight to the throw with id set to the lookup that failed.
    // The lookup order therefore only decides which missing id is reported when several are
    // absent.
    missingId: {
      id = R.id.check_tip_iv;
      ImageView checkTipIv = rootView.findViewById(id);
      if (checkTipIv == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.confirm_psd_et;
      EditText confirmPsdEt = rootView.findViewById(id);
      if (confirmPsdEt == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.login_tip_rl;
      RelativeLayout loginTipRl = rootView.findViewById(id);
      if (loginTipRl == null) {
        break missingId;
      }

      id = R.id.login_tip_tv;
      TextView loginTipTv = rootView.findViewById(id);
      if (loginTipTv == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nickname_et;
      EditText nicknameEt = rootView.findViewById(id);
      if (nicknameEt == null) {
        break missingId;
      }

      id = R.id.papernumber_et;
      EditText papernumberEt = rootView.findViewById(id);
      if (papernumberEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.psd_et;
      EditText psdEt = rootView.findViewById(id);
      if (psdEt == null) {
        break missingId;
      }

      id = R.id.register_tv;
      TextView registerTv = rootView.findViewById(id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.sendcode_tv;
      TextView sendcodeTv = rootView.findViewById(id);
      if (sendcodeTv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      // Looked up as a plain View because only the nested binding built from it is stored.
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception raised by the nested bind is not
      // caught here and passes straight to the caller.
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      // Casting the root here throws ClassCastException if bind was given anything other than a
      // LinearLayout.
      return new ActivityRgRegisterBinding((LinearLayout) rootView, checkTipIv, codeEt,
          confirmPsdEt, confirmTv, loginTipRl, loginTipTv, nameEt, nicknameEt, papernumberEt,
          phoneEt, psdEt, registerTv, sendcodeTv, binding_topRl);
    }
    // The id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
