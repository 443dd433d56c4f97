/*
 * Renders comment rows for a ListView-style list. Each row has an avatar, a name, a time, a praise
 * count and an optional image, plus replies rebuilt from childlist on every bind. notifyRefresh
 * replaces the backing list and notifyMore appends to it. Praise taps go to OnPariseListener with
 * the row position, and with the reply index for replies. The caller then calls updataView, which
 * adds one to the stored count and marks the comment as praised. refreshUser supplies the user
 * that decides whether the reply tag is shown. Rows are recycled, so each bind sets both the shown
 * and hidden state of every optional view.
 */
package com.eldero.android.product.rgapp.article.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.jlive.utlis.LoaderUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgapp.article.bean.RgCommentBean;
import com.eldero.android.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends BaseAdapter {

    /**
     * Backing data. notifyRefresh swaps in the caller's list object itself, so later notifyMore
     * calls append to that object and getList returns it.
     */
    private List<RgCommentBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * May be null; every click handler checks it before calling.
     */
    private OnPariseListener mListener;
    /**
     * Null until refreshUser is called, and while null the reply tag stays hidden.
     */
    private UserInfoBean userInfoBean;
    @SuppressLint("HandlerLeak")
    public CommentListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when the list changes.
        return position;
    }
    /**
     * Returns the live list rather than a copy. Changes made through it show only after a notify
     * call.
     */
    public List<RgCommentBean> getList() {
        return list;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {

        final RgCommentBean rgCommentBean = list.get(position);
        final String commentid = rgCommentBean.getCommentid();
        // A layout is inflated only when no recycled view is given. Otherwise ViewHolder.get finds
        // the subviews in the reused row, which still shows the previous item's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.comment_list_item, null);
        }
        String headurl = rgCommentBean.getHeadPortrait();
        String name = rgCommentBean.getNickName() ;
        // The nickname is preferred, with the plain name as fallback. If both are null or empty,
        // the visitor string is shown below.
        if (StringUtils.isEmpty(rgCommentBean.getNickName())){
            name = rgCommentBean.getName() ;
        }
        String time = rgCommentBean.getInfotime();
        String parisenum = rgCommentBean.getGoodnum();
        String content = rgCommentBean.getContext();
        String img =rgCommentBean.getImageFile1();
        final String isgood = rgCommentBean.getIsgood();
        ImageView headiv = ViewHolder.get(convertView, R.id.comment_item_head);
        TextView nametv = ViewHolder.get(convertView, R.id.comment_item_name);
        TextView timetv = ViewHolder.get(convertView, R.id.comment_item_time);

        TextView parisenumtv = ViewHolder.get(convertView, R.id.comment_item_parisenum);
        LinearLayout parise = ViewHolder.get(convertView, R.id.comment_item_parise);
        TextView contenttv = ViewHolder.get(convertView, R.id.comment_item_content);
        ImageView contentIv = ViewHolder.get(convertView, R.id.content_iv);
        ImageView pariseimg = ViewHolder.get(convertView, R.id.comment_item_pariseimg);

        LinearLayout replyLl = (LinearLayout) ViewHolder.get(convertView, R.id.reply_ll);//回复(容器)
        LinearLayout replyView = (LinearLayout) ViewHolder.get(convertView, R.id.reply_view);//评论内容回复容器


        new LoaderUtils.Builder()
                .into(headiv)
                .load(headurl)
                .placeholder(R.drawable.mine_user_avatar)
                .error(R.drawable.mine_user_avatar)
                .hasCrossFade(false)
                .show();

        nametv.setTypeface(AppConfig.TYPEFACE);
        if(name == null||"".equals(name)){
            nametv.setText(R.string.comment_visitor);
        }else{
            nametv.setText(name);
        }

        // infotime must be a numeric string: Long.parseLong throws NumberFormatException
        // otherwise. An empty value skips the set entirely.
        if (!StringUtils.isEmpty(time)){
            timetv.setText(TimeUtils.formatDate2(Long.parseLong(time)));
        }

        // A missing praise count is shown as "0".
        if(parisenum == null||"".equals(parisenum)){
            parisenumtv.setText("0");
        }else{
            parisenumtv.setText(parisenum);
        }
        contenttv.setText(content);
        if (!StringUtils.isEmpty(img)){
            contentIv.setVisibility(View.VISIBLE);
            new LoaderUtils.Builder()
                    .into(contentIv)
                    .load(img)
                    .placeholder(R.drawable.general_default_imagebg1_1)
                    .error(R.drawable.general_default_imagebg1_1)
                    .hasCrossFade(false)
                    .show();
        }else {
            contentIv.setVisibility(View.GONE);
        }
        // Only the exact string "true" counts as praised. It shows the pressed icon and red count
        // and disables the praise area, so a praised comment cannot be tapped again. Null or any
        // other value shows the normal state.
        if("true".equals(isgood)){
            pariseimg.setImageResource(R.drawable.comment_item_parise_press);
            parise.setEnabled(false);
            parisenumtv.setTextColor(Color.parseColor("#E81B1B"));
        }else{
            pariseimg.setImageResource(R.drawable.comment_item_parise_normal);
            parise.setEnabled(true);
            parisenumtv.setTextColor(Color.parseColor("#999999"));
        }
        // A top-level praise passes child=false and childPosition 0. commentid and isgood are
        // captured at bind time.
        parise.setOnClickListener(v -> {
            if(mListener != null){
                mListener.OnClickListener(commentid, position, false, 0, "true".equals(isgood));
            }
        });
        // Replies are rebuilt on every bind: old child views are removed and one layout is
        // inflated per reply. A null or empty childlist hides the whole reply block.
        if(rgCommentBean.getChildlist() != null && rgCommentBean.getChildlist().size() > 0){
            replyLl.setVisibility(View.VISIBLE);
            replyView.removeAllViews();
            List<RgCommentBean> childList = rgCommentBean.getChildlist();
            for(int i = 0; i < childList.size(); i++) {
                // The layout is inflated against replyView for its layout params without
                // attaching, and it is added explicitly at the end of the loop.
                View replyConvertView = LayoutInflater.from(mContext).inflate(R.layout.rg_child_comment_layout, replyView, false);
                TextView replyNameTv = (TextView) replyConvertView.findViewById(R.id.comment_item_name);
                TextView replyTimeTv = (TextView) replyConvertView.findViewById(R.id.comment_item_time);
                ImageView replyHeadIv =  (ImageView) replyConvertView.findViewById(R.id.comment_item_head);
                LinearLayout replyPariseLl = (LinearLayout) replyConvertView.findViewById(R.id.comment_item_parise);
                ImageView replyPariseGoodImg = (ImageView) replyConvertView.findViewById(R.id.comment_item_pariseimg);
                TextView replyPariseNumTv = (TextView) replyConvertView.findViewById(R.id.comment_item_parisenum);
                TextView replyContentTv = (TextView) replyConvertView.findViewById(R.id.comment_item_content);
                ImageView replyContentIv = (ImageView) replyConvertView.findViewById(R.id.child_content_iv);
                TextView replyTv = (TextView) replyConvertView.findViewById(R.id.reply_tv);
                // A final copy of i, so each click lambda keeps its own reply index.
                final int index = i;
                RgCommentBean rgChildCommentBean = childList.get(i);
                new LoaderUtils.Builder()
                        .into(replyHeadIv)
                        .load(rgChildCommentBean.getHeadPortrait())
                        .placeholder(R.drawable.mine_user_avatar)
                        .error(R.drawable.mine_user_avatar)
                        .hasCrossFade(false)
                        .show();
                replyNameTv.setTypeface(AppConfig.TYPEFACE);
                // Any reply with isAuthor equal to "1" shows 作者 in place of the poster's name.
                if (!StringUtils.isEmpty(rgChildCommentBean.getIsAuthor()) && rgChildCommentBean.getIsAuthor().equals("1")){
                    replyNameTv.setText("作者");
                }else{
                    replyNameTv.setText(StringUtils.isEmpty(rgChildCommentBean.getNickName())?rgChildCommentBean.getName():rgChildCommentBean.getNickName());
                }
                //如果为该跟评论只有一条回复的话 则添加回复标签
                if (null != userInfoBean && (userInfoBean.getLoginname().equals(name)||userInfoBean.getCorname().equals(name)) && childList.size()==1){
                    replyTv.setVisibility(View.VISIBLE);
                }else {
                    replyTv.setVisibility(View.GONE);
                }
                if(!StringUtils.isEmpty(rgChildCommentBean.getInfotime())){
                    replyTimeTv.setText(TimeUtils.formatDate2(Long.parseLong(rgChildCommentBean.getInfotime())));
                }
                replyContentTv.setText(rgChildCommentBean.getContext());
                if(!StringUtils.isEmpty(rgChildCommentBean.getImageFile1())){
                    replyContentIv.setVisibility(View.VISIBLE);
                    new LoaderUtils.Builder()
                            .into(replyContentIv)
                            .load(rgChildCommentBean.getImageFile1())
                            .placeholder(R.drawable.general_default_imagebg1_1)
                            .error(R.drawable.general_default_imagebg1_1)
                            .hasCrossFade(false)
                            .show();
                }else {
                    replyContentIv.setVisibility(View.GONE);
                }
                // Reply praise counts and states follow the same rules as the top-level row: empty
                // shows "0" and "true" disables the tap.
                String replyParisenum = rgChildCommentBean.getGoodnum();
                if(replyParisenum == null || "".equals(replyParisenum)){
                    replyPariseNumTv.setText("0");
                }else{
                    replyPariseNumTv.setText(replyParisenum);
                }
                final String replyIsgood = rgChildCommentBean.getIsgood();
                if("true".equals(replyIsgood)){
                    replyPariseGoodImg.setImageResource(R.drawable.comment_item_parise_press);
                    replyPariseLl.setEnabled(false);
                    replyPariseNumTv.setTextColor(Color.parseColor("#E81B1B"));
                }else{
                    replyPariseGoodImg.setImageResource(R.drawable.comment_item_parise_normal);
                    replyPariseLl.setEnabled(true);
                    replyPariseNumTv.setTextColor(Color.parseColor("#999999"));
                }
                // The tap carries the parent's position and this reply's index, so updataView can
                // later locate the same reply.
                replyPariseLl.setOnClickListener(v -> onChildPariseClick(rgChildCommentBean, position, index, replyIsgood, v));

                // Tapping the reply tag passes the reply's own commentid, not the parent's.
                replyTv.setOnClickListener(v -> {
                    if(mListener != null){
                        mListener.onClickCommentListener(rgChildCommentBean.getCommentid());
                    }
                });

                replyView.addView(replyConvertView);
            }
        }else{
            replyLl.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Appends to the current list and redraws.
     */
    public void notifyMore(List<RgCommentBean> templist){
        list.addAll(templist);
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list by reference, with no copy.
     */
    public void notifyRefresh(List<RgCommentBean> templist){
        list = templist;
        notifyDataSetChanged();
    }
    /**
     * Does not redraw; the new user takes effect on the next bind.
     */
    public void refreshUser(UserInfoBean userInfoBean){
        this.userInfoBean = userInfoBean;
    }

    /**
     * Applies a praise locally. It parses goodnum, treating null or empty as 0, stores sum + 1 as
     * a string, sets isgood to "true" and redraws. For example, "5" becomes "6" and null becomes
     * "1". A non-numeric count throws NumberFormatException, and both indices must be valid.
     */
    public void updataView(int firstItemPosition, boolean isChild, int childPosition){
        if(isChild){
            String pariseSum = list.get(firstItemPosition).getChildlist().get(childPosition).getGoodnum();
            int sum = 0;
            if(pariseSum != null && !"".equals(pariseSum)){
                sum = Integer.parseInt(pariseSum);
            }
            list.get(firstItemPosition).getChildlist().get(childPosition).setGoodnum((sum + 1) + "");
            list.get(firstItemPosition).getChildlist().get(childPosition).setIsgood("true");
        }else{
            String pariseSum = list.get(firstItemPosition).getGoodnum();
            int sum = 0;
            if(pariseSum != null && !"".equals(pariseSum)){
                sum = Integer.parseInt(pariseSum);
            }
            list.get(firstItemPosition).setGoodnum((sum + 1) + "");
            list.get(firstItemPosition).setIsgood("true");
        }

        notifyDataSetChanged();
    }

    public void setListener(OnPariseListener listener) {
        this.mListener = listener;
    }

    /**
     * Reports a reply praise with child=true and the reply's index as childPosition.
     */
    public void onChildPariseClick(RgCommentBean rgChildCommentBean, int position, int index, String replyIsgood, View view) {
        if(mListener != null){
            mListener.OnClickListener(rgChildCommentBean.getCommentid(), position, true, index, "true".equals(replyIsgood));
        }
    }

    /**
     * OnClickListener receives the target id, its position, whether it is a reply, and whether it
     * was already praised. onClickCommentListener receives the reply id behind a tapped reply tag.
     */
    public interface OnPariseListener{
        void OnClickListener(String id, int position, boolean child, int childPosition, boolean hasParise);
        void onClickCommentListener(String id);
    }
}
