/*
 * Shows a user's own submitted posts as a vertical list section inside a vlayout DelegateAdapter.
 * The rows come from infoBeans, which notifyRefresh replaces and notifyMore appends to, each
 * followed by a full redraw, and which getItemCount and onBindViewHolder read by position. Each
 * row is an ItemViewHolder whose setData fills in name, review state, address, date and text. It
 * then shows either up to three pictures, which open SspPhotoBrowseActivity on tap, or a video
 * player. Edit and delete taps pass the row's entity to the onItemClickListener given to
 * setOnItemClickListener, if one is set.
 */
package com.eldero.android.product.rgapp.user.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.jlive.utlis.LoaderUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.ssp.activity.SspPhotoBrowseActivity;
import com.eldero.android.product.rgapp.ssp.mvp.SspEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class MySspListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read when a button is tapped, not when a row is bound, so a listener set after binding still
     * receives clicks; while it is null, taps do nothing.
     */
    private onItemClickListener onItemClickListener;

    /**
     * Backing list for every position; it starts empty so the count is zero before the first load.
     */
    private List<SspEntity> infoBeans= new ArrayList<>();
    /**
     * Used as the context for launching the photo browser from picture taps.
     */
    private final Activity activity;

    public MySspListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it show up on the next
     * redraw.
     */
    public List<SspEntity> getInfos() {
        return infoBeans;
    }

    /**
     * Every row uses the same layout, so onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return infoBeans.size();
    }

    /**
     * Appends a page after the rows already held and redraws every row; an empty page just
     * redraws.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyMore(List<SspEntity> infoBeans){
        this.infoBeans.addAll(infoBeans);
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes to that list
     * become this adapter's data.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyRefresh(List<SspEntity> infoBeans){
        this.infoBeans = infoBeans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Skips binding when there is no data; otherwise position comes from RecyclerView and
            // stays below getItemCount.
            if(infoBeans != null && infoBeans.size() >0){
                ((ItemViewHolder) holder).setData(infoBeans.get(position));
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_ssp_list_item_adapter,parent,false);
        return new ItemViewHolder(view);
    }


    /**
     * vlayout asks each delegate adapter for a helper; a LinearLayoutHelper stacks these rows
     * vertically within the shared RecyclerView.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView name_tv,state_tv,address_tv,time_tv,title_tv,del_tv,edit_tv;
        public ImageView pic_one,pic_two,pic_three,loc_iv;
        public JzvdStd videoplayer;
        public LinearLayout pic_ll;


        /**
         * Looks up every child view once and fixes the picture and video heights from the screen
         * width, so every row measures the same.
         */
        public ItemViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.loginnanme_tv);
            state_tv = view.findViewById(R.id.state_tv);
            address_tv = view.findViewById(R.id.address_tv);
            loc_iv = view.findViewById(R.id.loc_iv);
            time_tv = view.findViewById(R.id.time_tv);
            title_tv = view.findViewById(R.id.title_tv);
            pic_ll = view.findViewById(R.id.pic_ll);
            pic_one = view.findViewById(R.id.pic_one);
            pic_two = view.findViewById(R.id.pic_two);
            pic_three = view.findViewById(R.id.pic_three);
            videoplayer = view.findViewById(R.id.videoplayer);
            del_tv = view.findViewById(R.id.del_tv);
            edit_tv = view.findViewById(R.id.edit_tv);

            // three images per row; the video keeps a 16:9 ratio
            int ImageSize = (ScreenUtils.getScreenWidth()-DensityUtils.dp2px(50))/3;
            // Example: on a 1080px-wide screen at density 3, dp2px(50) is 150, so each picture is
            // (1080-150)/3 = 310px tall; dp2px(30) is 90, so the video is 990*9/16 = 556px tall
            // after integer division.
            int videoSize = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(30) ) * 9 / 16;
            pic_one.getLayoutParams().height = ImageSize;
            pic_two.getLayoutParams().height = ImageSize;
            pic_three.getLayoutParams().height = ImageSize;
            videoplayer.getLayoutParams().height = videoSize;

            // Only the status text is bold; the other texts are set to normal weight.
            name_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            address_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            time_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            title_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            state_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        /**
         * Loads one picture with the square placeholder for both loading and failure, and no
         * cross-fade.
         */
        private void LoadImage(ImageView img_con, String url) {
            new LoaderUtils.Builder()
                    .into(img_con)
                    .load(url)
                    .placeholder(R.drawable.general_default_imagebg1_1)
                    .error(R.drawable.general_default_imagebg1_1)
                    .hasCrossFade(false)
                    .show();
        }

        /**
         * Same as LoadImage but with the 16:9 placeholder, which suits the video poster.
         */
        private void LoadImage_16_9(ImageView img_con, String url) {
            new LoaderUtils.Builder()
                    .into(img_con)
                    .load(url)
                    .placeholder(R.drawable.general_default_imagebg16_9)
                    .error(R.drawable.general_default_imagebg16_9)
                    .hasCrossFade(false)
                    .show();
        }

        /**
         * Builds one URL list per bind and shares it with the lambdas, giving each picture the
         * index of its own URL so the browser opens on the tapped picture. With two URLs, tapping
         * pic_two opens the browser at index 1. Only lengths one to three attach listeners.
         */
        private void setOnclickListener(String[] imgurl) {
            ArrayList<String> imgurl_sp = new ArrayList<>();
            if (imgurl.length == 1) {
                imgurl_sp.clear();
                imgurl_sp.add(imgurl[0]);
                pic_one.setOnClickListener(v -> SspPhotoBrowseActivity.intent(activity, imgurl_sp, 0));
            } else if (imgurl.length == 2) {
                imgurl_sp.clear();
                imgurl_sp.add(imgurl[0]);
                imgurl_sp.add(imgurl[1]);
                pic_one.setOnClickListener(v -> SspPhotoBrowseActivity.intent(activity, imgurl_sp, 0));
                pic_two.setOnClickListener(v -> SspPhotoBrowseActivity.intent(activity, imgurl_sp, 1));
            } else if (imgurl.length == 3) {
                imgurl_sp.clear();
                imgurl_sp.add(imgurl[0]);
                imgurl_sp.add(imgurl[1]);
                imgurl_sp.add(imgurl[2]);
                pic_one.setOnClickListener(v -> SspPhotoBrowseActivity.intent(activity, imgurl_sp, 0));
                pic_two.setOnClickListener(v -> SspPhotoBrowseActivity.intent(activity, imgurl_sp, 1));
                pic_three.setOnClickListener(v -> SspPhotoBrowseActivity.intent(activity, imgurl_sp, 2));
            }
        }
        /**
         * States 1 and 2 hide the edit button; state 0 shows it only when the post has no video
         * URL.
         */
        public void setData(SspEntity infos) {
            name_tv.setText(infos.getUserName());
            if (infos.getState() == 1) {
                state_tv.setText("已审核");
                edit_tv.setVisibility(View.INVISIBLE);
            } else if (infos.getState() == 0) {
                state_tv.setText("未审核");
                if (!StringUtils.isEmpty(infos.getVideoUrl())) {
                    edit_tv.setVisibility(View.INVISIBLE);
                } else {
                    edit_tv.setVisibility(View.VISIBLE);
                }
            } else if (infos.getState() == 2) {
                state_tv.setText("未通过");
                edit_tv.setVisibility(View.INVISIBLE);
            }
            // INVISIBLE rather than GONE keeps the space of the address and its icon when there is
            // no address.
            if (!StringUtils.isEmpty(infos.getAddress())) {
                address_tv.setVisibility(View.VISIBLE);
                loc_iv.setVisibility(View.VISIBLE);
                address_tv.setText(infos.getAddress());
            } else {
                address_tv.setVisibility(View.INVISIBLE);
                loc_iv.setVisibility(View.INVISIBLE);
            }
            // A failing date format is printed and skipped so the rest of the row still binds.
            try {
                String date = TimeUtils.formatDate(infos.getCommitTime(), "yyyy.MM.dd");
                time_tv.setText(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            title_tv.setText(infos.getContent());

            if (!StringUtils.isEmpty(infos.getPicUrl())) {
                pic_ll.setVisibility(View.VISIBLE);
                videoplayer.setVisibility(View.GONE);
                // split drops trailing empty strings, so "a,b" gives two URLs and "a," gives one.
                String[] picurl = infos.getPicUrl().split(",");
                // Unused picture slots are made INVISIBLE so they keep their space in the row.
                if (picurl.length == 1) {
                    LoadImage(pic_one, picurl[0]);
                    pic_one.setVisibility(View.VISIBLE);
                    pic_two.setVisibility(View.INVISIBLE);
                    pic_three.setVisibility(View.INVISIBLE);

                } else if (picurl.length == 2) {
                    LoadImage(pic_one, picurl[0]);
                    LoadImage(pic_two, picurl[1]);
                    pic_one.setVisibility(View.VISIBLE);
                    pic_two.setVisibility(View.VISIBLE);
                    pic_three.setVisibility(View.INVISIBLE);
                } else if (picurl.length == 3) {
                    LoadImage(pic_one, picurl[0]);
                    LoadImage(pic_two, picurl[1]);
                    LoadImage(pic_three, picurl[2]);
                    pic_one.setVisibility(View.VISIBLE);
                    pic_two.setVisibility(View.VISIBLE);
                    pic_three.setVisibility(View.VISIBLE);
                }
                setOnclickListener(picurl);
            } else {
                // An empty picture URL makes the row a video row: the picture row is removed and
                // the player is shown.
                pic_ll.setVisibility(View.GONE);
                videoplayer.setVisibility(View.VISIBLE);
                // This is a static field on Jzvd, so it sets the full-screen orientation for every
                // player, not only this one.
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                videoplayer.setUp(infos.getVideoUrl(), "");
                // Crops the poster to fill the fixed 16:9 player height before the image is loaded
                // into it.
                videoplayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LoadImage_16_9(videoplayer.posterImageView, infos.getVideoimageUrl());
            }

            // Listeners are set again on each bind so the lambda captures this row's current
            // entity, not one from an earlier use of the recycled view.
            edit_tv.setOnClickListener(v->{
                if (onItemClickListener != null) {
                    onItemClickListener.onEditClick(infos);
                }
            });


            del_tv.setOnClickListener(v->{
                if (onItemClickListener != null) {
                    onItemClickListener.onDelClick(infos);
                }
            });

        }
    }


    /**
     * Replaces any earlier listener; passing null makes the edit and delete taps do nothing.
     */
    public void setOnItemClickListener(MySspListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for a row's edit and delete buttons; each receives the entity bound to that row.
     */
    public interface onItemClickListener {
        void onEditClick(SspEntity entity);

        void onDelClick(SspEntity entity);
    }


}
