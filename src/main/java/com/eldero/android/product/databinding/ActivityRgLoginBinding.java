/*
 * Turns the activity_rg_login layout into typed view references. The inflate overloads build the
 * view tree from that resource and pass its root to bind. bind looks up seventeen required
 * children by id, turns the top bar into a nested RgGeneralTopLayoutBinding, and keeps everything
 * in final public fields. bind throws on the first absent view, so a returned object never holds a
 * null field; getRoot hands back the same root view.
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

public final class ActivityRgLoginBinding implements ViewBinding {
  /**
   * The view originally passed to bind; every other field is found somewhere inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appnameTv;

  @NonNull
  public final RelativeLayout botFunctionRl;

  @NonNull
  public final ImageView checkTipIv;

  @NonNull
  public final TextView forgotTv;

  @NonNull
  public final ImageView imgKejian;

  @NonNull
  public final ImageView loginAliIv;

  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final RelativeLayout loginTipRl;

  @NonNull
  public final TextView loginTipTv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout logoLl;

  @NonNull
  public final LinearLayout registerLl;

  @NonNull
  public final TextView tipTv;

  /**
   * A nested binding rather than a View; the top bar's own children are reached through it, not
   * through this class.
   */
  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPassword;

  private ActivityRgLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView appnameTv,
      @NonNull RelativeLayout botFunctionRl, @NonNull ImageView checkTipIv,
      @NonNull TextView forgotTv, @NonNull ImageView imgKejian, @NonNull ImageView loginAliIv,
      @NonNull LinearLayout loginLl, @NonNull RelativeLayout loginTipRl,
      @NonNull TextView loginTipTv, @NonNull TextView loginTv, @NonNull ImageView logoIv,
      @NonNull LinearLayout logoLl, @NonNull LinearLayout registerLl, @NonNull TextView tipTv,
      @NonNull RgGeneralTopLayoutBinding topRl, @NonNull EditText userName,
      @NonNull EditText userPassword) {
    this.rootView = rootView;
    this.appnameTv = appnameTv;
    this.botFunctionRl = botFunctionRl;
    this.checkTipIv = checkTipIv;
    this.forgotTv = forgotTv;
    this.imgKejian = imgKejian;
    this.loginAliIv = loginAliIv;
    this.loginLl = loginLl;
    this.loginTipRl = loginTipRl;
    this.loginTipTv = loginTipTv;
    this.loginTv = loginTv;
    this.logoIv = logoIv;
    this.logoLl = logoLl;
    this.registerLl = registerLl;
    this.tipTv = tipTv;
    this.topRl = topRl;
    this.userName = userName;
    this.userPassword = userPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRgLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and no attachment. The caller then
    // decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRgLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is done manually afterwards, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rg_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRgLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first sets id and then breaks out on null. After the block, id therefore names
    // the view that was absent, and the statements below turn it into the exception message.
    missingId: {
      // Lookups run in the order written. If both forgot_tv and user_password were absent, only
      // forgot_tv would be reported, because the block is left at the first failure.
      id = R.id.appname_tv;
      TextView appnameTv = rootView.findViewById(id);
      if (appnameTv == null) {
        break missingId;
      }

      id = R.id.bot_function_rl;
      RelativeLayout botFunctionRl = rootView.findViewById(id);
      if (botFunctionRl == null) {
        break missingId;
      }

      id = R.id.check_tip_iv;
      ImageView checkTipIv = rootView.findViewById(id);
      if (checkTipIv == null) {
        break missingId;
      }

      id = R.id.forgot_tv;
      TextView forgotTv = rootView.findViewById(id);
      if (forgotTv == null) {
        break missingId;
      }

      id = R.id.img_kejian;
      ImageView imgKejian = rootView.findViewById(id);
      if (imgKejian == null) {
        break missingId;
      }

      id = R.id.login_ali_iv;
      ImageView loginAliIv = rootView.findViewById(id);
      if (loginAliIv == null) {
        break missingId;
      }

      id = R.id.login_ll;
      LinearLayout loginLl = rootView.findViewById(id);
      if (loginLl == null) {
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

      id = R.id.login_tv;
      TextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.logo_ll;
      LinearLayout logoLl = rootView.findViewById(id);
      if (logoLl == null) {
        break missingId;
      }

      id = R.id.register_ll;
      LinearLayout registerLl = rootView.findViewById(id);
      if (registerLl == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      // Typed as a plain View because it is handed to the nested bind call below rather than
      // stored directly.
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      // Runs before user_name and user_password are checked. If one of those is absent, this
      // nested binding is discarded and the error names the absent field instead.
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      id = R.id.user_name;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_password;
      EditText userPassword = rootView.findViewById(id);
      if (userPassword == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // seventeen lookups have succeeded.
      return new ActivityRgLoginBinding((RelativeLayout) rootView, appnameTv, botFunctionRl,
          checkTipIv, forgotTv, imgKejian, loginAliIv, loginLl, loginTipRl, loginTipTv, loginTv,
          logoIv, logoLl, registerLl, tipTv, binding_topRl, userName, userPassword);
    }
    // getResourceName returns the package:type/entry form. A tree without user_password (and with
    // every earlier view present) thus produces a message ending in ":id/user_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
