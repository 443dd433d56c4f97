/*
 * Mutable holder for one video stream choice: an id, a stream label, a url, a selection flag, an
 * icon value and remarks. @Keep stops code shrinking from removing or renaming the class. Equality
 * and hashing use only id, stream, url and remarks.
 */
package com.eldero.android.ijkplayer.bean;

import androidx.annotation.Keep;

import java.util.Objects;

@Keep
public class VideoijkBean {

    public int id;

    public String stream;

    public String url;

    /**
     * Left out of equals and hashCode, so toggling the selection never changes a bean's identity
     * in hash-based collections.
     */
    public boolean select;

    public int icon;

    public String remarks;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Compares id, stream, url and remarks null-safely; select and icon are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VideoijkBean that = (VideoijkBean) o;
        if (id != that.id) {
            return false;
        }
        if (!Objects.equals(stream, that.stream)) {
            return false;
        }
        if (!Objects.equals(url, that.url)) {
            return false;
        }
        return Objects.equals(remarks, that.remarks);
    }

    @Override
    public int hashCode() {
        // Seeds with id and folds in each string hash with multiplier 31, using 0 for null: id 2
        // with all strings null gives 2·31³ = 59582.
        int result = id;
        result = 31 * result + (stream != null ? stream.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (remarks != null ? remarks.hashCode() : 0);
        return result;
    }
}
