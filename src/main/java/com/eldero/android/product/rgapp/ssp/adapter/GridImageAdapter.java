/*
 * Backs a RecyclerView with a private copy of the caller's LocalMedia list. One extra add cell
 * sits at index list.size() while the count is below selectMax. getItemCount and getItemViewType
 * together decide the cells: with selectMax 9 and 4 items there are 5 cells and position 4 is
 * TYPE_CAMERA, while with 9 items there are 9 cells and no add cell. onBindViewHolder fills each
 * cell from the same list that the delete mark edits, so a removal shifts every later position
 * down by one.
 */
package com.eldero.android.product.rgapp.ssp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldero.android.product.R;
import com.eldero.android.product.databinding.GvFilterImageBinding;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures or video of a 随手拍 post in a grid, followed by an add cell (view type 1)
 * while fewer than selectMax are picked. Each picked cell has a delete mark; a tap on it opens its
 * preview through the item click listener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * Read only by getItemCount; setting it below the current size does not trim the list, it only
     * stops the add cell from appearing.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Copies the list so later deletions do not touch the caller's list; null becomes an empty
        // list. Nothing is notified here, so the caller must refresh the view.
        this.list = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public List<LocalMedia> getData() {
        // Returns the live internal list, not a copy, so edits made through it are seen by the
        // adapter.
        return list;
    }

    /**
     * Out-of-range positions are ignored; the RecyclerView is not notified here.
     */
    public void remove(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position right after the last item is the add cell, and that position exists
        // only when getItemCount added it.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(GvFilterImageBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GvFilterImageBinding item = holder.binding;
        if (getItemViewType(position) == TYPE_CAMERA) {
            item.fiv.setImageResource(R.drawable.pic_add);
            item.ivDel.setVisibility(View.INVISIBLE);
            item.tvDuration.setVisibility(View.GONE);
            // The add listener comes from the constructor and is called without a null check, so
            // it must not be null.
            item.fiv.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        item.ivDel.setVisibility(View.VISIBLE);
        item.ivDel.setOnClickListener(v -> {
            // Reads the position at click time rather than the bound one, since earlier deletions
            // may have shifted this cell; NO_POSITION means the cell is leaving the layout.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds the cells from index on so their views match the shifted list.
                notifyItemRangeChanged(index, list.size());
            }
        });
        // Uses the compressed file once compression has run, otherwise the original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        boolean isVideo = PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofVideo();
        item.tvDuration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // The duration text is set for pictures too, where it stays hidden.
        item.tvDuration.setText(DateUtils.formatDurationTime(media.getDuration()));
        Glide.with(holder.itemView.getContext()).load(path).centerCrop().into(item.fiv);
        // The listener is attached only if it was set before this bind, and it reports the
        // position current at click time.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final GvFilterImageBinding binding;

        ViewHolder(GvFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
