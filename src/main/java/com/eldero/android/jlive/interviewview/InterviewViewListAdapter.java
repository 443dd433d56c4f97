/*
 * Binds interview media items to list rows and keeps a separate list of image paths for the photo
 * browser. notifyRefresh rebuilds that path list before the base class updates the rows. A row
 * click sends the listener either the video path alone or the image list with the clicked image's
 * index. The holder chooses how Glide loads each item: as a video frame, an animated GIF, or a
 * static image.
 */
package com.eldero.android.jlive.interviewview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.eldero.android.base.BaseHolder;
import com.eldero.android.base.BaseRecyclerViewAdapter;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.databinding.ItemListInterviewViewBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class InterviewViewListAdapter extends BaseRecyclerViewAdapter<InterviewView, ItemListInterviewViewBinding> {

    /**
     * Paths of type-1 items in list order. The listener receives this same list object, not a
     * copy.
     */
    private final ArrayList<String> imgList = new ArrayList<>();

    private InterviewViewListAdapter.OnItemClickListener mOnItemClickListener = null;

    /**
     * Clears imgList and refills it with the paths of type-1 items. For example, items (type 0
     * v.mp4, type 1 a.jpg, type 1 b.gif) give [a.jpg, b.gif]. A null argument throws in the loop.
     */
    private void getImgList(List<InterviewView> newDatas) {
        imgList.clear();
        for (InterviewView subjectMedia : newDatas) {
            String filePath = subjectMedia.getFilePath();
            if (subjectMedia.getFileType() == 1) {
                imgList.add(filePath);
            }
        }
    }

    @Override
    public void notifyMore(List<InterviewView> newDatas) {
        getImgList(newDatas);
        super.notifyMore(newDatas);
    }

    @Override
    public void notifyRefresh(List<InterviewView> newDatas) {
        getImgList(newDatas);
        super.notifyRefresh(newDatas);
    }

    public void setOnItemClickListener(InterviewViewListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ItemListInterviewViewBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemListInterviewViewBinding.inflate(inflater, parent, false);
    }

    @Override
    public BaseHolder<InterviewView, ItemListInterviewViewBinding> getHolder(ItemListInterviewViewBinding binding, int viewType) {
        return new InterviewViewListHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseHolder<InterviewView, ItemListInterviewViewBinding> holder, int position) {
        // mInfos is the base class's backing list. The path and the position are captured at bind
        // time, so a click reports the values this row was bound with.
        InterviewView mediaData = mInfos.get(position);
        String filePath = mediaData.getFilePath();
        holder.setData(mediaData, position);
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(v -> {
            // Type 0 passes no image list and the adapter position. Every other type passes
            // imgList and the path's index in it, which is -1 if the path is not in the list.
            if (mOnItemClickListener != null && mediaData.getFileType() == 0) {
                mOnItemClickListener.onItemClick(filePath, null, position);
            } else if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(filePath, imgList, imgList.indexOf(filePath));
            }
        });
    }

    public interface OnItemClickListener {

        /**
         * Receives the clicked item's path, the image list (or null for a video), and the index at
         * which to start.
         */
        void onItemClick(String url, ArrayList<String> imgList, int currentItem);

    }

    public static class InterviewViewListHolder extends BaseHolder<InterviewView, ItemListInterviewViewBinding> {

        public InterviewViewListHolder(ItemListInterviewViewBinding binding) {
            super(binding);
        }

        @Override
        public void setData(InterviewView mediaData, int position) {
            // For videos, Glide loads the path with a thumbnail request for the same path. The
            // ImageView's current drawable serves as placeholder, so a recycled row shows its
            // previous picture until the new load finishes.
            if (mediaData.getFileType() == 0) {
                Glide.with(binding.contentIv).load(mediaData.getFilePath())
                        .thumbnail(Glide.with(binding.contentIv).load(mediaData.getFilePath()))
                        .placeholder(binding.contentIv.getDrawable())
                        .error(R.drawable.general_default_imagebg2_1)
                        .into(binding.contentIv);
            } else if (mediaData.getFilePath().endsWith("gif") || mediaData.getFilePath().endsWith("GIF")) {
                Glide.with(binding.contentIv).asGif()
                        .load(mediaData.getFilePath())
                        .placeholder(binding.contentIv.getDrawable())
                        .error(R.drawable.general_default_imagebg2_1)
                        .into(binding.contentIv);
            } else {
                Glide.with(binding.contentIv).load(mediaData.getFilePath())
                        .error(R.drawable.general_default_imagebg2_1)
                        .placeholder(binding.contentIv.getDrawable())
                        .into(binding.contentIv);
            }
            // INVISIBLE keeps the play icon's space, so image rows keep the same layout as video
            // rows.
            binding.playIv.setVisibility(mediaData.getFileType() == 0 ? View.VISIBLE : View.INVISIBLE);
            binding.contentTv.setText(mediaData.getMediaDesc());
        }
    }
}
