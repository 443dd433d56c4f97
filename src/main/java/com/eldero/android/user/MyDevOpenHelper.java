/*
 * Extends greenDAO's development open helper so the app can react to schema upgrades. onUpgrade
 * first runs the base upgrade, then calls the registered listener with the same database and
 * version numbers.
 */
package com.eldero.android.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.eldero.android.listener.OnUserUpgradeListener;
import com.eldero.android.product.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class MyDevOpenHelper extends DaoMaster.DevOpenHelper {

    /**
     * Null until a listener is set; onUpgrade then only does the base upgrade.
     */
    private OnUserUpgradeListener mListener;

    public MyDevOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MyDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // greenDAO's DevOpenHelper drops and recreates all tables here. The listener therefore
        // runs against an empty schema at the new version, not against the old data.
        super.onUpgrade(db, oldVersion, newVersion);
        if (mListener != null) {
            mListener.onUpgrade(db, oldVersion, newVersion);
        }
    }

    public void setOnUserUpgradeListener(OnUserUpgradeListener onUserUpgradeListener) {
        this.mListener = onUserUpgradeListener;
    }
}
