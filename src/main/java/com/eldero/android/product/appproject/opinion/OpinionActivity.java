/*
 * Feedback screen: the user types an opinion and a contact, submits them through the presenter,
 * and sees a paged list of past feedback. The list reloads on pull and loads more using the last
 * item's id. Two TextWatchers reject any edit that inserts emoji by restoring the text saved just
 * before the change. Both watchers share the lastText and inputInvalid fields. The opinion watcher
 * also updates a remaining-character counter out of 140. Presenter callbacks end each flow:
 * showRefresh and showMore feed the adapter, and toastFailed and toastSuccessed close the progress
 * dialog. Success also clears both fields and reloads the list.
 */
package com.eldero.android.product.appproject.opinion;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.utils.KeyboardUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.widget.SingleLayoutListView;

import java.util.List;

public class OpinionActivity extends BaseActivity<OpinionPresenter> implements OpinionView {

    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;

    @BindView(R.id.infolist)
    SingleLayoutListView opinionlistview;

    @BindView(R.id.et_opinion)
    EditText et_opinion;

    @BindView(R.id.et_contact)
    EditText et_number;

    @BindView(R.id.tv_opinionsize)
    TextView tv_opinionsize;


    /**
     * Source of the paging cursor: the id of its last item is what presenter.loadMore receives.
     */
    private OpinionAdapter adapter;

    private ProgressDialog progressDialog;

    /**
     * Text of whichever field is being edited, captured before a change so that an emoji insertion
     * can be rolled back to it.
     */
    private String lastText;

    /**
     * Set by onTextChanged and read by afterTextChanged of the same edit; while true,
     * beforeTextChanged stops overwriting lastText, so the rollback's own setText cannot replace
     * the saved text.
     */
    private boolean inputInvalid = false;

    @Override
    protected int getContentViewId() {
        return R.layout.product_opinion;
    }

    @Override
    protected void initData() {
        presenter.refreshData();
    }

    @Override
    protected void initView() {

        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
        mTopToolBar.setOnRightClickListener(() -> submitOpinion());

        et_opinion.addTextChangedListener(opinionWatcher);
        et_number.addTextChangedListener(contactWatcher);

        opinionlistview.setCanLoadMore(true);
        opinionlistview.setAutoLoadMore(true);
        opinionlistview.setCanRefresh(true);
        opinionlistview.setOnLoadListener(() -> {
            // With an empty list there is no cursor, so load-more is ended at once instead of
            // calling the presenter.
            if (adapter.getData().size() > 0) {
                // Example: with 20 items loaded, getCount() - 1 is 19, and that item's id is the
                // cursor for the next page.
                presenter.loadMore(adapter.getData().get(adapter.getCount() - 1).getId());
            } else {
                opinionlistview.onLoadMoreComplete();
            }
        });
        opinionlistview.setOnRefreshListener(() -> {
            presenter.refreshData();
        });
        adapter = new OpinionAdapter(this);
        opinionlistview.setAdapter(adapter);
    }

    @Override
    public void setPresenter() {
        presenter = new OpinionPresenter();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showMore(List<OpinionBean> items) {
        // A successful page clears any earlier failure flag before the footer stops loading; the
        // items are appended to the existing data.
        opinionlistview.setLoadFailed(false);
        opinionlistview.onLoadMoreComplete();
        adapter.addData(items);
    }

    @Override
    public void showMoreError() {
        opinionlistview.setLoadFailed(true);
        opinionlistview.onLoadMoreComplete();
    }

    @Override
    public void showRefresh(List<OpinionBean> items) {
        opinionlistview.onRefreshComplete();
        // Refresh replaces the adapter data, unlike showMore, which appends.
        adapter.setData(items);
    }

    @Override
    public void showRefreshError() {
        opinionlistview.onRefreshComplete();
    }

    @Override
    public void toastFailed(String s) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.show(s);
    }

    @Override
    public void toastSuccessed(String s) {
        // When a field holds text, clearing it fires its watcher with before > 0, which resets
        // inputInvalid, so no rollback happens.
        et_opinion.setText("");
        et_number.setText("");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.show(s);
        // Reloads the list from the first page after a successful submit.
        presenter.refreshData();
    }

    @Override
    public void toastMessage(String message) {

    }

    /**
     * 发表意见反馈
     */
    private void submitOpinion() {
        // Both inputs are trimmed, so whitespace-only text counts as empty.
        String content = et_opinion.getText().toString().trim();
        String contact = et_number.getText().toString().trim();
        if ("".equals(content)) {
            ToastUtils.show(R.string.opinion_contont_error);
            return;
        }
        if ("".equals(contact)) {
            ToastUtils.show(R.string.opinion_contact_none);
            return;
        }

        // The contact passes if it matches either a mobile number or an email address; the checks
        // run in order (content, contact presence, contact format) and each stops with its own
        // toast.
        boolean ismobile = StringUtils.isMobileNumber(contact);
        boolean isemail = StringUtils.isEmail(contact);
        if (!ismobile && !isemail) {
            ToastUtils.show(R.string.opinion_contact_error);
            return;
        }
        KeyboardUtils.hideKeyboard(this);
        // The progress dialog is only shown with window focus, but the submit below is sent either
        // way; toastFailed and toastSuccessed dismiss the dialog if one exists.
        if (hasWindowFocus()) {
            progressDialog = ProgressDialog.show(OpinionActivity.this, "", getString(R.string.please_wait_opinion));
            // Touching outside only closes the dialog; no cancel handling is attached, so the
            // request still runs.
            progressDialog.setCanceledOnTouchOutside(true);
        }
        presenter.submit(content, contact);
    }


    private TextWatcher opinionWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (!inputInvalid) {
                lastText = s.toString();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // before == 0 means nothing was replaced, so the edit is a pure insertion. The scanned
            // range runs from the insertion point to the end of the text: typing at position 3 of
            // a 10-character text scans from 3 to the new end. Any deletion or replacement clears
            // the flag.
            if (before == 0) {
                CharSequence insert = s.subSequence(start, s.length());
                inputInvalid = StringUtils.containsEmoji(insert.toString());
            } else {
                inputInvalid = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Rollback: setText re-enters this watcher, and because replacing non-empty text has
            // before > 0, the nested pass clears inputInvalid and updates the counter for the
            // restored text; the cursor then moves to the end.
            if (inputInvalid) {
                et_opinion.setText(lastText);
                et_opinion.setSelection(lastText.length());
                et_opinion.invalidate();
                ToastUtils.show(R.string.opinion_content_input_error);
            } else {
                int length = s.length();
                // Counter example: 100 characters leaves 140 - 100 = 40; above 140 the label is
                // left as it was.
                if (length <= 140) {
                    tv_opinionsize.setText("还可以输入" + (140 - length) + "字");
                    tv_opinionsize.setTextColor(Color.BLACK);
                }
            }
        }
    };

    /**
     * Applies the same emoji rollback to the contact field, without a counter, and shares lastText
     * and inputInvalid with opinionWatcher.
     */
    private TextWatcher contactWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (!inputInvalid) {
                lastText = s.toString();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (before == 0) {
                CharSequence insert = s.subSequence(start, s.length());
                inputInvalid = StringUtils.containsEmoji(insert.toString());
            } else {
                inputInvalid = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (inputInvalid) {
                et_number.setText(lastText);
                et_number.setSelection(lastText.length());
                et_number.invalidate();
                ToastUtils.show(R.string.opinion_contact_input_error);
            }
        }
    };

}
