/*
 * Immutable holder of one guest from LiveCommentDialog.Builder.parseGuests. rank is empty when the
 * entry had no bar, and id is empty when no id stood at the same position.
 */
package com.eldero.android.jlive.widget.livecomment;

/**
 * A guest of a live room who can answer in the comment dialog: the rank ("主持人", "嘉宾", ...), the
 * name and the guest's id.
 */
public class LiveCommentGuest {

    private final String rank;
    private final String name;
    private final String id;

    public LiveCommentGuest(String rank, String name, String id) {
        this.rank = rank;
        this.name = name;
        this.id = id;
    }

    public String getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
