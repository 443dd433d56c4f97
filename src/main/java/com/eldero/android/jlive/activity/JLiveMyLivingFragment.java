/*
 * Runs the "my live room" screen. It asks the presenter whether the current user's live-room
 * review has passed, and builds a two-page ViewPager of living and ended rooms with tab labels
 * that follow the selected page. The presenter answers through showIsExamine, and stateIntent then
 * acts on the status. Status "0" routes to JliveMyLivingActivity with type "1", "2" shows the
 * failure message and opens the auth center after three seconds, and "4" opens the auth center at
 * once. The handler's pending work is cleared in onDestroyView, so the delayed step cannot outlive
 * the view.
 */
package com.eldero.android.jlive.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.bean.JLiveSiteId;
import com.eldero.android.jlive.contract.JLiveExamineContract;
import com.eldero.android.jlive.databinding.ActivityMineLivingBinding;
import com.eldero.android.jlive.presenter.JLiveExaminePresenter;
import com.eldero.android.user.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 - 我的直播间，Fragment
 */
public class JLiveMyLivingFragment extends BaseFragment<JLiveExaminePresenter, ActivityMineLivingBinding>
    implements JLiveExamineContract.View,View.OnClickListener{

  /**
   * Hosts the child fragments from listFragment: page 0 is the living list and page 1 is the ended
   * list.
   */
  private ViewPager viewPager;
  private TextView tvLiving,tvEnd,tvCreate;
  private ImageView ivBack;
  /**
   * Tab indicator bars, of which exactly one is VISIBLE, matching the selected page.
   */
  private View viewLiving,viewEnd;
  // Fragment集合List
  private ArrayList<Fragment> listFragment = new ArrayList<>();
  /**
   * Set only when the status is "2", and read later by the delayed runnable in stateIntent.
   */
  private String failMsg;
  // Holds the delayed auth-center step of status "2", removed when the view goes.
  private final Handler handler = new Handler();

  @Override
  public ActivityMineLivingBinding getBinding(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
    // attachToRoot is false because the fragment manager attaches the returned root itself; the
    // container only supplies layout params.
    return ActivityMineLivingBinding.inflate(inflater,container,false);
  }

  @Override
  public void initView(View view) {
    ivBack = view.findViewById(R.id.topbar_left_iv);
    tvCreate = view.findViewById(R.id.topbar_right_tv);
    tvLiving = view.findViewById(R.id.tv_living);
    viewLiving = view.findViewById(R.id.view_living);
    tvEnd = view.findViewById(R.id.tv_end);
    viewEnd = view.findViewById(R.id.view_end);
    viewPager = view.findViewById(R.id.pager);

    // All four views share onClick, which branches on the clicked view's id.
    ivBack.setOnClickListener(this);
    tvCreate.setOnClickListener(this);
    tvLiving.setOnClickListener(this);
    tvEnd.setOnClickListener(this);
  }

  @Override
  public void initData() {
    // With no stored user info, the device UUID from PhoneUtils is used, so the check still runs
    // for a user who is not logged in.
    UserInfoBean userInfoBean = new UserModel().getUserInfo();
    String uuid;
    if (userInfoBean == null) {
      uuid = PhoneUtils.getUUID();
    } else {
      uuid = userInfoBean.getUuid();
    }
    // The answer arrives asynchronously in showIsExamine and may navigate away, while the pager
    // below is still built right away.
    presenter.isExaminePass(uuid);
    // The order of these adds fixes the page indices, and both onPageSelected and onClick rely on
    // 0 being living and 1 being ended.
    listFragment.add(new MineLivingFragment());
    listFragment.add(new MineEndFragment());
    // The child fragment manager ties both pages to this fragment's lifecycle rather than the
    // activity's.
    MineViewPagerAdapter mineViewPagerAdapter = new MineViewPagerAdapter(getChildFragmentManager());
    // 设置缓冲的页面个数
    viewPager.setOffscreenPageLimit(1);
    viewPager.setAdapter(mineViewPagerAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Repeats the onClick styling so that swiping and tapping a tab leave the labels and
        // indicators in the same state.
        switch (position){
          case 0:
            viewPager.setCurrentItem(0);
            tvLiving.setTextColor(getResources().getColor(R.color.mine_living_blue));
            tvEnd.setTextColor(getResources().getColor(R.color.jssdk_top_back));
            viewLiving.setVisibility(View.VISIBLE);
            viewEnd.setVisibility(View.GONE);
            break;
          case 1:
            viewPager.setCurrentItem(1);
            tvLiving.setTextColor(getResources().getColor(R.color.jssdk_top_back));
            tvEnd.setTextColor(getResources().getColor(R.color.mine_living_blue));
            viewEnd.setVisibility(View.VISIBLE);
            viewLiving.setVisibility(View.GONE);
            break;
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  public void onDestroyView() {
    // A null token removes every callback queued on this handler, so the three-second runnable
    // cannot call getActivity or startActivity after the view is gone.
    handler.removeCallbacksAndMessages(null);
    super.onDestroyView();
  }

  @Override
  public void setPresenter() {
    presenter = new JLiveExaminePresenter();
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
  public void showExamine(String result, String status) {

  }

  @Override
  public void showIsExamine(String result, String status,String failMsg) {
    // Only a result of "true" acts. For example, ("true", "2", msg) stores msg and then schedules
    // the delayed auth-center step, while ("false", …) does nothing.
    if(result.equals("true")){
      if(status.equals("2")){
        this.failMsg = failMsg;
      }
      stateIntent(status);
    }
  }

  @Override
  public void showSiteId(List<JLiveSiteId> siteIdList) {

  }

  @Override
  public void onClick(View v) {
    // tv_living selects page 0 and tv_end selects page 1, and each restyles both tabs. The top-bar
    // right text opens the create screen.
    int id = v.getId();
    if (id == R.id.tv_living) {
      viewPager.setCurrentItem(0);
      tvLiving.setTextColor(getResources().getColor(R.color.mine_living_blue));
      tvEnd.setTextColor(getResources().getColor(R.color.jssdk_top_back));
      viewLiving.setVisibility(View.VISIBLE);
      viewEnd.setVisibility(View.GONE);
    } else if (id == R.id.tv_end) {
      viewPager.setCurrentItem(1);
      tvLiving.setTextColor(getResources().getColor(R.color.jssdk_top_back));
      tvEnd.setTextColor(getResources().getColor(R.color.mine_living_blue));
      viewEnd.setVisibility(View.VISIBLE);
      viewLiving.setVisibility(View.GONE);
    } else if (id == R.id.topbar_right_tv) {
      startActivity(new Intent(getActivity(), JLiveMyCreateActivity.class));
    }
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  private void stateIntent(String status){
    // "0" means under review. That path is the one JliveMyLivingActivity registers, and type "1"
    // makes it show JLiveExamineFragment. Statuses other than "0", "2" and "4" are ignored.
    switch (status){
      case "0"://审核中
        ARouter.getInstance().build("/jlive/JLiveMyLivingActivity").withString("type","1").navigation();
        break;
      case "2":
        // The handler calls run() after 3000 ms on the looper of the thread that created this
        // fragment. It toasts the stored failMsg and then opens the auth center.
        handler.postDelayed(new Thread(new Runnable() {
          @Override
          public void run() {
            ToastUtils.showShort(failMsg);
            startActivity(new Intent(getActivity(), JLiveAuthCenterActivity.class));
          }
        }), (long) (3*1000));
        break;
      case "4":
        startActivity(new Intent(getActivity(), JLiveAuthCenterActivity.class));
        break;
    }
  }

  /**
   * Reads listFragment directly, so the page count is whatever initData has added, which is two.
   */
  public class MineViewPagerAdapter extends FragmentPagerAdapter {

    public MineViewPagerAdapter(@NonNull FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return listFragment.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      return listFragment.get(position);
    }
  }
}
