/*
 * Adapts a single LiveData record to a list. The record is held in its own field rather than in
 * the base class's list, and the row count and binding are both derived from that field. The
 * nested holder writes the subject name and description into the row.
 */
package com.eldero.android.jlive.interviewintroduce;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.eldero.android.base.BaseHolder;
import com.eldero.android.base.BaseRecyclerViewAdapter;
import com.eldero.android.jlive.databinding.ItemListInterviewIntroduceBinding;
import com.eldero.android.jlive.live.bean.LiveData;

public class InterviewIntroduceListAdapter extends BaseRecyclerViewAdapter<LiveData, ItemListInterviewIntroduceBinding> {

    private LiveData liveData;

    @Override
    public int getItemCount() {
        // Row count depends only on the stored record: null gives 0 rows, and any record gives 1.
        return liveData == null ? 0 : 1;
    }

    /**
     * A full data-set refresh is enough because there is at most one row; passing null empties the
     * list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyRefresh(LiveData liveData) {
        this.liveData = liveData;
        notifyDataSetChanged();
    }

    @Override
    public ItemListInterviewIntroduceBinding getBinding(LayoutInflater inflater,
                                                        ViewGroup parent, int viewType) {
        return ItemListInterviewIntroduceBinding.inflate(inflater, parent, false);
    }

    @Override
    public BaseHolder<LiveData, ItemListInterviewIntroduceBinding> getHolder(
            ItemListInterviewIntroduceBinding binding, int viewType) {
        return new InterviewIntroduceListHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseHolder<LiveData, ItemListInterviewIntroduceBinding> holder, int position) {
        // Position is not used to pick data, since with at most one row it is always 0.
        holder.setData(liveData, position);
    }

    public static class InterviewIntroduceListHolder extends BaseHolder<LiveData, ItemListInterviewIntroduceBinding> {

        public InterviewIntroduceListHolder(ItemListInterviewIntroduceBinding itemView) {
            super(itemView);
        }

        @Override
        public void setData(LiveData liveData, int position) {
            binding.titleTv.setText(liveData.getSubjectName());
            binding.textTv.setText(liveData.getSubjectDesc());
        }
    }
}
