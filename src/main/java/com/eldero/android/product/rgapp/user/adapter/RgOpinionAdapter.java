/*
 * Feeds a ListView with opinion entries. Each row shows the author, the formatted creation time,
 * indented content and, when there is one, the first official reply. notifyRefresh replaces the
 * list and notifyMore extends it. getView reads the list by position, reusing a recycled row view
 * when one is passed in.
 */
package com.eldero.android.product.rgapp.user.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.user.mvp.RgOpinionEntity;
import com.eldero.android.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RgOpinionAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount is zero before any load.
     */
    private List<RgOpinionEntity> list = new ArrayList<>();
    private Activity activity;

    public List<RgOpinionEntity> getList() {
        return list;
    }

    public RgOpinionAdapter(Activity contentActivity) {
        super();
        this.activity = contentActivity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows the position, not the entry.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when no recycled row is given; a reused row is refilled below because
        // every field is set on each call.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.rg_opinion_list_item,viewGroup,false);
        }
        TextView loginnamet = ViewHolder.get(view, R.id.opinionlist_item_title);
        TextView time= ViewHolder.get(view, R.id.opinionlist_item_time);
        TextView cont = ViewHolder.get(view, R.id.opinionlist_item_content);
        TextView replayt = ViewHolder.get(view,R.id.reply_tv);
        RgOpinionEntity infobean = list.get(i);

        String loginname=infobean.getLoginname();
        // A null or empty name falls back to a fixed guest label.
        if (loginname == null || "".equals(loginname)) {
            loginname="游客";
        }
        String timet= infobean.getCreatetime();
        // A present time is parsed as a long and formatted; a null or empty time shows blank text.
        if(timet != null && !"".equals(timet)){
            timet = TimeUtils.formatDate2(Long.parseLong(timet));
        }else{
            timet = "";
        }
        loginnamet.setText(loginname);
        time.setText(timet);
        // Two full-width spaces indent the first line of the content.
        cont.setText("　　"+infobean.getContent());
        // Only the first reply is shown; the reply line is hidden when the reply list is null or
        // empty or its first content is empty.
        if(infobean.getReplist()!=null && infobean.getReplist().size()>0){
            String reply = infobean.getReplist().get(0).getContent();
            if (!StringUtils.isEmpty(reply)) {
                replayt.setVisibility(View.VISIBLE);
                replayt.setText("官方回复：" + reply);
            } else {
                replayt.setVisibility(View.GONE);
            }
        } else {
            replayt.setVisibility(View.GONE);
        }
        return view;
    }

    public void notifyMore(List<RgOpinionEntity> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself rather than a copy.
     */
    public void notifyRefresh(List<RgOpinionEntity> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }
}
