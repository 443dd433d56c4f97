/*
 * Holds one process-wide LiveDataDao over its own SQLite file. getInstance hands out the lazily
 * created holder, init opens the database and builds the DAO, and livedata returns that DAO, which
 * is null until init has run.
 */
package com.eldero.android.jlive.utlis;

import android.content.Context;

import com.eldero.android.jlive.LiveDataDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The live module's own database ("jlive.db") with the cached rooms of LiveDataDao. init must run
 * once (LivePlayService.initLiveDb) before livedata() is used.
 */
public class LiveDbUtils {

    private static final String DB_NAME = "jlive.db";
    private static final int SCHEMA_VERSION = 1;

    private static volatile LiveDbUtils singleton;

    private LiveDataDao liveDataDao;

    private LiveDbUtils() {
    }

    public static LiveDbUtils getInstance() {
        // Double-checked locking: the volatile field lets later callers skip the lock once the
        // instance exists.
        if (singleton == null) {
            synchronized (LiveDbUtils.class) {
                if (singleton == null) {
                    singleton = new LiveDbUtils();
                }
            }
        }
        return singleton;
    }

    public void init(Context context) {
        // getWritableDb below creates the file and calls onCreate on first use. If the stored
        // version is below SCHEMA_VERSION, it calls onUpgrade, which drops the table with its
        // cached rows and creates it again.
        DatabaseOpenHelper helper = new DatabaseOpenHelper(context, DB_NAME, SCHEMA_VERSION) {
            @Override
            public void onCreate(Database db) {
                LiveDataDao.createTable(db, false);
            }

            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                LiveDataDao.dropTable(db, true);
                onCreate(db);
            }
        };
        DaoConfig config = new DaoConfig(helper.getWritableDb(), LiveDataDao.class);
        // No identity scope: every load returns fresh entity objects instead of reusing cached
        // ones.
        config.initIdentityScope(IdentityScopeType.None);
        liveDataDao = new LiveDataDao(config);
    }

    public LiveDataDao livedata() {
        return liveDataDao;
    }
}
