/*
 * Feeds a list of comments into one linear section of a multi-section RecyclerView, with one
 * inflated row per comment showing its text and a formatted time. Callers either append with
 * addComments or replace the list with setComments. Both redraw the whole section, and getComments
 * returns the list the adapter currently holds.
 */
package com.eldero.android.product.rgrm.user.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.comment.CommentBean;

import java.util.ArrayList;
import java.util.List;

public class MyCommentAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private List<CommentBean> comments = new ArrayList<>();

    public void addComments(List<CommentBean> comments){
        // Appends to whichever list is current, which after setComments is the caller's own list
        // object.
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    public void setComments(List<CommentBean> comments) {
        // Keeps the caller's list itself rather than a copy, so later addComments calls append to
        // that same list.
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // The size check only covers the empty case; otherwise position comes from
            // getItemCount and is in range.
            if (comments != null && comments.size() > 0) {
                ((ItemViewHolder) holder).bind(comments.get(position));
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int
            viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_comment_item_adapter,
                parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single column, so rows stack vertically within this section.
        return new LinearLayoutHelper();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.time_tv)
        TextView time_tv;
        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(CommentBean comment) {
            title_tv.setText(comment.getContext());
            try {
                // infotime is parsed as a long before formatting. A non-numeric value throws, is
                // caught and logged, and leaves time_tv without new text for this row.
                String time = TimeUtils.formatTime(Long.parseLong(comment.getInfotime()));
                time_tv.setText(time);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public List<CommentBean> getComments(){
        return comments;
    }
}
