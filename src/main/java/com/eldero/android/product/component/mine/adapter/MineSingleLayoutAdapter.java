/*
 * Shows a single static row of four shortcut tiles: work, consult, collect and complaint. The
 * holder binds the tiles and routes each tap to the matching method of the
 * SingleLayoutClickListener. Nothing in the row depends on data, so binding is a no-op.
 */
package com.eldero.android.product.component.mine.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.product.R;

public class MineSingleLayoutAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>{
	private SingleLayoutClickListener listener;

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		// A single-item layout with an 8dp top margin.
		MarginLayoutHelper helper = new SingleLayoutHelper();
		helper.setMarginTop(DensityUtils.dp2px(8.0F));
		return helper;
	}

	@Override
	public int getItemCount() {
		return 1;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_single_item,
				parent, false);
		return new MyHolder(view);
	}

	public void setListener(SingleLayoutClickListener listener) {
		this.listener = listener;
	}

	public interface SingleLayoutClickListener{
		void onWorkClick();
		void onConsultClick();
		void onComplaintClick();
		void onCollectClick();
	}

	class MyHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.item_work_ll) LinearLayout workLl;
		@BindView(R.id.item_consult_ll) LinearLayout consultLl;
		@BindView(R.id.item_complaint_ll) LinearLayout complaintLl;
		@BindView(R.id.item_collect_ll) LinearLayout collectLl;
		public MyHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// Each tile calls its own listener method, and the listener is looked up at tap time.
			// While none is set, taps are ignored, and a listener set later still receives them.
			workLl.setOnClickListener(v -> {
				if (listener != null) listener.onWorkClick();
			});
			consultLl.setOnClickListener(v -> {
				if (listener != null) listener.onConsultClick();
			});
			collectLl.setOnClickListener(v -> {
				if (listener != null) listener.onCollectClick();
			});
			complaintLl.setOnClickListener(v -> {
				if (listener != null) listener.onComplaintClick();
			});
		}
	}
}
