/*
 * Groups item callback interfaces: a plain view click, a click carrying item and position, and a
 * long click with position.
 */
package com.eldero.android.product.rgapp.ebook.base;

import android.view.View;

public class MyView {
    public interface OnItemClickListener{
        void onItemClick(View view);
    }

    public interface OnItemDataClickListener<T>{
        void onItemClick(T t, int position);
    }

    public interface OnItemLongClickListener<T>{
        void onItemLongClick(View view, int position);
    }


}
