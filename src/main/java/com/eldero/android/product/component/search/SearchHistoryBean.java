/*
 * The no-argument constructor leaves keyword null until setKeyword is called; the other
 * constructor sets it at once.
 */
package com.eldero.android.product.component.search;

/** One keyword the user searched for, kept in the search history. */
public class SearchHistoryBean {

    private String keyword;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
