/*
 * Adapts a list of comments to list rows. For each row, `getView` reuses a recycled view when
 * given one, looks up child views through `ViewHolder.get` and binds the comment's fields. It then
 * attaches a praise click handler that reports comment id, position and praised state to the
 * registered listener. `notifyRefresh` swaps in a new list, and `notifyMore` appends to the
 * current one. `updataView` raises one row's praise count locally and marks it as praised.
 */
package com.eldero.android.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.android.product.component.comment.CommentBean;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.loader.ImageLoader;
import com.eldero.android.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Starts empty so getCount() is 0 before any data arrives; getList() returns this live list,
	 * which the activity reads for paging.
	 */
	private List<CommentBean> list = new ArrayList<>();
	private OnPariseListener mListener;

	@SuppressLint("HandlerLeak")
	public CommentListAdapter(Context mContext) {
        this.mContext = mContext;
	}

	public List<CommentBean> getList() {
		return list;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommentBean bean = list.get(position);
		final String commetid = bean.getCommentid();
		String headurl = bean.getNameimage();
		String name = bean.getName();
		String infotime = bean.getInfotime();
		String province = bean.getAddress();
		String parisenum = bean.getGoodnum();
		String content = bean.getContext();
		String fromtype = bean.getClienttype();
		final String isParise = bean.getIsgood();
		
		// A new row is inflated only when there is no recycled view to reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.comment_list_item, null);
		} 
		
		ImageView imageHead = (ImageView) ViewHolder.get(convertView, R.id.comment_item_head);
		TextView textName = (TextView) ViewHolder.get(convertView, R.id.comment_item_name);
		TextView textTime = (TextView) ViewHolder.get(convertView, R.id.comment_item_time);
		TextView textAddress = (TextView) ViewHolder.get(convertView, R.id.comment_item_address);
		TextView textParise = (TextView) ViewHolder.get(convertView, R.id.comment_item_parisenum);
		LinearLayout linearParise = (LinearLayout) ViewHolder.get(convertView, R.id.comment_item_parise);
		TextView textContent = (TextView) ViewHolder.get(convertView, R.id.comment_item_content);
		TextView textFromType = (TextView) ViewHolder.get(convertView, R.id.comment_item_clienttype);
        ImageView imgParise = (ImageView) ViewHolder.get(convertView, R.id.comment_item_pariseimg);

		// A null or empty name falls back to the visitor label resource.
		if (name != null && !"".equals(name)) {
			textName.setText(name);
		} else {
			textName.setText(R.string.comment_visitor);
		}
		
		if (infotime != null && !"".equals(infotime)) {
			// infotime is numeric text, parsed to a long and formatted by TimeUtils; a non-numeric
			// value would make parseLong throw.
			textTime.setText(TimeUtils.formatDate1(Long.parseLong(infotime)));
		}
		textAddress.setText(province);
		
		// A missing or empty count is shown as "0".
		if (parisenum != null && !"".equals(parisenum)) {
			textParise.setText(parisenum);
		} else {
			textParise.setText("0");
		}
		textContent.setText(content);
		// Client types other than "2", "3" and "4" clear this text.
		if ("2".equals(fromtype)) {
			textFromType.setText(R.string.comment_ios_client);
		} else if ("3".equals(fromtype)) {
			textFromType.setText(R.string.comment_android_client);
		} else if ("4".equals(fromtype)) {
			textFromType.setText(R.string.comment_ipad_client);
		} else {
			textFromType.setText("");
		}

        // Only the exact string "true" counts as praised. It shows the done drawable and disables
        // the praise area; anything else shows the normal drawable and enables it.
        if ("true".equals(isParise)) {
			imgParise.setBackgroundResource(R.drawable.comment_item_parise_support_done);
			linearParise.setEnabled(false);
		} else {
			imgParise.setBackgroundResource(R.drawable.comment_item_parise_support);
			linearParise.setEnabled(true);
		}
		loadAvatar(headurl, imageHead);

		// The handler captures the id, position and praised flag read at bind time and passes them
		// to the listener unchanged.
		linearParise.setOnClickListener(v -> {
            if (mListener != null) {
                if ("true".equals(isParise)) {
                    mListener.OnClickListener(commetid, position, true);
                } else {
                    mListener.OnClickListener(commetid, position, false);
                }
            }
        });

		return convertView;
	}

	public void notifyMore(List<CommentBean> newlist) {
		// Appends after the existing items, keeping the order already on screen.
		list.addAll(newlist);
		this.notifyDataSetChanged();
	}

	public void notifyRefresh(List<CommentBean> newlist) {
		// Adopts the caller's list object itself, so later notifyMore calls add to that same
		// object.
		list = newlist;
		this.notifyDataSetChanged();
	}

	private void loadAvatar(String url, ImageView imgView) {
		// Loads the avatar as a circle, using the same default avatar drawable while loading and
		// on error.
		new ImageLoader.Builder().into(imgView).load(url).placeholder(R.drawable.mine_user_avatar)
				.error(R.drawable.mine_user_avatar).isCircle(true).show();
	}

	public void setListener(OnPariseListener listener) {
		this.mListener = listener;
	}

	public interface OnPariseListener {
		/**
		 * Receives the comment id, the row position and whether that comment was already praised.
		 */
		void OnClickListener(String commentid, int position, boolean isParise);
	}
	
	public void updataView(int itemIndex) {

		String like = list.get(itemIndex).getGoodnum();
		int likeNum = 1;
		if (like != null && !"".equals(like)) {
			likeNum = Integer.parseInt(like)+1;
		}
		list.get(itemIndex).setGoodnum(likeNum+""); // 更改该数据
		list.get(itemIndex).setIsgood("true");
		// 重新绘制界面
		notifyDataSetChanged();
		
	}

}
