package com.eldero.android.product.component.column.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;
import com.eldero.android.product.R;
import com.eldero.android.product.component.BaseDialogFragment;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.component.column.ColumnCallback;

/**
 *栏目管理
 */
public class ColumnManagerDialogFragment extends BaseDialogFragment<ColumnPresenter> implements ColumnView, ColumnCallback {

    /**
     * The mine list, hint text, more list, close icon and edit button are bound by id from the
     * dialog layout.
     */
    @BindView(R.id.mine_channel_rv)RecyclerView mineRv;
    @BindView(R.id.my_column_hint_tv)TextView columnHintTv;
    @BindView(R.id.more_rv)RecyclerView moreRv;
    @BindView(R.id.manager_close_iv)ImageView closeIv;
    @BindView(R.id.edit_tv)JmRoundTextView editTv;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
    @Override
    protected void loadData() {
        throw new AbstractMethodError();
    }
    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }

}
