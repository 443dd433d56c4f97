/*
 * Room database holding the SensorsData entity in the file analytics.db, built once per process by
 * getInstance and read through the sensorsDao accessor.
 */
package com.eldero.android.jmuba;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {SensorsData.class}, version = 1, exportSchema = false)
public abstract class SensorsDatabase extends RoomDatabase {

    private static final String DB_NAME = "analytics.db";

    //通过单例模式实现数据库工具类初始化
    private static volatile SensorsDatabase instance;

    private static SensorsDatabase create(final Context context) {
        return Room.databaseBuilder(context, SensorsDatabase.class, DB_NAME).build();
    }

    // Synchronized, so concurrent first calls build just one database; only the context from the
    // first call is used.
    public static synchronized SensorsDatabase getInstance(final Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }

    public abstract SensorsDao sensorsDao();


}
