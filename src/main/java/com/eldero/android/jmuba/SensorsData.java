package com.eldero.android.jmuba;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 本地保存的一条统计数据：上报的 json 与保存时间
 */
@Entity
public class SensorsData {

    /**
     * Left at 0, so Room assigns the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String data;

    /**
     * Set when the object is built, not when it is inserted, unless setTime overrides it.
     */
    private long time = System.currentTimeMillis();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
