/*
 * Holds one process-wide greenDAO setup for the e-book table: init opens the database and creates
 * a DaoMaster and session, rgEBooks hands out a shared DBManager bound to that session, and close
 * clears the session and closes the helper. init must run before the manager's DAO is used.
 */
package com.eldero.android.product.rgapp.ebook.bookmarket.entity;

import android.content.Context;

import com.eldero.android.channel.database.DBManager;

import cc.belnonix.rugaoapp.DaoMaster;
import cc.belnonix.rugaoapp.DaoSession;

import org.greenrobot.greendao.AbstractDao;

@SuppressWarnings("all")
public class EbookDbUtils {
    private static final String DB_NAME = "jmportal.db";
    /**
     * volatile makes the double-checked locking in getInstance see a fully built instance from any
     * thread.
     */
    private static volatile EbookDbUtils singleton;
    private static DBManager<EBookEntity, Long> subscribe_ebook;
    private DaoMaster.DevOpenHelper mHelper;
    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;

    /**
     * 私有构造函数
     */
    private EbookDbUtils(){}

    public static EbookDbUtils getInstance(){
        if (singleton == null) {
            synchronized (EbookDbUtils.class) {
                if (singleton == null) {
                    singleton = new EbookDbUtils();
                }
            }
        }
        return singleton;
    }

    public void close() {
        // The session is cleared before the helper closes the database underneath it.
        closeDaoSession();
        closeHelper();
    }

    public void closeDaoSession() {
        if (null != mDaoSession) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    public void closeHelper() {
        if (null != mHelper) {
            mHelper.close();
            mHelper = null;
        }
    }

    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Opens the database file named by DB_NAME; the two-argument overload below does the same with
     * a caller-chosen file name.
     */
    public void init(Context context) {
        mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }

    public void init(Context context, String name) {
        mHelper = new DaoMaster.DevOpenHelper(context, name, null);
        mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }

    public DBManager<EBookEntity, Long> rgEBooks() {
        if (null == subscribe_ebook) {
            subscribe_ebook = new DBManager<EBookEntity, Long>() {
                @Override
                public AbstractDao<EBookEntity, Long> getAbstractDao() {
                    // The session is read on every call rather than captured, so after close and a
                    // new init the cached manager uses the new session; between close and init it
                    // is null.
                    return mDaoSession.getEBookEntityDao();
                }
            };
        }
        return subscribe_ebook;
    }

}
