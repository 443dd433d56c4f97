/*
 * Declares the single-table Room database stored in the file agreement.db and hands out one shared
 * instance of it.
 */
package com.eldero.android.http.request;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * 数据库
 */
@Database(entities = {RequestBean.class}, version = 1, exportSchema = false)
public abstract class RequestDatabase extends RoomDatabase {
    private static final String DB_NAME = "agreement.db";
    private static volatile RequestDatabase instance;

    private static RequestDatabase create(final Context context) {
        return Room.databaseBuilder(
                context,
                RequestDatabase.class,
                DB_NAME).build();
    }

    // synchronized stops concurrent first calls from building two databases; once an instance
    // exists, the context argument is ignored.
    public static synchronized RequestDatabase getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }

    public abstract RequestDao requestDao();
}
