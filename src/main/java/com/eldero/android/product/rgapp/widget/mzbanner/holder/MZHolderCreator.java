/*
 * Contract for a factory that supplies a fresh banner view holder each time.
 */
package com.eldero.android.product.rgapp.widget.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
	/**
	 * @return 返回实现<code>MZViewHolder</code>接口的对象，用于设置ViewPager的显示内容
	 */
	VH createViewHolder();
}
