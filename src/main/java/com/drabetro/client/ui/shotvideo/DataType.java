/*
 * Plain enum of seven constants with no fields or methods; adding or reordering constants changes
 * their ordinal values.
 */
package com.drabetro.client.ui.shotvideo;

/**
 * Where the videos of a video detail page come from: a blog's works, the user's own blog, a blog
 * search, the recommended or news list, a topic's works, or the blogs chosen for a menu.
 */
public enum DataType {
    BLOG,
    PERSONAL_BLOG,
    BLOG_SEARCH,
    RECOMMEND_BLOG,
    NEWS_LIST,
    TASK_ALL,
    SELECT_BLOG
}
