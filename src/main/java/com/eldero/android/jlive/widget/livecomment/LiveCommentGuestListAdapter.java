/*
 * Adapter for a single-choice list of guests, each row showing a rank and a name. currentPosition
 * holds the chosen row, or -1 for none. A click toggles it, rebinds every row so only the chosen
 * one is drawn highlighted, and then reports the clicked guest to the item click listener.
 * getSelected and getUserTitle give callers the chosen guest's name and rank.
 */
package com.eldero.android.jlive.widget.livecomment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.eldero.android.base.BaseHolder;
import com.eldero.android.base.BaseRecyclerViewAdapter;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.databinding.ItemListGuestCommentBinding;

public class LiveCommentGuestListAdapter extends BaseRecyclerViewAdapter<LiveCommentGuest, ItemListGuestCommentBinding> {

    /**
     * -1 means no row is chosen; any other value indexes mInfos.
     */
    private int currentPosition = -1;

    /**
     * Returns an empty string when nothing is chosen or the list is null or empty.
     */
    public String getSelected() {
        if (mInfos != null && mInfos.size() > 0 && currentPosition != -1) {
            return mInfos.get(currentPosition).getName();
        }
        return "";
    }

    /**
     * Same guards as getSelected, returning the rank instead of the name.
     */
    public String getUserTitle() {
        if (mInfos != null && mInfos.size() > 0 && currentPosition != -1) {
            return mInfos.get(currentPosition).getRank();
        }
        return "";
    }

    @Override
    public ItemListGuestCommentBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemListGuestCommentBinding.inflate(inflater,parent,false);
    }

    @Override
    public BaseHolder<LiveCommentGuest, ItemListGuestCommentBinding> getHolder(
            ItemListGuestCommentBinding binding, int viewType) {
        return new LiveCommentGuestListHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<LiveCommentGuest, ItemListGuestCommentBinding> holder,
            @SuppressLint("RecyclerView") int position) {
        // Colors and background are set in both branches because recycled rows otherwise keep the
        // styling of the row they last showed.
        if (currentPosition == position) {
            holder.binding.getRoot().setBackgroundResource(R.drawable.bg_selected_gust_comment);
            holder.binding.guestTv.setTextColor(Color.parseColor("#108EE9"));
            holder.binding.guestRankTv.setTextColor(Color.parseColor("#108EE9"));
            holder.binding.guestNameTv.setTextColor(Color.parseColor("#108EE9"));
        } else {
            holder.binding.getRoot().setBackgroundResource(R.drawable.bg_gust_comment);
            holder.binding.guestTv.setTextColor(Color.parseColor("#000000"));
            holder.binding.guestRankTv.setTextColor(Color.parseColor("#999999"));
            holder.binding.guestNameTv.setTextColor(Color.parseColor("#999999"));
        }
        holder.setData(mInfos.get(position),position);
        // Clicking another row moves the choice there; clicking the chosen row clears it.
        // notifyDataSetChanged rebinds all rows, so the old row loses its highlight at once. The
        // position used is the one captured when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (currentPosition != position) {
                currentPosition = position;
                notifyDataSetChanged();
            } else {
                currentPosition = -1;
                notifyDataSetChanged();
            }
            // The listener hears every click, including one that clears the choice, and always
            // gets the clicked guest; callers read getSelected to tell whether a guest is now
            // chosen.
            if (null != mOnItemClickListener && mInfos.size() > 0) {
                mOnItemClickListener.onItemClick(mInfos.get(position), position);
            }
        });
    }

    public static class LiveCommentGuestListHolder extends BaseHolder<LiveCommentGuest, ItemListGuestCommentBinding> {

        public LiveCommentGuestListHolder(@NonNull ItemListGuestCommentBinding itemView) {
            super(itemView);
        }

        @Override
        public void setData(LiveCommentGuest dataModel, int position) {
            // Only rank and name come from the model; guestTv keeps whatever text the layout gives
            // it.
            binding.guestRankTv.setText(dataModel.getRank());
            binding.guestNameTv.setText(dataModel.getName());
        }
    }

}
