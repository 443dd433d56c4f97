/*
 * A Serializable pair of a flag string and the list of ResourceBean columns, with plain accessors.
 */
package com.eldero.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The columns of a channel and the flag the server versions them by.
 */
public class ColumnEntity implements Serializable {

    private String flag;
    private List<ResourceBean> resource;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(List<ResourceBean> resource) {
        this.resource = resource;
    }

}
