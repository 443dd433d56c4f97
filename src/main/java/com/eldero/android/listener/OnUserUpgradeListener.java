/*
 * Callback contract for upgrading a greenDAO database between two schema versions.
 */
package com.eldero.android.listener;

import org.greenrobot.greendao.database.Database;

public interface OnUserUpgradeListener {
    public void onUpgrade(Database db, int oldVersion, int newVersion) ;
}
