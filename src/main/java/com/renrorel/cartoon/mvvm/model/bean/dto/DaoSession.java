/*
 * Gives one database its own DAO instances and entity caches. Each DAO config is cloned from the
 * map that DaoMaster filled, so the identity scope started here belongs to this session only. Each
 * DAO is then registered under its entity class, which lets the session's generic calls find the
 * right DAO for a DtoComicHistory or ComicDownloadQueueBean. clear drops both caches at once.
 */
package com.renrorel.cartoon.mvvm.model.bean.dto;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of one database, written as greenDAO's generator writes a session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dtoComicHistoryDaoConfig;

    private final DaoConfig comicDownloadQueueBeanDaoConfig;

    private final DtoComicHistoryDao dtoComicHistoryDao;
    private final ComicDownloadQueueBeanDao comicDownloadQueueBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must already hold this DAO class, which DaoMaster's constructor registers.
        // Cloning keeps the identity scope out of the shared master config.
        dtoComicHistoryDaoConfig = daoConfigMap.get(DtoComicHistoryDao.class).clone();
        dtoComicHistoryDaoConfig.initIdentityScope(type);

        comicDownloadQueueBeanDaoConfig = daoConfigMap.get(ComicDownloadQueueBeanDao.class).clone();
        comicDownloadQueueBeanDaoConfig.initIdentityScope(type);

        dtoComicHistoryDao = new DtoComicHistoryDao(dtoComicHistoryDaoConfig, this);
        comicDownloadQueueBeanDao = new ComicDownloadQueueBeanDao(comicDownloadQueueBeanDaoConfig, this);

        registerDao(DtoComicHistory.class, dtoComicHistoryDao);
        registerDao(ComicDownloadQueueBean.class, comicDownloadQueueBeanDao);
    }

    /**
     * After clear, loads no longer return cached objects and read fresh rows from the database.
     */
    public void clear() {
        dtoComicHistoryDaoConfig.clearIdentityScope();
        comicDownloadQueueBeanDaoConfig.clearIdentityScope();
    }

    public DtoComicHistoryDao getDtoComicHistoryDao() {
        return dtoComicHistoryDao;
    }

    public ComicDownloadQueueBeanDao getComicDownloadQueueBeanDao() {
        return comicDownloadQueueBeanDao;
    }
}
