/*
 * Shows a single fixed header row for the collection block, whose only behaviour is a "more" tap.
 * The holder binds the button through ButterKnife and forwards each tap to the TopClickListener,
 * if one is set. The row has no data, so binding does nothing.
 */
package com.eldero.android.product.component.mine.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.product.R;

public class MineCollectTopAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
	private TopClickListener listener;

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return new SingleLayoutHelper();
	}

	@Override
	public int getItemCount() {
		// The header is always exactly one item.
		return 1;
	}

	/**
	 * Left empty because nothing in the row depends on data. The click handler is attached once,
	 * in the holder's constructor.
	 */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_collect_top_item,
				parent, false);
		return new TopHolder(view);
	}

	public void setListener(TopClickListener listener){
		this.listener = listener;
	}


	class TopHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.more_arraw_iv)TextView moreIv;
		public TopHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The listener is read at click time, so calling setListener after the row is created
			// still works, and a null listener makes the tap do nothing.
			moreIv.setOnClickListener(v -> {
				if (listener != null)listener.onMoreClick();
			});
		}
	}

	public interface TopClickListener{
		void onMoreClick();
	}
}
