/*
 * Feeds a vlayout DelegateAdapter with 随手拍 case rows laid out in one linear column. notifyRefresh
 * and notifyData replace the list, notifyMore extends it, and each then calls a full
 * notifyDataSetChanged. Each bind hands one InfoListBean to ItemViewHolder.setData. setData sorts
 * the case's materials into at most three pictures and the first video, then shows the pictures
 * row, the video player, or neither.
 */
package com.eldero.android.product.rgapp.ssp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.jlive.utlis.LoaderUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.ssp.activity.SspPhotoBrowseActivity;
import com.eldero.android.product.rgapp.ssp.mvp.SspBean;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JzvdStd;

/**
 * 随手拍 cases: who reported it, where and when, the text, and its pictures (up to three, tapping
 * one opens the picture browser) or its video.
 */
public class RgNewSspAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to SspPhotoBrowseActivity.intent when a picture is tapped.
     */
    private final Activity context;
    private List<SspBean.InfoListBean> infoBeans = new ArrayList<>();

    public RgNewSspAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Returns the live list; notifyRefresh swaps in a new object, so a reference taken earlier no
     * longer reflects the rows after a refresh.
     */
    public List<SspBean.InfoListBean> getInfos() {
        return infoBeans;
    }

    @Override
    public int getItemCount() {
        return infoBeans.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One row per case, stacked in a single column within the vlayout page.
        return new LinearLayoutHelper();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyMore(List<SspBean.InfoListBean> list) {
        // Appends a page of cases at the end; a null list makes addAll throw.
        infoBeans.addAll(list);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyRefresh(List<SspBean.InfoListBean> list) {
        // Copies the list so the caller's later edits do not change the rows.
        infoBeans = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Shows the given cases again, as the fragment keeps them between visits.
     */
    public void notifyData(List<SspBean.InfoListBean> list) {
        notifyRefresh(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rg_ssp_item_adapter, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).setData(infoBeans.get(position));
    }

    private static boolean isVideo(SspBean.InfoListBean.MaterialInfoListBean material) {
        // Decides by the extension text alone. A null extension counts as a picture, and a match
        // anywhere in the lowercased text counts as video, so "MP4" and ".mov" both do.
        String ext = material.getFilrext() == null ? "" : material.getFilrext().toLowerCase();
        return ext.contains("mp4") || ext.contains("mov") || ext.contains("3gp");
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView addressTv;
        final TextView timeTv;
        final TextView titleTv;
        final ImageView locIv;
        final LinearLayout picLl;
        final ImageView[] pics;
        final JzvdStd videoplayer;

        ItemViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.loginnanme_tv);
            addressTv = itemView.findViewById(R.id.address_tv);
            locIv = itemView.findViewById(R.id.loc_iv);
            timeTv = itemView.findViewById(R.id.time_tv);
            titleTv = itemView.findViewById(R.id.title_tv);
            picLl = itemView.findViewById(R.id.pic_ll);
            // The three picture slots in order; setData fills them from index 0.
            pics = new ImageView[]{itemView.findViewById(R.id.pic_one), itemView.findViewById(R.id.pic_two), itemView.findViewById(R.id.pic_three)};
            videoplayer = itemView.findViewById(R.id.videoplayer);
        }

        void setData(SspBean.InfoListBean bean) {
            nameTv.setText(bean.getRqstPerson());
            // Address and location icon are hidden together with INVISIBLE, so they keep their
            // space in the row.
            boolean hasAddress = !StringUtils.isEmpty(bean.getAddress());
            addressTv.setVisibility(hasAddress ? View.VISIBLE : View.INVISIBLE);
            locIv.setVisibility(hasAddress ? View.VISIBLE : View.INVISIBLE);
            addressTv.setText(bean.getAddress());
            timeTv.setText(bean.getRqsttime());
            titleTv.setText(bean.getRqstcontent());

            ArrayList<String> pictures = new ArrayList<>();
            SspBean.InfoListBean.MaterialInfoListBean video = null;
            // One pass over the materials: the first video is kept and later ones ignored, and
            // pictures past the third are dropped.
            if (bean.getMaterialInfoList() != null) {
                for (SspBean.InfoListBean.MaterialInfoListBean material : bean.getMaterialInfoList()) {
                    if (isVideo(material)) {
                        if (video == null) video = material;
                    } else if (pictures.size() < 3) {
                        pictures.add(material.getAttachName());
                    }
                }
            }
            // Pictures win over video, so a case with both shows only its pictures.
            if (!pictures.isEmpty()) {
                picLl.setVisibility(View.VISIBLE);
                videoplayer.setVisibility(View.GONE);
                for (int i = 0; i < pics.length; i++) {
                    if (i < pictures.size()) {
                        // Copies i into a final variable so each click opens the browser at its
                        // own picture, together with the whole list of up to three names.
                        final int index = i;
                        pics[i].setVisibility(View.VISIBLE);
                        new LoaderUtils.Builder().into(pics[i]).load(pictures.get(i))
                                .placeholder(R.drawable.general_default_imagebg1_1)
                                .error(R.drawable.general_default_imagebg1_1)
                                .hasCrossFade(false).show();
                        pics[i].setOnClickListener(v -> SspPhotoBrowseActivity.intent(context, pictures, index));
                    } else {
                        // Unused slots become INVISIBLE rather than GONE, so they keep their space
                        // in the row.
                        pics[i].setVisibility(View.INVISIBLE);
                    }
                }
            } else if (video != null) {
                picLl.setVisibility(View.GONE);
                videoplayer.setVisibility(View.VISIBLE);
                // Gives the player the material's attach name as its URL and an empty title.
                videoplayer.setUp(video.getAttachName(), "");
            } else {
                picLl.setVisibility(View.GONE);
                // Both views are hidden so that a recycled row does not keep the previous case's
                // pictures or video.
                videoplayer.setVisibility(View.GONE);
            }
        }
    }
}
