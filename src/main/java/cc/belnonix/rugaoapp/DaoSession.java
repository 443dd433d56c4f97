/*
 * Holds one session's EBookEntityDao, built from a private clone of the master's DAO config. The
 * identity scope, which caches loaded entities, therefore belongs to this session alone.
 */
package cc.belnonix.rugaoapp;

import com.eldero.android.product.rgapp.ebook.bookmarket.entity.EBookEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig eBookEntityDaoConfig;

    private final EBookEntityDao eBookEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps sessions from sharing one cache. If EBookEntityDao was never registered,
        // get returns null and clone throws a NullPointerException.
        eBookEntityDaoConfig = daoConfigMap.get(EBookEntityDao.class).clone();
        eBookEntityDaoConfig.initIdentityScope(type);

        eBookEntityDao = new EBookEntityDao(eBookEntityDaoConfig, this);

        // Registering by entity class lets the base session's generic insert, load and delete
        // methods find this DAO.
        registerDao(EBookEntity.class, eBookEntityDao);
    }

    /**
     * Empties only this session's cache. Later loads read rows from the database instead of
     * returning previously loaded objects.
     */
    public void clear() {
        eBookEntityDaoConfig.clearIdentityScope();
    }

    public EBookEntityDao getEBookEntityDao() {
        return eBookEntityDao;
    }

}
