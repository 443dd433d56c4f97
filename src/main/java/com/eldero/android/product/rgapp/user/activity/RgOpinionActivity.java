/*
 * Lets the user submit feedback with a contact and browse earlier feedback in a list that supports
 * pull-to-refresh and paged loading. The presenter fetches pages and uploads, then calls back
 * through the show and toast methods, which end the list's refresh and load-more indicators where
 * they apply. Submission validates both fields, hides the keyboard and shows a progress dialog;
 * success clears the fields and reloads. Two text watchers share the isEmoji and tmp fields to
 * undo any edit that inserts an emoji, and the feedback watcher also shows how many of 140
 * characters remain.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.complat.InputMethodUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.databinding.RgProductOpinionBinding;
import com.eldero.android.product.rgapp.user.adapter.RgOpinionAdapter;
import com.eldero.android.product.rgapp.user.mvp.RgOpinionContract;
import com.eldero.android.product.rgapp.user.mvp.RgOpinionEntity;
import com.eldero.android.product.rgapp.user.mvp.RgOpinionPresenter;

import java.util.List;

@Route(path = "/rgapp/user/RgOpinionActivity")
public class RgOpinionActivity extends BaseActivity<RgOpinionPresenter, RgProductOpinionBinding>
        implements RgOpinionContract.View {

    /**
     * Created only when submission starts while the window has focus, so it may be null when the
     * presenter reports back.
     */
    private ProgressDialog progressDialog;
    private boolean isEmoji = false, isChinese = false, isSpace = false;// 判断是否含有emoji或中文
    private String tmp;// 用户本次没有输入前tmp初始化为上次编辑框的值用作恢复
    private RgOpinionAdapter mAdapter;

    @Override
    public void setPresenter() {
        presenter = new RgOpinionPresenter();
    }

    @Override
    public void initData() {
        presenter.requestRefresh();
    }

    @Override
    public void initView() {
        binding.topToolbar.setOnLeftClickListener(this::onBackPressed);
        binding.topToolbar.setOnRightClickListener(this::submitClick);

        binding.etOpinion.addTextChangedListener(mTextWatcher);
        binding.etContact.addTextChangedListener(contactWatcher);
        binding.infolist.setCanLoadMore(true);
        binding.infolist.setAutoLoadMore(true);
        binding.infolist.setCanRefresh(true);
        binding.infolist.setOnLoadListener(() -> {
            // Paging uses the createtime of the last loaded item as the cursor for the next page;
            // with nothing loaded yet, load-more is just marked complete so the footer does not
            // stay busy.
            if (mAdapter.getList().size() > 0) {
                String createTime = mAdapter.getList().get(mAdapter.getCount() - 1).getCreatetime();
                presenter.requestMore(createTime);
            } else {
                binding.infolist.onLoadMoreComplete();
            }
        });
        binding.infolist.setOnRefreshListener(() -> presenter.requestRefresh());
        mAdapter = new RgOpinionAdapter(this);
        binding.infolist.setAdapter(mAdapter);

    }

    @Override
    public void showMore(List<RgOpinionEntity> list) {
        // Clears any earlier failed state before handling the page; a null or empty page only
        // toasts that there is no more data.
        binding.infolist.setLoadFailed(false);
        binding.infolist.onRefreshComplete();
        binding.infolist.onLoadMoreComplete();
        if (list != null && list.size() > 0) {
            mAdapter.notifyMore(list);
        } else {
            ToastUtils.showShort("没有更多数据了");
        }
    }

    @Override
    public void showMoreError() {
        binding.infolist.setLoadFailed(true);
        binding.infolist.onRefreshComplete();
        binding.infolist.onLoadMoreComplete();
    }

    @Override
    public void showRefresh(List<RgOpinionEntity> list) {
        binding.infolist.onLoadMoreComplete();
        binding.infolist.onRefreshComplete();
        // An empty page leaves the current items and list visibility unchanged; only a non-empty
        // page replaces the adapter contents and makes the list visible.
        if (list.size() > 0) {
            binding.infolist.setVisibility(View.VISIBLE);
            mAdapter.notifyRefresh(list);
        }
    }

    @Override
    public void showRefreshError() {
        binding.infolist.onRefreshComplete();
        binding.infolist.onLoadMoreComplete();
    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void toastFailed(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void toastSuccessed(String message) {
        // Clearing the fields also runs the text watchers, so the counter goes back to 140
        // remaining.
        binding.etOpinion.setText("");
        binding.etContact.setText("");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showShort(message);
        presenter.requestRefresh();

    }

    private void submitClick() {
        String opinionStr = binding.etOpinion.getText().toString().trim();
        String formStr = binding.etContact.getText().toString().trim();
        // Checks stop at the first failure, in this order: empty feedback, empty contact, then a
        // contact that is neither a simple mobile number nor an email per StringUtils; trimming
        // first means whitespace-only input counts as empty.
        if ("".equals(opinionStr)) {
            ToastUtils.showShort(R.string.opinion_contont_error);
            return;
        }
        if ("".equals(formStr)) {
            ToastUtils.showShort(R.string.opinion_contact_none);
            return;
        }
        if (!(StringUtils.isMobileSimple(formStr) || StringUtils.isEmail(formStr))) {
            ToastUtils.showShort(R.string.opinion_contact_error);
            return;
        }
        InputMethodUtils.hideSoftInput(this);
        // Without window focus no progress dialog is shown, but the upload still goes ahead.
        if (RgOpinionActivity.this.hasWindowFocus()) {
            progressDialog = ProgressDialog.show(RgOpinionActivity.this, "",
                    getString(R.string.please_wait_opinion));
            progressDialog.setCanceledOnTouchOutside(true);
        }
        presenter.uploadFeed(opinionStr, formStr);
    }

    /**
     * For each edit the callbacks run beforeTextChanged, onTextChanged, afterTextChanged: the
     * first saves the text to tmp, the second decides whether an emoji was inserted, the third
     * restores tmp if so. Restoring calls setText, which re-enters this watcher; when the field
     * held text that replacement has a non-zero before count, so isEmoji is reset and the counter
     * update runs.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable s) {
            if (isEmoji) { // 如果用户输入的是emoji表情则把用户上一次输入的正常文字恢复
                binding.etOpinion.setText(tmp);
                int len = tmp.length();
                binding.etOpinion.setSelection(len);
                binding.etOpinion.invalidate();
                ToastUtils.showShort(R.string.opinion_content_input_error);
            } else {

                // Updates the remaining count only up to 140 characters; e.g. 25 characters shows
                // 115 remaining in black, while longer text leaves the previous message in place.
                int len = s.length();
                // 这里是动态显示限制剩余输入文字数长度
                if (len <= 140) {
                    int sum = 140- len;
                    binding.tvOpinionsize.setText("还可以输入" + sum + "字");
                    binding.tvOpinionsize.setTextColor(Color.BLACK);
                }
            }
        }

        // During the re-entrant setText(tmp) the text passed in still holds the emoji, so skipping
        // the snapshot keeps tmp at the last clean value.
        public void beforeTextChanged(CharSequence s, int start, int count,
                                         int after) {
            if (isEmoji) { // 如果用户输入的是emoji表情则不保存，保留上次输入的内容
                return;
            }
            tmp = s.toString();
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                     int count) {
            if (before == 0) {
                // Only pure insertions (before == 0) are checked, and the check covers everything
                // from the insertion point to the end of the text, not just the new characters.
                CharSequence input = s.subSequence(start, s.length());
                if (StringUtils.containsEmoji(input.toString())) {
                    isEmoji = true;
                } else {
                    isEmoji = false;
                }
            } else {
                isEmoji = false;// 删除或替换字符时重置状态为false
            }
        }
    };

    /**
     * Follows the same steps as mTextWatcher for the contact field, without a counter, and reads
     * and writes the same isEmoji and tmp fields.
     */
    private TextWatcher contactWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (isEmoji) { // 如果用户输入的是emoji表情则把用户上一次输入的正常文字恢复
                binding.etContact.setText(tmp);
                int len = tmp.length();
                binding.etContact.setSelection(len);
                binding.etContact.invalidate();
                ToastUtils.showShort(R.string.opinion_contact_input_error);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (isEmoji) { // 如果用户输入的是emoji表情则不保存，保留上次输入的内容
                return;
            }
            tmp = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (before == 0) {
                CharSequence input = s.subSequence(start, s.length());
                if (StringUtils.containsEmoji(input.toString())) {
                    isEmoji = true;
                } else {
                    isEmoji = false;
                }
            } else {
                isEmoji = false;// 删除或替换字符时重置状态为false
            }
        }
    };

    @Override
    public RgProductOpinionBinding getBinding(LayoutInflater inflater) {
        return RgProductOpinionBinding.inflate(inflater);
    }
}
