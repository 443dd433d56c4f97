/*
 * A plain bean with three String fields and a getter and setter for each. @Keep stops code
 * shrinking from removing or renaming the class and its accessors, so name-based mapping still
 * finds them.
 */
package com.eldero.android.splash;

import androidx.annotation.Keep;

/**
 * One picture of the splash answer: the picture's address, the page it links to and its caption.
 */
@Keep
public class PicsBean {
    private String pic;
    private String link;
    private String text;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
