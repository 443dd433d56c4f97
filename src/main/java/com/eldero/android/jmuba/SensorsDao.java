/*
 * Room data access for stored stats rows: read every row, or insert, update or delete any number
 * of rows passed as varargs.
 */
package com.eldero.android.jmuba;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * 本地统计数据 Dao
 */
@Dao
public interface SensorsDao {
    /**
     * No ORDER BY, so row order is left to SQLite.
     */
    @Query("SELECT * FROM SensorsData")
    List<SensorsData> queryAll();

    @Insert
    void insert(SensorsData... sensorsDatas);

    @Update
    void update(SensorsData... sensorsDatas);

    @Delete
    void delete(SensorsData... sensorsDatas);
}
