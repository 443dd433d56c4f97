/*
 * Shows a one-row block with three tappable sections: provident fund, social security and tax.
 * Each section has a month label. setHasData and setMonths store state and ask for a rebind, and
 * MyHolder.bindData turns that state into label text. Taps on the sections go to the
 * ProvidentClickListener, if one is set.
 */
package com.eldero.android.product.component.mine.adapter;

import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.R;

public class MineProvidentAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
	/**
	 * When false, all three labels are blanked no matter what months are stored.
	 */
	private boolean hasData;
	private ProvidentClickListener listener;
	private String providentMonth;
	private String socialSecurityMonth;
	private String taxMonth;


	@Override
	public LayoutHelper onCreateLayoutHelper() {
		MarginLayoutHelper helper = new SingleLayoutHelper();
		// An 8dp top gap separates this block from the one before it.
		helper.setMarginTop(DensityUtils.dp2px(8.0F));
		return helper;
	}

	@Override
	public int getItemCount() {
		return 1;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		MyHolder myHolder = (MyHolder) holder;
		myHolder.bindData();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_provident_item,
				parent, false);
		return new MyHolder(view);
	}

	public void setListener(ProvidentClickListener listener) {
		this.listener = listener;
	}
	/**
	 * Rebinds at once. Setting this to true before setMonths shows whatever months are already
	 * stored, which may be null.
	 */
	public void setHasData(boolean hasData) {
		this.hasData = hasData;
		notifyDataSetChanged();
	}

	/**
	 * All three months are replaced together and then the row is rebound.
	 */
	public void setMonths(String providentMonth,String socialSecurityMonth,String taxMonth) {
		this.providentMonth = providentMonth;
		this.socialSecurityMonth = socialSecurityMonth;
		this.taxMonth = taxMonth;
		notifyDataSetChanged();
	}
	public interface ProvidentClickListener{
		void onProvidentClick();
		void onTaxClick();
		void onSocialSecurityClick();
	}


	class MyHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.itme_provident_ll) LinearLayout providentLl;
		@BindView(R.id.itme_social_security_ll) LinearLayout socialSecurityLl;
		@BindView(R.id.itme_tax_ll) LinearLayout taxLl;
		@BindView(R.id.item_provident_money_tv) TextView providentMoneyTv;
		@BindView(R.id.item_social_security_mouth_tv) TextView socialSecurityMouthTv;
		@BindView(R.id.item_tax_mouth_tv) TextView taxMouthTv;
		public MyHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The listener is checked on every tap, so a missing listener makes taps do nothing,
			// and a listener set later is still used.
			providentLl.setOnClickListener(v -> {
				if (listener != null) listener.onProvidentClick();
			});
			socialSecurityLl.setOnClickListener(v -> {
				if (listener != null) listener.onSocialSecurityClick();
			});
			taxLl.setOnClickListener(v -> {
				if (listener != null) listener.onTaxClick();
			});
		}

		@SuppressLint("SetTextI18n")
		public void bindData() {
			// With data, each label changes only when its month is non-empty. For example,
			// providentMonth "5" gives "最近应缴5月". An empty or null month leaves whatever text the
			// label already shows.
			if (hasData){
				if (!StringUtils.isEmpty((CharSequence) providentMonth)){
					providentMoneyTv.setText("最近应缴"+ providentMonth + "月");
				}

				if (!StringUtils.isEmpty((CharSequence) socialSecurityMonth)){
					socialSecurityMouthTv.setText("最近应缴"+socialSecurityMonth +"月");
				}

				if (!StringUtils.isEmpty((CharSequence) taxMonth)){
					taxMouthTv.setText("最近应缴"+taxMonth +"月");
				}
			}else {
				// Without data, the labels are cleared so no month from an earlier bind stays on
				// screen.
				providentMoneyTv.setText("");
				socialSecurityMouthTv.setText("");
				taxMouthTv.setText("");
			}
		}
	}
}
