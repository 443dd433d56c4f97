/*
 * Feeds image-and-text live records into a RecyclerView and routes taps on their media to a
 * listener. Each time a batch arrives through notifyMore or notifyRefresh, the records are first
 * scanned to flag videos by file suffix and to collect image URLs into one shared list. Binding
 * then reads those flags to choose between a text line, a still image, a GIF or a video thumbnail.
 * A record with a replied-to message shows that message in the main section and its own content in
 * the web section; otherwise the web section is hidden.
 */
package com.eldero.android.jlive.imagetextrecord;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.eldero.android.base.BaseHolder;
import com.eldero.android.base.BaseRecyclerViewAdapter;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.databinding.ItemListImageTextRecordBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class ImageTextRecordListAdapter extends BaseRecyclerViewAdapter<ImageTextRecord, ItemListImageTextRecordBinding> {
    /**
     * Image URLs of the last batch passed to notifyMore or notifyRefresh, in scan order; a tapped
     * image's position in it becomes the start index sent to the listener.
     */
    private final ArrayList<String> imgList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Rebuilds imgList from one batch and writes the video flags back onto each record. Only the
     * batch given is scanned, so after notifyMore the list holds just the appended page. Any
     * non-empty main content that is not a video URL is added, while web content counts only when
     * its media flag is 2; duplicate URLs are kept.
     */
    private void getImgList(List<ImageTextRecord> imageTextRecords) {
        imgList.clear();
        for (ImageTextRecord record : imageTextRecords) {
            String content = record.getContent();
            if (!StringUtils.isEmpty(content)) {
                // The suffix test is case-sensitive: content ending in ".mp4" gets flag 1, while
                // content ending in ".MP4" or ".jpg" gets 0 and is treated as an image.
                int isVideo = (content.endsWith(".mp4") || content.endsWith(".swf") || content.endsWith(".flv") || content.endsWith(".wmv")) ? 1 : 0;
                record.setIsVideo(isVideo);
                if (isVideo == 0) {
                    imgList.add(content);
                }
            }
            String webUserContent = record.getWebUserContent();
            // Null or empty web content skips this block, so the record's web video flag keeps
            // whatever value it already held.
            if (record.getWebUserisMedia() == 2 && !StringUtils.isEmpty(webUserContent)) {
                int isWebUserContent = (webUserContent.endsWith(".mp4") || webUserContent.endsWith(".swf") || webUserContent.endsWith(".flv") || webUserContent.endsWith(".wmv")) ? 1 : 0;
                record.setWebIsVideo(isWebUserContent);
                if (isWebUserContent == 0) {
                    imgList.add(webUserContent);
                }
            }
        }
    }


    @Override
    public void notifyMore(List<ImageTextRecord> infos) {
        // Scanning before the base adapter receives the batch means the flags read during binding
        // and in the click handlers are already set.
        getImgList(infos);
        super.notifyMore(infos);
    }

    @Override
    public void notifyRefresh(List<ImageTextRecord> infos) {
        getImgList(infos);
        super.notifyRefresh(infos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ItemListImageTextRecordBinding getBinding(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        return ItemListImageTextRecordBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public BaseHolder<ImageTextRecord, ItemListImageTextRecordBinding> getHolder(ItemListImageTextRecordBinding binding, int mViewType) {
        return new ImageTextRecordListHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<ImageTextRecord, ItemListImageTextRecordBinding> holder, int position) {
        // content and webUserContent are captured at bind time, so a click sends the values the
        // row had when it was last bound.
        ImageTextRecord imageTextRecord = mInfos.get(position);
        String content = imageTextRecord.getContent();
        String webUserContent = imageTextRecord.getWebUserContent();
        holder.setData(imageTextRecord, position);
        holder.binding.contentFl.setOnClickListener(v -> {
            // The listener is checked on each click, so one set after binding still receives taps.
            // Videos are sent with no list and the adapter position; images with the shared list
            // and their index in it, which is the first match for a duplicate URL and -1 when the
            // URL is absent.
            if (mOnItemClickListener != null && imageTextRecord.getIsVideo() == 1) {
                mOnItemClickListener.onItemClick(content, null, position);
            } else if (mOnItemClickListener != null && imageTextRecord.getIsMedia() == 2) {
                mOnItemClickListener.onItemClick(content, imgList, imgList.indexOf(content));
            }
        });
        // Same routing for the web section, keyed on the web flags and the web user content.
        holder.binding.webContentFl.setOnClickListener(v -> {
            if (mOnItemClickListener != null && imageTextRecord.getWebIsVideo() == 1) {
                mOnItemClickListener.onItemClick(webUserContent, null, position);
            } else if (mOnItemClickListener != null && imageTextRecord.getWebUserisMedia() == 2) {
                mOnItemClickListener.onItemClick(webUserContent, imgList, imgList.indexOf(webUserContent));
            }
        });

    }


    /**
     * Binds one record to the row's views; it keeps no state of its own beyond the binding.
     */
    public static class ImageTextRecordListHolder extends BaseHolder<ImageTextRecord, ItemListImageTextRecordBinding> {

        public ImageTextRecordListHolder(ItemListImageTextRecordBinding binding) {
            super(binding);
        }

        @Override
        public void setData(ImageTextRecord bean, int position) {


            //只有直播内容
            if (StringUtils.isEmpty(bean.getReplyed() + "")) {
                // In this branch only the main section is filled, from this record's own fields,
                // and all three web views are hidden so a recycled row shows nothing left from an
                // earlier reply layout.
                binding.usernameTv.setText(getContents(bean.getUserTitle(), bean.getNickName(), bean.getUsertype()));
                binding.contentFl.setVisibility((bean.getIsMedia() == 2 || bean.getIsVideo() == 1) ? View.VISIBLE : View.GONE);
                binding.contentPlayIv.setVisibility(bean.getIsVideo() == 1 ? View.VISIBLE : View.GONE);
                if (bean.getIsVideo() == 1) {
                    // Videos load the same URL as both image and thumbnail; keeping the current
                    // drawable as placeholder avoids a blank frame while a recycled view reloads,
                    // and the default background shows if loading fails.
                    Glide.with(binding.contentIv).load(bean.getContent()).thumbnail(Glide.with(binding.contentIv).load(bean.getContent()))
                            .placeholder(binding.contentIv.getDrawable()).error(R.drawable.general_default_imagebg2_1).into(binding.contentIv);

                } else if (bean.getIsMedia() == 2) {
                    // GIF detection is by suffix in all-lower or all-upper case only, so a URL
                    // ending in "Gif" loads as a still image.
                    if (bean.getContent().endsWith("gif") || bean.getContent().endsWith("GIF")) {
                        Glide.with(binding.contentIv).asGif().load(bean.getContent()).placeholder(binding.contentIv.getDrawable()).error(R.drawable.general_default_imagebg2_1).into(binding.contentIv);
                    } else {
                        Glide.with(binding.contentIv).load(bean.getContent()).placeholder(binding.contentIv.getDrawable()).error(R.drawable.general_default_imagebg2_1).into(binding.contentIv);
                    }

                }
                // Text and media are exclusive: the text view is shown only when the media
                // container is hidden.
                binding.contentTv.setVisibility((bean.getIsMedia() == 2 || bean.getIsVideo() == 1) ? View.GONE : View.VISIBLE);
                // fromHtml turns any markup in the content into plain text before it is trimmed.
                String data = Html.fromHtml(bean.getContent()).toString();
                binding.contentTv.setText(data.trim());

                binding.webUsernameTv.setVisibility(View.GONE);
                binding.webContentFl.setVisibility(View.GONE);
                binding.webContentTv.setVisibility(View.GONE);
            } else { //有融合内容
                //显示直播内容
                binding.usernameTv.setText(getContents(bean.getReplyed().getUserTitle(), bean.getReplyed().getNickname(), bean.getReplyed().getUsertype()));
                // Reply branch: the main section shows the replied-to message, using that
                // message's own media and video flags.
                binding.contentFl.setVisibility((bean.getReplyed().getIsmedia() == 2 || bean.getReplyed().getIsVideo() == 1) ? View.VISIBLE : View.GONE);
                binding.contentPlayIv.setVisibility(bean.getReplyed().getIsVideo() == 1 ? View.VISIBLE : View.GONE);
                if (bean.getReplyed().getIsVideo() == 1) {
                    Glide.with(binding.contentIv).load(bean.getReplyed().getContent()).thumbnail(Glide.with(binding.contentIv).load(bean.getReplyed().getContent()))
                            .placeholder(binding.contentIv.getDrawable()).error(R.drawable.general_default_imagebg2_1).into(binding.contentIv);

                } else if (bean.getReplyed().getIsmedia() == 2) {
                    if (bean.getReplyed().getContent().endsWith("gif") || bean.getReplyed().getContent().endsWith("GIF")) {
                        Glide.with(binding.contentIv).asGif().load(bean.getReplyed().getContent()).placeholder(binding.contentIv.getDrawable()).error(R.drawable.general_default_imagebg2_1).into(binding.contentIv);
                    } else {
                        Glide.with(binding.contentIv).load(bean.getReplyed().getContent()).placeholder(binding.contentIv.getDrawable()).error(R.drawable.general_default_imagebg2_1).into(binding.contentIv);
                    }
                }
                binding.contentTv.setVisibility((bean.getReplyed().getIsmedia() == 2 || bean.getReplyed().getIsVideo() == 1) ? View.GONE : View.VISIBLE);
                String data = Html.fromHtml(bean.getReplyed().getContent()).toString();
                binding.contentTv.setText(data.trim());
                //显示融合内容
                binding.webUsernameTv.setText(getContents(bean.getUserTitle(), bean.getNickName(), bean.getUsertype()));
                // The web section shows this record's own poster and content, drawn into the
                // separate web image views.
                binding.webUsernameTv.setVisibility(View.VISIBLE);
                binding.webContentFl.setVisibility((bean.getIsMedia() == 2 || bean.getIsVideo() == 1) ? View.VISIBLE : View.GONE);
                binding.webContentPlayIv.setVisibility(bean.getIsVideo() == 1 ? View.VISIBLE : View.GONE);
                if (bean.getIsVideo() == 1) {
                    Glide.with(binding.webContentIv).load(bean.getContent()).thumbnail(Glide.with(binding.webContentIv).load(bean.getContent()))
                            .placeholder(binding.webContentIv.getDrawable()).error(R.drawable.general_default_imagebg2_1).into(binding.webContentIv);

                } else if (bean.getWebUserisMedia() == 2) {
                    if (bean.getContent().endsWith("gif") || bean.getContent().endsWith("GIF")) {
                        Glide.with(binding.webContentIv).asGif().load(bean.getContent()).placeholder(binding.webContentIv.getDrawable()).error(R.drawable.general_default_imagebg2_1).into(binding.webContentIv);
                    } else {
                        Glide.with(binding.webContentIv).load(bean.getContent()).placeholder(binding.webContentIv.getDrawable()).error(R.drawable.general_default_imagebg2_1).into(binding.webContentIv);
                    }
                }
                binding.webContentTv.setVisibility((bean.getIsMedia() == 2 || bean.getIsVideo() == 1) ? View.GONE : View.VISIBLE);
                String webData = Html.fromHtml(bean.getContent()).toString();
                binding.webContentTv.setText(webData.trim());
            }
            // Drops the first five characters of the date and turns dots into dashes, so a
            // "yyyy.MM.dd" date becomes "MM-dd" before a space and the time are appended.
            String time = bean.getDate().substring(5).replace(".", "-");
            binding.timeTv.setText(time + " " + bean.getTime());
        }

        /**
         * For the three fixed titles listed here only the name and the bracketed type label are
         * shown; any other title is put in front with a space, so role "R", name "N", type 2 give
         * "R N" followed by the label for type 2.
         */
        private String getContents(String role, String name, int type) {
            return ("主持人".equals(role) || "主播".equals(role) || "网友".equals(role)) ? name + getRole(type) : role + " " + name + getRole(type);

        }

        /**
         * Maps the numeric user type 0 to 4 to its bracketed label; any other value, including
         * negatives, yields an empty string so nothing is appended.
         */
        private String getRole(int type) {
            //0前台网友、1主持人、2嘉宾、3管理员、4主播
            String role;
            switch (type) {
                case 0: {
                    role = "【前台网友】";
                    break;
                }
                case 1: {
                    role = "【主持人】";
                    break;
                }
                case 2: {
                    role = "【嘉宾】";
                    break;
                }
                case 3: {
                    role = "【管理员】";
                    break;
                }
                case 4: {
                    role = "【主播】";
                    break;
                }
                default: {
                    role = "";
                }
            }
            return role;
        }
    }

    /**
     * Receives the tapped URL, plus, for images, the list to page through and the start index; for
     * videos the list is null and the index is the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(String data, ArrayList<String> data_AP, int position);
    }
}
