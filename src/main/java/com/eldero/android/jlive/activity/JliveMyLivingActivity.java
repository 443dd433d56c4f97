/*
 * Routed container for the "my live room" flow. It picks one fragment from the type value and adds
 * it into frame_content. Type "1" shows the under-review fragment, and anything else shows
 * JLiveMyLivingFragment, which itself routes back here with "1" when the review status is "0".
 */
package com.eldero.android.jlive.activity;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.databinding.ActivityJliveMyLivingBinding;

/**
 * 我的 - 我的直播间
 */
@Route(path = "/jlive/JLiveMyLivingActivity")
public class JliveMyLivingActivity extends BaseActivity<BasePresenter, ActivityJliveMyLivingBinding> {

  /**
   * Filled from the "type" extra by the generated JliveMyLivingActivity$$ARouter$$Autowired
   * injector.
   */
  @Autowired
  public String type;

  @Override
  public void initData() {

  }

  @Override
  public void setPresenter() {

  }

  @Override
  public void showErrorView() {

  }

  @Override
  public void showEmptyView() {

  }

  @Override
  public void toastMessage(String message) {

  }

  @Override
  public void initView() {
    BaseFragment fragment;
    // Only the exact string "1" selects JLiveExamineFragment.
    if(type.equals("1")){//审核中
      fragment= new JLiveExamineFragment();
    }else{
      fragment= new JLiveMyLivingFragment();
    }
    // The fragment is added and shown in one committed transaction inside frame_content.
    getSupportFragmentManager().beginTransaction().add(R.id.frame_content,
        fragment).show(fragment).commit();
  }

  @Override
  public ActivityJliveMyLivingBinding getBinding(@NonNull LayoutInflater inflater) {
    return ActivityJliveMyLivingBinding.inflate(inflater);
  }
}
