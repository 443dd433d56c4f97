/*
 * Contract for banner pages: build a page root view once, then bind each position's data to it.
 */
package com.eldero.android.product.rgapp.widget.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
	/**
	 * @return 返回根节点
	 */
	View createView(Context context);

	/**
	 * 绑定数据
	 */
	void onBind(Context context, int position, T data);
}
