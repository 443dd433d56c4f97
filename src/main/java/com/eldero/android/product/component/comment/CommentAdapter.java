/*
 * Shows comments in a ListView and reuses each row through a data binding stored as the row's tag.
 * The adapter owns its list: setData copies the given items in, addData appends, and updateParise
 * raises a row's praise count locally. A tap on a row's praise area goes to the listener with the
 * comment id, the row position and whether the comment was already praised.
 */
package com.eldero.android.product.component.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.eldero.android.product.databinding.CommentListItemBinding;

import java.util.ArrayList;
import java.util.List;

/** The rows of the comment list: who wrote it, when, what, and how many praised it. */
public class CommentAdapter extends BaseAdapter {

    public interface OnPariseClickListener {
        void onPariseClick(String targetId, int position, boolean parised);
    }

    private final Context context;
    private final List<CommentBean> data = new ArrayList<>();
    private OnPariseClickListener onPariseClickListener;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, so changes made through it show only after notifyDataSetChanged.
     */
    public List<CommentBean> getData() {
        return data;
    }

    public void setData(List<CommentBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list adds nothing but still refreshes the rows.
     */
    public void addData(List<CommentBean> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnPariseClickListener(OnPariseClickListener listener) {
        onPariseClickListener = listener;
    }

    /** Counts the user's praise on the comment at position. */
    public void updateParise(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        CommentBean bean = data.get(position);
        int count;
        try {
            // A null or non-numeric count counts as 0, so "5" becomes "6" and null becomes "1".
            count = Integer.parseInt(bean.getGoodnum());
        } catch (NumberFormatException e) {
            count = 0;
        }
        bean.setGoodnum(String.valueOf(count + 1));
        // Marks the row as praised, so its praise image shows selected on the next bind.
        bean.setIsgood("true");
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CommentBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentListItemBinding binding;
        if (convertView == null) {
            binding = CommentListItemBinding.inflate(LayoutInflater.from(context), parent, false);
            // The binding is kept as the tag so a recycled row reuses it instead of looking up its
            // views again.
            binding.getRoot().setTag(binding);
        } else {
            binding = (CommentListItemBinding) convertView.getTag();
        }
        CommentBean bean = data.get(position);
        binding.commentItemName.setText(bean.getName());
        binding.commentItemContent.setText(bean.getContext());
        binding.commentItemTime.setText(bean.getInfotime());
        // A null count shows as "0".
        binding.commentItemParisenum.setText(bean.getGoodnum() == null ? "0" : bean.getGoodnum());
        binding.commentItemPariseimg.setSelected(bean.isParised());
        Glide.with(context).load(bean.getNameimage()).into(binding.commentItemHead);
        // The listener is replaced on every bind, so a recycled row reports its current comment
        // and position.
        binding.commentItemParise.setOnClickListener(v -> {
            if (onPariseClickListener != null) {
                onPariseClickListener.onPariseClick(bean.getCommentid(), position, bean.isParised());
            }
        });
        return binding.getRoot();
    }
}
