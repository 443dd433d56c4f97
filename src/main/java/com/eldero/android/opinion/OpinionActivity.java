/*
 * Feedback screen: the upper part takes an opinion text and a contact, and the list below shows
 * past feedback from OpinionPresenter, with pull-to-refresh and paging keyed on the last item's
 * createtime. Both input fields reject emoji by restoring the text captured before the change,
 * using the isEmoji and tmp fields that their two watchers share. Submitting validates the inputs,
 * shows a progress dialog and calls uploadFeed. toastSuccessed clears both fields and refreshes
 * the list, while toastFailed only closes the dialog and shows the message.
 */
package com.eldero.android.opinion;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.complat.InputMethodUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.opinion.databinding.ProductOpinionBinding;

import java.util.List;

/**
 * 意见反馈列表界面
 */
@Route(path = "/opinion/OpinionActivity")
public class OpinionActivity extends BaseActivity<OpinionPresenter,ProductOpinionBinding> implements OpinionContract.View {

    private ProgressDialog progressDialog;
    private OpinionAdapter mAdapter;

    /**
     * Shared by both watchers: set in onTextChanged and read in the following afterTextChanged and
     * beforeTextChanged; tmp holds the text from before the last accepted edit.
     */
    private boolean isEmoji = false;
    private boolean isChinese = false;
    private boolean isSpace = false;
    private String tmp;

    @Override
    public ProductOpinionBinding getBinding(LayoutInflater inflater) {
        return ProductOpinionBinding.inflate(inflater);
    }

    @Override
    public void setPresenter() {
        presenter = new OpinionPresenter();
    }

    @Override
    public void initView() {
        binding.topToolbar.setOnLeftClickListener(OpinionActivity.this::onBackPressed);
        binding.topToolbar.setOnRightClickListener(this::submitClick);
        binding.etOpinion.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // setText(tmp) in afterTextChanged fires this watcher again, so skipping the
                // snapshot while isEmoji is set keeps tmp on the last emoji-free text.
                if (!isEmoji){
                    tmp = s.toString();
                }
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // before == 0 means characters were only inserted, so the text is checked from
                // start to the end; for example, inserting 2 characters at index 5 into 10
                // characters gives 12 and checks indexes 5 to 11. Any replacement or deletion
                // clears the flag.
                if (before == 0) { // 无输入删除的时候
                    CharSequence c = s.subSequence(start, s.length());
                    isEmoji = StringUtils.containsEmoji(c.toString());
                } else { //删除之前的长度 > 删除之后的总长度 视为删除
                    isEmoji = false;
                }
            }
            @SuppressLint("SetTextI18n")
            public void afterTextChanged(Editable s) {
                if (isEmoji){
                    binding.etOpinion.setText(tmp);
                    binding.etOpinion.setSelection(tmp.length());
                    binding.etOpinion.invalidate();
                    ToastUtils.showShort(R.string.opinion_content_input_error);
                }else {
                    int len = s.length();
                    // Counter for a 140-character limit: typing 25 characters shows 115 remaining,
                    // and the label is left unchanged once the length passes 140.
                    int len2 = 140;
                    if (len <= len2){
                        binding.tvOpinionsize.setText("还可以输入"+(len2 - len)+"字");
                        binding.tvOpinionsize.setTextColor(Color.BLACK);
                    }
                }
            }
        });
        binding.etContact.addTextChangedListener(contactWatcher);
        binding.infolist.setCanLoadMore(true);
        binding.infolist.setAutoLoadMore(true);
        binding.infolist.setCanRefresh(true);
        binding.infolist.setOnLoadListener(() -> {
            // Loads the next page using the createtime of the last list item as the cursor; with
            // an empty list there is no cursor, so loading is ended at once.
            if(mAdapter.getList().size()>0){
                presenter.requestMore(mAdapter.getList().get(mAdapter.getCount()-1).getCreatetime());
            }else{
                binding.infolist.onLoadMoreComplete();
            }
        });
        binding.infolist.setOnRefreshListener(() -> presenter.requestRefresh());
        mAdapter = new OpinionAdapter(OpinionActivity.this);
        binding.infolist.setAdapter(mAdapter);
    }

    private TextWatcher contactWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (!isEmoji){
                tmp = s.toString();
            }
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (before == 0) {
                CharSequence c = s.subSequence(start, s.length());
                isEmoji = StringUtils.containsEmoji(c.toString());
            } else {
                isEmoji = false;
            }
        }
        public void afterTextChanged(Editable s) {
            if (isEmoji) {
                binding.etContact.setText(tmp);
                binding.etContact.setSelection(tmp.length());
                binding.etContact.invalidate();
                ToastUtils.showShort(R.string.opinion_contact_input_error);
            }
        }
    };

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showMore(List<OpinionEntity> entities) {
        // Resets the failed flag that showMoreError sets, then ends loading and appends the page.
        binding.infolist.setLoadFailed(false);
        binding.infolist.onLoadMoreComplete();
        mAdapter.notifyMore(entities);
    }

    @Override
    public void showMoreError() {
        binding.infolist.setLoadFailed(true);
        binding.infolist.onLoadMoreComplete();
    }

    @Override
    public void showRefresh(List<OpinionEntity> entities){
        binding.infolist.onRefreshComplete();
        // Replaces the adapter's whole list, unlike showMore, which appends.
        mAdapter.notifyRefresh(entities);
    }

    @Override
    public void showRefreshError(){
        binding.infolist.onRefreshComplete();
    }

    @Override
    public void toastFailed(String message) {
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void toastSuccessed(String message) {
        binding.etOpinion.setText("");
        binding.etContact.setText("");
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        ToastUtils.showShort(message);
        presenter.requestRefresh();
    }

    private void submitClick() {
        String content = binding.etOpinion.getText().toString().trim();
        String contact = binding.etContact.getText().toString().trim();
        // Content and contact are trimmed first, so whitespace-only input counts as empty; the
        // contact must pass either the simple mobile check or the email check.
        if("".equals(content)){
            ToastUtils.showShort(R.string.opinion_contont_error);
        }else if("".equals(contact)){
            ToastUtils.showShort(R.string.opinion_contact_none);
        } else if(!StringUtils.isMobileSimple(contact)&&! StringUtils.isEmail(contact)){

            ToastUtils.showShort(R.string.opinion_contact_error);
        }else{
            InputMethodUtils.hideSoftInput(OpinionActivity.this);
            // The progress dialog is shown only while the window has focus; uploadFeed runs either
            // way, and the toast callbacks dismiss the dialog only if one exists.
            if (hasWindowFocus()) {
                progressDialog = ProgressDialog.show(OpinionActivity.this, "", getString(R.string.please_wait_opinion));
                progressDialog.setCanceledOnTouchOutside(true);
            }
            presenter.uploadFeed(content, contact);
        }
    }

    @Override
    public void initData() {
        // The first page is loaded by the same refresh request that pull-to-refresh uses.
        presenter.requestRefresh();
    }
}
