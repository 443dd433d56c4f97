/*
 * Backs a ListView-style list of the user's visit history, each row showing a title, a kind label
 * and a formatted time, and sliding open to reveal a delete button. getView reuses rows through a
 * ViewHolder stored as the view's tag and rebinds text and listeners on every call. The shared
 * mItemView field tracks the one row currently slid open, so touching a different row closes it.
 * Row taps and deletes go to the OnclickListener set through setOnClickListener. notifyRefresh and
 * notifyMore replace or extend the list.
 */
package com.eldero.android.product.rgapp.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.user.mvp.FootMarkEntity;
import com.eldero.android.product.rgapp.widget.SlideItemView;

import java.util.ArrayList;
import java.util.List;

public class MyFootMarkAdapter extends BaseAdapter {
    private List<FootMarkEntity> list = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Null until setOnClickListener is called; both click handlers check it and do nothing while
     * it is null.
     */
    public OnclickListener onclickListener;

    public MyFootMarkAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return  list.size();
    }

    public  List<FootMarkEntity> getInfos() {
        return list;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items before a row are removed.
        return position;
    }
    /**
     * Shared by all rows: the row currently slid open, or null when none is.
     */
    private SlideItemView mItemView;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder finalHolder;
        // Only a fresh row is inflated and looked up; a recycled convertView already carries its
        // holder as the tag.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.mine_footmark_adapter, null);
            holder.contentView = (RelativeLayout) convertView.findViewById(R.id.content_rl);
            holder.title_tv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.type_tv= (TextView) convertView.findViewById(R.id.type_tv);
            holder.deleteBtn = (TextView) convertView.findViewById(R.id.delete_tv);
            holder.menuView = (SlideItemView) convertView.findViewById(R.id.item_view);
            convertView.setTag(holder);
        }


        // Read back for new and recycled views alike, so everything below rebinds every field.
        finalHolder = (ViewHolder) convertView.getTag();
        final  FootMarkEntity  entity = list.get(position);
        // News entries show their info title, labeled as an external link when an info URL is set
        // and as news otherwise; any other type shows the app name labeled as an app. getType()
        // must not be null.
        if(entity.getType().equals("新闻")){
            finalHolder.title_tv.setText(entity.getInfotitle());
            if(!StringUtils.isEmpty(entity.getInfourl())){
                finalHolder.type_tv.setText("外链");
            }else {
                finalHolder.type_tv.setText("新闻");
            }
        }else {
            finalHolder.title_tv.setText(entity.getAppname());
            finalHolder.type_tv.setText("应用");
        }

        // The redtime string is parsed as a long for TimeUtils. An empty value leaves the time
        // text untouched, so a recycled row keeps its earlier time, and a non-numeric value throws
        // NumberFormatException.
        if(!StringUtils.isEmpty(entity.getRedtime())){
            finalHolder.time_tv.setText(TimeUtils.formatDate4(Long.parseLong(entity.getRedtime())));
        }

        // Re-set on each call so the handler carries this row's current position; the slide view
        // is passed along so the listener can close it.
        finalHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onclickListener != null){
                    onclickListener.onDelClick(position,finalHolder.menuView);
                }
            }
        });
        // Closes this row's slide before forwarding the entity, so tapping an open row also snaps
        // it shut.
        finalHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalHolder.menuView.closeSlid2();
                if(onclickListener != null){
                    onclickListener.onClick( entity);
                }
            }
        });

        // keep at most one item slid open at a time
        finalHolder.menuView.setChangeStateListener(new SlideItemView.ISlideItemCallBack() {
            @Override
            public void onTouch(SlideItemView currentView) {
                // Touching any row other than the tracked open one closes the open one first,
                // keeping at most one row open.
                if (mItemView != null && mItemView != currentView) {
                    mItemView.closeSlid2();
                }
            }

            @Override
            public void slidOpen(SlideItemView currentView) {
                // The newly opened row becomes the one later touches compare against.
                mItemView = currentView;
            }

            @Override
            public void slidClose(SlideItemView currentView) {
                // Cleared only when the closing row is the tracked one, so closing an older row
                // does not forget a newer open row.
                if (mItemView == currentView) {
                    mItemView = null;
                }
            }

        });

        return convertView;
    }


    public static class ViewHolder {
        private TextView title_tv;
        private TextView time_tv;
        private TextView type_tv;
        private TextView deleteBtn;
        private RelativeLayout contentView;
        private SlideItemView menuView;
    }


    /**
     * Appends and redraws; e.g. 15 rows plus a page of 15 makes getCount 30.
     */
    public void notifyMore(List<FootMarkEntity> resnews) {
        list.addAll(resnews);
        notifyDataSetChanged();
    }

    public void notifyRefresh(List<FootMarkEntity> resnews) {
        // Keeps the caller's list itself; it must be non-null since getCount calls size() on it.
        list = resnews;
        notifyDataSetChanged();
    }

    public interface OnclickListener{
        void  onDelClick(int position,SlideItemView slideItemView);
        void  onClick(FootMarkEntity entity);
    }

    public void  setOnClickListener(OnclickListener onclickListener){
        this.onclickListener = onclickListener;
    }
}
