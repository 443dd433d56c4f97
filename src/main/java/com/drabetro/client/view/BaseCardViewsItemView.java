/*
 * Abstract card view for a feed that shows one item per page. The constructor calls initView, and
 * bindData later shows one item together with its whole list, a FragmentManager and a flag for the
 * first card. The like and follow callbacks do nothing unless a subclass overrides them.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * A full-screen card of a card feed (one item per page): the subclass builds its views in
 * initView and shows an item of the feed's list in bindData (isFirst: the first card).
 */
public abstract class BaseCardViewsItemView<T> extends FrameLayout {

    public BaseCardViewsItemView(Context context) {
        this(context, null);
    }

    public BaseCardViewsItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView runs inside this constructor, before the subclass's own field initialisers, so
        // a subclass field with an initialiser is overwritten after initView has set it.
        initView(context);
    }

    protected abstract void initView(Context context);

    public abstract void bindData(T item, List<T> list, FragmentManager fragmentManager, boolean isFirst);

    /** After a like of the item finished. */
    protected void likeResult(T item) {
    }

    /** After a follow of the item's account finished. */
    protected void followResult(T item) {
    }
}
