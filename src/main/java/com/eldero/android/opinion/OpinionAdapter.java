/*
 * Feeds the feedback ListView from an in-memory list of OpinionEntity, inflating a row layout only
 * when no view is recycled and filling three text views per row. notifyRefresh swaps in a new list
 * and notifyMore appends to the current one, and both redraw the list. getList exposes the live
 * list, which the activity reads for its paging cursor.
 */
package com.eldero.android.opinion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.complat.TimeUtils;
import com.eldero.android.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈列表adapter
 */
public class OpinionAdapter extends BaseAdapter {

	private Activity activity;
	private List<OpinionEntity> list = new ArrayList<OpinionEntity>();

	public OpinionAdapter(Activity activity) {
		this.activity = activity;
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
	public long getItemId(int i) {
		return i;
	}

	public List<OpinionEntity> getList() {
		return list;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.product_opinion_list_item, parent,false);
		}
		TextView tv_title = (TextView) ViewHolder.get(convertView, R.id.opinionlist_item_title);
		TextView tv_time = (TextView) ViewHolder.get(convertView, R.id.opinionlist_item_time);
		TextView tv_content = (TextView) ViewHolder.get(convertView, R.id.opinionlist_item_content);
		OpinionEntity opinionEntity = list.get(position);
		String loginName = opinionEntity.getLoginname();
		String time = opinionEntity.getCreatetime();
		// A missing login name is shown as "游客" (guest). A non-empty createtime must be a decimal
		// long string or Long.parseLong throws NumberFormatException, and an empty one is shown
		// blank.
		if(loginName==null||"".equals(loginName)){
			loginName = "游客";
		} 
		if(time==null||"".equals(time)){
			time = "";
		} else {
			time = TimeUtils.formatDate2(Long.parseLong(time));
		}
		tv_title.setText(loginName);
		tv_time.setText(time);
		// Prefixes the content with two full-width spaces as a paragraph indent.
		tv_content.setText("　　"+opinionEntity.getContent());
		return convertView;
	}

	public void notifyMore(List<OpinionEntity> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	public void notifyRefresh(List<OpinionEntity> list){
		this.list = list;
		notifyDataSetChanged();
	}
}
