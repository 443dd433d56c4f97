/*
 * Process-wide holder for the user database. It keeps the open helper, DaoMaster and DaoSession
 * that one init call creates. init opens the database, which may trigger the upgrade listener, and
 * builds a session. user() hands out a cached DBManager that reads the current session on each
 * use. close clears the session and then closes the helper. Callers must run init before user() or
 * the getters, because until then every field is null.
 */
package com.eldero.android.user;

import android.content.Context;

import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.channel.database.DBManager;
import com.eldero.android.listener.OnUserUpgradeListener;
import com.eldero.android.product.DaoMaster;
import com.eldero.android.product.DaoSession;

import org.greenrobot.greendao.AbstractDao;

public class UserDbUtils {


    /**
     * volatile makes the double-checked locking in getInstance safe, so no thread sees a partly
     * built instance.
     */
    private static volatile UserDbUtils singleton;
    private static final String DB_NAME = "jmportal.db";

    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;

    private MyDevOpenHelper mHelper;

    /**
     * Static and created once. Its DAO lookup reads mDaoSession at each call, so it follows a
     * later re-init.
     */
    private static DBManager<UserInfoBean, String> user;

    private UserDbUtils() {

    }

    public static UserDbUtils getInstance() {
        if (singleton == null) {
            synchronized (UserDbUtils.class) {
                if (singleton == null) {
                    singleton = new UserDbUtils();
                }
            }
        }
        return singleton;
    }

    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Clears the session's entity cache before the helper closes the underlying database.
     */
    public void close() {
        closeDaoSession();
        closeHelper();
    }

    public void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
    }

    public void closeDaoSession() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }

    }

    /**
     * Uses the default file name jmportal.db. A null listener is accepted and skips the upgrade
     * callback.
     */
    public void init(Context context, OnUserUpgradeListener onUserUpgradeListener) {    //自定义Helper_一般这里面写DaoMaster.DevOpenHelper就可以
        mHelper = new MyDevOpenHelper(context, DB_NAME, null);
        mHelper.setOnUserUpgradeListener(onUserUpgradeListener);
        // getWritableDatabase opens or creates the file, and runs any onCreate or onUpgrade right
        // now, so the listener fires inside init.
        mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());  //DaoMaster_设置到数据库
        mDaoSession = mDaoMaster.newSession();  //单例DaoSession对象进行增删改查
    }

    /**
     * Same as the other init, but with a caller-chosen database file name.
     */
    public void init(Context context, String dbName, OnUserUpgradeListener onUserUpgradeListener) {    //自定义Helper_一般这里面写DaoMaster.DevOpenHelper就可以
        mHelper = new MyDevOpenHelper(context, dbName, null);
        mHelper.setOnUserUpgradeListener(onUserUpgradeListener);
        mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());  //DaoMaster_设置到数据库
        mDaoSession = mDaoMaster.newSession();  //单例DaoSession对象进行增删改查
    }

    public DBManager<UserInfoBean, String> user() {
        if (user == null) {
            user = new DBManager<UserInfoBean, String>() {
                @Override
                public AbstractDao<UserInfoBean, String> getAbstractDao() {
                    // Resolves the DAO from the current session each time. After close, or before
                    // init, mDaoSession is null and this call fails.
                    return mDaoSession.getUserInfoBeanDao();
                }
            };
        }
        return user;
    }
}
