/*
 * Decides whether a news item shows as a poster card, and which item such a card opens.
 */
package com.drabetro.client.post;

import com.drabetro.client.data.model.NewsItemEntity;

/** Poster cards: banner items shown by a poster (its picture and front title) in place of their own. */
public class PosterStyle {

    public static boolean isPoster(NewsItemEntity item) {
        // Any non-null poster makes the item a poster card; a null item is never one.
        return item != null && item.poster != null;
    }

    /** The news item a poster card opens: the post itself (the poster is only how the card shows it). */
    public static NewsItemEntity getPosterNewsItem(NewsItemEntity item) {
        return item;
    }
}
