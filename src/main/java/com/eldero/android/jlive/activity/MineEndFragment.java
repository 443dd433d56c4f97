/*
 * Shows a paged list of the user's ended broadcasts and manages each entry through a bottom action
 * sheet. On first load, pull-to-refresh, load-more, a "createJLive" bus event or an activity
 * result with request code 1, the flags isRefresh and isMore are set and requestData asks
 * JLiveMyLivingPresenter for a 10-row window. The presenter answers through showLivingData, which
 * replaces or extends dataList and hands it to MineLivingAdapter. Row taps open playback, and the
 * more button opens a sheet for share, data, edit and delete. Delete results come back through
 * showIsDelete, which removes the row remembered in clickPos.
 */
package com.eldero.android.jlive.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.base.BaseFragment;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.adapter.MineLivingAdapter;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.bean.LivingCategory;
import com.eldero.android.jlive.contract.JLiveMyLivingContract;
import com.eldero.android.jlive.databinding.FragmentMineEndBinding;
import com.eldero.android.jlive.live.bean.LiveData;
import com.eldero.android.jlive.liveplay.LivePlayActivity;
import com.eldero.android.jlive.presenter.JLiveMyLivingPresenter;
import com.eldero.android.jlive.widget.livetoos.LiveToosDialog;
import com.eldero.android.user.UserModel;
import com.eldero.android.widget.dialog.JmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MineEndFragment extends BaseFragment<JLiveMyLivingPresenter, FragmentMineEndBinding> implements JLiveMyLivingContract.View {

    private SmartRefreshLayout refresh;
    private RecyclerView rvEnd;
    private MineLivingAdapter adapter;

    /**
     * Zero-based page index; requestData turns it into a start of page*10 and an end of
     * (page+1)*10.
     */
    private int page = 0;
    /**
     * isRefresh and isMore decide how requestData moves page and whether showLivingData replaces
     * or appends; both are false on the first load from initData, so page stays 0.
     */
    private boolean isRefresh = false;
    private boolean isMore = false;
    private String userId;
    /**
     * Position of the row whose more menu was opened last; showIsDelete removes this row after a
     * successful delete, and -1 means no menu has been opened yet.
     */
    private int clickPos = -1;
    /**
     * Backing list for the adapter; positions from adapter callbacks index into it, so every
     * change is followed by adapter.setList.
     */
    private List<JLiveHomeBean.Data> dataList = new ArrayList<>();

    @Override
    public void setPresenter() {
        presenter = new JLiveMyLivingPresenter();
    }

    @Override
    public FragmentMineEndBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMineEndBinding.inflate(inflater);
    }

    @Override
    public void initData() {
        // Needs initView to have run first, because adapter and refresh are assigned there.
        requestData();
        adapter.setOnMoreClick(new MineLivingAdapter.OnMoreClickListener() {
            @Override
            public void setOnItemClickListener(int pos) {
                JLiveHomeBean.Data subject = dataList.get(pos);
                // Clears the "isLiving" preference before opening playback with the item's iid and
                // hits and true as the last argument.
                SPUtils.init().putBoolean("isLiving", false);
                LivePlayActivity.intentActivity(getActivity(), subject.getIid(), subject.getHits(), true);
            }

            @Override
            public void setOnMoreClickListener(int pos) {
                // Stored here because the presenter's delete callback carries only a result
                // string, not the row position.
                clickPos = pos;
                final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
                //填充对话框的布局
                View inflate = View.inflate(getActivity(), R.layout.dialog_mine_living, null);
                //将布局设置给Dialog
                dialog.setContentView(inflate);
                Window dialogWindow = dialog.getWindow();
                // Bottom gravity together with the action sheet style makes the dialog slide up
                // from the screen edge.
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialog.show();//显示对话框
                // The window attributes are read after show(); width is then stretched to the full
                // screen and height wraps the inflated layout.
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度填满屏幕
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);

                TextView tvShare = inflate.findViewById(R.id.tv_share);
                TextView tvLivingDate = inflate.findViewById(R.id.tv_living_date);
                TextView tvEdit = inflate.findViewById(R.id.tv_edit);
                TextView tvDelete = inflate.findViewById(R.id.tv_delete);
                TextView tvCancel = inflate.findViewById(R.id.tv_cancel);

                // Share opens a separate LiveToosDialog and leaves the action sheet open.
                tvShare.setOnClickListener(view -> new LiveToosDialog.Builder(getActivity()).create().show());

                tvLivingDate.setOnClickListener(view -> {
                    Intent intent = new Intent(getActivity(), JLiveLivingDataActivity.class);
                    // Passes the whole list item as the "subject" extra to the data screen.
                    intent.putExtra("subject", dataList.get(pos));
                    startActivity(intent);
                    dialog.dismiss();
                });

                tvEdit.setOnClickListener(view -> {
                    Intent intent = new Intent(getActivity(), ReEditLivingActivity.class);
                    // The "ending" value tells ReEditLivingActivity which list the edit was opened
                    // from; MineLivingFragment sends "living".
                    intent.putExtra("comeFrom", "ending");
                    intent.putExtra("subjectId",dataList.get(pos).getIid());
                    startActivity(intent);
                    dialog.dismiss();
                });

                // Delete asks for confirmation first; only the positive button closes the sheet
                // and sends the request, and the outcome arrives in showIsDelete.
                tvDelete.setOnClickListener(view -> new JmDialog.Builder(getActivity())
                        .setMessage("是否删除？")
                        .setNegativeButton("取消", (dlg, which, text) -> {
                        })
                        .setPositiveButton("删除", (dlg, which, text) -> {
                            dialog.dismiss();

                            presenter.deleteLivingData(dataList.get(pos).getIid(),userId);
                        }).create().show());

                tvCancel.setOnClickListener(view -> dialog.dismiss());

            }
        });

        // Pull-to-refresh sets isRefresh so requestData restarts at page 0 and showLivingData
        // replaces the list.
        refresh.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            isMore = false;
            requestData();
        });

        // Load-more sets isMore so requestData advances page by one and showLivingData appends.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            isMore = true;
            isRefresh = false;
            requestData();
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(View view) {
        refresh = view.findViewById(R.id.refresh);
        rvEnd = view.findViewById(R.id.rv_end);
        adapter = new MineLivingAdapter(2, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvEnd.setLayoutManager(layoutManager);
        rvEnd.setAdapter(adapter);


        // The user id is the signed-in user's uuid, or PhoneUtils.getUUID() when no user info is
        // stored; the same id is used for list and delete requests.
        UserModel userModel = new UserModel();
        UserInfoBean userInfoBean = userModel.getUserInfo();
        if (userInfoBean == null) {
            userId = PhoneUtils.getUUID();
        } else {
            userId = userInfoBean.getUuid();
        }

        // Reloads from page 0 and replaces the list whenever "createJLive" is posted.
        RxBus.getInstace().toObservable("createJLive")
                .compose(bindToLifecycle()).subscribe(o -> {
            isRefresh = true;
            isMore = false;
            requestData();
        });
    }

    /**
     * Refresh resets page to 0, load-more increments it, and with both flags false (first load)
     * page is left as it is.
     */
    private void requestData() {
        if (isRefresh) {
            page = 0;
        } else if (isMore) {
            page++;
        }
        // Example: after two load-mores page is 2, so the window sent is "20" to "30"; a refresh
        // sends "0" to "10".
        presenter.requestLivingData(userId,"2", String.valueOf(page * 10), String.valueOf((page + 1) * 10));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 triggers a full reload from page 0.
        if (requestCode == 1) {
            isRefresh = true;
            isMore = false;
            requestData();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showSubject(LiveData data) {

    }

    @Override
    public void showUpload(String fileId) {

    }

    @Override
    public void showCreateOrEdit(String result) {

    }

    @Override
    public void showWebId(String fileId, String webSite) {

    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showSubjectKind(List<LivingCategory.CategoryKind> categoryKinds, int kindType) {

    }

    @Override
    public void showIsDelete(String result) {
        // Only the exact string "true" counts as success; any other value shows the failure toast
        // and leaves the list untouched.
        if (result.equals("true")) {
            if (clickPos!=-1){
                dataList.remove(clickPos);
                adapter.setList(dataList);
                ToastUtils.showShort("删除成功");
            }
        } else {
            ToastUtils.showShort("删除失败");
        }
    }

    @Override
    public void showLivingData(List<JLiveHomeBean.Data> data) {
        // Both indicators are stopped because this single callback answers refreshes and
        // load-mores alike.
        refresh.finishRefresh(); // 刷新完成
        refresh.finishLoadMore();
        // An empty result shows the empty layout only on a first load or refresh; an empty
        // load-more keeps the existing rows visible.
        if (data.size() > 0) {
            binding.llEmpty.setVisibility(View.GONE);
            rvEnd.setVisibility(View.VISIBLE);
        } else {
            if (!isMore) {
                binding.llEmpty.setVisibility(View.VISIBLE);
                rvEnd.setVisibility(View.GONE);
            }else {
                binding.llEmpty.setVisibility(View.GONE);
                rvEnd.setVisibility(View.VISIBLE);
            }
        }
        // Load-more appends the new page to dataList; any other load replaces dataList with the
        // received list.
        if (isMore) {
            dataList.addAll(data);
        } else {
            dataList = data;
        }
        adapter.setList(dataList);
    }
}
