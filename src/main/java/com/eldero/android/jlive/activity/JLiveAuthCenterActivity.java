/*
 * Collects a real name, a reason and up to three sites, then submits them as a live-streaming
 * qualification request. initData fetches the site list into siteIds, and the bottom-sheet dialog
 * lets the user pick entries from that list. Confirming the dialog turns the picked positions into
 * a comma-joined id string in webId. Submit validates the form and passes webId to the presenter.
 * On success it opens the finish screen, and this screen closes when that screen posts the
 * "examine" event.
 */
package com.eldero.android.jlive.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.RxEventMsg;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.adapter.CategoryLeftAdapter;
import com.eldero.android.jlive.bean.JLiveSiteId;
import com.eldero.android.jlive.contract.JLiveExamineContract;
import com.eldero.android.jlive.databinding.ActivityJliveAuthCenterBinding;
import com.eldero.android.jlive.presenter.JLiveExaminePresenter;
import com.eldero.android.user.UserModel;
import com.eldero.android.widget.JmTopBar;

import java.util.ArrayList;
import java.util.List;

public class JLiveAuthCenterActivity extends BaseActivity<JLiveExaminePresenter, ActivityJliveAuthCenterBinding>
    implements JLiveExamineContract.View
{

    private EditText etName;
    private EditText etReason;
    private TextView tvChooseSite;
    /**
     * Comma-separated ids of the chosen sites; it is set only when the dialog is confirmed.
     */
    private String webId;
    /**
     * Names and positions of the selected sites, kept as parallel lists; each position is a string
     * index into siteIds.
     */
    private List<String> allSite = new ArrayList<>();
    private List<String> allSitePos = new ArrayList<>();
    /**
     * True only once the adapter has reported a selection in the dialog currently open.
     */
    private boolean isClick = false;
    private List<JLiveSiteId> siteIds = new ArrayList<>();

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // bindToLifecycle ends the subscription with this activity; the event is posted by the
        // finish screen when the user leaves it.
        RxBus.getInstace().toObservable("examine").compose(bindToLifecycle()).subscribe(o -> {
            finish();
        });
        // The dialog uses whatever siteIds holds when it opens, so it is empty until showSiteId
        // has run.
        presenter.requestSiteId();
    }

    @Override
    public void initView() {
        UserInfoBean userInfo = new UserModel().getUserInfo();
        // Falls back to the device UUID when no user info is stored.
        final String uuid = userInfo == null ? PhoneUtils.getUUID() : userInfo.getUuid();
        JmTopBar bar = findViewById(R.id.jmTopBar);
        etName = findViewById(R.id.et_real_name);
        etReason = findViewById(R.id.et_reason);
        TextView tvSubmit = findViewById(R.id.tv_submit);
        tvChooseSite = findViewById(R.id.tv_choose_site);
        bar.setOnLeftClickListener(this::finish);
        tvChooseSite.setOnClickListener(view -> {
            setSiteDialog();
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the name passes 10 characters, the extra text is cut off.
                if (editable.length() > 10) {
                    editable.delete(10, editable.length());
                }
            }
        });
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The reason is capped at 100 characters in the same way the name is capped at 10.
                if (editable.length() > 100) {
                    editable.delete(100, editable.length());
                }
            }
        });
        tvSubmit.setOnClickListener(view -> {
            // The checks run in order and stop at the first failure. The site check compares the
            // label with its placeholder text, because the label only changes after a confirmed
            // selection.
            if (StringUtils.isEmpty(etName.getText().toString())) {
                ToastUtils.showShort("请输入姓名");
            }
            else if (StringUtils.isEmpty(etReason.getText().toString())) {
                ToastUtils.showShort("请输入原因");
            } else if (tvChooseSite.getText().toString().equals("请选择")) {
                ToastUtils.showShort("请选择站点");
            }
            else {
                presenter.requestExamine(etName.getText().toString(), webId, etReason.getText().toString(), uuid, "");
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setSiteDialog() {
        // Reset on every open, so confirming requires a fresh selection even if an earlier one
        // exists.
        isClick = false;
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View diaLogView = View.inflate(this, R.layout.dialog_choose_site, null);
        dialog.setContentView(diaLogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The dialog is shown before its window attributes are set to full width and 355dp height
        // at the bottom of the screen.
        dialog.show();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtils.dp2px(355);
        window.setAttributes(layoutParams);
        TextView tvCancel = diaLogView.findViewById(R.id.tv_cancel);
        TextView tvSure = diaLogView.findViewById(R.id.tv_sure);
        RecyclerView rvSite = diaLogView.findViewById(R.id.rv_site);
        tvCancel.setOnClickListener(view -> dialog.dismiss());
        rvSite.setLayoutManager(new LinearLayoutManager(this));
        // The current selections are handed to the adapter so it can start from them.
        CategoryLeftAdapter adapter = new CategoryLeftAdapter(this, siteIds, allSite, allSitePos, 1);
        rvSite.setAdapter(adapter);
        adapter.setOnItemClick(new CategoryLeftAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
            }

            @Override
            public void setOnAllClickListener(List<String> allSite, List<String> allSitePos) {
                // The adapter's lists replace this activity's lists, so the confirm handler reads
                // the latest selection.
                JLiveAuthCenterActivity.this.allSite = allSite;
                JLiveAuthCenterActivity.this.allSitePos = allSitePos;
                isClick = true;
            }
        });
        tvSure.setOnClickListener(view -> {
            if (isClick) {
                // With one site the label shows its name. With two or three, the label shows the
                // first name plus ",...". For example, positions "0" and "2" give webId =
                // siteIds[0].iid + "," + siteIds[2].iid. With more than three, the dialog stays
                // open and shows a toast.
                if (allSite != null && allSite.size() == 1) {
                    tvChooseSite.setText(allSite.get(0));
                    webId = siteIds.get(Integer.parseInt(allSitePos.get(0))).getIid();
                    dialog.dismiss();
                } else if (allSite != null && allSite.size() == 2) {
                    tvChooseSite.setText(allSite.get(0) + ",...");
                    webId = siteIds.get(Integer.parseInt(allSitePos.get(0))).getIid() + ","
                            + siteIds.get(Integer.parseInt(allSitePos.get(1))).getIid();
                    dialog.dismiss();
                } else if (allSite != null && allSite.size() == 3) {
                    tvChooseSite.setText(allSite.get(0) + ",...");
                    webId = siteIds.get(Integer.parseInt(allSitePos.get(0))).getIid() + ","
                            + siteIds.get(Integer.parseInt(allSitePos.get(1))).getIid() + "," +
                            siteIds.get(Integer.parseInt(allSitePos.get(2))).getIid();
                    dialog.dismiss();
                } else if (allSite != null && allSite.size() > 3) {
                    ToastUtils.showShort("最多选择3个站点");
                } else {
                    ToastUtils.showShort("请选择站点");
                }
            } else {
                ToastUtils.showShort("请选择站点");
            }
        });
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void setPresenter() {
        presenter = new JLiveExaminePresenter();
    }

    @Override
    public void showExamine(String msgs, String status) {
        // Only the exact status "success" counts; any other status shows the server message, or a
        // default one when that message is empty.
        if (status.equals("success")) {
            startActivity(new Intent(this, JLiveAuthFinishActivity.class));
        } else {
            ToastUtils.showShort(StringUtils.isEmpty(msgs) ? "认证失败" : msgs);
        }
    }

    @Override
    public void showIsExamine(String examinePass, String state, String failureMessage) {
    }

    @Override
    public void showSiteId(List<JLiveSiteId> siteList) {
        // An empty result is replaced with a new empty list.
        if (siteList.size() > 0) {
            siteIds = siteList;
        } else {
            siteIds = new ArrayList<>();
        }
    }

    @Override
    public void toastMessage(String message) {
    }

    @Override
    public ActivityJliveAuthCenterBinding getBinding(LayoutInflater inflater) {
        return ActivityJliveAuthCenterBinding.inflate(inflater);
    }
}
