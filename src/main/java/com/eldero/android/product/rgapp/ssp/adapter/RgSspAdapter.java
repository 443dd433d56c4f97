/*
 * Supplies one vlayout DelegateAdapter section that shows posts as a vertical list, all using one
 * row layout. Callers read the backing list through getInfos and change it through notifyRefresh
 * or notifyMore, and each of these redraws the whole list. Each row shows the author, an optional
 * address, the date and the text. Below that it shows either up to three image thumbnails, each
 * opening SspPhotoBrowseActivity at its own index, or a Jzvd video player with a poster image when
 * the post has no picture URL.
 */
package com.eldero.android.product.rgapp.ssp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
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

public class RgSspAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Starts empty. After notifyRefresh it is the caller's own list object, so later notifyMore
     * calls append into that caller-owned list.
     */
    private List<SspEntity> infoBeans = new ArrayList<>();

    public RgSspAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the list the adapter renders, not a copy, so changes made through it need a notify
     * call before rows are rebound.
     */
    public List<SspEntity> getInfos(){
        return infoBeans;
    }


    @Override
    public int getItemCount() {
        return infoBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type, and onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lays this section out as a plain vertical list inside the vlayout container.
        return new LinearLayoutHelper();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyMore(List<SspEntity> list) {
        // Appends a page of posts. The full redraw rebinds every row, including rows already on
        // screen.
        infoBeans.addAll(list);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyRefresh(List<SspEntity> list){
        // Replaces the list by reference with no copy, so later changes the caller makes to this
        // list also change what the adapter shows.
        infoBeans = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rg_ssp_item_adapter, parent, false);
        return new ItemViewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        if (holder instanceof ItemViewHolder){
            // getItemCount is the list size, so a bind only happens when i is a valid index. The
            // size check just returns early on an empty list.
            if (infoBeans!=null&&infoBeans.size()>0){
                ((ItemViewHolder)holder).setData(infoBeans.get(i));
            }
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView name_tv;
        public TextView address_tv;
        public TextView time_tv;
        public TextView title_tv;
        public ImageView loc_iv;
        public LinearLayout pic_ll;
        public ImageView pic_one;
        public ImageView pic_two;
        public ImageView pic_three;
        public JzvdStd videoplayer;

        /**
         * Row heights are fixed once per holder here, not on every bind, so all rows on the same
         * screen share the same sizes.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.loginnanme_tv);
            address_tv = itemView.findViewById(R.id.address_tv);
            loc_iv = itemView.findViewById(R.id.loc_iv);
            time_tv = itemView.findViewById(R.id.time_tv);
            title_tv = itemView.findViewById(R.id.title_tv);
            pic_ll = itemView.findViewById(R.id.pic_ll);
            pic_one = itemView.findViewById(R.id.pic_one);
            pic_two = itemView.findViewById(R.id.pic_two);
            pic_three = itemView.findViewById(R.id.pic_three);
            videoplayer = itemView.findViewById(R.id.videoplayer);
            // Thumbnail side is (screen width minus 50dp) divided by 3, with integer division. For
            // example, at 1080px and density 3: (1080 - 150) / 3 = 310px.
            int margin = DensityUtils.dp2px(50);
            int width = (ScreenUtils.getScreenWidth() - margin) / 3;
            // Sets a 16:9 video box: (1080 - 90) * 9 / 16 = 556px at the same density. The
            // multiplication happens before the division, so only the final step truncates.
            int videoHeight = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(30)) * 9 / 16;
            pic_one.getLayoutParams().height = width;
            pic_two.getLayoutParams().height = width;
            pic_three.getLayoutParams().height = width;
            videoplayer.getLayoutParams().height = videoHeight;
        }





        /**
         * Square placeholder and error image for thumbnails. Cross-fade is off, so a recycled view
         * switches straight to the new picture.
         */
        private void LoadImage(ImageView imageView, String picurl) {
            new LoaderUtils.Builder().into(imageView)
                    .load(picurl)
                    .placeholder(R.drawable.general_default_imagebg1_1)
                    .error(R.drawable.general_default_imagebg1_1)
                    .hasCrossFade(false)
                    .show();

        }

        /**
         * Same loader as LoadImage, but with a 16:9 placeholder to match the video poster box.
         */
        private void LoadImage_16_9(ImageView imageView, String picurl) {
            new LoaderUtils.Builder().into(imageView)
                    .load(picurl)
                    .placeholder(R.drawable.general_default_imagebg16_9)
                    .error(R.drawable.general_default_imagebg16_9)
                    .hasCrossFade(false)
                    .show();

        }

        /**
         * Builds the URL list that the browser receives and gives each thumbnail a click that
         * opens it at that thumbnail's position. Only counts of 1, 2 or 3 set any listeners, and
         * thumbnails beyond the count keep whatever listener they had.
         */
        private void setOnclickListener(String[] picUrls) {
            ArrayList<String> picList = new ArrayList<>();
            if (picUrls.length==1){
                picList.clear();
                picList.add(picUrls[0]);
                pic_one.setOnClickListener(v -> {
                    SspPhotoBrowseActivity.intent(activity, picList, 0);
                });
            }else if (picUrls.length==2){
                picList.clear();
                picList.add(picUrls[0]);
                picList.add(picUrls[1]);
                pic_one.setOnClickListener(v -> {
                    SspPhotoBrowseActivity.intent(activity, picList, 0);
                });
                pic_two.setOnClickListener(v -> {
                    SspPhotoBrowseActivity.intent(activity, picList, 1);
                });
            }else if (picUrls.length==3){
                picList.clear();
                picList.add(picUrls[0]);
                picList.add(picUrls[1]);
                picList.add(picUrls[2]);
                pic_one.setOnClickListener(v -> {
                    SspPhotoBrowseActivity.intent(activity, picList, 0);
                });
                pic_two.setOnClickListener(v -> {
                    SspPhotoBrowseActivity.intent(activity, picList, 1);
                });
                pic_three.setOnClickListener(v -> {
                    SspPhotoBrowseActivity.intent(activity, picList, 2);
                });
            }
        }

        /**
         * Fills a row from one post. Every view it shows in one branch is hidden or reset in the
         * other, because holders are reused across posts.
         */
        public void setData(SspEntity sspEntity) {
            name_tv.setText(sspEntity.getUserName());
            if(!StringUtils.isEmpty(sspEntity.getAddress())){
                address_tv.setVisibility(View.VISIBLE);
                loc_iv.setVisibility(View.VISIBLE);
                address_tv.setText(sspEntity.getAddress());
            }else {
                // INVISIBLE rather than GONE keeps the row's height and alignment the same whether
                // or not an address exists.
                address_tv.setVisibility(View.INVISIBLE);
                loc_iv.setVisibility(View.INVISIBLE);
            }
            try {
                // If formatting throws, the error is only printed and time_tv keeps the text it
                // already had.
                String date = TimeUtils.formatDate(sspEntity.getCommitTime(), "yyyy.MM.dd");
                time_tv.setText(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            title_tv.setText(sspEntity.getContent());
            if (!StringUtils.isEmpty(sspEntity.getPicUrl())) {
                pic_ll.setVisibility(View.VISIBLE);
                videoplayer.setVisibility(View.GONE);
                // getPicUrl holds comma-separated URLs. For example, "a.jpg,b.jpg" splits into two
                // entries: thumbnails one and two load and three is made INVISIBLE. Only one to
                // three URLs are matched.
                String[] picUrls = sspEntity.getPicUrl().split(",");
                if (picUrls.length == 1) {
                    LoadImage(pic_one, picUrls[0]);
                    pic_one.setVisibility(View.VISIBLE);
                    // Unused thumbnails use INVISIBLE, not GONE, so each remaining thumbnail keeps
                    // its one-third slot of the row.
                    pic_two.setVisibility(View.INVISIBLE);
                    pic_three.setVisibility(View.INVISIBLE);
                } else if (picUrls.length == 2) {
                    LoadImage(pic_one, picUrls[0]);
                    LoadImage(pic_two, picUrls[1]);
                    pic_one.setVisibility(View.VISIBLE);
                    pic_two.setVisibility(View.VISIBLE);
                    pic_three.setVisibility(View.INVISIBLE);
                } else if (picUrls.length == 3) {
                    LoadImage(pic_one, picUrls[0]);
                    LoadImage(pic_two, picUrls[1]);
                    LoadImage(pic_three, picUrls[2]);
                    pic_one.setVisibility(View.VISIBLE);
                    pic_two.setVisibility(View.VISIBLE);
                    pic_three.setVisibility(View.VISIBLE);
                }
                // Uses the same split array, so click indexes match the thumbnails just loaded.
                setOnclickListener(picUrls);
            } else {
                // No picture URL means the post is treated as a video, and the thumbnail strip is
                // removed entirely.
                pic_ll.setVisibility(View.GONE);
                videoplayer.setVisibility(View.VISIBLE);
                // FULLSCREEN_ORIENTATION is a static field on Jzvd, so this setting applies to
                // every Jzvd player's fullscreen mode, not just this row.
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                videoplayer.setUp(sspEntity.getVideoUrl(), "");
                // Crops the poster so it fills the 16:9 box set in the constructor.
                videoplayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LoadImage_16_9(videoplayer.posterImageView, sspEntity.getVideoimageUrl());

            }
        }
    }
}
