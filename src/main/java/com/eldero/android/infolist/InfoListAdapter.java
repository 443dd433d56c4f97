/*
 * Feeds an adapter view with InfoBean items, picking one of fifteen row layouts per item from its
 * list-type string and image URL, then binding title, time, source, read colour, images and a
 * per-row icon. When a stored save-data preference is on, fixed placeholders replace image loads;
 * getItemViewType rereads that flag and getView calls it first. Audio rows share one static
 * MediaPlayer driven by playAudio. A Timer ticks every second to write elapsed and total time, and
 * an isVideoShow flag on each bean marks the row that owns the player. Data enters through
 * notifyRefresh or notifyMore, and the host pauses or frees playback with stopAudio or
 * releaseAudio.
 */
package com.eldero.android.infolist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.eldero.android.bean.InfoBean;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.loader.ImageLoader;
import com.eldero.android.widget.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class InfoListAdapter extends BaseAdapter {
    /**
     * Labels for view types 0 to 14, in the numbering that getItemViewType returns and getView's
     * switch handles.
     */
    private int mTypeOnlyTitle = 0;
    private int mTypeTime = 1;
    private int mTypeSubText = 2;
    private int mTypeLeftPic = 3;
    private int mTypeRightPic = 4;
    private int mTypeThreepic = 5;
    private int mTypeBigpic = 6;
    private int mTypeLeftOneRightTwo = 7;
    private int mTypeLeftTwoRightOne = 8;
    private int mTypeComment = 9;
    private int mTypeBigVideo = 10;
    private int mTypeLeftVideo = 11;
    private int mTypeTitleTimeIcon = 12;
    private int mTypeLeftVoice = 13;
    private int mTypeTopColumn = 14;


    /**
     * The timer and its single task tick the audio row's elapsed time. runTime creates them
     * lazily, and stopTimer cancels and nulls both, because a cancelled Timer cannot take new
     * tasks.
     */
    private TimerTask task;
    private Timer timer;
    /**
     * Total length of the current audio in whole seconds, set when a player finishes preparing.
     * getView has a local String also named time that shadows this field, so that method reads it
     * as this.time.
     */
    private int time;
    /**
     * Backing list for every adapter query. notifyRefresh replaces the reference, notifyMore
     * appends to it, and getList hands out this same live object.
     */
    private List<InfoBean> internetlist = new ArrayList<>();
    private Activity activity;
    /**
     * Static, so every adapter instance shares one player. It stays null until the first audio
     * tap, and again after releaseAudio; playAudio and stopAudio rely on this to choose their
     * branch.
     */
    private static MediaPlayer player;
    /**
     * Position of the last row whose tap got through playAudio without an early return. -1 means
     * this adapter has never started audio, which releaseAudio checks before freeing the shared
     * player.
     */
    private int curPlaypos = -1;
    /**
     * Playback state as playAudio and stopAudio set it: 0 idle or failed, 1 playing, 2 paused. A
     * repeat tap on the same row toggles between 1 and 2 only while this is non-zero.
     */
    private int playstate = 0;
    /**
     * Cached save-data preference, refreshed on each getItemViewType call. When true, image loads
     * become placeholders and video posters are not loaded. It is unboxed in the loaders and in
     * the video row, so it must be set before they run.
     */
    private Boolean issaveflowopen;
    /**
     * Elapsed playback in whole seconds. The timer task writes it from the player position, and it
     * is reset to 0 when audio is prepared, fails or runs past its length.
     */
    private int num = 0;


    /**
     * The activity is used for inflation, colour lookups, the UI-thread hop in runTime and as the
     * context for the media player's data source.
     */
    public InfoListAdapter(Activity ac) {
        activity = ac;
    }

    /**
     * Must cover every value getItemViewType returns (0 to 14), because the list view keeps one
     * recycled-view pool per type and expects each type to lie below this count. Adding a row type
     * means raising it.
     */
    @Override
    public int getViewTypeCount() {
        return 15;
    }

    /**
     * Chooses the layout number for a row and, as a side effect, refreshes the save-data flag that
     * the image loaders read.
     */
    @Override
    public int getItemViewType(int position) {
        // Reread on every call, so a settings change shows up as rows rebind. getView depends on
        // this call running first because the loaders unbox the field.
        issaveflowopen = SPUtils.init().getBoolean("issetting_saveflowopen", false);

        // The type is chosen by listtype first. For "13" and "11", a missing image falls back to
        // the plain title-and-time row. For example, listtype "13" with imageurl "" gives 1 and
        // with any URL gives 3; listtype "11" with a URL gives 4.
        InfoBean inter = internetlist.get(position);
        String imageurl = inter.getImageurl();
        String listtype = inter.getListType();
        if ("3".equals(listtype)) {
            return 0;
        }
        if ("1".equals(listtype)) {
            return 1;
        }
        if ("13".equals(listtype)) {
            if (imageurl == null || "".equals(imageurl)) {
                return 1;
            }
            return 3;
        }
        if ("11".equals(listtype)) {
            if (imageurl == null || "".equals(imageurl)) {
                return 1;
            }
            return 4;
        }
        if ("6".equals(listtype)) {
            return 5;
        }
        if ("10".equals(listtype)) {
            return 6;
        }
        if ("17".equals(listtype)) {
            return 7;
        }
        if ("14".equals(listtype)) {
            return 8;
        }
        if ("12".equals(listtype)) {
            return 9;
        }
        if ("7".equals(listtype)) {
            return 10;
        }
        if ("15".equals(listtype)) {
            return 11;
        }
        if ("2".equals(listtype)) {
            return 12;
        }
        if ("16".equals(listtype)) {
            return 13;
        }
        // Any other non-empty list type uses the title-and-time row 1. Only a null or empty list
        // type reaches row 14, the column header.
        if (null != listtype && !"".equals(listtype)) {
            if ("2".equals(listtype)) {
                return 2;
            }
            return 1;
        }
        return 14;
    }

    @Override
    public int getCount() {
        return this.internetlist.size();
    }

    @Override
    public Object getItem(int position) {
        return this.internetlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it are not announced to the
     * list view until notifyDataSetChanged runs.
     */
    public List<InfoBean> getList() {
        return this.internetlist;
    }

    /**
     * Formats seconds as zero-padded minutes and seconds: 125 gives "02:05". Minutes are not
     * wrapped into hours, so 3600 gives "60:00".
     */
    public String getTimeStr(int seconds) {
        String mn = String.valueOf(seconds / 60);
        if (mn.length() == 1) {
            mn = "0" + mn;
        }
        String se = String.valueOf(seconds % 60);
        if (se.length() == 1) {
            se = "0" + se;
        }
        return mn + ":" + se;
    }

    /**
     * Binds one row. It reads every bean field up front and splits the image URLs; then each
     * switch case inflates or recycles its layout and fills it.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertview, ViewGroup arg2) {
        ViewHolder_mTypeOnlyTitle holderTypeOnlyTitle;
        ViewHolder_mTypeSubText holderTypeSubText;
        ViewHolder_mTypeTime holderTypeTime;
        ViewHolder_mTypeLeftPic holderTypeLeftPic;
        ViewHolder_mTypeRightPic holderTypeRightPic;
        ViewHolder_mTypeThreepic holderTypeThreepic;
        ViewHolder_mTypeBigpic holderTypeBigpic;
        ViewHolder_mTypeLeftOneRightTwo holderTypeLeftOneRightTwo;
        ViewHolder_mTypeLeftTwoRightOne holderTypeLeftTwoRightOne;
        ViewHolder_mTypeComment holderTypeComment;
        ViewHolder_mTypeBigVideo holderTypeBigVideo;
        ViewHolder_mTypeLeftVideo holderTypeLeftVideo;
        // The type decides both the layout and which holder class is cast from the recycled view's
        // tag. The list view only passes back a convertview that was built for the same type, so
        // each cast matches the holder that branch stored.
        int type = getItemViewType(position);
        InfoBean inter = internetlist.get(position);
        String infotitle = inter.getInfotitle();
        String titleSubtext = inter.getTitleSubtext();
        // time starts as "" and takes the bean's value only when StringUtils.isEmpty reports text,
        // so the time slots below get a string either way.
        String time = "";
        if (!StringUtils.isEmpty(inter.getTime())) {
            time = inter.getTime();
        }
        String infotype = inter.getInfoType();
        String poitype = inter.getPoitype();
        int commentcount = inter.getCommentcount();
        String imageurl = inter.getImageurl();
        String titleImageurl0 = "";
        String titleImageurl1 = "";
        String titleImageurl2 = "";
        String thumbnailImageurl = "";
        // imageurl may hold several comma-separated URLs. The first feeds single-image rows, the
        // second and third feed the multi-image rows, and any beyond the third are ignored. The
        // thumbnail is the first URL with "_middle" replaced by "_big". For example,
        // "a_middle.jpg,b.jpg" gives "a_middle.jpg", thumbnail "a_big.jpg", second "b.jpg" and an
        // empty third.
        if (null != imageurl && !"".equals(imageurl)) {
            if (imageurl.contains(",")) {
                String[] imageArr = imageurl.split(",");
                titleImageurl0 = imageArr[0];
                thumbnailImageurl = imageArr[0].replaceAll("_middle", "_big");
                if (imageArr.length != 1) {
                    if (imageArr.length == 2) {
                        titleImageurl1 = imageArr[1];
                    } else {
                        titleImageurl1 = imageArr[1];
                        titleImageurl2 = imageArr[2];
                    }
                }
            } else {
                titleImageurl0 = imageurl;
                thumbnailImageurl = imageurl.replaceAll("_middle", "_big");
            }
        }
        boolean isread = inter.isRead();
        String source = inter.getSource();
        String videourl = inter.getUrl();
        String audiourl;
        switch (type) {
            case 0:
                // Holder pattern: a new row is inflated, its child views are looked up once and
                // the holder is stored as the tag; a recycled row takes that holder back. Each
                // branch then sets its text and colours again because a recycled view still shows
                // its previous item.
                if (convertview == null) {
                    holderTypeOnlyTitle = new ViewHolder_mTypeOnlyTitle();
                    convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_item_onlytitle, arg2, false);
                    holderTypeOnlyTitle.onlytitleTxt = (TextView) convertview.findViewById(R.id.infolist_item_title);
                    convertview.setTag(holderTypeOnlyTitle);
                } else {
                    holderTypeOnlyTitle = (ViewHolder_mTypeOnlyTitle) convertview.getTag();
                }
                holderTypeOnlyTitle.onlytitleTxt.setText(inter.getInfotitle());
                // The read colour is set in both branches. Leaving one out would let a recycled
                // row keep another item's colour.
                if (isread) {
                    holderTypeOnlyTitle.onlytitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_isread));
                } else {
                    holderTypeOnlyTitle.onlytitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_color));
                }
                break;
            case 1:
                if (convertview == null) {
                    holderTypeTime = new ViewHolder_mTypeTime();
                    convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_item_titletime, arg2, false);
                    holderTypeTime.titleTxt = (TextView) convertview.findViewById(R.id.infolist_item_title);
                    holderTypeTime.timeTxt = (TextView) convertview.findViewById(R.id.infolist_item_time);
                    holderTypeTime.sourceTxt = (TextView) convertview.findViewById(R.id.infolist_item_source);
                    convertview.setTag(holderTypeTime);
                } else {
                    holderTypeTime = (ViewHolder_mTypeTime) convertview.getTag();
                }
                // Fills the time slot with either the time text or an info-type icon, as
                // setInfotypePic decides.
                setInfotypePic(infotype, poitype, time, holderTypeTime.timeTxt);
                holderTypeTime.titleTxt.setText(infotitle);
                holderTypeTime.sourceTxt.setText(source);
                if (isread) {
                    holderTypeTime.titleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_isread));
                } else {
                    holderTypeTime.titleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_color));
                }
                break;
            case 2:
                if (convertview == null) {
                    holderTypeSubText = new ViewHolder_mTypeSubText();
                    convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_item_nopic, arg2, false);
                    holderTypeSubText.nopictitleTxt = (TextView) convertview.findViewById(R.id.infolist_item_title);
                    holderTypeSubText.nopicSubText = (TextView) convertview.findViewById(R.id.infolist_item_content);
                    holderTypeSubText.nopicTimeTxt = (TextView) convertview.findViewById(R.id.infolist_item_time);
                    convertview.setTag(holderTypeSubText);
                } else {
                    holderTypeSubText = (ViewHolder_mTypeSubText) convertview.getTag();
                }
                setInfotypePic(infotype, poitype, time, holderTypeSubText.nopicTimeTxt);
                // Titles over 25 characters are cut to the first 25 plus an ellipsis, so a
                // 30-character title shows 25 characters and "…".
                if (infotitle.length() > 25) {
                    holderTypeSubText.nopictitleTxt.setText(infotitle.subSequence(0, 25) + "…");
                } else {
                    holderTypeSubText.nopictitleTxt.setText(infotitle);
                }
                holderTypeSubText.nopicSubText.setText(titleSubtext);
                if (isread) {
                    holderTypeSubText.nopictitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_isread));
                } else {
                    holderTypeSubText.nopictitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_color));
                }
                break;
            case 3:
                if (convertview == null) {
                    holderTypeLeftPic = new ViewHolder_mTypeLeftPic();
                    convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_item_leftpic, arg2, false);
                    holderTypeLeftPic.lefttitleTxt = (TextView) convertview.findViewById(R.id.infolist_item_title);
                    holderTypeLeftPic.lefttimeTxt = (TextView) convertview.findViewById(R.id.infolist_item_time);
                    holderTypeLeftPic.leftsourceTxt = (TextView) convertview.findViewById(R.id.infolist_item_source);
                    holderTypeLeftPic.leftImg = (ImageView) convertview.findViewById(R.id.infolist_item_image);
                    convertview.setTag(holderTypeLeftPic);
                } else {
                    holderTypeLeftPic = (ViewHolder_mTypeLeftPic) convertview.getTag();
                }
                setInfotypePic(infotype, poitype, time, holderTypeLeftPic.lefttimeTxt);
                holderTypeLeftPic.lefttitleTxt.setText(infotitle);
                holderTypeLeftPic.leftsourceTxt.setText(source);
                if (isread) {
                    holderTypeLeftPic.lefttitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_isread));
                } else {
                    holderTypeLeftPic.lefttitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_color));
                }
                loadImage3_2(holderTypeLeftPic.leftImg, titleImageurl0);
                break;
            case 4:
                if (convertview == null) {
                    holderTypeRightPic = new ViewHolder_mTypeRightPic();
                    convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_item_rightpic, arg2, false);
                    holderTypeRightPic.righttitleTxt = (TextView) convertview.findViewById(R.id.infolist_item_title);
                    holderTypeRightPic.righttimeTxt = (TextView) convertview.findViewById(R.id.infolist_item_time);
                    holderTypeRightPic.rightsourceTxt = (TextView) convertview.findViewById(R.id.infolist_item_source);
                    holderTypeRightPic.rigthImg = (ImageView) convertview.findViewById(R.id.infolist_item_image);
                    convertview.setTag(holderTypeRightPic);
                } else {
                    holderTypeRightPic = (ViewHolder_mTypeRightPic) convertview.getTag();
                }
                setInfotypePic(infotype, poitype, time, holderTypeRightPic.righttimeTxt);
                holderTypeRightPic.righttitleTxt.setText(infotitle);
                // This row hides an empty source. The other branch must make the view visible
                // again, because a recycled row may have been hidden by an earlier item.
                if (StringUtils.isEmpty(source)) {
                    holderTypeRightPic.rightsourceTxt.setVisibility(View.GONE);
                } else {
                    holderTypeRightPic.rightsourceTxt.setVisibility(View.VISIBLE);
                    holderTypeRightPic.rightsourceTxt.setText(source);
                }
                if (isread) {
                    holderTypeRightPic.righttitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_isread));
                } else {
                    holderTypeRightPic.righttitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_color));
                }
                loadImage3_2(holderTypeRightPic.rigthImg, titleImageurl0);
                break;
            case 5:
                if (convertview == null) {
                    holderTypeThreepic = new ViewHolder_mTypeThreepic();
                    convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_item_threepic, arg2, false);
                    holderTypeThreepic.threetitleTxt = (TextView) convertview.findViewById(R.id.infolist_item_title);
                    holderTypeThreepic.imageView1 = (ImageView) convertview.findViewById(R.id.imageView1);
                    holderTypeThreepic.imageView2 = (ImageView) convertview.findViewById(R.id.imageView2);
                    holderTypeThreepic.imageView3 = (ImageView) convertview.findViewById(R.id.imageView3);
                    holderTypeThreepic.threetimeTxt = (TextView) convertview.findViewById(R.id.infolist_item_time);
                    holderTypeThreepic.threesourceTxt = (TextView) convertview.findViewById(R.id.infolist_item_source);
                    convertview.setTag(holderTypeThreepic);
                } else {
                    holderTypeThreepic = (ViewHolder_mTypeThreepic) convertview.getTag();
                }
                setInfotypePic(infotype, poitype, time, holderTypeThreepic.threetimeTxt);
                holderTypeThreepic.threetitleTxt.setText(infotitle);
                if (isread) {
                    holderTypeThreepic.threetitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_isread));
                } else {
                    holderTypeThreepic.threetitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_color));
                }
                holderTypeThreepic.threesourceTxt.setText(source);
                // Each of the three images gets a third of the screen width minus 44dp, with a
                // height two thirds of that width. On a 1080px screen at 3px per dp: (1080 - 132)
                // / 3 = 316, height 316 * 2 / 3 = 210. The width is MATCH_PARENT, so 316 only sets
                // the height, and one params object is shared by all three views.
                int screenWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(44)) / 3;
                int ivHeight = screenWidth * 2 / 3;
                LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ivHeight);
                holderTypeThreepic.imageView1.setLayoutParams(layoutparam);
                holderTypeThreepic.imageView2.setLayoutParams(layoutparam);
                holderTypeThreepic.imageView3.setLayoutParams(layoutparam);
                loadImage3_2(holderTypeThreepic.imageView1, titleImageurl0);
                loadImage3_2(holderTypeThreepic.imageView2, titleImageurl1);
                loadImage3_2(holderTypeThreepic.imageView3, titleImageurl2);
                break;
            case 6:
                if (convertview == null) {
                    holderTypeBigpic = new ViewHolder_mTypeBigpic();
                    convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_item_bigpic, arg2, false);
                    holderTypeBigpic.bigtitleTxt = (TextView) convertview.findViewById(R.id.infolist_item_title);
                    holderTypeBigpic.bigImg = (ImageView) convertview.findViewById(R.id.infolist_item_image);
                    convertview.setTag(holderTypeBigpic);
                } else {
                    holderTypeBigpic = (ViewHolder_mTypeBigpic) convertview.getTag();
                }
                holderTypeBigpic.bigtitleTxt.setText(infotitle);
                if (isread) {
                    holderTypeBigpic.bigtitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_isread));
                } else {
                    holderTypeBigpic.bigtitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_color));
                }
                // Full screen width with half as much height, for example 1080 by 540. It loads
                // the thumbnail URL (the "_big" variant) over a 2:1 placeholder.
                int screenWidth2 = ScreenUtils.getScreenWidth();
                int ivHeight2 = screenWidth2 / 2;
                LinearLayout.LayoutParams layoutparam2 = new LinearLayout.LayoutParams(screenWidth2, ivHeight2);
                holderTypeBigpic.bigImg.setLayoutParams(layoutparam2);
                loadImage2_1(holderTypeBigpic.bigImg, thumbnailImageurl);
                break;
            case 7:
                if (convertview == null) {
                    holderTypeLeftOneRightTwo = new ViewHolder_mTypeLeftOneRightTwo();
                    convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_item_leftonerighttwo, arg2, false);
                    holderTypeLeftOneRightTwo.leftonetitleTxt = (TextView) convertview.findViewById(R.id.infolist_item_title);
                    holderTypeLeftOneRightTwo.leftonetimeTxt = (TextView) convertview.findViewById(R.id.infolist_item_time);
                    holderTypeLeftOneRightTwo.rightbigImg = (ImageView) convertview.findViewById(R.id.bigimage);
                    holderTypeLeftOneRightTwo.leftsmallImg1 = (ImageView) convertview.findViewById(R.id.small1);
                    holderTypeLeftOneRightTwo.leftsmallImg2 = (ImageView) convertview.findViewById(R.id.small2);
                    convertview.setTag(holderTypeLeftOneRightTwo);
                } else {
                    holderTypeLeftOneRightTwo = (ViewHolder_mTypeLeftOneRightTwo) convertview.getTag();
                }
                holderTypeLeftOneRightTwo.leftonetitleTxt.setText(infotitle);
                if (isread) {
                    holderTypeLeftOneRightTwo.leftonetitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_isread));
                } else {
                    holderTypeLeftOneRightTwo.leftonetitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_color));
                }
                // This row and row 8 put the time straight into the text view without calling
                // setInfotypePic, so no info-type icon is chosen for them.
                holderTypeLeftOneRightTwo.leftonetimeTxt.setText(time);
                // The big image takes two thirds of the screen minus 34dp, with a height two
                // thirds of that width. Each small image is half as wide, and its height is half
                // of the big height less 10dp, so two small heights plus 10dp add up to the big
                // height. At 1080px and 3px per dp: big 652 by 434, small 326 by 202.
                int screenWidth3 = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34)) * 2 / 3;
                int bigimageHeight = screenWidth3 * 2 / 3;
                int smallimageWidth = screenWidth3 / 2;
                int smallimageHeight = (bigimageHeight - DensityUtils.dp2px(10)) / 2;
                LinearLayout.LayoutParams layoutparam3 = new LinearLayout.LayoutParams(screenWidth3, bigimageHeight);
                LinearLayout.LayoutParams layoutparam4 = new LinearLayout.LayoutParams(smallimageWidth, smallimageHeight);
                holderTypeLeftOneRightTwo.rightbigImg.setLayoutParams(layoutparam3);
                holderTypeLeftOneRightTwo.leftsmallImg1.setLayoutParams(layoutparam4);
                holderTypeLeftOneRightTwo.leftsmallImg2.setLayoutParams(layoutparam4);
                loadImage3_2(holderTypeLeftOneRightTwo.rightbigImg, titleImageurl0);
                loadImage3_2(holderTypeLeftOneRightTwo.leftsmallImg1, titleImageurl1);
                loadImage3_2(holderTypeLeftOneRightTwo.leftsmallImg2, titleImageurl2);
                break;
            case 8:
                if (convertview == null) {
                    holderTypeLeftTwoRightOne = new ViewHolder_mTypeLeftTwoRightOne();
                    convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_item_lefttworightone, arg2, false);
                    holderTypeLeftTwoRightOne.rightonetitleTxt = (TextView) convertview.findViewById(R.id.infolist_item_title);
                    holderTypeLeftTwoRightOne.rightonetimeTxt = (TextView) convertview.findViewById(R.id.infolist_item_time);
                    holderTypeLeftTwoRightOne.rightsmallImg1 = (ImageView) convertview.findViewById(R.id.small1);
                    holderTypeLeftTwoRightOne.rightsmallImg2 = (ImageView) convertview.findViewById(R.id.small2);
                    holderTypeLeftTwoRightOne.leftbigImg = (ImageView) convertview.findViewById(R.id.bigimage);
                    convertview.setTag(holderTypeLeftTwoRightOne);
                } else {
                    holderTypeLeftTwoRightOne = (ViewHolder_mTypeLeftTwoRightOne) convertview.getTag();
                }
                holderTypeLeftTwoRightOne.rightonetitleTxt.setText(infotitle);
                if (isread) {
                    holderTypeLeftTwoRightOne.rightonetitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_isread));
                } else {
                    holderTypeLeftTwoRightOne.rightonetitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_color));
                }
                holderTypeLeftTwoRightOne.rightonetimeTxt.setText(time);
                // Same arithmetic as row 7; only the holder fields the sizes go to differ.
                int screenWidth4 = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34)) * 2 / 3;
                int bigimageHeight2 = screenWidth4 * 2 / 3;
                int smallimageWidth2 = screenWidth4 / 2;
                int smallimageHeight2 = (bigimageHeight2 - DensityUtils.dp2px(10)) / 2;
                LinearLayout.LayoutParams layoutparam5 = new LinearLayout.LayoutParams(screenWidth4, bigimageHeight2);
                LinearLayout.LayoutParams layoutparam6 = new LinearLayout.LayoutParams(smallimageWidth2, smallimageHeight2);
                holderTypeLeftTwoRightOne.leftbigImg.setLayoutParams(layoutparam5);
                holderTypeLeftTwoRightOne.rightsmallImg1.setLayoutParams(layoutparam6);
                holderTypeLeftTwoRightOne.rightsmallImg2.setLayoutParams(layoutparam6);
                loadImage3_2(holderTypeLeftTwoRightOne.leftbigImg, titleImageurl0);
                loadImage3_2(holderTypeLeftTwoRightOne.rightsmallImg1, titleImageurl1);
                loadImage3_2(holderTypeLeftTwoRightOne.rightsmallImg2, titleImageurl2);
                break;
            case 9:
                if (convertview == null) {
                    holderTypeComment = new ViewHolder_mTypeComment();
                    // Comment rows reuse the left-picture layout with their own holder class, and
                    // their source slot shows the comment count instead of the source.
                    convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_item_leftpic, arg2, false);
                    holderTypeComment.commenttitleTxt = (TextView) convertview.findViewById(R.id.infolist_item_title);
                    holderTypeComment.commenttimeTxt = (TextView) convertview.findViewById(R.id.infolist_item_time);
                    holderTypeComment.commentsourceTxt = (TextView) convertview.findViewById(R.id.infolist_item_source);
                    holderTypeComment.commentImg = (ImageView) convertview.findViewById(R.id.infolist_item_image);
                    convertview.setTag(holderTypeComment);
                } else {
                    holderTypeComment = (ViewHolder_mTypeComment) convertview.getTag();
                }
                setInfotypePic(infotype, poitype, time, holderTypeComment.commenttimeTxt);
                holderTypeComment.commenttitleTxt.setText(infotitle);
                // A zero or negative count clears the slot so a recycled row does not keep another
                // item's count. A count of 12 shows 12 followed by the suffix character.
                if (commentcount > 0) {
                    holderTypeComment.commentsourceTxt.setText(commentcount + "评");
                } else {
                    holderTypeComment.commentsourceTxt.setText("");
                }
                if (isread) {
                    holderTypeComment.commenttitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_isread));
                } else {
                    holderTypeComment.commenttitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_color));
                }
                loadImage3_2(holderTypeComment.commentImg, titleImageurl0);
                break;
            case 10:
                if (convertview == null) {
                    holderTypeBigVideo = new ViewHolder_mTypeBigVideo();
                    convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_item_bigvideo, arg2, false);
                    holderTypeBigVideo.bigvideotitleTxt = (TextView) convertview.findViewById(R.id.infolist_item_title);
                    holderTypeBigVideo.jcVideoPlayerStandard = convertview.findViewById(R.id.infolist_item_video);
                    convertview.setTag(holderTypeBigVideo);
                } else {
                    holderTypeBigVideo = (ViewHolder_mTypeBigVideo) convertview.getTag();
                }
                holderTypeBigVideo.bigvideotitleTxt.setText(infotitle);
                // This is a static field on Jzvd, so the landscape full-screen setting applies to
                // every player, not just this row. It is set again on each bind before setUp.
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                // setUp gets the bean's url with an empty title. The poster is cropped to fill and
                // is loaded only when the save-data flag is off.
                holderTypeBigVideo.jcVideoPlayerStandard.setUp(videourl, "");
                holderTypeBigVideo.jcVideoPlayerStandard.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (!issaveflowopen) {
                    loadImage2_1(holderTypeBigVideo.jcVideoPlayerStandard.posterImageView, thumbnailImageurl);
                }
                break;
            case 11:
                if (convertview == null) {
                    holderTypeLeftVideo = new ViewHolder_mTypeLeftVideo();
                    convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_item_leftvideo, arg2, false);
                    holderTypeLeftVideo.leftvideotitleTxt = (TextView) convertview.findViewById(R.id.infolist_item_title);
                    holderTypeLeftVideo.leftvideotimeTxt = (TextView) convertview.findViewById(R.id.infolist_item_time);
                    holderTypeLeftVideo.leftvideosourceTxt = (TextView) convertview.findViewById(R.id.infolist_item_source);
                    holderTypeLeftVideo.leftvideoImg = (ImageView) convertview.findViewById(R.id.infolist_item_image);
                    convertview.setTag(holderTypeLeftVideo);
                } else {
                    holderTypeLeftVideo = (ViewHolder_mTypeLeftVideo) convertview.getTag();
                }
                setInfotypePic(infotype, poitype, time, holderTypeLeftVideo.leftvideotimeTxt);
                holderTypeLeftVideo.leftvideotitleTxt.setText(infotitle);
                holderTypeLeftVideo.leftvideosourceTxt.setText(source);
                if (isread) {
                    holderTypeLeftVideo.leftvideotitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_isread));
                } else {
                    holderTypeLeftVideo.leftvideotitleTxt.setTextColor(ContextCompat.getColor(activity, R.color.list_title_color));
                }
                loadImage3_2(holderTypeLeftVideo.leftvideoImg, titleImageurl0);
                break;
            case 12:
                // Rows 12 and 13 inflate a new view on every bind, ignore convertview and look up
                // their children through ViewHolder.get.
                convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_item_tag, arg2, false);
                TextView titleTxt = ViewHolder.get(convertview, R.id.infolist_item_title);
                TextView timeTxt = ViewHolder.get(convertview, R.id.infolist_item_time);
                TextView tagTxt = ViewHolder.get(convertview, R.id.item_tag);
                ImageView img = ViewHolder.get(convertview, R.id.infolist_item_image);
                titleTxt.setText(infotitle);
                timeTxt.setText(time);
                String tagcolor = inter.getTagcolor();
                String tag = inter.getTagname();

                loadImage3_2(img, titleImageurl0);

                // The tag text is hidden when the name is null or empty. Otherwise tagcolor must
                // be a string Color.parseColor accepts, such as "#RRGGBB", or that call throws
                // IllegalArgumentException.
                if (tag == null || tag.equals("")) {
                    tagTxt.setVisibility(View.GONE);
                } else {
                    tagTxt.setVisibility(View.VISIBLE);
                    tagTxt.setText(tag);
                    tagTxt.setTextColor(Color.parseColor(tagcolor));
                }
                break;
            case 13:
                // The click lambda captures the audio URL and position. playAudio also gets this
                // row's icon and duration text so its callbacks can update them.
                audiourl = inter.getAudiourl();
                convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_item_leftpic_audio, arg2, false);
                TextView titleTxt2 = ViewHolder.get(convertview, R.id.infolist_item_title);
                TextView timeTxt2 = ViewHolder.get(convertview, R.id.infolist_item_time);
                ImageView img2 = ViewHolder.get(convertview, R.id.infolist_item_image);
                RelativeLayout rl_iv_audio = ViewHolder.get(convertview, R.id.rl_iv_audio);
                ImageView iv_audio = ViewHolder.get(convertview, R.id.iv_audio);
                String Audiotime = inter.getAudiotime();
                TextView audio_longtime = ViewHolder.get(convertview, R.id.audio_longtime);
                audio_longtime.setText(Audiotime);
                // A tap checks connectivity first, then that the URL is non-empty, and only then
                // hands over to playAudio. Each failed check shows a short toast instead.
                rl_iv_audio.setOnClickListener(v -> {
                    if (NetworkUtils.isConnected()) {
                        if (StringUtils.isEmpty(audiourl)) {
                            ToastUtils.showShort("音频文件不存在");
                        } else {
                            playAudio(audiourl, position, iv_audio, audio_longtime);
                        }
                    } else {
                        ToastUtils.showShort("当前网络不给力");
                    }
                });
                // isVideoShow is set only from the onPrepared callbacks, after the static player
                // exists; the screen that played last may have released it since. It marks the
                // one row that owns the player.
                if (inter.isVideoShow && player != null) {
                    // While playing, the timer is restarted rather than kept. runTime only builds
                    // a task when none exists, and the existing task writes into the TextView it
                    // captured, which belongs to the row view this bind just replaced.
                    if (player.isPlaying()) {
                        iv_audio.setImageResource(R.drawable.audio_state_stop);
                        stopTimer();
                        runTime(audio_longtime);
                    } else {
                        // Paused: the duration text shows the stored position against the total,
                        // and no timer runs.
                        iv_audio.setImageResource(R.drawable.audio_state_initial);
                        audio_longtime.setText(getAudioTime(num, this.time));
                        stopTimer();

                    }
                } else {
                    // Rows that don't own a live player show the audio_state_playing drawable.
                    iv_audio.setImageResource(R.drawable.audio_state_playing);
                }


                titleTxt2.setText(infotitle);
                timeTxt2.setText(time);
                loadImage3_2(img2, titleImageurl0);
                break;

            case 14:
                if (convertview == null) {
                    // The header row is reused without a holder, so its two text views are looked
                    // up on every bind.
                    convertview = (View) LayoutInflater.from(this.activity).inflate(R.layout.infolist_column_more, arg2, false);
                }
                TextView classTitleTxt = convertview.findViewById(R.id.class_title);
                TextView classMoreTxt = convertview.findViewById(R.id.class_more);

                classTitleTxt.setText(inter.getResName());
                // The listener is replaced on each bind so it reports this item's resource id.
                // Taps that DoubleClickUtils flags as repeats are dropped, and setListener must
                // have been called before a tap reaches onMoreClick.
                classMoreTxt.setOnClickListener(view -> {
                    if (DoubleClickUtils.isDoubleClick()){
                        return;
                    }
                    mListener.onMoreClick(inter.getResourceId());
                });
                break;
        }
        return convertview;
    }


    /**
     * Formats "elapsed/total", each part as zero-padded minutes and seconds. For example, current
     * 65 and time 200 give "01:05/03:20".
     */
    private String getAudioTime(int current, int time) {
        String mn = String.valueOf(current / 60);
        if (mn.length() == 1) {
            mn = "0" + mn;
        }
        String se = String.valueOf(current % 60);
        if (se.length() == 1) {
            se = "0" + se;
        }
        String max_mn = String.valueOf(time / 60);
        if (max_mn.length() == 1) {
            max_mn = "0" + max_mn;
        }
        String max_se = String.valueOf(time % 60);
        if (max_se.length() == 1) {
            max_se = "0" + max_se;
        }
        return mn + ":" + se + "/" + max_mn + ":" + max_se;
    }

    /**
     * With the save-data flag on, the view gets the 3:2 placeholder and no load is requested.
     * Otherwise ImageLoader loads the URL, with that drawable as both placeholder and error image.
     */
    private void loadImage3_2(ImageView img, String url) {
        if (!issaveflowopen) {
            new ImageLoader.Builder().into(img).load(url)
                    .placeholder(R.drawable.general_default_imagebg3_2)
                    .error(R.drawable.general_default_imagebg3_2)
                    .show();
        }else {
            img.setImageResource(R.drawable.general_default_imagebg3_2);
        }
    }

    /**
     * Same as loadImage3_2 but with the 2:1 placeholder used for wide images.
     */
    private void loadImage2_1(ImageView img, String url) {
        if (!issaveflowopen) {
            new ImageLoader.Builder().into(img).load(url)
                    .placeholder(R.drawable.general_default_imagebg2_1)
                    .error(R.drawable.general_default_imagebg2_1)
                    .show();
        }else {
            img.setImageResource(R.drawable.general_default_imagebg2_1);
        }
    }


    /**
     * Info types 5, 6, 7, 8 and 9 swap the time text for a left icon and empty text; type 7 uses
     * the street icon when poitype is "3" and the map icon otherwise. Any other type clears the
     * drawables and shows the time, which resets recycled views that still carry an icon.
     */
    private void setInfotypePic(String infotype, String poitype, String time, TextView tag) {
        if ("5".equals(infotype)) {
            tag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.info_link_icon, 0, 0, 0);
            tag.setText("");
        } else if ("6".equals(infotype)) {
            tag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.info_video_icon, 0, 0, 0);
            tag.setText("");
        } else if ("7".equals(infotype)) {
            if ("3".equals(poitype)) {
                tag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.info_lbsstreet_icon, 0, 0, 0);
            } else {
                tag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.info_lbsmap_icon, 0, 0, 0);
            }
            tag.setText("");
        } else if ("8".equals(infotype) || "9".equals(infotype)) {
            tag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.info_topic_icon, 0, 0, 0);
            tag.setText("");
        } else {
            tag.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tag.setText(time);
        }
    }

    /**
     * Each holder caches the child views of one layout and is kept as the row view's tag. The
     * private constructor is still callable from the enclosing adapter.
     */
    public static class ViewHolder_mTypeOnlyTitle {
        private TextView onlytitleTxt = null;

        private ViewHolder_mTypeOnlyTitle() {}
    }

    public static class ViewHolder_mTypeTime {
        private TextView titleTxt = null;
        private TextView timeTxt = null;
        private TextView sourceTxt = null;

        private ViewHolder_mTypeTime() {}
    }

    public static class ViewHolder_mTypeSubText {
        private TextView nopictitleTxt = null;
        private TextView nopicSubText = null;
        private TextView nopicTimeTxt = null;

        private ViewHolder_mTypeSubText() {}
    }

    public static class ViewHolder_mTypeLeftPic {
        private TextView lefttitleTxt = null;
        private TextView lefttimeTxt = null;
        private TextView leftsourceTxt = null;
        private ImageView leftImg = null;

        private ViewHolder_mTypeLeftPic() {}
    }

    public static class ViewHolder_mTypeRightPic {
        private TextView righttitleTxt = null;
        private TextView righttimeTxt = null;
        private ImageView rigthImg = null;
        private TextView rightsourceTxt = null;

        private ViewHolder_mTypeRightPic() {}
    }

    public static class ViewHolder_mTypeThreepic {
        private TextView threetitleTxt = null;
        private ImageView imageView1 = null;
        private ImageView imageView2 = null;
        private ImageView imageView3 = null;
        private TextView threetimeTxt = null;
        private TextView threesourceTxt = null;

        private ViewHolder_mTypeThreepic() {}
    }

    public static class ViewHolder_mTypeBigpic {
        private TextView bigtitleTxt = null;
        private ImageView bigImg = null;

        private ViewHolder_mTypeBigpic() {}
    }

    public static class ViewHolder_mTypeLeftOneRightTwo {
        private TextView leftonetitleTxt = null;
        private TextView leftonetimeTxt = null;
        private ImageView rightbigImg = null;
        private ImageView leftsmallImg1 = null;
        private ImageView leftsmallImg2 = null;

        private ViewHolder_mTypeLeftOneRightTwo() {}
    }

    public static class ViewHolder_mTypeLeftTwoRightOne {
        private TextView rightonetitleTxt = null;
        private TextView rightonetimeTxt = null;
        private ImageView rightsmallImg1 = null;
        private ImageView rightsmallImg2 = null;
        private ImageView leftbigImg = null;

        private ViewHolder_mTypeLeftTwoRightOne() {}
    }

    /**
     * Built on the left-picture layout like ViewHolder_mTypeLeftPic, but as its own class so the
     * type 9 cast matches the holder that type stored.
     */
    public static class ViewHolder_mTypeComment {
        private TextView commenttitleTxt = null;
        private TextView commenttimeTxt = null;
        private TextView commentsourceTxt = null;
        private ImageView commentImg = null;

        private ViewHolder_mTypeComment() {}
    }

    /**
     * Holds the JzvdStd player view, which is set up on each bind with the item's URL.
     */
    public static class ViewHolder_mTypeBigVideo {
        private TextView bigvideotitleTxt = null;
        private JzvdStd jcVideoPlayerStandard = null;

        private ViewHolder_mTypeBigVideo() {}
    }

    public static class ViewHolder_mTypeLeftVideo {
        private TextView leftvideotitleTxt = null;
        private TextView leftvideotimeTxt = null;
        private TextView leftvideosourceTxt = null;
        private ImageView leftvideoImg = null;

        private ViewHolder_mTypeLeftVideo() {}
    }


    /**
     * Starts a once-a-second tick that reads the player position into num and writes
     * "elapsed/total" into tv. It does nothing while a task already exists, so callers that need a
     * different tv call stopTimer first.
     */
    public void runTime(TextView tv) {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {

                @Override
                public void run() {
                    // Timer runs on its own thread, so the views and shared fields are touched
                    // only inside runOnUiThread.
                    activity.runOnUiThread(() -> {
                        // player may have been released and nulled by releaseAudio; num then keeps
                        // its last value.
                        if (player != null) {
                            num = player.getCurrentPosition() / 1000;
                        }
                        String curTime = getAudioTime(num, time);
                        // While num stays within the total, only the text changes. Once num
                        // exceeds time (for example 201 against 200), every owner flag is cleared,
                        // the timer stops, num resets and the list rebinds so audio rows lose
                        // their playing state.
                        if (num <= time) {
                            tv.setText(curTime);
                        } else {
                            for (InfoBean infoBean : internetlist) {
                                infoBean.isVideoShow = false;
                            }
                            stopTimer();
                            num = 0;
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            // A delay of 0 gives an immediate first tick, then one every 1000 ms.
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * Both references are nulled after cancelling because a cancelled Timer cannot schedule again;
     * the next runTime builds a fresh pair.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * Has three paths. With no player yet, one is created and prepared. A repeat tap on the row
     * that last started audio, while playstate is non-zero, toggles pause and resume. Any other
     * tap releases the current player and prepares a new one. Tapping row 3 plays it, tapping 3
     * again pauses, again resumes, and tapping 5 switches.
     */
    private void playAudio(String url, int position, ImageView imageView, TextView tv) {
        Uri uri1 = Uri.parse(url);
        if (player == null) {
            player = new MediaPlayer();
            // On an IOException from setDataSource the method returns before prepareAsync, so no
            // callback runs and curPlaypos stays unchanged.
            try {
                player.setDataSource(activity, uri1);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showShort("音频播放失败");
                return;
            }
            // Preparation is asynchronous: starting, reading the duration and marking the row all
            // happen in the onPrepared listener set just after.
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer arg0) {
                    // 准备就绪
                    player.start();
                    // The duration is stored in whole seconds, so 200500 ms gives 200. runTime and
                    // getAudioTime compare and format against it.
                    time = player.getDuration() / 1000;
                    playstate = 1;
                    num = 0;
                    // This first-player path updates the tapped row's views directly, starting the
                    // timer on tv and setting the stop icon, rather than rebinding the list.
                    runTime(tv);
                    imageView.setImageResource(R.drawable.audio_state_stop);
                    // position was captured at tap time; the size check keeps a list that has
                    // since shrunk from throwing.
                    if (position < internetlist.size()) {
                        internetlist.get(position).isVideoShow = true;
                    }

                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                    // On error the player is reset but kept. Setting playstate to 0 sends the next
                    // tap on any row down the release-and-recreate path, and every row loses its
                    // owner flag before the rebind.
                    player.reset();
                    playstate = 0;
                    for (InfoBean infoBean : internetlist) {
                        infoBean.isVideoShow = false;
                    }
                    num = 0;
                    notifyDataSetChanged();
                    ToastUtils.showShort("音频播放失败");
                    return false;
                }
            });
        } else {
            // Same row with a live state: 1 pauses and stops the tick, 2 resumes and restarts it
            // on tv.
            if (position == curPlaypos && playstate != 0) {
                if (playstate == 1) {
                    player.pause();
                    playstate = 2;
                    imageView.setImageResource(R.drawable.audio_state_initial);
                    stopTimer();

                } else {
                    player.start();
                    playstate = 1;
                    imageView.setImageResource(R.drawable.audio_state_stop);
                    runTime(tv);
                }
            } else {
                // Only a playing player is stopped here. The old player is released and the
                // reference is replaced by a new player in either case.
                if (player.isPlaying()) {
                    player.stop();
                    stopTimer();

                }
                // A replacement player gets fresh listeners, and the static field now points to it
                // for stopAudio and releaseAudio.
                player.release();
                player = new MediaPlayer();
                try {
                    player.setDataSource(activity, uri1);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed data source leaves playstate at 0, so the next tap takes this path
                    // again.
                    playstate = 0;
                    ToastUtils.showShort("音频播放失败");
                    return;
                }
                player.prepareAsync();
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer arg0) {
                        // 准备就绪
                        player.start();
                        time = player.getDuration() / 1000;
                        playstate = 1;
                        // Unlike the first-player path, this one clears every owner flag, marks
                        // the tapped row and rebinds. The audio row's rebind then sees the player
                        // playing and starts the timer on its new view, so no runTime call is
                        // needed here.
                        for (InfoBean infoBean : internetlist) {
                            infoBean.isVideoShow = false;
                        }
                        if (position < internetlist.size()) {
                            internetlist.get(position).isVideoShow = true;
                        }
                        num = 0;
                        notifyDataSetChanged();

                    }
                });
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                        // Same cleanup as the first player's error handler, without the toast.
                        player.reset();
                        playstate = 0;
                        for (InfoBean infoBean : internetlist) {
                            infoBean.isVideoShow = false;
                        }
                        num = 0;
                        notifyDataSetChanged();
                        return false;
                    }
                });
            }
        }
        // Reached only when a player was created, toggled or replaced without an early return.
        curPlaypos = position;

    }

    /**
     * Pauses only when something is playing, so calling it while idle or already paused changes
     * nothing. A later tap on the same row resumes because playstate is then 2.
     */
    public void stopAudio() {
        if (player != null && player.isPlaying()) {
            player.pause();
            playstate = 2;
            stopTimer();
        }
    }

    /**
     * For the host screen's destroy: stops this adapter's timer and releases the shared player if
     * this adapter has played audio (an adapter that never played leaves another screen's player).
     */
    public void releaseAudio() {
        stopTimer();
        if (player != null && curPlaypos != -1) {
            player.release();
            player = null;
        }
    }


    /**
     * Appends to whatever list is current, including a list the caller passed to notifyRefresh,
     * since that list is held by reference.
     */
    public void notifyMore(List<InfoBean> list) {
        internetlist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself rather than copying it, so later edits the caller
     * makes to that list reach this adapter.
     */
    public void notifyRefresh(List<InfoBean> list) {
        internetlist = list;
        notifyDataSetChanged();
    }

    /**
     * Receives More taps from column-header rows; it is set through setListener.
     */
    private onMoreClickListener mListener;

    public void setListener(onMoreClickListener listener) {
        mListener = listener;
    }

    /**
     * onMoreClick receives the header item's resource id.
     */
    public interface onMoreClickListener {
        void onMoreClick(String classId);
    }


}
