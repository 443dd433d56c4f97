/*
 * Holds typed references to the views of the activity_rg_login layout, so callers avoid repeated
 * id lookups. A caller either inflates the layout through an inflate overload or passes an already
 * inflated root to bind; both paths end in bind, which finds each required view by id and hands
 * them all to the private constructor. A missing view stops binding with a NullPointerException
 * naming its resource, so a returned instance has every field set. The top_rl child is kept as a
 * nested RgGeneralTopLayoutBinding rather than as a raw view.
 */
package com.eldero.android.jssdklib.databinding;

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

import com.eldero.android.jssdklib.R;

public final class ActivityRgLoginBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the given view to RelativeLayout, so a tree with any
   * other root type throws ClassCastException.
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
   * Nested binding built from the view with id top_rl, not that view itself.
   */
  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPassword;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees none of
   * these arguments is null.
   */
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

  /**
   * With a null parent the root's layout attributes produce no layout params, and the view is
   * returned unattached.
   */
  @NonNull
  public static ActivityRgLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRgLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params for that container;
    // attaching is done separately so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_rg_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so this also works on a tree
   * inflated elsewhere.
   */
  @NonNull
  public static ActivityRgLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      // top_rl is fetched as a plain View and passed to RgGeneralTopLayoutBinding.bind only after
      // the null check above.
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

      // Reached only after all seventeen lookups succeed, so the labelled block is left early only
      // through one of the breaks above.
      return new ActivityRgLoginBinding((RelativeLayout) rootView, appnameTv, botFunctionRl,
          checkTipIv, forgotTv, imgKejian, loginAliIv, loginLl, loginTipRl, loginTipTv, loginTv,
          logoIv, logoLl, registerLl, tipTv, binding_topRl, userName, userPassword);
    }
    // id still holds the value of the lookup that failed; for example, if forgot_tv and user_name
    // are both absent, the checks stop at forgot_tv and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message points straight at
    // the missing view in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
