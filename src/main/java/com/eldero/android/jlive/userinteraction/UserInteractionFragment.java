/*
 * Shows the user messages for one id in a live-play layout and lets an anchor reply to, hide or
 * delete a message. newInstance stores the id, anchor and full-screen flags as arguments; initView
 * reads them and builds the list, and initData requests the list with those fields, so it depends
 * on initView having run first. The presenter answers through showWebuserMsgList, showEmptyView or
 * showErrorView, and updateWebuserMsg reloads the list after a change. Full-screen mode uses a
 * transparent background, hides the header line and label, and suppresses the empty and error
 * placeholders.
 */
package com.eldero.android.jlive.userinteraction;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.databinding.FragmentLivePlayBinding;
import com.eldero.android.jlive.userinteraction.bean.UserInteraction;
import com.eldero.android.jlive.widget.livecomment.LiveCommentPopup;
import com.eldero.android.widget.JmStatusView;
import com.eldero.android.widget.dialog.JmDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class UserInteractionFragment extends BaseFragment<UserInteractionPresenter,FragmentLivePlayBinding> implements UserInteractionContract.View {

    /**
     * Argument keys shared by newInstance and getArgumentsData.
     */
    private static final String ID = "ID";
    private static final String ISANCHOR = "ISANCHOR";
    private static final String FULLSCREEN = "FULLSCREEN";

    private String id;
    public boolean isAnchor;
    private boolean fullScreen;

    private UserInteractionListAdapter listAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Cleared after the first list arrives, so only the first load scrolls to the bottom and later
     * reloads keep the user's position.
     */
    private boolean isScroll = true;
    //跳转到底部
    public static void MoveToPosition(final NestedScrollView nestedScrollView){
        // Posting delays the scroll to a later turn of the UI thread, after the content just bound
        // has been laid out, so fullScroll reaches the real bottom.
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    public interface OnReplayListener {
        /**
         * Receives the iid of the message the anchor chose to reply to.
         */
        void onReplay(String iId);
    }

    private OnReplayListener onReplayListener;

    private void getArgumentsData() {
        Bundle bundle = getArguments();
        // With no arguments, id stays null and both flags stay false.
        if (null != bundle) {
            id = bundle.getString(ID, "");
            isAnchor = bundle.getBoolean(ISANCHOR, false);
            fullScreen = bundle.getBoolean(FULLSCREEN, false);
        }
    }

    public static UserInteractionFragment newInstance(String id, boolean isAnchor) {
        // Defaults to the non-full-screen layout.
        return newInstance(id,isAnchor,false);
    }

    public static UserInteractionFragment newInstance(String id, boolean isAnchor,boolean fullScreen) {
        UserInteractionFragment userInteractionFragment = new UserInteractionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        bundle.putBoolean(ISANCHOR, isAnchor);
        bundle.putBoolean(FULLSCREEN, fullScreen);
        userInteractionFragment.setArguments(bundle);
        return userInteractionFragment;
    }

    @Override
    public FragmentLivePlayBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLivePlayBinding.inflate(inflater, container, false);
    }

    @Override
    public void setPresenter() {
        presenter = new UserInteractionPresenter();
    }

    @Override
    public void initData() {
        binding.statusView.showLoading();
        presenter.findWebuserMsgList(id, isAnchor);
    }

    @Override
    public void initView(android.view.View view) {
        getArgumentsData();
        binding.getRoot().setBackgroundColor(fullScreen?Color.TRANSPARENT:Color.WHITE);
        linearLayoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        binding.livePlayRl.setLayoutManager(linearLayoutManager);
        listAdapter = new UserInteractionListAdapter(fullScreen);
        binding.livePlayRl.setAdapter(listAdapter);
        // Taps open the action popup only for anchors; other users' taps do nothing.
        listAdapter.setOnItemClickListener((holder, data, position) -> {
            if (isAnchor) {
                showCommentPopup(holder, data);
            }
        });
        // Retrying from the status view shows loading again and repeats the same request.
        binding.statusView.setOnRefreshListener(() -> {
            binding.statusView.showLoading();
            presenter.findWebuserMsgList(id, isAnchor);
        });
    }

    private void showCommentPopup(android.view.View holder, UserInteraction data) {
        // Negative half the row height lifts the popup, e.g. a 120 px row gives yoff -60, so it
        // starts at the row's middle instead of below it; x is shifted by 100.
        int yoff = -(holder.getHeight() / 2);
        LiveCommentPopup.Builder builder = new LiveCommentPopup.Builder(getContext());
        // Reply is offered only when the message has no replies, a null list and an empty one both
        // counting as none.
        LiveCommentPopup commentPopup = builder
                .setShowReplay((data.getReplys() == null || data.getReplys().size() == 0))
                .setDisplay(data.getDisplay())
                .setOnReplayListener(() -> onReplay(data))
                .setOnHideListener(() -> onHide(data))
                .setOnDeleteListener(() -> onDelete(data))
                .create();
        commentPopup.showAsDropDown(holder, 100, yoff);
    }

    /**
     * 回复
     */
    private void onReplay(UserInteraction data) {
        // Does nothing unless the host set a listener through setOnReplayListener.
        if (onReplayListener != null) {
            onReplayListener.onReplay(data.getIid());
        }
    }

    /**
     * 隐藏
     */
    private void onHide(UserInteraction data) {
        String buttonStr;
        // A display of 0 offers the show action and any other value offers hide; the presenter
        // gets the current value, not the toggled one.
        if (data.getDisplay() == 0){
            buttonStr = "显示";
        }else {
            buttonStr = "隐藏";
        }
        JmDialog.Builder builder = new JmDialog.Builder(getContext());
        JmDialog dialog = builder.setMessage("确认" + buttonStr + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton(buttonStr, (dialog1, which, extra) -> presenter.hideWebuserMsg(data.getIid(),data.getDisplay()))
                .create();
        dialog.show();
    }

    /**
     * 删除
     */
    private void onDelete(UserInteraction data) {
        // Deletion runs only after the user confirms; cancelling does nothing.
        JmDialog.Builder builder = new JmDialog.Builder(getContext());
        JmDialog dialog = builder.setMessage("是否删除？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog1, which, extra) -> presenter.removeWebuserMsg(data.getIid()))
                .create();
        dialog.show();
    }

    @Override
    public void intentLogin() {
        ARouter.getInstance()
                .build("/weex/WXLoginActivity")
                .withString("url", BaseConfig.LOGIN_WEEX_URL)
                .withString("title", "登录")
                .navigation();
    }

    @Override
    public void showWebuserMsgList(List<UserInteraction> list) {
        binding.statusView.hideView();
        // The header line and label appear only outside full-screen mode.
        if (fullScreen) {
            binding.liveAllLine.setVisibility(View.GONE);
            binding.liveAllMsg.setVisibility(View.GONE);
        } else {
            binding.liveAllLine.setVisibility(View.VISIBLE);
            binding.liveAllMsg.setVisibility(View.VISIBLE);
        }
        listAdapter.notifyRefresh(list);
        if(isScroll){
            isScroll = false;
            MoveToPosition(binding.livePlayScroll);
        }
    }

    @Override
    public void updateWebuserMsg() {
        // Skips the reload when no presenter has been created.
        if (presenter != null) {
            presenter.findWebuserMsgList(id, isAnchor);
        }
    }

    @Override
    public void showEmptyView() {
        // Full-screen mode only hides the status view, with no empty placeholder; both modes clear
        // the list by passing an empty list.
        if (fullScreen) {
            binding.statusView.hideView();
        } else {
            binding.statusView.showEmpty(R.layout.view_user_interaction_empty, JmStatusView.DEFAULT_LAYOUT_PARAMS);
        }
        binding.liveAllLine.setVisibility(View.GONE);
        binding.liveAllMsg.setVisibility(View.GONE);
        listAdapter.notifyRefresh(new ArrayList<>());
    }

    @Override
    public void showErrorView() {
        // Same layout as showEmptyView, but outside full-screen mode it shows the error state
        // instead.
        if (fullScreen) {
            binding.statusView.hideView();
        } else {
            binding.statusView.showError();
        }
        binding.liveAllLine.setVisibility(View.GONE);
        binding.liveAllMsg.setVisibility(View.GONE);
        listAdapter.notifyRefresh(new ArrayList<>());
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    public void setOnReplayListener(OnReplayListener listener) {
        // Replaces any earlier listener; passing null turns replies into a no-op.
        this.onReplayListener = listener;
    }

}
