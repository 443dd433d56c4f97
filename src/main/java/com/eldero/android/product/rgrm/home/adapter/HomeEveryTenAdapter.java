/*
 * Feeds one vlayout section with InfoBean rows: getItemViewType turns each bean's tag string into
 * a view type from 0 to 14, getLayoutId and createViewHolder turn that type into a layout and
 * holder class, and onBindViewHolder hands each holder its bean. While collapsed, a list of more
 * than four beans shows four rows plus a more row whose tap expands it and calls the listener. All
 * audio rows share one MediaPlayer and one Timer; the beans' checked flags, playingIndex,
 * playState and the progress fields tie a tap, the player callbacks and the once-a-second tick
 * together. Images load through ImageLoader unless the saved-flow preference read in the
 * constructor is on, in which case only placeholder drawables are set.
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
import android.text.SpannableString;
import android.text.Spanned;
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
 * 每十条列表
 */
public class HomeEveryTenAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper layoutHelper;
    /**
     * Replaced by the constructor's list, which is kept by reference, so the caller's later edits
     * show here only after a notify call. The audio code writes checked flags into these same
     * beans.
     */
    private List<InfoBean> items = new ArrayList<>();
    /**
     * Null until setItemClickListener; row taps test for null before calling it.
     */
    private ItemClickListener listener = null;
    private Activity activity;
    /**
     * Read once; when true, both image helpers skip loading and set only their placeholder, and a
     * later change of the preference does not reach this adapter.
     */
    private boolean saveFlowOpen;
    /**
     * The one player for all audio rows; null before the first tap, after a data source fails and
     * after release.
     */
    private MediaPlayer mediaPlayer;
    /**
     * timer and timerTask are both null when no progress is ticking; stopTimer nulls them because
     * a cancelled java.util.Timer cannot schedule again, so startTimer must build new ones.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Row of the last audio tap. -1 means no audio has been tapped yet or the last clip ended.
     */
    private int playingIndex = -1;//当前播放的positon
    /**
     * 0 means idle, preparing, ended or failed, 1 means playing, 2 means paused. Only toggleAudio,
     * its listeners and the timer change it.
     */
    private int playState = 0;
    /**
     * Clip length in whole seconds from getDuration() / 1000, so 90700 ms gives 90.
     */
    private int totalDuration;//总播放时长
    /**
     * Seconds played, refreshed by each tick and set back to 0 on prepare, error and end.
     */
    private int currentPosition = 0;//当前播放位置

    /**
     * Compared with the list size only; the row count 5 and the more row's position 4 are separate
     * literals that must change with it.
     */
    private int collapseLimit = 4;
    /**
     * Starts true; the more button sets it false and nothing here sets it back.
     */
    private boolean collapsed = true;

    public HomeEveryTenAdapter(LayoutHelper layoutHelper, Activity activity, List<InfoBean> items) {
        this.layoutHelper = layoutHelper;
        this.activity = activity;
        this.items = items;
        saveFlowOpen = SpUtils.getInstance().getBoolean("issetting_saveflowopen",false);
    }

    @Override
    public int getItemCount() {
        // Example: 7 beans while collapsed give 5 rows, four beans and the more row; 4 beans give
        // 4 rows and no more row; after the more tap, 7 beans give 7.
        if (collapsed && items.size() > collapseLimit) {
            return 5;
        }
        return items.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Checked before items.get, so the more row never reads the fifth bean's tag.
        if (collapsed && items.size() > collapseLimit && position == 4) {
            return 14;
        }
        // The tag string picks the type; getImageList only decides the fallback for tags 4 and 5.
        InfoBean infoBean = items.get(position);
        String imglist = infoBean.getImageList();
        String photo = infoBean.getTag();
        if ("1".equals(photo)) {
            return 1;
        } else if ("2".equals(photo)) {//标题、时间
            return 1;
        } else if ("3".equals(photo)) {//标题、时间、摘要
            return 2;
        } else if ("4".equals(photo)) {
            // Example: tag 4 with an empty or null image list gives type 1, a TimeHolder row,
            // instead of type 3.
            if (imglist == null || "".equals(imglist)) {
                return 1;
            }
            return 3;
        } else if ("5".equals(photo)) {//标题、时间、摘要、右侧大图
            if (imglist == null || "".equals(imglist)) {
                return 1;
            }
            return 4;
        } else if ("6".equals(photo)) {//标题、下方三图
            return 5;
        } else if ("7".equals(photo)) {
            return 6;
        } else if ("8".equals(photo)) {//标题、时间、摘要、1大图在左+2小图在右
            return 7;
        } else if ("9".equals(photo)) {
            return 8;
        } else if ("10".equals(photo)) {//标题、图、交流
            // Type 9 shares the leftpic layout and OnePicHolder with type 3; that holder checks
            // tag 10 to show a count instead of a time.
            return 9;
        } else if ("11".equals(photo)) {//大视频
            return 10;
        } else if ("12".equals(photo)) {//标题、视频在左、时间
            return 11;
        } else if ("13".equals(photo)) {//标签
            return 12;
        } else if ("14".equals(photo)) {//音频
            return 13;
        }else {
            // Null or unknown tags fall back to type 0, the title-only row.
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than view type, so types that share a holder bind the
        // same way; the final else is reached only by PullMoreViewHolder, the one holder class not
        // tested above.
        if (holder instanceof OnlyTitleHolder) {
            ((OnlyTitleHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof TimeHolder) {
            ((TimeHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof SubtextHolder) {
            ((SubtextHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof OnePicHolder) {
            ((OnePicHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof ThreePicHolder) {
            ((ThreePicHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof BigPicHolder) {
            ((BigPicHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof OneAndTwoPicHolder) {
            ((OneAndTwoPicHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof BigVideoHolder) {
            ((BigVideoHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof LeftVideoHolder) {
            ((LeftVideoHolder) holder).bind(items.get(position), position);
        } else if(holder instanceof TagHolder) {
            ((TagHolder) holder).bind(items.get(position), position);
        }else if(holder instanceof VoiceHolder) {
            ((VoiceHolder) holder).bind(items.get(position), position);
        }else {
            ((PullMoreViewHolder) holder).bindMoreButton();
        }
        // Set again on every bind; the lambda captures this bind's position, not the holder's
        // current adapter position.
        holder.itemView.setOnClickListener(v->{
                if (listener!=null&&items.size()>0){
                    listener.onItemClick(items.get(position),position);
                }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // getLayoutId and createViewHolder must agree for each type, since each holder's
        // constructor binds ids that only the matching layouts carry.
        return createViewHolder(itemView, viewType);
    }

    /**
     * When loading is allowed, the request cross-fades and uses general_default_imagebg3_2 as both
     * placeholder and error image; otherwise the view just shows that drawable. Every image row
     * except the big picture and the video poster uses this one.
     */
    private void loadImageWithBg3(ImageView imageView,String url) {
        if (!saveFlowOpen){
            ImageLoader.ImageRequest request = new ImageLoader.ImageRequest();
            request.setTarget(imageView);
            request.setUrl(url);
            request.setCrossFade();
            request.setPlaceholder(R.drawable.general_default_imagebg3_2);
            request.setErrorImage(R.drawable.general_default_imagebg3_2);
            request.load();
        }else {
            imageView.setImageResource(R.drawable.general_default_imagebg3_2);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * onItemClick comes from a tap on a row view; onMoreClick runs after the list has been
     * expanded and refreshed.
     */
    public interface ItemClickListener {
        /**
         * item的点击事件
         */
        void onItemClick(InfoBean item, int position);

        void onMoreClick();
    }

    /**
     * Types 3 and 9 share one layout and type 14 is the more row. The last else, for numbers
     * outside 0 to 14, uses a different title-only layout from type 0 and is not reached from
     * getItemViewType, which returns only 0 to 14.
     */
    private int getLayoutId(int viewType) {
        if (viewType == 0) {
            //只有标题
            return R.layout.home_infolist_item_onlytitle;
        } else if (viewType == 1) {
            //标题、时间
            return R.layout.infolist_item_titletime;
        } else if (viewType == 2) {
            //标题、时间、摘要
            return R.layout.infolist_item_nopic;
        } else if (viewType == 3 || viewType == 9) {
            return R.layout.infolist_item_leftpic;
        } else if (viewType == 4) {
            //标题、时间、摘要、右侧大图
            return R.layout.infolist_item_rightpic;
        } else if (viewType == 5) {
            //标题、下方三图
            return R.layout.infolist_item_threepic;
        } else if (viewType == 6) {
            //标题、时间、大图
            return R.layout.infolist_item_bigpic;
        } else if (viewType == 7) {
            //标题、时间、摘要、1大图在左+2小图在右
            return R.layout.infolist_item_leftonerighttwo;
        } else if (viewType == 8) {
            //标题、时间、摘要、2小图在左+1大图在右
            return R.layout.infolist_item_lefttworightone;
        } else if (viewType == 10) {
            //标题、时间、图片、视频
            return R.layout.infolist_item_bigvideo;
        } else if (viewType == 11) {
            //标题、图片、视频、时间
            return R.layout.infolist_item_leftvideo;
        } else if (viewType == 12) {
            //标签
            return R.layout.infolist_item_tag;
        } else if (viewType == 13) {
            //音频
            return R.layout.infolist_item_leftpic_audio;
        } else if (viewType == 14) {
            //加载更多
            return R.layout.item_pull_more_layout;
        } else {
            return R.layout.infolist_item_onlytitle;
        }
    }

    /**
     * Types 3, 4 and 9 share OnePicHolder and types 7 and 8 share OneAndTwoPicHolder, so the
     * layouts behind each group must carry the same ids.
     */
    private RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        if (viewType == 0) {
            //只有标题
            return new OnlyTitleHolder(view);
        } else if (viewType == 1) {
            //标题、时间
            return new TimeHolder(view);
        } else if (viewType == 2) {
            //标题、时间、摘要
            return new SubtextHolder(view);
        } else if (viewType == 3 || viewType == 4||viewType == 9) {
            //标题、时间、摘要、右侧图
            return new OnePicHolder(view);
        } else if (viewType == 5) {
            //标题、下方三图
            return new ThreePicHolder(view);
        } else if (viewType == 6) {
            //标题、时间、大图
            return new BigPicHolder(view);
        }else if (viewType == 7 ||viewType == 8) {
            //标题、时间、摘要、1大图+2小图
            return new OneAndTwoPicHolder(view);
        } else if (viewType == 10) {
            //标题、时间、图片、视频
            return new BigVideoHolder(view);
        } else if (viewType == 11) {
            //标题、图片、视频、时间
            return new LeftVideoHolder(view);
        } else if (viewType == 12) {
            //标签
            return new TagHolder(view);
        } else if (viewType == 13) {
            //音频
            return new VoiceHolder(view);
        } else if (viewType == 14){
            //加载更多
            return new PullMoreViewHolder(view);
        } else {
            return new OnlyTitleHolder(view);//错误类型的
        }
    }

    /**
     * Holder for the more row, view type 14, shown at position 4 while collapsed.
     */
    class PullMoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_more) ImageView iv_more;

        PullMoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each bind puts a fresh listener on iv_more, replacing the one before.
         */
        public void bindMoreButton() {
            iv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // collapsed is cleared before notifyDataSetChanged so the refresh sees the
                    // full count; the listener is told last.
                    collapsed = false;
                    notifyDataSetChanged();
                    listener.onMoreClick();

                }
            });
        }
    }

    /**
     * 只有标题
     */
    class OnlyTitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title) TextView titleTv;

        OnlyTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Shows getSummary as plain text with no type icon.
         */
        public void bind(final InfoBean infoBean, int position) {
            titleTv.setText(infoBean.getSummary());
        }
    }

    /**
     * 标题、时间
     */
    class TimeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title) TextView titleTv;
        @BindView(R.id.infolist_item_time) TextView timeTv;
        @BindView(R.id.infolist_item_source) TextView sourceTv;

        TimeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * subtitle and coverUrl only choose the icon that setTitleWithIcon puts before the
         * summary.
         */
        public void bind(InfoBean infoBean, int position) {
            setTitleWithIcon(infoBean.getSubtitle(),infoBean.getCoverUrl(),infoBean.getSummary(),titleTv);
            // The source line is hidden when the author is empty and shown otherwise, so a
            // recycled row never keeps the old visibility.
            sourceTv.setVisibility(StringUtils.isEmpty(infoBean.getAuthor()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(infoBean.getAuthor());
            // getType holds a number for TimeUtils.formatTime; Long.parseLong throws
            // NumberFormatException if it is not a decimal long. When it is empty the time view is
            // left as it was.
            if (!StringUtils.isEmpty(infoBean.getType())){
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
        }
    }

    /**
     * 标题、时间、摘要
     */
    class SubtextHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title) TextView titleTv;
        @BindView(R.id.infolist_item_time) TextView timeTv;
        @BindView(R.id.infolist_item_content) TextView contentTv;

        SubtextHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @SuppressLint("SetTextI18n")
        public void bind(InfoBean infoBean, int position) {
            String title = infoBean.getSummary();
            // Example: a 30-character summary keeps its first 25 characters plus an ellipsis; one
            // of 25 or fewer is kept whole.
            if(title.length() > 25) {
                title = title.subSequence(0,25) + "…";
            }

            contentTv.setText(infoBean.getUrl());
            // The shortened title, not the full summary, gets the icon prefix.
            setTitleWithIcon(infoBean.getSubtitle(),infoBean.getCoverUrl(),title,titleTv);
            if (!StringUtils.isEmpty(infoBean.getType())){
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
        }
    }

    /**
     * 标题、时间、摘要、右侧图
     */
    class OnePicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title) TextView titleTv;
        @BindView(R.id.infolist_item_time) TextView timeTv;
        @BindView(R.id.infolist_item_source) TextView sourceTv;
        @BindView(R.id.infolist_item_image) ImageView mImageView;

        OnePicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(InfoBean infoBean, int position) {
            setTitleWithIcon(infoBean.getSubtitle(),infoBean.getCoverUrl(),infoBean.getSummary(),titleTv);
            sourceTv.setVisibility(StringUtils.isEmpty(infoBean.getAuthor()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(infoBean.getAuthor());

            // Type 9 rows, tag 10, show getSort as a count with the 评 suffix, so a sort of 12
            // shows 12评, and empty text at 0 or below; other tags show the formatted time.
            if ("10".equals(infoBean.getTag())){
                timeTv.setText(infoBean.getSort() > 0 ? infoBean.getSort() + "评" : "");
            }else {
                if (!StringUtils.isEmpty(infoBean.getType())){
                    String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                    timeTv.setText(time);
                }
            }


            // Only the first comma-separated address is used: "a.jpg,b.jpg" gives "a.jpg", a list
            // without a comma is used whole, and an empty list leaves "".
            String imageList = infoBean.getImageList();
            String imageUrl = "";
            if (!StringUtils.isEmpty(imageList)) {
                if (imageList.contains(",")) {
                    imageUrl = imageList.split(",")[0];
                } else {
                    imageUrl = imageList;
                }
            }
            // Called even with an empty address, so a recycled image view is set again on every
            // bind.
            loadImageWithBg3(mImageView,imageUrl);
        }
    }

    /**
     * 标题、下方三图
     */
    class ThreePicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title) TextView titleTv;
        @BindView(R.id.infolist_item_time) TextView timeTv;
        @BindView(R.id.infolist_item_source) TextView sourceTv;
        @BindView(R.id.imageView1) ImageView mImageView1;
        @BindView(R.id.imageView2) ImageView mImageView2;
        @BindView(R.id.imageView3) ImageView mImageView3;

        ThreePicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(InfoBean infoBean, int position) {
            setTitleWithIcon(infoBean.getSubtitle(),infoBean.getCoverUrl(),infoBean.getSummary(),titleTv);
            if (!StringUtils.isEmpty(infoBean.getType())){
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
            sourceTv.setVisibility(StringUtils.isEmpty(infoBean.getAuthor()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(infoBean.getAuthor());


            //加载图片
            int imgwidth = (ScreenUtils.getScreenWidth() - DensityUtils.dip2px(44))/3;
            int imgheight = imgwidth*2/3;
            // Width comes from the parent and only the height is fixed; one params object serves
            // all three images, which get the same size.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, imgheight);
            mImageView1.setLayoutParams(layoutParams);
            mImageView2.setLayoutParams(layoutParams);
            mImageView3.setLayoutParams(layoutParams);

            String imgList = infoBean.getImageList();
            String imageUrl1 = "";
            String imageUrl2 = "";
            String imageUrl3 = "";
            // Two addresses fill the first two slots, three or more fill all three and ignore the
            // rest, and a list without a comma goes to the first slot alone. Example: "a,b,c,d"
            // gives a, b and c.
            if (!StringUtils.isEmpty(imgList)) {
                if (imgList.contains(",")) {
                    String[] s = imgList.split(",");
                    if (s.length == 2) {
                        imageUrl1 = s[0];
                        imageUrl2 = s[1];
                        imageUrl3 = "";
                    } else if (s.length > 2) {
                        imageUrl1 = s[0];
                        imageUrl2 = s[1];
                        imageUrl3 = s[2];
                    }
                } else {
                    imageUrl1 = imgList;
                }
            } else {
                // An empty or null list is copied to the first slot as it is; the other two stay
                // "".
                imageUrl1 = imgList;
            }
            // Every slot gets a call, so each recycled image view is set again even when its
            // address is empty.
            loadImageWithBg3(mImageView1,imageUrl1);
            loadImageWithBg3(mImageView2,imageUrl2);
            loadImageWithBg3(mImageView3,imageUrl3);
        }
    }

    /**
     * 标题、时间、大图
     */
    class BigPicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title) TextView titleTv;
        @BindView(R.id.infolist_item_time) TextView timeTv;
        @BindView(R.id.infolist_item_source) TextView sourceTv;
        @BindView(R.id.infolist_item_image) ImageView mImageView;

        BigPicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(InfoBean infoBean, int position) {
            titleTv.setText(infoBean.getSummary());
            sourceTv.setVisibility(StringUtils.isEmpty(infoBean.getAuthor()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(infoBean.getAuthor());
            if (!StringUtils.isEmpty(infoBean.getType())){
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
            // Takes the first address and replaces every "_middle" with "_big":
            // "x_middle.jpg,y.jpg" gives "x_big.jpg". replaceAll reads its first argument as a
            // regex, and "_middle" has no special characters.
            String imageUrl = "";
            String imageList = infoBean.getImageList();
            if (!StringUtils.isEmpty(imageList)) {
                if (imageList.contains(",")) {
                    imageUrl = imageList.split(",")[0];
                    imageUrl = imageUrl.replaceAll("_middle","_big");
                } else {
                    imageUrl = imageList.replaceAll("_middle","_big");
                }
            }

            //加载图片
            int screenWidth = ScreenUtils.getScreenWidth();
            // The image is half the screen width tall, 540 px on a 1080 px screen; the existing
            // layout params are changed in place.
            int screenheight = screenWidth/2;
            mImageView.getLayoutParams().height = screenheight;
            loadImageWithBg2(mImageView,imageUrl);
        }
    }
    /**
     * Same as loadImageWithBg3 except for the drawable, general_default_imagebg2_1; used for the
     * big picture and the video poster.
     */
    private void loadImageWithBg2(ImageView imageView,String url) {
        if (!saveFlowOpen){
            ImageLoader.ImageRequest request = new ImageLoader.ImageRequest();
            request.setTarget(imageView);
            request.setUrl(url);
            request.setCrossFade();
            request.setPlaceholder(R.drawable.general_default_imagebg2_1);
            request.setErrorImage(R.drawable.general_default_imagebg2_1);
            request.load();
        }else {
            imageView.setImageResource(R.drawable.general_default_imagebg2_1);
        }
    }

    /**
     * 标题、时间、摘要、1大图+2小图
     */
    class OneAndTwoPicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title) TextView titleTv;
        @BindView(R.id.infolist_item_time) TextView timeTv;
        @BindView(R.id.infolist_item_source) TextView sourceTv;
        @BindView(R.id.bigimage) ImageView bigImageView;
        @BindView(R.id.small1) ImageView smallOneIv;
        @BindView(R.id.small2) ImageView smallTwoIv;

        OneAndTwoPicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(InfoBean infoBean, int position) {
            setTitleWithIcon(infoBean.getSubtitle(),infoBean.getCoverUrl(),infoBean.getSummary(),titleTv);
            if (!StringUtils.isEmpty(infoBean.getType())){
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
            sourceTv.setVisibility(StringUtils.isEmpty(infoBean.getAuthor()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(infoBean.getAuthor());

            //加载图片
            int imgwidth = (ScreenUtils.getScreenWidth() - DensityUtils.dip2px(34))*2/3;
            int imgheight = (imgwidth*2/3);
            int smallwidth = (imgwidth/2);
            int smallheight = (imgheight - DensityUtils.dip2px(10))/2;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    imgwidth, imgheight);
            LinearLayout.LayoutParams layoutParamsS = new LinearLayout.LayoutParams(
                    smallwidth, smallheight);
            bigImageView.setLayoutParams(layoutParams);
            smallOneIv.setLayoutParams(layoutParamsS);
            smallTwoIv.setLayoutParams(layoutParamsS);

            String imgList = infoBean.getImageList();
            String imageUrl1 = "";
            String imageUrl2 = "";
            String imageUrl3 = "";
            // Same split as ThreePicHolder: the first address goes to the big image and the next
            // two to the small ones, in order.
            if (!StringUtils.isEmpty(imgList)) {
                if (imgList.contains(",")) {
                    String[] s = imgList.split(",");
                    if (s.length == 2) {
                        imageUrl1 = s[0];
                        imageUrl2 = s[1];
                        imageUrl3 = "";
                    } else if (s.length > 2) {
                        imageUrl1 = s[0];
                        imageUrl2 = s[1];
                        imageUrl3 = s[2];
                    }
                } else {
                    imageUrl1 = imgList;
                }
            } else {
                imageUrl1 = imgList;
            }
            loadImageWithBg3(bigImageView,imageUrl1);
            loadImageWithBg3(smallOneIv,imageUrl2);
            loadImageWithBg3(smallTwoIv,imageUrl3);
        }
    }

    /**
     * Row for view type 10: title, time, source and a JzvdStd player with a poster image.
     */
    class BigVideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title) TextView titleTv;
        @BindView(R.id.infolist_item_time) TextView timeTv;
        @BindView(R.id.infolist_item_source) TextView sourceTv;
        @BindView(R.id.infolist_item_video) JzvdStd mVideo;

        BigVideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(InfoBean infoBean, int position) {
            titleTv.setText(infoBean.getSummary());
            sourceTv.setVisibility(StringUtils.isEmpty(infoBean.getAuthor()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(infoBean.getAuthor());

            if (!StringUtils.isEmpty(infoBean.getType())){
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
            // The poster is the first address with "_middle" turned into "_big", as in
            // BigPicHolder.
            String imgList = infoBean.getImageList();
            String imageUrl = "";
            if (!StringUtils.isEmpty(imgList)) {
                if (imgList.contains(",")) {
                    String[] s = imgList.split(",");
                    imageUrl = s[0].replaceAll("_middle","_big");
                } else {
                    imageUrl = imgList.replaceAll("_middle","_big");
                }
            }
            // Player height is half of the screen width less dip2px(24), e.g. (1080 - 72) / 2 =
            // 504 px when dip2px(24) is 72.
            mVideo.getLayoutParams().height = (ScreenUtils.getScreenWidth() - DensityUtils.dip2px(24)) / 2;
            // This is a static field of the player library, so setting it affects every
            // Jzvd in the app, not just this row.
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

            // getTypeName is passed to setUp as the video address, with an empty title.
            mVideo.setUp(infoBean.getTypeName(), "");
            // The poster is cropped to fill the player before its placeholder or image is loaded.
            mVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            loadImageWithBg2(mVideo.posterImageView, imageUrl);
        }
    }

    /**
     * Row for view type 11; it binds no player, only the title, time, source and the first image
     * address.
     */
    class LeftVideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title) TextView titleTv;
        @BindView(R.id.infolist_item_time) TextView timeTv;
        @BindView(R.id.infolist_item_source) TextView sourceTv;
        @BindView(R.id.infolist_item_image) ImageView mImageView;

        LeftVideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(InfoBean infoBean, int position) {
            titleTv.setText(infoBean.getSummary());
            sourceTv.setVisibility(StringUtils.isEmpty(infoBean.getAuthor()) ? View.GONE : View.VISIBLE);
            sourceTv.setText(infoBean.getAuthor());

            if (!StringUtils.isEmpty(infoBean.getType())){
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }

            String imgList = infoBean.getImageList();
            String imageUrl = "";
            if (!StringUtils.isEmpty(imgList)) {
                if (imgList.contains(",")) {
                    String[] s = imgList.split(",");
                    imageUrl = s[0];
                } else {
                    imageUrl = imgList;
                }
            }
            loadImageWithBg3(mImageView, imageUrl);
        }
    }

    /**
     * Row for view type 13; its tap area drives toggleAudio, and its icon and progress text follow
     * the shared player's state.
     */
    class VoiceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title) TextView titleTv;
        @BindView(R.id.infolist_item_time) TextView timeTv;
        @BindView(R.id.infolist_item_image) ImageView mImageView;
        @BindView(R.id.rl_iv_audio) RelativeLayout rl_iv_audio;
        @BindView(R.id.iv_audio) ImageView iv_audio;
        @BindView(R.id.audio_longtime) TextView longtime;

        VoiceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(InfoBean infoBean, int position) {
            titleTv.setText(infoBean.getSummary());
            if (!StringUtils.isEmpty(infoBean.getType())){
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }

            String imgList = infoBean.getImageList();
            String imageUrl = "";
            if (!StringUtils.isEmpty(imgList)) {
                if (imgList.contains(",")) {
                    String[] s = imgList.split(",");
                    imageUrl = s[0];
                } else {
                    imageUrl = imgList;
                }
            }
            loadImageWithBg3(mImageView, imageUrl);
            // Starts with getTimeText; while this bean plays, the timer overwrites it with
            // progress.
            longtime.setText(infoBean.getTimeText());
            // The click captures this bind's bean, position and views; getDateText is the audio
            // address handed to toggleAudio.
            rl_iv_audio.setOnClickListener(view -> {
                // Offline taps and beans without an address only show a toast and leave the player
                // as it is.
                if (NetworkUtils.isNetworkAvailable()) {
                    if (StringUtils.isEmpty(infoBean.getDateText())){
                        ToastUtils.show("音频文件不存在");
                    }else {
                        toggleAudio(infoBean.getDateText(),position,iv_audio,longtime);
                    }
                } else {
                    ToastUtils.show("当前网络不给力");
                }
            });
            // checked marks the item whose clip is loaded. It is set to true only in the player's
            // prepared callbacks, so mediaPlayer exists whenever it is true until release, which
            // comes with the list's view.
            if (infoBean.checked){
                // While playing, stopTimer then startTimer moves the tick onto this holder's
                // longtime; startTimer alone would keep the old task, which still writes to the
                // previously bound view.
                if (mediaPlayer.isPlaying()) {
                    iv_audio.setImageResource(R.drawable.audio_state_stop);
                    stopTimer();
                    startTimer(longtime);
                }else{
                    // Paused: show the progress frozen at the last tick and keep the timer off.
                    iv_audio.setImageResource(R.drawable.audio_state_initial);
                    longtime.setText(formatProgress(currentPosition, totalDuration));
                    stopTimer();
                }
            }else {
                // Rows not marked checked always get this icon, undoing any state a recycled
                // holder carried.
                iv_audio.setImageResource(R.drawable.audio_state_playing);
            }
        }
    }

    /**
     * Three paths: on the first tap the player is created; on a different row, or while idle,
     * preparing, ended or failed, the player is replaced; on the same row playback is paused or
     * resumed. playingIndex is updated at the end unless the source cannot be set.
     */
    private void toggleAudio(String urlStr,int position,ImageView iv_audio,TextView longtime) {
        Uri uri = Uri.parse(urlStr);
        // First-tap path; the player is created here and playingIndex set at the end.
        if (mediaPlayer == null) {
            //首次播放
            mediaPlayer = new MediaPlayer();
            try {
                // On IOException the new player is released and the field set back to null, and
                // the early return leaves playingIndex unchanged.
                mediaPlayer.setDataSource(activity, uri);
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
            // The listeners are registered right after prepareAsync; its callbacks arrive later
            // through the player's looper, so they are not missed.
            mediaPlayer.prepareAsync();
            // Prepared: start, record the length, mark playing, tick on the tapped row's longtime
            // and show the stop icon. No refresh is needed because the row's views are updated
            // directly.
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.start();
                totalDuration = mediaPlayer.getDuration() / 1000;
                playState = 1;
                currentPosition = 0;
                startTimer(longtime);
                iv_audio.setImageResource(R.drawable.audio_state_stop);
                // Guards against the list having shrunk while the clip was preparing.
                if (position < items.size()){
                    items.get(position).checked = true;
                }
            });
            // Error: reset the player, go idle, clear every checked flag and refresh so all audio
            // rows redraw, then toast. Returning false lets the player go on to its completion
            // listener, and none is set here.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mediaPlayer.reset();
                playState = 0;
                for (InfoBean item : items) {
                    item.checked = false;
                }
                currentPosition = 0;
                notifyDataSetChanged();
                ToastUtils.show("音频播放失败");
                return false;
            });
        } else {
            // A different row or playState 0 (idle, preparing, ended or failed) replaces the
            // player. Example: tapping row 3 while row 1 plays stops and releases row 1's player;
            // tapping a row after its clip ended also lands here, since the end tick sets
            // playingIndex to -1.
            if (position != playingIndex || playState == 0) {
                if (mediaPlayer.isPlaying()) {
                    //停止原音频，重新播放
                    mediaPlayer.stop();
                }
                // The old player is released before the new one is made, and ticking stops until
                // the new clip's row is rebound.
                mediaPlayer.release();
                stopTimer();
                // Idle until the new clip is prepared, so another tap meanwhile takes this branch
                // again.
                playState = 0;
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(activity, uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    return;
                }
                mediaPlayer.prepareAsync();
                // Prepared: unlike the first-tap path, the timer is not started here;
                // notifyDataSetChanged rebinds the rows, the old row loses its checked look, and
                // the new row's bind sees checked and isPlaying and starts ticking on its own
                // longtime.
                mediaPlayer.setOnPreparedListener(mp -> {
                    mediaPlayer.start();
                    totalDuration = mediaPlayer.getDuration() / 1000;
                    playState = 1;
                    for (InfoBean item : items) {
                        item.checked = false;
                    }
                    if (position < items.size()){
                        items.get(position).checked = true;
                    }
                    currentPosition = 0;
                    notifyDataSetChanged();
                });
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    mediaPlayer.reset();
                    playState = 0;
                    for (InfoBean item : items) {
                        item.checked = false;
                    }
                    currentPosition = 0;
                    notifyDataSetChanged();
                    return false;
                });
            } else {
                //当前播放
                if (playState == 1) {
                    // Same row and playState 1: pause, show the initial icon and stop ticking; the
                    // progress text keeps its last value.
                    mediaPlayer.pause();
                    playState = 2;
                    iv_audio.setImageResource(R.drawable.audio_state_initial);

                    stopTimer();
                } else {
                    // Same row and playState 2, the only other value that reaches here: resume,
                    // show the stop icon and tick on the tapped row's view.
                    mediaPlayer.start();
                    playState = 1;
                    iv_audio.setImageResource(R.drawable.audio_state_stop);
                    startTimer(longtime);
                }
            }
        }
        // Recorded on every path that gets this far, including while a new clip is still
        // preparing.
        playingIndex = position;
    }

    /**
     * Ticks once a second from now on; if a task already exists nothing is scheduled, so callers
     * that need a new longtime call stopTimer first.
     */
    public void startTimer(TextView longtime) {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the player, the views and the
                    // adapter are touched only inside runOnUiThread.
                    activity.runOnUiThread(()->{
                        if (mediaPlayer != null) {
                            currentPosition = mediaPlayer.getCurrentPosition() / 1000;
                        }
                        String progress = formatProgress(currentPosition, totalDuration);
                        //超出总时长或播放结束则结束播放
                        if (currentPosition <= totalDuration && mediaPlayer != null && mediaPlayer.isPlaying()){
                            longtime.setText(progress);
                        }else {
                            // End of clip: clear all checked flags, cancel ticking, forget the row
                            // and refresh so every audio row shows its start state; the player
                            // itself is kept until the next tap replaces it.
                            for (InfoBean item : items) {
                                item.checked = false;
                            }
                            stopTimer();
                            playState = 0;
                            playingIndex = -1;
                            currentPosition = 0;
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Does nothing when both are already null; after it, startTimer builds a new Timer and task.
     */
    private void stopTimer() {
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
     * For the host's destroy of the list's view: stops the timer and releases the player.
     */
    public void release() {
        stopTimer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // After this, mediaPlayer is null, so a later tap takes the first-tap path.
            mediaPlayer = null;
        }
    }
    /**
     * Formats seconds as mm:ss/mm:ss, padding one-digit parts with a 0. Example: 75 and 200 give
     * "01:15/03:20"; minutes of 100 or more keep all their digits.
     */
    private String formatProgress(int playTime, int total) {
        String playMinuteStr = String.valueOf(playTime / 60);
        if (playMinuteStr.length() == 1) {
            playMinuteStr = "0" + playMinuteStr;
        }
        String playSecond = String.valueOf(playTime % 60);
        if (playSecond.length() == 1) {
            playSecond = "0" + playSecond;
        }
        String totalMinuteStr = String.valueOf(total / 60);
        if (totalMinuteStr.length() == 1) {
            totalMinuteStr = "0" + totalMinuteStr;
        }
        String totalSecond = String.valueOf(total % 60);
        if (totalSecond.length() == 1) {
            totalSecond = "0" + totalSecond;
        }
        return playMinuteStr + ":" + playSecond + "/" + totalMinuteStr + ":" + totalSecond;
    }


    /**
     * Row for view type 12: title, time, an optional coloured tag label and the first image.
     */
    class TagHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title) TextView titleTv;
        @BindView(R.id.infolist_item_time) TextView timeTv;
        @BindView(R.id.item_tag) TextView tagTv;
        @BindView(R.id.infolist_item_image) ImageView mImageView;

        TagHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(InfoBean infoBean, int position) {
            titleTv.setText(infoBean.getSummary());
            if (!StringUtils.isEmpty(infoBean.getType())){
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            }
            // getPageUrl holds the tag text and getContentUrl its colour; Color.parseColor throws
            // IllegalArgumentException unless it gets a form like "#FF0000", so a non-empty tag
            // needs a valid colour.
            String tagColor = infoBean.getContentUrl();
            String tagStr = infoBean.getPageUrl();
            if (tagStr != null && !tagStr.equals("")) {
                tagTv.setVisibility(View.VISIBLE);
                tagTv.setText(tagStr);
                tagTv.setTextColor(Color.parseColor(tagColor));
            } else {
                tagTv.setVisibility(View.GONE);
            }

            String imageList = infoBean.getImageList();
            String imageUrl = "";
            if (!StringUtils.isEmpty(imageList)) {
                if (imageList.contains(",")) {
                    imageUrl = imageList.split(",")[0];
                } else {
                    imageUrl = imageList;
                }
            }

            loadImageWithBg3(mImageView,imageUrl);
        }
    }


    /**
     * 设置标题
     */
    private void setTitleWithIcon(String type, String subtype, String title,TextView titleTv){
        // The span later covers only the first of the two leading spaces; the second keeps the
        // icon off the text.
        SpannableString ss = new SpannableString("  " + title);//前面 空一个位置 一会贴照片
        Drawable d = null;
        //根据InfoBean判断 并获取 Drawable 对象
        if ("5".equals(type)) {
            // type is the caller's getSubtitle: 5, 6, 7, 8 and 9 choose icons, and for 7 the
            // subtype, the caller's getCoverUrl, picks one of two. Example: subtitle 7 with
            // coverUrl 3 gets info_lbsstreet_icon.
            d = ContextCompat.getDrawable(activity,R.drawable.info_link_icon);
        }else if ("6".equals(type)) {
            d = ContextCompat.getDrawable(activity,R.drawable.info_video_icon);
        }else if("7".equals(type)){
            if ("3".equals(subtype)) {
                d = ContextCompat.getDrawable(activity,R.drawable.info_lbsstreet_icon);
            }else{
                d = ContextCompat.getDrawable(activity,R.drawable.info_lbsmap_icon);
            }
        }else if ("8".equals(type)||"9".equals(type)) {
            d = ContextCompat.getDrawable(activity,R.drawable.info_topic_icon);
        }else{
            // Any other type shows the title alone, without the two spaces, and leaves d null so
            // the span step is skipped.
            titleTv.setText(title);
        }

        if (d != null){
            // The drawable's bounds are set to its intrinsic size before it goes into the span.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            CenterImageSpan span = new CenterImageSpan(d,-100);
            // "1".length() is 1, so the span covers only index 0, the first space.
            ss.setSpan(span, 0, "1".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            titleTv.setText(ss);
        }
    }
}
