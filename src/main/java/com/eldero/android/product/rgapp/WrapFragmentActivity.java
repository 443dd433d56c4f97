/*
 * A container activity started through static intent overloads, each packing its arguments into a
 * nested Bundle stored under one of the BUNDLE_* keys. initView reads the BUNDLE_SIMPLE bundle;
 * when it is present, addSimpleBundle sets the toolbar title and adds a fragment to wrap_fl chosen
 * by that title. Back presses, from the toolbar or the system, go first to the Jzvd video player
 * and close the activity only if it does not take them.
 */
package com.eldero.android.product.rgapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.ResourceBean;
import com.eldero.android.channel.bean.ChannelBean;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.mvp.MainPresenter;
import com.eldero.android.product.databinding.WrapActivityBinding;
import com.eldero.android.product.rgapp.ebook.bookmarket.fragment.BookMarketFragment;

public class WrapFragmentActivity extends BaseActivity<MainPresenter, WrapActivityBinding> {

  public static final String BUNDLE_COLUMN = "BUNDLE_COLUMN";    //列表
  public static final String COLUMN_ENTITY = "COLUMN_ENTITY";
  public static final String BUNDLE_ZT = "BUNDLE_ZT";            //专题
  public static final String ZT_ID = "ZT_ID";
  public static final String ZT_NAME = "ZT_NAME";
  /**
   * The key's string is spelled "BUNDEL_SIMPLE", so writers and readers must use this constant
   * rather than retyping the key.
   */
  public static final String BUNDLE_SIMPLE = "BUNDEL_SIMPLE";      //其它
  public static final String SIMPLE_TITLE = "title";
  /**
   * Set in initView; null when the activity was started by an overload other than the title one.
   */
  private Bundle simpleBundle;
  public static final String BUNDLE_CHANNEL = "BUNDLE_CHANNEL";
  public static final String CHANNEL_ENTITY = "CHANNEL_ENTITY";
  public static final String TYPE = "TYPE";
  private String from;
  public static final String FROM = "FROM";
  public static final String IMAGE_TYPE = "IMAGE_TYPE";
  public static final String IMAGEURL = "IMAGEURL";

  private void addSimpleBundle() {
    String title = simpleBundle.getString(SIMPLE_TITLE);
    binding.topToolbar.setTitle(title);
    Fragment fragment = null;
    // The title must be non-null, because a switch on a String calls hashCode and a bundle without
    // the title key would throw NullPointerException.
    switch (title) {
      case "我的书架":
        fragment = BookMarketFragment.newInstance();
        break;
    }
    // Any title other than "我的书架" leaves fragment null, so the screen shows only the toolbar title
    // with an empty wrap_fl.
    if (fragment != null) {
      // add rather than replace puts a new fragment over anything already in wrap_fl each time
      // this runs, and commit applies the transaction asynchronously.
      getSupportFragmentManager().beginTransaction().add(R.id.wrap_fl, fragment).commit();
    }
  }

  /**
   * This is the only overload that writes BUNDLE_SIMPLE, the bundle initView reads.
   */
  public static void intent(Activity context, String title) {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString(SIMPLE_TITLE, title);
    intent.putExtra(BUNDLE_SIMPLE, bundle);
    intent.setClass(context, WrapFragmentActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void showErrorView() {

  }

  @Override
  public void showEmptyView() {

  }

  @Override
  public void initView() {

    simpleBundle = getIntent().getBundleExtra(WrapFragmentActivity.BUNDLE_SIMPLE);
    if (simpleBundle != null)
      addSimpleBundle();

    // Routing the left button through onBackPressed gives it the same Jzvd check as the system
    // back key.
    binding.topToolbar.setOnLeftClickListener(this::onBackPressed);

  }

  @Override
  public void onBackPressed() {
    // When Jzvd.backPress returns true, the video player has handled the press, so the activity
    // stays open.
    if (Jzvd.backPress()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  public void initData() {

  }

  @Override
  public void setPresenter() {

  }

  @Override
  public void toastMessage(String errorMessage) {

  }

  @Override
  public WrapActivityBinding getBinding(LayoutInflater inflater) {
    return WrapActivityBinding.inflate(inflater);
  }

  public static void intent(Activity context, ResourceBean resourceBean) {
    Bundle bundle = new Bundle();
    // ResourceBean is stored as Serializable here, while ChannelBean in the next overload goes in
    // as a Parcelable.
    bundle.putSerializable(COLUMN_ENTITY, resourceBean);
    Intent intent = new Intent();
    intent.putExtra(BUNDLE_COLUMN, bundle);
    intent.setClass(context, WrapFragmentActivity.class);
    context.startActivity(intent);
  }

  public static void intent(Activity context, ChannelBean channelBean) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(CHANNEL_ENTITY, channelBean);
    Intent intent = new Intent();
    intent.putExtra(BUNDLE_CHANNEL, bundle);
    intent.setClass(context, WrapFragmentActivity.class);
    context.startActivity(intent);
  }

  /**
   * Takes a plain Context. Only when from is "push" are NEW_TASK, which lets a non-Activity
   * Context start an activity, and CLEAR_TOP, which drops activities above an existing instance in
   * the task, added.
   */
  public static void intent(Context context, String ztId, String ztName, int type,
      String from) {
    Bundle bundle = new Bundle();
    bundle.putString(ZT_ID, ztId);
    bundle.putString(ZT_NAME, ztName);
    bundle.putInt(TYPE, type);
    bundle.putString(FROM, from);
    Intent intent = new Intent();
    intent.putExtra(BUNDLE_ZT, bundle);
    intent.setClass(context, WrapFragmentActivity.class);
    if ("push".equals(from)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    context.startActivity(intent);
  }

  /**
   * Writes the same ZT keys as the overload above plus IMAGEURL and IMAGE_TYPE under the same
   * BUNDLE_ZT key, with the same "push" flag handling.
   */
  public static void intent(Context context, String ztId, String ztName, int type,
      String from, String imageUrl, String imageType) {
    Bundle bundle = new Bundle();
    bundle.putString(ZT_ID, ztId);
    bundle.putString(ZT_NAME, ztName);
    bundle.putInt(TYPE, type);
    bundle.putString(FROM, from);
    bundle.putString(IMAGEURL, imageUrl);
    bundle.putString(IMAGE_TYPE, imageType);
    Intent intent = new Intent();
    intent.putExtra(BUNDLE_ZT, bundle);
    intent.setClass(context, WrapFragmentActivity.class);
    if ("push".equals(from)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    context.startActivity(intent);
  }
}
