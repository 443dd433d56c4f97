/*
 * Lists guest names as rows, each with a delete icon that reports the row's position to
 * OnGuestDeleteListener. setData swaps in a new list by reference and rebinds every row. The
 * adapter never removes an entry itself, so for a deletion to show, the owner changes the list and
 * calls setData again.
 */
package com.eldero.android.jlive.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.eldero.android.jlive.R;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class JLivingGuestAdapter extends DelegateAdapter.Adapter< RecyclerView.ViewHolder > {

    private OnGuestDeleteListener mListener;


    /**
     * Starts empty so the adapter can be attached before setData runs; setData may also set it to
     * null, and getItemCount reports that as zero rows.
     */
    private List<String> guest = new ArrayList<>();

    public void setData(List<String> guests) {
        this.guest = guests;
        notifyDataSetChanged();
    }

    public void setGuestDeleteClickListener(OnGuestDeleteListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return guest != null ? guest.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_item_adapter, parent, false);
        return new GuestHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GuestHolder) {
            // Positions come from getItemCount, so guest.get(position) stays in range as long as
            // the list does not change between counting and binding.
            if (guest != null && guest.size() > 0)
                ((GuestHolder) holder).setDate(guest.get(position), position);
        }
    }

    public class GuestHolder extends RecyclerView.ViewHolder {
        public TextView tvGuest;
        public ImageView ivDelete;

        public GuestHolder(@NonNull View itemView) {
            super(itemView);
            tvGuest = itemView.findViewById(R.id.tv_guest);
            ivDelete = itemView.findViewById(R.id.delete_iv);
        }

        @SuppressLint("SetTextI18n")
        private void setDate(String data, int position) {

            tvGuest.setText(data);
            ivDelete.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnGuestDeleteClick(position);
                }
            });
        }
    }

    /**
     * Receives the row's index in the list last passed to setData.
     */
    public interface OnGuestDeleteListener {

        void OnGuestDeleteClick(int position);
    }
}
