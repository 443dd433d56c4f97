/*
 * Feeds a vlayout DelegateAdapter section with a list of InfoBean articles, turning each item's
 * tag into one of fourteen view types that pick both a layout and a holder class. Binding fills
 * text, times and images, and when the saved low-data setting is on it shows placeholders instead
 * of loading images. Audio rows share a single MediaPlayer field, one Timer and the playing row
 * index. playAudio starts, switches or pauses playback, its callbacks mark the playing bean as
 * checked, and rebinding plus a once-a-second timer redraw the progress text. pauseAudio and
 * release let the host stop playback from outside.
 */
package com.eldero.android.product.rgrm.home.adapter;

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
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.utils.SpUtils;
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

/**
 * View types run from 0 to 13. getItemViewType, createViewHolder, getLayoutResId and
 * onBindViewHolder must agree on them, so a new type needs an entry in each.
 */
public class HomeInfoListNewAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by reference in setItems and extended in place by addItems; the audio callbacks and
     * the timer also write each bean's checked flag.
     */
    private List<InfoBean> items = new ArrayList<>();//文章列表数据
    /**
     * Given by the caller and returned unchanged from onCreateLayoutHelper.
     */
    private LayoutHelper layoutHelper;

    /**
     * Both null when no progress timer runs. stopTimer cancels and nulls both together, and
     * startProgressTimer builds a task only when timerTask is null.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * The row text view the running task writes progress into; a VoiceHolder clears it when its
     * view rebinds for a row that is not playing.
     */
    private TextView progressTextView;

    /**
     * Supplies drawables, the MediaPlayer data-source context and runOnUiThread for timer ticks.
     */
    private Activity activity;

    /**
     * While null, row clicks do nothing.
     */
    private OnItemClickListener itemClickListener = null;

    /**
     * Read once in the constructor, so a later change of the setting applies only to adapters
     * created afterward.
     */
    private boolean saveFlowEnabled;//省流量开关 true:不加载网络图片

    private MediaPlayer mediaPlayer;  //多媒体对象 播放音频
    /**
     * Set on every playAudio call and reset to -1 when playback ends; a tap on a different index
     * builds a new player.
     */
    private int playingPosition = -1;  //播放的条目（哪个条目的那段音频）
    private int playState = 0;         //状态  0初始   1播放  2暂停
    /**
     * Whole seconds, from getCurrentPosition()/1000 at each tick.
     */
    private int currentSecond = 0;     //播放语音时间（..s/..s）
    /**
     * Whole seconds from getDuration()/1000 at prepare; for example, 200500 ms gives 200.
     */
    private int duration;              //播放语音时长

    public HomeInfoListNewAdapter(LayoutHelper layoutHelper, Activity activity){
        this.layoutHelper = layoutHelper;
        this.activity = activity;
        saveFlowEnabled = SpUtils.getInstance().getBoolean("issetting_saveflowopen",false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Maps the tag string to a view type. Tags 1 and 2 give 1 and tag 3 gives 2. Tags 4 and 5 give
     * 3 and 4, but fall back to 1 when the image list is null or empty. Tags 6 to 14 give their
     * number minus one, and any other tag, null included, gives 0. For example, tag 9 gives 8, the
     * infolist_item_lefttworightone row.
     */
    @Override
    public int getItemViewType(int position) {
        InfoBean bean = items.get(position);

        String images = bean.getImageList();

        String type = bean.getTag();
        if("1".equals(type)) {
            return 1;
        } else if ("2".equals(type)) {
            return 1;
        } else if("3".equals(type)) {
            return 2;
        } else if("4".equals(type)) {
            if (images == null || "".equals(images)) {
                return 1;
            } else {
                return 3;
            }
        } else if("5".equals(type)) {
            if (images == null || "".equals(images)) {
                return 1;
            } else {
                return 4;
            }
        } else if("6".equals(type)) {
            return 5;
        } else if("7".equals(type)) {
            return 6;
        } else if("8".equals(type)) {
            return 7;
        } else if("9".equals(type)) {
            return 8;
        } else if("10".equals(type)) {
            return 9;
        } else if("11".equals(type)) {
            return 10;
        } else if("12".equals(type)) {
            return 11;
        } else if("13".equals(type)) {
            return 12;
        } else if("14".equals(type)) {
            return 13;
        } else {
            return 0;
        }
    }

    /**
     * Dispatches on the holder's class, which createViewHolder chose from the view type, so each
     * holder's bind receives the item at this position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof OnlyTitleHolder) {
            ((OnlyTitleHolder)holder).bind(items.get(position), position);
        } else if(holder instanceof TimeHolder) {
            ((TimeHolder)holder).bind(items.get(position), position);
        } else if(holder instanceof SubtextHolder) {
            ((SubtextHolder)holder).bind(items.get(position), position);
        } else if(holder instanceof OnePicHolder) {
            ((OnePicHolder)holder).bind(items.get(position), position);
        } else if(holder instanceof ThreePicHolder) {
            ((ThreePicHolder)holder).bind(items.get(position), position);
        } else if(holder instanceof BigPicHolder) {
            ((BigPicHolder)holder).bind(items.get(position), position);
        } else if(holder instanceof OneAndTwoPicHolder) {
            ((OneAndTwoPicHolder)holder).bind(items.get(position), position);
        } else if(holder instanceof BigVideoHolder) {
            ((BigVideoHolder)holder).bind(items.get(position), position);
        } else if(holder instanceof LeftVideoHolder) {
            ((LeftVideoHolder)holder).bind(items.get(position), position);
        } else if(holder instanceof TagHolder) {
            ((TagHolder)holder).bind(items.get(position), position);
        } else if(holder instanceof VoiceHolder) {
            ((VoiceHolder)holder).bind(items.get(position), position);
        }

        // The listener is replaced on every bind and captures this position, so it reports the
        // index the row had when it was last bound. The size check keeps a click on an emptied
        // list from reading a missing index.
        holder.itemView.setOnClickListener(v ->{
            if(itemClickListener != null && items.size() > 0){
                itemClickListener.onItemClick(items.get(position), position);
            }
        });
    }

    /**
     * Inflates the layout for the view type without attaching it, then builds the matching holder;
     * both lookups fall back to the title-only row for unknown types.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(viewType), parent, false);
        return createViewHolder(view,viewType);
    }

    /**
     * 计时器停止取消TimerTask 和 Timer
     */
    private void stopTimer(){
        // Timer.cancel makes a Timer unusable, so both references are nulled to let
        // startProgressTimer create fresh ones; cancelling the task also stops its future runs.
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
     * Acts only while the player is actually playing. It sets the paused state, stops the ticks
     * and rebinds every row, so the checked row shows the paused icon and its current/total text.
     */
    public void pauseAudio(){
        if(mediaPlayer!=null&&mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            playState = 2;
            stopTimer();
            notifyDataSetChanged();
        }
    }

    /**
     * For the host's destroy of the list's view: stops the timer and releases the player.
     */
    public void release() {
        stopTimer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }



    /**
     * Keeps the given list object itself, so addItems later appends to the caller's list, and
     * redraws all rows.
     */
    public void setItems(List<InfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<InfoBean> getItems() {
        return items;
    }

    /**
     * Loads url into view with general_default_imagebg3_2 as both the placeholder and the error
     * image. When low-data mode is on, it shows only that drawable and makes no request.
     */
    private void loadImageBg3(ImageView view, String url){
        if(!saveFlowEnabled){
            ImageLoader.ImageRequest request = new ImageLoader.ImageRequest();
            request.setImageView(view);
            request.setUrl(url);
            request.prepare();
            request.setPlaceholder(R.drawable.general_default_imagebg3_2);
            request.setErrorImage(R.drawable.general_default_imagebg3_2);
            request.show();
        } else {
            view.setImageResource(R.drawable.general_default_imagebg3_2);
        }
    }

    /**
     * Same as loadImageBg3 but with general_default_imagebg2_1; used for the big picture and the
     * video poster.
     */
    private void loadImageBg2(ImageView view, String url){
        if(!saveFlowEnabled){
            ImageLoader.ImageRequest request = new ImageLoader.ImageRequest();
            request.setImageView(view);
            request.setUrl(url);
            request.prepare();
            request.setPlaceholder(R.drawable.general_default_imagebg2_1);
            request.setErrorImage(R.drawable.general_default_imagebg2_1);
            request.show();
        } else {
            view.setImageResource(R.drawable.general_default_imagebg2_1);
        }
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Appends to the current list object and redraws everything rather than notifying only the
     * inserted range.
     */
    public void addItems(List<InfoBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Several view types share a holder: 3, 4 and 9 use OnePicHolder with different layouts, and 7
     * and 8 use OneAndTwoPicHolder. Each holder's constructor binds its fields, so the inflated
     * layout must contain every id that holder needs.
     */
    private RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        if(viewType == 0) {
            return new OnlyTitleHolder(v);
        }
        else if(viewType == 1) {
            return new TimeHolder(v);
        } else if(viewType == 2) {
            return new SubtextHolder(v);
        } else if(viewType == 3 || viewType == 4 || viewType == 9) {
            return new OnePicHolder(v);
        } else if(viewType == 5) {
            return new ThreePicHolder(v);
        } else if(viewType == 6) {
            return new BigPicHolder(v);
        } else if(viewType == 7 || viewType == 8) {
            return new OneAndTwoPicHolder(v);
        } else if(viewType == 10) {
            return new BigVideoHolder(v);
        } else if(viewType == 11) {
            return new LeftVideoHolder(v);
        } else if(viewType == 12) {
            return new TagHolder(v);
        } else if(viewType == 13) {
            return new VoiceHolder(v);
        }
        return new OnlyTitleHolder(v);
    }

    /**
     * Kept in step with createViewHolder. Types 3 and 9 both inflate infolist_item_leftpic, 4
     * inflates infolist_item_rightpic, and 7 and 8 inflate infolist_item_leftonerighttwo and
     * infolist_item_lefttworightone.
     */
    private int getLayoutResId(int viewType) {
        if(viewType == 0)
            return R.layout.infolist_item_onlytitle;
        else if(viewType == 1)
            return R.layout.infolist_item_titletime;
        else if(viewType == 2)
            return R.layout.infolist_item_nopic;
        else if(viewType == 3 || viewType == 9)
            return R.layout.infolist_item_leftpic;
        else if(viewType == 4)
            return R.layout.infolist_item_rightpic;
        else if(viewType == 5)
            return R.layout.infolist_item_threepic;
        else if(viewType == 6)
            return R.layout.infolist_item_bigpic;
        else if(viewType == 7)
            return R.layout.infolist_item_leftonerighttwo;
        else if(viewType == 8)
            return R.layout.infolist_item_lefttworightone;
        else if(viewType == 10)
            return R.layout.infolist_item_bigvideo;
        else if(viewType == 11)
            return R.layout.infolist_item_leftvideo;
        else if(viewType == 12)
            return R.layout.infolist_item_tag;
        else if(viewType == 13)
            return R.layout.infolist_item_leftpic_audio;//音频
        return R.layout.infolist_item_onlytitle;
    }

    /**
     * Receives the bean and the position the row had when it was last bound.
     */
    public interface OnItemClickListener{
        void onItemClick(InfoBean bean, int position);
    }

    /**
     * Row for view type 1: a title passed through setTitleWithIcon, an optional source and a
     * formatted time.
     */
    class TimeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;
        TimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bind(InfoBean infoBean, int position){
            // setTitleWithIcon reads the subtitle as the icon kind and the cover URL as its
            // sub-kind, and shows the summary as the text.
            setTitleWithIcon(infoBean.getSubtitle(),infoBean.getCoverUrl(),infoBean.getSummary(),titleTv);
            // The source view collapses when the author is empty, so it takes no space.
            sourceTv.setVisibility(StringUtils.isEmpty((CharSequence) infoBean.getAuthor())?View.GONE:View.VISIBLE);
            sourceTv.setText(infoBean.getAuthor());
            // The type field holds a number that is parsed as a long for TimeUtils.formatTime; a
            // non-numeric value makes parseLong throw NumberFormatException.
            if(!StringUtils.isEmpty((CharSequence) infoBean.getType())) {
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
        }
    }

    /**
     * Row for view type 2: a title from the shortened summary, the item URL in the content line,
     * and a time.
     */
    class SubtextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_content)
        TextView contentTv;
        SubtextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        @SuppressLint("SetTextI18n")
        public void bind(InfoBean infoBean, int position){
            String summary = infoBean.getSummary();
            // A summary longer than 25 chars keeps its first 25 plus an ellipsis; for example, 30
            // chars become 26.
            if (summary.length() > 25) {
                summary = summary.subSequence(0,25) + "…";
            }
            contentTv.setText(infoBean.getUrl());
            setTitleWithIcon(infoBean.getSubtitle(),infoBean.getCoverUrl(),summary,titleTv);
            if(!StringUtils.isEmpty((CharSequence) infoBean.getType())) {
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
        }
    }

    /**
     * Row for view type 0 and unknown types: only the plain summary, with no icon span.
     */
    class OnlyTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        OnlyTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bind(InfoBean infoBean, int position){
            titleTv.setText(infoBean.getSummary());
        }
    }

    /**
     * Shared by view types 3, 4 and 9. Tag 10 rows, which are type 9, show getSort in the time
     * slot where the others show a formatted time.
     */
    class OnePicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;
        OnePicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bind(InfoBean infoBean, int position){
            setTitleWithIcon(infoBean.getSubtitle(),infoBean.getCoverUrl(),infoBean.getSummary(),titleTv);
            sourceTv.setVisibility(StringUtils.isEmpty((CharSequence) infoBean.getAuthor())?View.GONE:View.VISIBLE);
            sourceTv.setText(infoBean.getAuthor());
            if("10".equals(infoBean.getTag())) {
                // For tag 10, getSort is shown with a suffix when it is above zero, and the slot
                // is left empty otherwise.
                timeTv.setText(infoBean.getSort()>0?(infoBean.getSort()+"评"):"");
            } else {
                if(!StringUtils.isEmpty((CharSequence) infoBean.getType())) {
                    String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                    timeTv.setText(time);
                }
            }

            String imgUrls = infoBean.getImageList();
            String img1Url = "";
            // Only the first comma-separated URL is used, so "a.jpg,b.jpg" gives "a.jpg"; a null
            // or empty list leaves the URL empty.
            if(!StringUtils.isEmpty((CharSequence) imgUrls)) {
                if(imgUrls.contains(",")) {
                    img1Url = imgUrls.split(",")[0];
                } else {
                    img1Url = imgUrls;
                }
            }

            loadImageBg3(mImageView, img1Url);
        }
    }

    /**
     * Row for view type 5: title, time, source and up to three images of equal height.
     */
    class ThreePicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;
        @BindView(R.id.imageView1)
        ImageView mImageView1;
        @BindView(R.id.imageView2)
        ImageView mImageView2;
        @BindView(R.id.imageView3)
        ImageView mImageView3;
        ThreePicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bind(InfoBean infoBean, int position){
            setTitleWithIcon(infoBean.getSubtitle(),infoBean.getCoverUrl(),infoBean.getSummary(),titleTv);
            if(!StringUtils.isEmpty((CharSequence) infoBean.getType())) {
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
            sourceTv.setVisibility(StringUtils.isEmpty((CharSequence) infoBean.getAuthor())?View.GONE:View.VISIBLE);
            sourceTv.setText(infoBean.getAuthor());

            // Each image gets a third of the screen width less 44dp, and a height of two thirds of
            // that, all in integer math. For example, 1080px with 44dp = 132px gives 948, then
            // 316, then 210.
            int mwidth = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(44.0F);
            int mheight =  (mwidth/3)*2/3;

            // One LayoutParams object is applied to all three views, so they share width
            // MATCH_PARENT and that height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mheight);
            mImageView1.setLayoutParams(params);
            mImageView2.setLayoutParams(params);
            mImageView3.setLayoutParams(params);

            String imgUrls = infoBean.getImageList();
            // Starts as the whole string, so a list without commas fills only the first image.
            String img1Url = imgUrls;
            String img2Url = "";
            String img3Url = "";
            if(!StringUtils.isEmpty((CharSequence) imgUrls)) {
                if(imgUrls.contains(",")) {
                    String[] imgArray = imgUrls.split(",");
                    // Two pieces fill the first two images, and three or more fill all three and
                    // drop the rest. Fewer than two, as with "a.jpg,", which splits to one piece,
                    // leave every image without a URL.
                    if(imgArray.length == 2) {
                        img1Url = imgArray[0];
                        img2Url = imgArray[1];
                    } else if(imgArray.length > 2) {
                        img1Url = imgArray[0];
                        img2Url = imgArray[1];
                        img3Url = imgArray[2];
                    } else {
                        img1Url = "";
                    }
                }
            }
            loadImageBg3(mImageView1, img1Url);
            loadImageBg3(mImageView2, img2Url);
            loadImageBg3(mImageView3, img3Url);
        }
    }

    /**
     * Row for view type 6: a plain summary title and one large image, half the screen width tall,
     * loaded from the _big variant of the first image URL.
     */
    class BigPicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;
        BigPicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bind(InfoBean infoBean, int position){
            titleTv.setText(infoBean.getSummary());
            sourceTv.setVisibility(StringUtils.isEmpty((CharSequence) infoBean.getAuthor())?View.GONE:View.VISIBLE);
            sourceTv.setText(infoBean.getAuthor());
            if(!StringUtils.isEmpty((CharSequence) infoBean.getType())) {
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }

            String imgUrls = infoBean.getImageList();
            String img1Url = "";
            if(!StringUtils.isEmpty((CharSequence) imgUrls)) {
                if(imgUrls.contains(",")) {
                    // replaceAll treats "_middle" as a regex, but it has no special characters, so
                    // "p_middle.jpg" simply becomes "p_big.jpg"; every occurrence is replaced.
                    img1Url = imgUrls.split(",")[0].replaceAll("_middle", "_big");
                } else {
                    img1Url = imgUrls.replaceAll("_middle", "_big");
                }
            }

            // Changes the existing params in place; for example, a 1080px screen gives a height of
            // 540px.
            mImageView.getLayoutParams().height = ScreenUtils.getScreenWidth()/2;
            loadImageBg2(mImageView, img1Url);
        }
    }

    /**
     * Row for view types 7 and 8: one big image and two small ones, sized here so that the two
     * small heights plus 10dp equal the big height.
     */
    class OneAndTwoPicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;
        @BindView(R.id.bigimage)
        ImageView bigImageView;
        @BindView(R.id.small1)
        ImageView smallOneIv;
        @BindView(R.id.small2)
        ImageView smallTwoIv;
        OneAndTwoPicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bind(InfoBean infoBean, int position){

            setTitleWithIcon(infoBean.getSubtitle(),infoBean.getCoverUrl(),infoBean.getSummary(),titleTv);
            if(!StringUtils.isEmpty((CharSequence) infoBean.getType())) {
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
            sourceTv.setVisibility(StringUtils.isEmpty((CharSequence) infoBean.getAuthor())?View.GONE:View.VISIBLE);
            sourceTv.setText(infoBean.getAuthor());

            // The big width is two thirds of the screen width less 34dp, and its height is two
            // thirds of that. Each small image is half as wide and half of the big height less
            // 10dp. For example, 1080px at 3x density gives 978*2/3 = 652 wide and 434 tall; the
            // small ones are 326 by (434-30)/2 = 202, and 202*2+30 = 434.
            int mwidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34.0F))*2/3;
            int mbigheight =  mwidth*2/3;
            int msmallwidth =  mwidth/2;
            int msmallheight =  (mbigheight-DensityUtils.dp2px(10.0F))/2;

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(mwidth, mbigheight);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(msmallwidth, msmallheight);
            bigImageView.setLayoutParams(params1);
            smallOneIv.setLayoutParams(params2);
            smallTwoIv.setLayoutParams(params2);

            String imgUrls = infoBean.getImageList();
            // URLs are split as in ThreePicHolder: the first goes to the big image and the next
            // two to the small ones.
            String img1Url = imgUrls;
            String img2Url = "";
            String img3Url = "";
            if(!StringUtils.isEmpty((CharSequence) imgUrls)) {
                if(imgUrls.contains(",")) {
                    String[] imgArray = imgUrls.split(",");
                    if(imgArray.length == 2) {
                        img1Url = imgArray[0];
                        img2Url = imgArray[1];
                    } else if(imgArray.length > 2) {
                        img1Url = imgArray[0];
                        img2Url = imgArray[1];
                        img3Url = imgArray[2];
                    } else {
                        img1Url = "";
                    }
                }
            }
            loadImageBg3(bigImageView, img1Url);
            loadImageBg3(smallOneIv, img2Url);
            loadImageBg3(smallTwoIv, img3Url);
        }
    }

    /**
     * Row for view type 10: a JzvdStd player sized from the screen width, with its poster loaded
     * from the _big variant of the first image URL.
     */
    class BigVideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;
        @BindView(R.id.infolist_item_video)
        JzvdStd mVideo;
        BigVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bind(InfoBean infoBean, int position){
            titleTv.setText(infoBean.getSummary());
            sourceTv.setVisibility(StringUtils.isEmpty((CharSequence) infoBean.getAuthor())?View.GONE:View.VISIBLE);
            sourceTv.setText(infoBean.getAuthor());
            if(!StringUtils.isEmpty((CharSequence) infoBean.getType())) {
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
            String imgUrls = infoBean.getImageList();
            String img1Url = "";
            if(!StringUtils.isEmpty((CharSequence) imgUrls)) {
                if(imgUrls.contains(",")) {
                    img1Url = imgUrls.split(",")[0].replaceAll("_middle", "_big");
                } else {
                    img1Url = imgUrls.replaceAll("_middle", "_big");
                }
            }

            // The height is half of the screen width less 24dp; for example, 1080px at 3x density
            // gives (1080-72)/2 = 504.
            mVideo.getLayoutParams().height = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(24.0F))/2;
            // FULLSCREEN_ORIENTATION is a static field, so this setting applies to every
            // Jzvd in the process.
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            // The media source given to the player comes from getTypeName.
            mVideo.setUp(infoBean.getTypeName(), "");
            // The poster is set to crop and fill the player before the image request targets it.
            mVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            loadImageBg2(mVideo.posterImageView, img1Url);
        }
    }

    /**
     * Row for view type 11: a plain summary title, source, time, and the first image URL as the
     * picture.
     */
    class LeftVideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.infolist_item_source)
        TextView sourceTv;
        LeftVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bind(InfoBean infoBean, int position){
            titleTv.setText(infoBean.getSummary());
            sourceTv.setVisibility(StringUtils.isEmpty((CharSequence) infoBean.getAuthor())?View.GONE:View.VISIBLE);
            sourceTv.setText(infoBean.getAuthor());
            if(!StringUtils.isEmpty((CharSequence) infoBean.getType())) {
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
            String imgUrls = infoBean.getImageList();
            String img1Url = "";
            if(!StringUtils.isEmpty((CharSequence) imgUrls)) {
                if(imgUrls.contains(",")) {
                    img1Url = imgUrls.split(",")[0];
                } else {
                    img1Url = imgUrls;
                }
            }

            loadImageBg3(mImageView, img1Url);
        }
    }

    /**
     * Row for view type 12: a plain title, time, an optional colored tag label and the first
     * image.
     */
    class TagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.item_tag)
        TextView tagTv;
        TagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bind(InfoBean infoBean, int position){
            titleTv.setText(infoBean.getSummary());
            if(!StringUtils.isEmpty((CharSequence) infoBean.getType())) {
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
            // The tag color comes from getContentUrl and the tag text from getPageUrl. When a text
            // is present, the color must parse with Color.parseColor, for example "#FF8800", or it
            // throws IllegalArgumentException.
            String tagcolor = infoBean.getContentUrl();
            String tagname = infoBean.getPageUrl();
            if(tagname == null || tagname.equals("")) {
                tagTv.setVisibility(View.GONE);
            } else {
                tagTv.setVisibility(View.VISIBLE);
                tagTv.setText(tagname);
                tagTv.setTextColor(Color.parseColor(tagcolor));
            }

            String imgUrls = infoBean.getImageList();
            String img1Url = "";
            if(!StringUtils.isEmpty((CharSequence) imgUrls)) {
                if(imgUrls.contains(",")) {
                    img1Url = imgUrls.split(",")[0];
                } else {
                    img1Url = imgUrls;
                }
            }

            loadImageBg3(mImageView, img1Url);
        }
    }

    /**
     * Row for view type 13: a plain title, time, the first image, and an audio control whose icon
     * and progress text follow the adapter's shared player state.
     */
    class VoiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_image)
        ImageView mImageView;
        @BindView(R.id.infolist_item_time)
        TextView timeTv;
        @BindView(R.id.rl_iv_audio)
        RelativeLayout rl_iv_audio;
        @BindView(R.id.iv_audio)
        ImageView iv_audio;
        @BindView(R.id.audio_longtime)
        TextView longtime;


        VoiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoBean infoBean, int position) {
            titleTv.setText(infoBean.getSummary());
            if (!StringUtils.isEmpty((CharSequence) infoBean.getType())) {
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
            String imgUrls = infoBean.getImageList();
            String img1Url = "";
            if (!StringUtils.isEmpty((CharSequence) imgUrls)) {
                if (imgUrls.contains(",")) {
                    img1Url = imgUrls.split(",")[0];
                } else {
                    img1Url = imgUrls;
                }
            }
            loadImageBg3(mImageView, img1Url);

            // The item's length text is shown first; the checked branch below overwrites it with
            // progress when this row holds the player.
            longtime.setText(infoBean.getTimeText());

            //音频
            rl_iv_audio.setOnClickListener(v -> {
                // Playback needs a network connection and a non-empty audio address from
                // getDateText; each failure shows a short toast instead.
                if(NetworkUtils.isConnected()){
                    if(StringUtils.isEmpty((CharSequence) infoBean.getDateText())){
                        ToastUtils.showShort("音频文件不存在");
                    }else{
                        // position is the bound index, which playAudio compares with
                        // playingPosition to choose between switching tracks and pause/resume.
                        playAudio(infoBean.getDateText(),position, iv_audio, longtime);
                    }
                }else{
                    ToastUtils.showShort("当前网络不给力");
                }
            });

            // checked marks the row whose audio the player holds. Only playAudio's callbacks set
            // it, and the player exists by then until release, which comes with the list's view.
            if (infoBean.checked) {
                if (mediaPlayer.isPlaying()){//mediaPlayer不为空，在播放
                    iv_audio.setImageResource(R.drawable.audio_state_stop);
                    // stopTimer must come first: startProgressTimer takes a new text view only
                    // when no task exists, so this points the ticks at the recycled view now
                    // showing this row.
                    stopTimer();
                    startProgressTimer(longtime);
                } else {//在暂停
                    iv_audio.setImageResource(R.drawable.audio_state_initial);
                    // Paused rows show current/total; for example, 75 of 200 seconds gives
                    // "01:15/03:20".
                    longtime.setText(formatDuration(currentSecond,duration));
                    stopTimer();
                }
            } else {
                iv_audio.setImageResource(R.drawable.audio_state_playing);
                // If the timer was writing into this view, which now shows another row, it is
                // detached so that ticks stop updating a row that is not playing.
                if (longtime == progressTextView) {
                    progressTextView = null;
                }
            }
        }
    }

    /**
     * Prefixes two spaces and turns the first into an icon span chosen by type. Type 5 gives
     * info_link_icon and 6 gives info_video_icon. Type 7 gives info_lbsstreet_icon when subType is
     * 3 and info_lbsmap_icon otherwise, and 8 and 9 give info_topic_icon. Other types get the bare
     * text with no spaces.
     */
    private void setTitleWithIcon(String type,String subType,String text,TextView textView){
        SpannableString spannableString = new SpannableString("  "+text);
        Drawable drawable = null;
        if("5".equals(type)){
            drawable  = ContextCompat.getDrawable(activity,R.drawable.info_link_icon);
        }else if("6".equals(type)){
            drawable  = ContextCompat.getDrawable(activity,R.drawable.info_video_icon);
        }else if("7".equals(type)){
            if("3".equals(subType)){
                drawable  = ContextCompat.getDrawable(activity,R.drawable.info_lbsstreet_icon);
            }else{
                drawable  = ContextCompat.getDrawable(activity,R.drawable.info_lbsmap_icon);
            }
        }else if("8".equals(type)||"9".equals(type)){
            drawable  = ContextCompat.getDrawable(activity,R.drawable.info_topic_icon);
        }else{
            textView.setText(text);
        }
        if(null != drawable){
            // The drawable gets its intrinsic size as bounds before it is wrapped. The span covers
            // only index 0, so the second space stays as a gap before the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterImageSpan imageSpan = new CenterImageSpan(drawable,-100);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    /**
     * Takes one of three paths. With no player yet, it creates one and prepares the URL
     * asynchronously. For an index other than playingPosition, it stops and releases the old
     * player and prepares a new one. For the same index, it uses playState to toggle between pause
     * and resume.
     */
    private void playAudio(String audioUrl,int index,ImageView imageView,TextView time){
        Uri uri = Uri.parse(audioUrl);
        if (mediaPlayer == null) {//第一次点播放新建一个Player
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(activity, uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.prepareAsync();
            // The listeners are set after prepareAsync. MediaPlayer delivers these callbacks
            // through a handler on the creating thread's looper, so on the UI thread they cannot
            // fire before this method returns.
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.start();
                duration = mediaPlayer.getDuration()/1000;
                playState = 1;
                currentSecond = 0;
                startProgressTimer(time);
                imageView.setImageResource(R.drawable.audio_state_stop);
                // The list may have been replaced or shortened while the player was preparing, so
                // the index is checked before the bean is marked.
                if(index<items.size()){
                    items.get(index).checked = true;
                }
            });
            // On error the player is reset rather than released, and every row is unchecked and
            // redrawn; returning false tells MediaPlayer the error was not handled.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mediaPlayer.reset();
                playState = 0;
                for (InfoBean bean:items) {
                    bean.checked = false;
                }
                currentSecond = 0;
                notifyDataSetChanged();
                stopTimer();
                ToastUtils.showShort("音频播放失败");
                return false;
            });
        } else {//新的一条音频进行播放或者暂停之后再播放
            // When switching rows, the old player is stopped if it was playing. It is then
            // released and replaced.
            if (index != playingPosition) {
                if(mediaPlayer.isPlaying()){//先停止，再播放新一条音频
                    mediaPlayer.stop();
                    stopTimer();
                }
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(activity, uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.prepareAsync();
                // Unlike the first-play path, this clears every checked flag, marks the new row
                // and rebinds all rows. The rebind of the checked, playing row is what starts the
                // progress timer on its text view.
                mediaPlayer.setOnPreparedListener(mp -> {
                    mediaPlayer.start();
                    duration = mediaPlayer.getDuration()/1000;
                    playState = 1;
                    for(InfoBean bean:items){
                        bean.checked = false;
                    }
                    if(index<items.size()){
                        items.get(index).checked = true;
                    }
                    currentSecond = 0;
                    notifyDataSetChanged();
                });
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    mediaPlayer.reset();
                    playState = 0;
                    for (InfoBean bean:items) {
                        bean.checked = false;
                    }
                    currentSecond = 0;
                    notifyDataSetChanged();
                    stopTimer();
                    return false;
                });
            } else {//暂停或者继续播放
                // playState 1 pauses. Any other value calls start and resumes the timer on the
                // tapped row's text view.
                if (playState == 1) {//如果当前音频状态为播放，则暂停当前音频
                    mediaPlayer.pause();
                    playState = 2;
                    imageView.setImageResource(R.drawable.audio_state_initial);
                    stopTimer();
                } else {//否则播放当前音频
                    mediaPlayer.start();
                    playState = 1;
                    imageView.setImageResource(R.drawable.audio_state_stop);
                    startProgressTimer(time);
                }
            }
        }
        // Recorded on every call, even while the new player is still preparing. The timer resets
        // it to -1 at the end of playback, so tapping that row again builds a new player.
        playingPosition = index;
    }

    /**
     * Formats two second counts as mm:ss/mm:ss, zero-padding single digits. Minutes are not
     * capped, so 6000 seconds shows "100:00". For example, (75, 200) gives "01:15/03:20".
     */
    private String formatDuration(int currentTime,int duration){
        String current = "";
        String mCurrent = String.valueOf(currentTime / 60);
        String sCurrent = String.valueOf(currentTime % 60);

        if(mCurrent.length() == 1){
            mCurrent = "0" + mCurrent;
        }
        if(sCurrent.length() == 1){
            sCurrent = "0" + sCurrent;
        }
        current = mCurrent + ":" + sCurrent;

        String total = "";
        String mTotal = String.valueOf(duration / 60);
        String sTotal = String.valueOf(duration % 60);

        if(mTotal.length() == 1){
            mTotal = "0" + mTotal;
        }
        if(sTotal.length() == 1){
            sTotal = "0" + sTotal;
        }
        total = mTotal + ":" + sTotal;
        return current+"/"+total;
    }

    /**
     * 开始计时
     */
    public void startProgressTimer(TextView textView){
        // Reuses an existing Timer. Only when no task exists does it capture textView and schedule
        // a new task to run at once and then every 1000 ms. Calling it while a task runs changes
        // nothing.
        if (timer == null) {//再开始一个timer
            timer = new Timer();
        }
        if (timerTask == null) {
            progressTextView = textView;
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Timer runs the task on its own background thread, so each tick moves to the
                    // UI thread before it touches the player, the views and the shared fields.
                    activity.runOnUiThread(() -> {
                        // A tick already posted when stopTimer ran would otherwise still execute.
                        // The identity check drops it, so, for example, a pause is not read as the
                        // end of playback.
                        if(timerTask != this){
                            return;
                        }
                        if(mediaPlayer!=null){
                            currentSecond = mediaPlayer.getCurrentPosition() / 1000;
                        }
                        String currentTime = formatDuration(currentSecond,duration);
                        // Once the position passes the duration or playback has finished, every row
                        // is unchecked, the timer stops and all rows rebind.
                        boolean finished = mediaPlayer != null && !mediaPlayer.isPlaying();
                        if(currentSecond<=duration && !finished){
                            // Null when the target row was rebound for another item; the tick
                            // still advances currentSecond.
                            if(progressTextView != null){
                                progressTextView.setText(currentTime);
                            }
                        }else{
                            for(InfoBean bean:items){
                                bean.checked = false;
                            }
                            stopTimer();
                            currentSecond = 0;
                            playState = 0;
                            // Clearing playingPosition makes the next tap on any row take
                            // playAudio's new-player path.
                            playingPosition = -1;
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            timer.schedule(timerTask, 0,1000);
        }
    }
}
