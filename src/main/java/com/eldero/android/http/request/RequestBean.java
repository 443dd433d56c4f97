/*
 * Room entity for one stored string row keyed by flag; a new bean's flag defaults to the creation
 * time in epoch milliseconds as a decimal string, which setFlag can replace.
 */
package com.eldero.android.http.request;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * 实体类
 */
@Entity
public class RequestBean {

    // 存储的数据以String方式存储
    @ColumnInfo()
    private String data;

    // 实体类中的主键是必须的,用来区分存储的数据
    @NonNull
    @PrimaryKey()
    private String flag = String.valueOf(new Date().getTime());

    public String getData() {
        return data;
    }

    @NonNull
    public String getFlag() {
        return flag;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFlag(@NonNull String flag) {
        this.flag = flag;
    }
}
