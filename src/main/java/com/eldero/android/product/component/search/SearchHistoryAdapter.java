/*
 * Recycler adapter for past search keywords, where each row shows the keyword and a delete icon.
 * It uses BaseRecyclerAdapter's items list and adds insert-at-top, remove and clear operations,
 * each of which edits the list and then notifies the RecyclerView of that change. Tapping a row's
 * delete icon passes the row's current adapter position to the ItemDeleteListener, which is
 * expected to do the removal.
 */
package com.eldero.android.product.component.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldero.android.complat.base.BaseRecyclerAdapter;
import com.eldero.android.complat.base.BaseViewHolder;
import com.eldero.android.product.R;

/**
 * 搜索历史记录
 */

public class SearchHistoryAdapter extends BaseRecyclerAdapter<SearchHistoryBean> {

    /**
     * Must be set before any delete icon is tapped, because bind calls it without a null check.
     */
    private ItemDeleteListener itemDeleteListener;

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(SearchHistoryBean bean) {
        // Index 0 keeps the newest keyword first.
        items.add(0, bean);
        notifyItemInserted(0);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.search_history_item;
    }

    @Override
    public BaseViewHolder<SearchHistoryBean> createHolder(View v, int viewType) {
        return new SearchHistoryAdapter.MyHolder(v);
    }

    public void setItemDeleteListener(SearchHistoryAdapter.ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    public interface ItemDeleteListener {
        void onItemDelete(int position);
    }

    public class MyHolder extends BaseViewHolder<SearchHistoryBean> {
        @BindView(R.id.item_delete_iv)
        ImageView deleteTv;
        @BindView(R.id.item_history_tv)
        TextView titleTv;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(SearchHistoryBean item, int position) {
            titleTv.setText(item.getKeyword());
            deleteTv.setOnClickListener((v) -> {
                // getAdapterPosition is used instead of the bound position because earlier
                // removals shift rows without rebinding them; it returns -1 while the row is being
                // removed or is not laid out, and the check skips that case.
                int current = getAdapterPosition();
                if (current >= 0) {
                    itemDeleteListener.onItemDelete(current);
                }
            });
        }
    }
}
