/*
 * Displays e-book covers in a vlayout grid section: the layout helper supplied at construction
 * decides placement, notifyChange swaps in a new list and redraws, each cover loads its large
 * image, a tap opens the book's reading screen and a long press reports the position to a
 * registered listener.
 */
package com.eldero.android.product.rgapp.ebook.bookmarket.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.jlive.utlis.LoaderUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.ebook.base.MyView;
import com.eldero.android.product.rgapp.ebook.bookmarket.entity.EBookEntity;
import com.eldero.android.product.rgapp.ebook.bookreading.activity.TxtViewActivity;

import java.util.List;

@SuppressWarnings("all")
public class BookGridItemAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    private MyView.OnItemLongClickListener onItemLongClickListener;
    private List<EBookEntity> eBookEntities;

    public BookGridItemAdapter(Activity activity, LayoutHelper layoutHelper) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // getItemCount reports 0 while the list is null, so binding only happens after
        // notifyChange supplies one.
        if (eBookEntities != null) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.setData(eBookEntities.get(position));
            viewHolder.iv_bookcover.setOnClickListener(view -> {
                // Taps that DoubleClickUtils flags as a double click are ignored, so a rapid
                // second tap does not launch the reading screen again.
                if(DoubleClickUtils.isDoubleClick()){
                    return;
                }
                if(eBookEntities != null){
                    // bookid must hold a decimal integer string here, since Integer.parseInt
                    // throws on anything else.
                    TxtViewActivity.intent(activity,Integer.parseInt(eBookEntities.get(position).getBookid()),"");
                }
            });
            viewHolder.iv_bookcover.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The listener must have been set through setOnItemLongClickListener before
                    // any long press; returning true consumes the press so the click handler does
                    // not also fire.
                    onItemLongClickListener.onItemLongClick(view,position);
                    return true;
                }
            });
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ebook_grid_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report 0 items.
        if(eBookEntities!=null&&eBookEntities.size()>0) return eBookEntities.size();
        return 0;
    }

    /**
     * The list is kept by reference and every row is rebound, which also refreshes the positions
     * captured by the click handlers.
     */
    public void notifyChange(List<EBookEntity> mydbModels){
        this.eBookEntities = mydbModels;
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(MyView.OnItemLongClickListener<EBookEntity> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_bookcover;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_bookcover = itemView.findViewById(R.id.iv_bookcover);
        }

        public void setData(EBookEntity eBookEntity) {
             // Loads the large image path cropped to fill the view, with the same placeholder
             // shown while loading and on failure.
             new LoaderUtils.Builder().into(iv_bookcover).load(eBookEntity.getBigPath()).centerCrop()
                     .placeholder(R.drawable.general_default_imagebg3_1).error(R.drawable.general_default_imagebg3_1).show();
        }
    }
}
