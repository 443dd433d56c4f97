package com.eldero.android.http.request;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

/**
 * 操作
 */
@Dao
public interface RequestDao {

    // 插入方法
    @Insert
    void insert(RequestBean... requestBeans);

    // 删除方法
    @Delete
    void delete(RequestBean... requestBeans);

    // 更新方法
    @Update
    void update(RequestBean... requestBeans);

    // 查询方法
    @Query("SELECT * FROM RequestBean WHERE flag = :flag")
    RequestBean query(String flag);
}
