/*
 * Feeds a vlayout DelegateAdapter with a list of InfoBean items, choosing one of view types 0 to
 * 13 per item from its tag. It fills text, images, a video poster or an audio player into the
 * matching holder. getItemViewType maps the tag to a view type, getLayoutResId and createHolder
 * turn that type into a layout and a holder, and onBindViewHolder dispatches to the holder's bind.
 * Images go through loadThumbnail or loadImage, which show only placeholders when the stored flag
 * read at construction is set. Every audio row shares one MediaPlayer, one Timer and the checked
 * flags on items: togglePlayback starts, swaps or pauses the player, and timer ticks and rebinds
 * keep icons and progress text in step.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.widget.CenterImageSpan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InfoListNewAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned unchanged from onCreateLayoutHelper, so vlayout places every row of this adapter
     * with the helper given at construction.
     */
    private LayoutHelper layoutHelper;
    /**
     * Serves as the Context for icon drawables and the audio data source, and its runOnUiThread
     * carries timer ticks back to the main thread.
     */
    private Activity activity;
    /**
     * Read once in the constructor, so a later change to the stored preference does not reach an
     * existing adapter.
     */
    private boolean saveFlowEnabled;
    /**
     * setItems replaces this reference with the caller's list. After that, addItems and the
     * checked flags write into the caller's list.
     */
    private List<InfoBean> items = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called; taps do nothing while it is null.
     */
    private ItemClickListener itemClickListener = null;

    /**
     * Row index from the last togglePlayback call that did not fail to load, or -1 before any
     * call.
     */
    private int playingPosition = -1;
    /**
     * 0 = idle, preparing, ended or reset after an error, 1 = playing, 2 = paused. togglePlayback
     * builds a new player on 0; on the same row it pauses on 1 and resumes on 2.
     */
    private int playState = 0;
    /**
     * Shared by every audio row. It is null before the first tap, after a failed load and after
     * release.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Total length in whole seconds, from getDuration()/1000 once prepared; for example, 95,500 ms
     * gives 95.
     */
    private int duration;
    /**
     * Playback position in whole seconds. Each timer tick updates it, and starting, ending or
     * failing playback resets it to 0.
     */
    private int currentPosition = 0;
    /**
     * Created and dropped together with timerTask, by startProgressTimer and cancelTimer.
     */
    private Timer timer;
    private TimerTask timerTask;

    public InfoListNewAdapter(LayoutHelper layoutHelper, Activity activity) {
        this.layoutHelper = layoutHelper;
        this.activity = activity;
        // With no stored value the flag defaults to false, so images load normally.
        this.saveFlowEnabled = SPUtils.init().getBoolean("issetting_saveflowopen", false);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the layout's own params, while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(viewType), parent, false);
        // The holder must match the inflated layout, because each holder's ButterKnife binding
        // throws when an id it needs is missing.
        return createHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Tag strings "1" to "14" select view types 0 to 13. Tags "4" and "5" fall back to type 1
        // when the item has no image list, and any other tag, null included, gives type 0. For
        // example, tag "6" gives 5, and tag "4" with an empty imageList gives 1.
        InfoBean info = items.get(position);
        String imageUrl = info.getImageList();
        String tag = info.getTag();
        if ("1".equals(tag)) {
            //只有标题
            return 0;
        } else if ("2".equals(tag)) {
            //标题和时间
            return 1;
        } else if ("3".equals(tag)) {
            //标题和副标题
            return 2;
        } else if ("4".equals(tag)) {
            //左图标题和右时间
            if (imageUrl == null || "".equals(imageUrl)) {
                // Without an image, a left-picture item uses the plain title-and-time row rather
                // than an empty image slot.
                return 1;
            } else {
                return 3;
            }
        } else if ("5".equals(tag)) {
            //右图标题和时间
            if (imageUrl == null || "".equals(imageUrl)) {
                return 1;
            } else {
                return 4;
            }
        } else if ("6".equals(tag)) {
            //三图
            return 5;
        } else if ("7".equals(tag)) {
            //大图标题和时间
            return 6;
        } else if ("8".equals(tag)) {
            //左图标题右边上下两图时间
            return 7;
        } else if ("9".equals(tag)) {
            //左上下两图右边一图时间
            return 8;
        } else if ("10".equals(tag)) {
            //左图标题和评论数
            return 9;
        } else if ("11".equals(tag)) {
            //大视频、标题、时间
            return 10;
        } else if ("12".equals(tag)) {
            //左边视频、标题、时间
            return 11;
        } else if ("13".equals(tag)) {
            //标签、标题、时间
            return 12;
        } else if ("14".equals(tag)) {
            //左边音频、标题、音频时长和状态
            return 13;
        } else {
            //默认只有标题
            return 0;
        }
    }

    /**
     * Types 3 and 9 share the left-picture layout. Types 7 and 8 get different layouts but one
     * holder class. An unknown type falls back to the title-only layout, matching createHolder's
     * fallback.
     */
    private int getLayoutResId(int viewType) {
        int layout;
        if (viewType == 0) {
            //标题
            layout = R.layout.infolist_item_onlytitle;
        } else if (viewType == 1) {
            //时间
            layout = R.layout.infolist_item_titletime;
        } else if (viewType == 2) {
            //副标题
            layout = R.layout.infolist_item_nopic;
        } else if (viewType == 3 || viewType == 9) {
            layout = R.layout.infolist_item_leftpic;
        } else if (viewType == 4) {
            layout = R.layout.infolist_item_rightpic;
        } else if (viewType == 5) {
            layout = R.layout.infolist_item_threepic;
        } else if (viewType == 6) {
            layout = R.layout.infolist_item_bigpic;
        } else if (viewType == 7) {
            layout = R.layout.infolist_item_leftonerighttwo;
        } else if (viewType == 8) {
            layout = R.layout.infolist_item_lefttworightone;
        } else if (viewType == 10) {
            layout = R.layout.infolist_item_bigvideo;
        } else if (viewType == 11) {
            layout = R.layout.infolist_item_leftvideo;
        } else if (viewType == 12) {
            layout = R.layout.infolist_item_tag;
        } else if (viewType == 13) {
            layout = R.layout.infolist_item_leftpic_audio;
        } else {
            layout = R.layout.infolist_item_onlytitle;
        }
        return layout;
    }

    /**
     * Must stay in step with getLayoutResId. Types 3, 4 and 9 all build OnePicHolder, so the
     * left-picture and right-picture layouts must both define its four ids.
     */
    private RecyclerView.ViewHolder createHolder(View v, int viewType) {
        if (viewType == 0) {
            return new OnlyTitleHolder(v);
        } else if (viewType == 1) {
            return new TimeHolder(v);
        } else if (viewType == 2) {
            return new SubtextHolder(v);
        } else if (viewType == 3 || viewType == 4 || viewType == 9) {
            return new OnePicHolder(v);
        } else if (viewType == 5) {
            return new ThreePicHolder(v);
        } else if (viewType == 6) {
            return new BigPicHolder(v);
        } else if (viewType == 7 || viewType == 8) {
            return new OneAndTwoPicHolder(v);
        } else if (viewType == 10) {
            return new BigVideoHolder(v);
        } else if (viewType == 11) {
            return new LeftVideoHolder(v);
        } else if (viewType == 12) {
            return new TagHolder(v);
        } else if (viewType == 13) {
            return new VoiceHolder(v);
        } else {
            return new OnlyTitleHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches by holder class rather than by view type. A new holder class needs its own
        // branch here, or its rows get only the click listener.
        if (viewHolder instanceof OnlyTitleHolder) {
            ((OnlyTitleHolder) viewHolder).bind(items.get(position), position);
        } else if (viewHolder instanceof TimeHolder) {
            ((TimeHolder) viewHolder).bind(items.get(position), position);
        } else if (viewHolder instanceof SubtextHolder) {
            ((SubtextHolder) viewHolder).bind(items.get(position), position);
        } else if (viewHolder instanceof OnePicHolder) {
            ((OnePicHolder) viewHolder).bind(items.get(position), position);
        } else if (viewHolder instanceof ThreePicHolder) {
            ((ThreePicHolder) viewHolder).bind(items.get(position), position);
        } else if (viewHolder instanceof BigPicHolder) {
            ((BigPicHolder) viewHolder).bind(items.get(position), position);
        } else if (viewHolder instanceof OneAndTwoPicHolder) {
            ((OneAndTwoPicHolder) viewHolder).bind(items.get(position), position);
        } else if (viewHolder instanceof BigVideoHolder) {
            ((BigVideoHolder) viewHolder).bind(items.get(position), position);
        } else if (viewHolder instanceof LeftVideoHolder) {
            ((LeftVideoHolder) viewHolder).bind(items.get(position), position);
        } else if (viewHolder instanceof TagHolder) {
            ((TagHolder) viewHolder).bind(items.get(position), position);
        } else if (viewHolder instanceof VoiceHolder) {
            ((VoiceHolder) viewHolder).bind(items.get(position), position);
        }

        // Each bind replaces the previous listener. The new one reports the position given to this
        // bind and does nothing when no listener is set or the list is empty.
        viewHolder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null && items.size() > 0) {
                itemClickListener.onItemClick(items.get(position), position);
            }
        });
    }

    public void setItems(List<InfoBean> items) {
        // Stores the caller's list itself, not a copy, and rebinds every row.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<InfoBean> items) {
        // Appends into the current list, which may be the one passed to setItems, and rebinds
        // every row rather than notifying only the added range.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<InfoBean> getItems() {
        return items;
    }

    public interface ItemClickListener {
        void onItemClick(InfoBean info, int position);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Shows only the summary as plain text, without the type icon that setTitleWithIcon adds.
     */
    class OnlyTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;

        OnlyTitleHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(InfoBean info, int position) {
            titleTv.setText(info.getSummary());
        }
    }

    /**
     * Row for view type 1: a title with an optional type icon, the author as source, and a
     * formatted time.
     */
    class TimeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;

        TimeHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(InfoBean info, int position) {
            // typeName selects the icon and coverUrl is passed as the link id, which matters only
            // for the street-view choice in setTitleWithIcon.
            setTitleWithIcon(info.getTypeName(), info.getCoverUrl(), info.getSummary(), titleTv);

            // An empty author hides the source view instead of leaving a blank gap.
            sourceTv.setVisibility(StringUtils.isEmpty(info.getAuthor()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(info.getAuthor());
            // type must hold a decimal long for TimeUtils.formatTime, since Long.parseLong throws
            // NumberFormatException otherwise. When it is empty, the time view keeps whatever text
            // it already had.
            if (!StringUtils.isEmpty(info.getType())) {
                long time = Long.parseLong(info.getType());
                String s = TimeUtils.formatTime(time);
                timeTv.setText(s);
            }
        }
    }

    /**
     * Title row with a content line beneath it, taken from the item's url field.
     */
    class SubtextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_content)
        TextView contentTv;
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;

        SubtextHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @SuppressLint("SetTextI18n")
        public void bind(InfoBean info, int position) {
            // Summaries longer than 25 characters are cut to the first 25 and followed by "…", so
            // a 30-character summary shows 25 characters plus the ellipsis. The summary must be
            // non-null here, because length() is called on it.
            String s = info.getSummary();
            if (s.length() > 25) {
                CharSequence subSequence = s.subSequence(0, 25);
                s = subSequence + "…";
            }
            contentTv.setText(info.getUrl());
            setTitleWithIcon(info.getTypeName(), info.getCoverUrl(), s, titleTv);
            if (!StringUtils.isEmpty(info.getType())) {
                long time = Long.parseLong(info.getType());
                String time1 = TimeUtils.formatTime(time);
                timeTv.setText(time1);
            }
        }
    }

    /**
     * Serves view types 3, 4 and 9. For tag "10", which is type 9, the time slot shows a comment
     * count instead of a time.
     */
    class OnePicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;

        OnePicHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(InfoBean info, int position) {
            setTitleWithIcon(info.getTypeName(), info.getCoverUrl(), info.getSummary(), titleTv);
            sourceTv.setVisibility(StringUtils.isEmpty(info.getAuthor()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(info.getAuthor());
            if ("10".equals(info.getTag())) {
                // A positive sort value becomes the number followed by "评", so 12 shows "12评";
                // zero or less clears the text.
                timeTv.setText(info.getSort() > 0 ? info.getSort() + "评" : "");
            } else {
                if (!StringUtils.isEmpty(info.getType())) {
                    long time = Long.parseLong(info.getType());
                    String s = TimeUtils.formatTime(time);
                    timeTv.setText(s);
                }
            }

            // Only the first of comma-separated URLs is shown, so "a.jpg,b.jpg" loads "a.jpg". A
            // null or empty list passes "" to the loader.
            String imageUrl = info.getImageList();
            if (!StringUtils.isEmpty(imageUrl)) {
                if (imageUrl.contains(",")) {
                    String[] pics = imageUrl.split(",");
                    imageUrl = pics[0];
                }
            } else {
                imageUrl = "";
            }
            loadThumbnail(mImageView, imageUrl);
        }
    }

    /**
     * Row with three equal image tiles under a title, plus time and source.
     */
    class ThreePicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.imageView1)
        ImageView mImageView1;
        @BindView(R.id.imageView2)
        ImageView mImageView2;
        @BindView(R.id.imageView3)
        ImageView mImageView3;

        ThreePicHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(InfoBean info, int position) {
            setTitleWithIcon(info.getTypeName(), info.getCoverUrl(), info.getSummary(), titleTv);

            if (!StringUtils.isEmpty(info.getType())) {
                long time = Long.parseLong(info.getType());
                String s = TimeUtils.formatTime(time);
                timeTv.setText(s);
            }

            sourceTv.setVisibility(StringUtils.isEmpty(info.getAuthor()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(info.getAuthor());
            // Three tiles share the screen width less 44dp. At 1080 px wide and density 3 (132
            // px), each tile is (1080-132)/3 = 316 px wide and 2*316/3 = 210 px tall. Width is
            // MATCH_PARENT within each tile's parent, and all three views share one params object.
            int imgwidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(44.0F)) / 3;
            int height = 2 * imgwidth / 3;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            mImageView1.setLayoutParams(params);
            mImageView2.setLayoutParams(params);
            mImageView3.setLayoutParams(params);

            String imageUrl = info.getImageList();
            String image1 = imageUrl;
            String image2 = "";
            String image3 = "";
            // Two parts fill images 1 and 2, and three or more fill images 1 to 3 and drop the
            // rest. A string with no comma puts the whole string in image 1 alone. A comma string
            // that splits into fewer than two parts, such as "a," (split drops the trailing empty
            // part), clears all three.
            if (!StringUtils.isEmpty(imageUrl)) {
                if (imageUrl.contains(",")) {
                    String[] pics = imageUrl.split(",");
                    if (pics.length == 2) {
                        image1 = pics[0];
                        image2 = pics[1];
                    } else if (pics.length > 2) {
                        image1 = pics[0];
                        image2 = pics[1];
                        image3 = pics[2];
                    } else {
                        image1 = "";
                        image2 = "";
                        image3 = "";
                    }
                }
            }
            loadThumbnail(mImageView1, image1);
            loadThumbnail(mImageView2, image2);
            loadThumbnail(mImageView3, image3);
        }
    }

    /**
     * Big-picture row; its title is plain text without the type icon.
     */
    class BigPicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;

        BigPicHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(InfoBean info, int position) {
            titleTv.setText(info.getSummary());
            sourceTv.setVisibility(StringUtils.isEmpty(info.getAuthor()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(info.getAuthor());
            if (!StringUtils.isEmpty(info.getType())) {
                long time = Long.parseLong(info.getType());
                String s = TimeUtils.formatTime(time);
                timeTv.setText(s);
            }

            // The first URL has "_middle" swapped for "_big", so "x_middle.jpg,y.jpg" becomes
            // "x_big.jpg". replaceAll takes a regex, but "_middle" has no special characters, so
            // it matches literally.
            String imageUrl = info.getImageList();
            if (!StringUtils.isEmpty(imageUrl)) {
                if (imageUrl.contains(",")) {
                    String[] pics = imageUrl.split(",");
                    imageUrl = pics[0].replaceAll("_middle", "_big");
                } else {
                    imageUrl = imageUrl.replaceAll("_middle", "_big");
                }
            } else {
                imageUrl = "";
            }

            // Height is half the screen width, for example 540 px on a 1080 px screen. The
            // existing layout params object is changed in place.
            int h = ScreenUtils.getScreenWidth() / 2;
            mImageView.getLayoutParams().height = h;
            loadImage(mImageView, imageUrl);
        }
    }

    /**
     * One large image and two small ones; view types 7 and 8 inflate different layouts into this
     * same holder.
     */
    class OneAndTwoPicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.bigimage)
        ImageView bigImageView;
        @BindView(R.id.small1)
        ImageView smallOneIv;
        @BindView(R.id.small2)
        ImageView smallTwoIv;

        OneAndTwoPicHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(InfoBean info, int position) {
            setTitleWithIcon(info.getTypeName(), info.getCoverUrl(), info.getSummary(), titleTv);
            if (!StringUtils.isEmpty(info.getType())) {
                long time = Long.parseLong(info.getType());
                String s = TimeUtils.formatTime(time);
                timeTv.setText(s);
            }

            sourceTv.setVisibility(StringUtils.isEmpty(info.getAuthor()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(info.getAuthor());
            // At 1080 px wide and density 3: w = (1080-102)*2/3 = 652, h = 652*2/3 = 434, w2 =
            // 326, h2 = (434-30)/2 = 202. Two small heights plus the 10dp gap equal the large
            // height: 2*202+30 = 434.
            int w = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34.0F)) * 2 / 3;
            int h = w * 2 / 3;
            int w2 = w / 2;
            int h2 = (h - DensityUtils.dp2px(10.0F)) / 2;
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(w, h);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(w2, h2);

            bigImageView.setLayoutParams(params1);
            smallOneIv.setLayoutParams(params2);
            smallTwoIv.setLayoutParams(params2);

            // Uses the same splitting rules as ThreePicHolder: the first URL goes to the large
            // image, and the second and third go to the small ones.
            String imageUrl = info.getImageList();
            String image1 = imageUrl;
            String image2 = "";
            String image3 = "";
            if (!StringUtils.isEmpty(imageUrl)) {
                if (imageUrl.contains(",")) {
                    String[] pics = imageUrl.split(",");
                    if (pics.length == 2) {
                        image1 = pics[0];
                        image2 = pics[1];
                    } else if (pics.length > 2) {
                        image1 = pics[0];
                        image2 = pics[1];
                        image3 = pics[2];
                    } else {
                        image1 = "";
                        image2 = "";
                        image3 = "";
                    }
                }
            }
            loadThumbnail(bigImageView, image1);
            loadThumbnail(smallOneIv, image2);
            loadThumbnail(smallTwoIv, image3);
        }
    }

    /**
     * Row with an inline JzvdStd player whose poster is the item's first image.
     */
    class BigVideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;

        @BindView(R.id.infolist_item_source)
        TextView sourceTv;

        @BindView(R.id.infolist_item_time)
        TextView timeTv;

        @BindView(R.id.infolist_item_video)
        JzvdStd mVideo;

        BigVideoHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(InfoBean info, int position) {
            titleTv.setText(info.getSummary());
            sourceTv.setVisibility(StringUtils.isEmpty(info.getAuthor()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(info.getAuthor());
            if (!StringUtils.isEmpty(info.getType())) {
                long time = Long.parseLong(info.getType());
                String s = TimeUtils.formatTime(time);
                timeTv.setText(s);
            }

            // The poster URL gets the same "_middle" to "_big" swap on its first URL as in
            // BigPicHolder.
            String imageUrl = info.getImageList();
            if (!StringUtils.isEmpty(imageUrl)) {
                if (imageUrl.contains(",")) {
                    String[] pics = imageUrl.split(",");
                    imageUrl = pics[0].replaceAll("_middle", "_big");
                } else {
                    imageUrl = imageUrl.replaceAll("_middle", "_big");
                }
            } else {
                imageUrl = "";
            }

            // Height is half the screen width less 24dp; at 1080 px and density 3 that is
            // (1080-72)/2 = 504 px.
            int h = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(24.0F)) / 2;
            mVideo.getLayoutParams().height = h;
            // FULLSCREEN_ORIENTATION is a static on Jzvd, so this sets sensor-landscape fullscreen
            // for every player in the process, not just this row.
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            // The item's typeName is passed as the video source, with an empty title.
            mVideo.setUp(info.getTypeName(), "");
            // The poster is center-cropped before the image loads into it with the big-image
            // placeholder.
            mVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            loadImage(mVideo.posterImageView, imageUrl);
        }
    }

    /**
     * Thumbnail row with a plain title. Only the first URL's image is shown, and the row holds no
     * player.
     */
    class LeftVideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;

        LeftVideoHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(InfoBean info, int position) {
            titleTv.setText(info.getSummary());
            sourceTv.setVisibility(StringUtils.isEmpty(info.getAuthor()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(info.getAuthor());
            if (!StringUtils.isEmpty(info.getType())) {
                long time = Long.parseLong(info.getType());
                String s = TimeUtils.formatTime(time);
                timeTv.setText(s);
            }

            String imageUrl = info.getImageList();
            if (!StringUtils.isEmpty(imageUrl)) {
                if (imageUrl.contains(",")) {
                    String[] pics = imageUrl.split(",");
                    imageUrl = pics[0];
                }
            } else {
                imageUrl = "";
            }
            loadThumbnail(mImageView, imageUrl);
        }
    }

    /**
     * Row with a coloured tag label next to the title, time and a thumbnail.
     */
    class TagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.item_tag)
        TextView tagTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;

        TagHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(InfoBean info, int position) {
            titleTv.setText(info.getSummary());
            if (!StringUtils.isEmpty(info.getType())) {
                long time = Long.parseLong(info.getType());
                String s = TimeUtils.formatTime(time);
                timeTv.setText(s);
            }

            // contentUrl holds the tag's colour and pageUrl its text. The colour is parsed only
            // when tag text exists, and it must be a string Color.parseColor accepts, such as
            // "#FF3300", or parseColor throws IllegalArgumentException.
            String tagColor = info.getContentUrl();
            String tag = info.getPageUrl();
            if (tag != null && !tag.equals("")) {
                tagTv.setVisibility(View.VISIBLE);
                tagTv.setText(tag);
                tagTv.setTextColor(Color.parseColor(tagColor));
            } else {
                tagTv.setVisibility(View.GONE);
            }

            String imageUrl = info.getImageList();
            if (!StringUtils.isEmpty(imageUrl)) {
                if (imageUrl.contains(",")) {
                    String[] pics = imageUrl.split(",");
                    imageUrl = pics[0];
                }
            } else {
                imageUrl = "";
            }
            loadThumbnail(mImageView, imageUrl);
        }
    }

    /**
     * Audio row with a cover thumbnail, title and time, a tap target that starts or toggles
     * playback, and a progress text updated by togglePlayback and the timer.
     */
    class VoiceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;
        @BindView(R.id.rl_iv_audio)
        RelativeLayout rl_iv_audio;
        @BindView(R.id.iv_audio)
        ImageView iv_audio;
        @BindView(R.id.audio_longtime)
        TextView longtime;

        VoiceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(InfoBean info, int position) {
            titleTv.setText(info.getSummary());
            if (!StringUtils.isEmpty(info.getType())) {
                long time = Long.parseLong(info.getType());
                String s = TimeUtils.formatTime(time);
                timeTv.setText(s);
            }

            String imageUrl = info.getImageList();
            if (!StringUtils.isEmpty(imageUrl)) {
                if (imageUrl.contains(",")) {
                    String[] pics = imageUrl.split(",");
                    imageUrl = pics[0];
                }
            } else {
                imageUrl = "";
            }
            //加载图片
            loadThumbnail(mImageView, imageUrl);
            // Shows the item's timeText until the row becomes checked; a checked, paused row
            // overwrites it below with position over duration.
            longtime.setText(info.getTimeText());
            // Captures info and position from this bind. Without a network a toast is shown, and
            // an empty dateText is reported as missing. Otherwise dateText is the audio URI handed
            // to togglePlayback along with this row's icon and progress view.
            rl_iv_audio.setOnClickListener(view -> {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.show("当前网络不给力");
                } else {
                    if (StringUtils.isEmpty(info.getDateText())) {
                        ToastUtils.show("音频文件不存在");
                    } else {
                        togglePlayback(info.getDateText(), position, iv_audio, longtime);
                    }
                }
            });
            // checked is set only from a prepared callback, after mediaPlayer exists, so a checked
            // row can dereference it until release, which comes with the list's view. Because rows
            // are rebound, the timer is cancelled first.
            // startProgressTimer does nothing while a task exists, so without the cancel it would
            // keep writing to the old row's text view.
            if (info.checked) {
                // A checked row that is playing shows the audio_state_stop drawable and restarts
                // the timer on this row's progress view.
                if (mediaPlayer.isPlaying()) {
                    iv_audio.setImageResource(R.drawable.audio_state_stop);
                    cancelTimer();
                    startProgressTimer(longtime);
                } else {
                    // A checked row that is not playing shows the last recorded position over the
                    // duration, with no timer running; 65 of 95 seconds reads "01:05/01:35".
                    iv_audio.setImageResource(R.drawable.audio_state_initial);
                    longtime.setText(formatProgress(currentPosition, duration));
                    cancelTimer();
                }
            } else {
                // Unchecked rows show the audio_state_playing drawable, the drawable every idle
                // audio row gets.
                iv_audio.setImageResource(R.drawable.audio_state_playing);
            }
        }
    }

    /**
     * With the stored flag set, no request is made and only the placeholder is shown. Otherwise
     * the image loads center-cropped, with the same drawable used while loading and on error; an
     * empty URL still goes to the loader.
     */
    private void loadThumbnail(ImageView mImageView, String url) {
        if (saveFlowEnabled) {
            mImageView.setImageResource(R.drawable.general_default_imagebg3_2);
        } else {
            ImageLoader.ImageRequest request = new ImageLoader.ImageRequest();
            request.setView(mImageView);
            request.setUrl(url);
            request.setCenterCrop();
            request.setLoadingResId(R.drawable.general_default_imagebg3_2);
            request.setErrorResId(R.drawable.general_default_imagebg3_2);
            request.load();
        }
    }

    /**
     * Same as loadThumbnail but with the general_default_imagebg2_1 drawable; the big-picture row
     * and the video poster use it.
     */
    private void loadImage(ImageView mImageView, String url) {
        if (saveFlowEnabled) {
            mImageView.setImageResource(R.drawable.general_default_imagebg2_1);
        } else {
            ImageLoader.ImageRequest request = new ImageLoader.ImageRequest();
            request.setView(mImageView);
            request.setUrl(url);
            request.setCenterCrop();
            request.setLoadingResId(R.drawable.general_default_imagebg2_1);
            request.setErrorResId(R.drawable.general_default_imagebg2_1);
            request.load();
        }
    }

    /**
     * Types "5", "6", "7", "8" and "9" put an icon before the title. The text gets two leading
     * spaces and the first is replaced by a CenterImageSpan, leaving the second as a gap, so
     * "News" shows as icon, space, "News". Type "7" picks the street icon when linkId is "3" and
     * the map icon otherwise. Any other type, null included, sets the bare title without the
     * spaces.
     */
    private void setTitleWithIcon(String type, String linkId, String contenttitle, TextView titleTv) {
        String titles = "  " + contenttitle;
        SpannableString spanntitle = new SpannableString(titles);
        Drawable drawable = null;
        if ("5".equals(type)) { // 类型为5，链接
            drawable = ContextCompat.getDrawable(activity, R.drawable.info_link_icon);
        } else if ("6".equals(type)) { // 类型为6，视频
            drawable = ContextCompat.getDrawable(activity, R.drawable.info_video_icon);
        } else if ("7".equals(type)) { // 类型为7：地图
            if ("3".equals(linkId)) { // 类型为7，linkId:3 街景
                drawable = ContextCompat.getDrawable(activity, R.drawable.info_lbsstreet_icon);
            } else { // 其他为地图
                drawable = ContextCompat.getDrawable(activity, R.drawable.info_lbsmap_icon);
            }
        } else if ("8".equals(type) || "9".equals(type)) { // 类型为8或9，专题
            drawable = ContextCompat.getDrawable(activity, R.drawable.info_topic_icon);
        } else {
            titleTv.setText(contenttitle);
        }
        if (drawable != null) {
            // An ImageSpan needs drawable bounds before it draws; the intrinsic size keeps the
            // icon at its own dimensions.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The span covers index 0 only, the first of the two added spaces.
            spanntitle.setSpan(new CenterImageSpan(drawable, -100), 0, 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            titleTv.setText(spanntitle);
        }
    }


    /**
     * 语音播放、暂停切换
     *
     * @param src      音频链接
     * @param position 播放项的position
     * @param playIcon 音频播放图标
     * @param countTv  音频播放时间
     */
    private void togglePlayback(String src, int position, ImageView playIcon, TextView countTv) {
        // Three cases: no player yet creates one; a different row, or a row that is neither
        // playing nor paused, replaces the player; the same row toggles pause and resume
        // according to playState.
        Uri uri = Uri.parse(src);
        // In this branch the prepared callback starts playback, records the duration, marks the
        // row checked and starts the timer on this row's progress view directly, without a rebind.
        if (mediaPlayer == null) {
            try {
                mediaPlayer = new MediaPlayer();
                // The Activity is the Context for the data source. An IOException releases this
                // player and leaves mediaPlayer null, so the next tap comes back to this branch.
                mediaPlayer.setDataSource(activity, uri);
            } catch (IOException e) {
                e.printStackTrace();
                releaseFailedPlayer();
                return;
            }
            // prepareAsync returns at once; playback begins in the prepared callback.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                duration = mp.getDuration() / 1000;
                playState = 1;
                currentPosition = 0;
                startProgressTimer(countTv);
                playIcon.setImageResource(R.drawable.audio_state_stop);
                // The bounds check keeps a list that shrank during preparation from throwing.
                if (position < items.size()) {
                    items.get(position).checked = true;
                }
            });
            // After reset the player object still exists, so the next tap takes the replacing
            // branch with playState 0. Returning false lets MediaPlayer go on to call its
            // completion listener, and none is set here.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mediaPlayer.reset();
                showPlayFailed();
                return false;
            });
        } else {
            // Switching rows, or tapping a row that is neither playing nor paused, builds a fresh
            // player. The old one is stopped if it is still playing, then released and its timer
            // cancelled.
            if (position != playingPosition || playState == 0) {
                // stop is called only while playing; release follows in either case.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                cancelTimer();
                playState = 0;
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(activity, uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    releaseFailedPlayer();
                    return;
                }
                mediaPlayer.prepareAsync();
                // Unlike the first-player path, this callback does not start the timer itself. It
                // clears every checked flag, marks this row and calls notifyDataSetChanged.
                // VoiceHolder.bind then sees the checked, playing row and starts the timer on that
                // row's progress view.
                mediaPlayer.setOnPreparedListener(mp -> {
                    mediaPlayer.start();
                    duration = mediaPlayer.getDuration() / 1000;
                    playState = 1;
                    for (InfoBean info : items) {
                        info.checked = false;
                    }
                    if (position < items.size()) {
                        items.get(position).checked = true;
                    }
                    currentPosition = 0;
                    notifyDataSetChanged();
                });
                // On this path an error clears all flags and rebinds the rows, with no toast.
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    mediaPlayer.reset();
                    playState = 0;
                    for (InfoBean info : items) {
                        info.checked = false;
                    }
                    currentPosition = 0;
                    notifyDataSetChanged();
                    return false;
                });
            } else {
                // Pausing also stops the timer but keeps currentPosition, so a rebind shows the
                // paused position. Resuming restarts the timer on this row's progress view.
                if (playState == 1) {
                    mediaPlayer.pause();
                    playState = 2;
                    playIcon.setImageResource(R.drawable.audio_state_initial);
                    cancelTimer();

                } else {
                    mediaPlayer.start();
                    playState = 1;
                    playIcon.setImageResource(R.drawable.audio_state_stop);
                    startProgressTimer(countTv);
                }
            }
        }
        // Updated in every branch except a failed load, including before an asynchronous prepare
        // completes.
        playingPosition = position;
    }

    /**
     * Called only right after setDataSource failed, while mediaPlayer is the new instance.
     */
    private void releaseFailedPlayer() {
        mediaPlayer.release();
        mediaPlayer = null;
        showPlayFailed();
    }

    /** After a failed load or play: no row is checked or playing, and the user is told. */
    private void showPlayFailed() {
        playState = 0;
        for (InfoBean info : items) {
            info.checked = false;
        }
        currentPosition = 0;
        // The rebind returns every audio row to the idle drawable before the toast appears.
        notifyDataSetChanged();
        ToastUtils.show("音频播放失败");
    }

    /**
     * 开始进度条切换
     */
    public void startProgressTimer(TextView countTv) {
        // A cancelled Timer cannot schedule again, so cancelTimer drops both objects and this
        // method rebuilds them.
        if (timer == null) timer = new Timer();
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so every read of the player and
                    // every view update goes through runOnUiThread.
                    activity.runOnUiThread(() -> {
                        if (mediaPlayer != null) {
                            // Stored in whole seconds, so 65,400 ms becomes 65.
                            currentPosition = mediaPlayer.getCurrentPosition() / 1000;
                        }
                        String countStr = formatProgress(currentPosition, duration);
                        // A player that is no longer playing is treated as the end of playback,
                        // since the timer only runs while playback is active.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            countTv.setText(countStr);
                        } else {
                            for (InfoBean info : items) {
                                info.checked = false;
                            }
                            cancelTimer();
                            playState = 0;
                            currentPosition = 0;
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            // Runs with no delay and then every second, so the first tick shows the position right
            // after start.
            timer.schedule(timerTask, 0L, 1000L);
        }
    }

    /**
     * 关闭进度条切换
     */
    private void cancelTimer() {
        // Timer.cancel discards scheduled tasks. Both fields are nulled so startProgressTimer
        // finds null and builds new ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 当前页面暂停播放语音
     */
    public void pausePlayback() {
        // Only a playing player is paused. It sets state 2 so the next tap on the same row
        // resumes, and the rebind shows the checked row's paused icon and position text.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playState = 2;
            cancelTimer();
            notifyDataSetChanged();
        }
    }

    /**
     * For the host's destroy of the list's view: cancels the timer and releases the player.
     */
    public void release() {
        // The timer is cancelled first, so no tick reaches the player being released. With
        // mediaPlayer null afterwards, a later tap builds a fresh player.
        cancelTimer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 格式化时间
     *
     * @return String
     */
    private String formatProgress(int currentTime, int totalTime) {
        String curTimeStr;
        // Minutes and seconds are padded to two digits, so formatProgress(65, 95) gives
        // "01:05/01:35". Minutes are not capped, so 6000 seconds gives "100:00".
        String min = String.valueOf(currentTime / 60);
        if (min.length() == 1) {
            min = "0" + min;
        }
        int sec = currentTime % 60;
        String second = String.valueOf(sec);
        if (second.length() == 1) {
            second = "0" + second;
        }
        curTimeStr = min + ":" + second;

        String totalTimeStr;
        String total_min = String.valueOf(totalTime / 60);
        if (total_min.length() == 1) {
            total_min = "0" + total_min;
        }

        int total_sec = totalTime % 60;
        String total_second = String.valueOf(total_sec);
        if (total_second.length() == 1) {
            total_second = "0" + total_second;
        }
        totalTimeStr = total_min + ":" + total_second;

        return curTimeStr + "/" + totalTimeStr;
    }
}
