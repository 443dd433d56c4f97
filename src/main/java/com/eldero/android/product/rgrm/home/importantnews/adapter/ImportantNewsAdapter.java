/*
 * Shows a list of title strings as tabs that can be selected, and reports taps by position.
 * setTitles replaces the list and redraws every row. onBindViewHolder paints the row at
 * selectedPosition with the selected background and white text, and paints every other row with
 * the normal background and the theme color. A tap calls the listener first, then moves the
 * selection and redraws all rows, so the old tab and the new tab both repaint.
 */
package com.eldero.android.product.rgrm.home.importantnews.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldero.android.product.R;

import java.util.ArrayList;
import java.util.List;

public class ImportantNewsAdapter extends RecyclerView.Adapter<ImportantNewsAdapter.ItemViewHolder> {
    private List<String> titles = new ArrayList<>();
    private Activity activity;
    private ImportantNewsAdapter.OnItemClickListener clickListener;
    /**
     * Starts at 0, so the first title is highlighted before any tap. setTitles does not reset it
     * when the list is swapped.
     */
    private int selectedPosition = 0;

    public ImportantNewsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItemClickListener(ImportantNewsAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public void setTitles(List<String> titles) {
        // The caller's list is stored by reference, so its later contents are what the next redraw
        // shows.
        this.titles = titles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.important_news_adapter_item, viewGroup, false);
        return new ImportantNewsAdapter.ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.setTitle(titles.get(position));


        if (selectedPosition == position) {
            holder.item_ll.setBackgroundResource(R.drawable.num_detail_tab_selected_bg);
            holder.item_title.setTextColor(ContextCompat.getColor(activity,R.color.app_white));
        } else {
            holder.item_ll.setBackgroundResource(R.drawable.num_detail_tab_normal_bg);
            holder.item_title.setTextColor(ContextCompat.getColor(activity,R.color.app_theme_color2));
        }

        // position is the value captured when the row was bound. clickListener must be set before
        // the first tap.
        holder.item_ll.setOnClickListener(view -> {
            clickListener.onItemClick(position);
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * ButterKnife.bind in the constructor fills both fields, so they are ready before
     * onBindViewHolder uses them.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView item_title;
        @BindView(R.id.item_ll)
        LinearLayout item_ll;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTitle(String title) {
            item_title.setText(title);
        }
    }
}
