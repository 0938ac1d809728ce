/*
 * Maps ComicDownloadQueueBean objects to rows of COMIC_DOWNLOAD_QUEUE_BEAN, keyed by the
 * caller-supplied WORK_ID text rather than a SQLite row id. On a write, bindValues takes the four
 * text columns from texts() and binds PRIORITY on its own as a long. The queued-chapter list
 * passes through ComicWorkIdsConvert as a single string column in both directions. On a read,
 * readEntity fills a fresh or given entity from cursor columns counted from an offset.
 */
package com.renrorel.cartoon.mvvm.model.bean.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renrorel.cartoon.mvvm.model.bean.dto.convert.ComicWorkIdsConvert;
import com.renrorel.cartoon.mvvm.model.bean.dto.convert.DownloadComicBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMIC_DOWNLOAD_QUEUE_BEAN", written as greenDAO's generator writes one.
 */
public class ComicDownloadQueueBeanDao extends AbstractDao<ComicDownloadQueueBean, String> {

    public static final String TABLENAME = "COMIC_DOWNLOAD_QUEUE_BEAN";

    /** Properties of entity ComicDownloadQueueBean; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The ordinals 0 to 4 must match the column order in createTable and the offset arithmetic
         * in readEntity, so reordering one of them means changing all three.
         */
        public final static Property WorkId = new Property(0, String.class, "workId", true, "WORK_ID");
        public final static Property Thumb = new Property(1, String.class, "thumb", false, "THUMB");
        public final static Property ComicTitle = new Property(2, String.class, "comicTitle", false, "COMIC_TITLE");
        public final static Property Priority = new Property(3, int.class, "priority", false, "PRIORITY");
        public final static Property DownloadComics = new Property(4, String.class, "downloadComics", false, "DOWNLOAD_COMICS");
    }

    /**
     * One converter instance serves both bindValues and readEntity, turning the chapter list into
     * the DOWNLOAD_COMICS string and back.
     */
    private final ComicWorkIdsConvert downloadComicsConverter = new ComicWorkIdsConvert();

    public ComicDownloadQueueBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this constructor, which ties the DAO to that session's identity scope.
     */
    public ComicDownloadQueueBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite rejects creating a table that already exists. With true,
        // the statement does nothing in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMIC_DOWNLOAD_QUEUE_BEAN\" (" +
                "\"WORK_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"THUMB\" TEXT," +
                "\"COMIC_TITLE\" TEXT," +
                "\"PRIORITY\" INTEGER NOT NULL ," +
                "\"DOWNLOAD_COMICS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMIC_DOWNLOAD_QUEUE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Returns five values in column order. Slot 3 is null because PRIORITY is an int bound
     * separately, and a null chapter list stays null so that DOWNLOAD_COMICS is stored as NULL
     * instead of being converted.
     */
    private String[] texts(ComicDownloadQueueBean entity) {
        List<DownloadComicBean> downloadComics = entity.getDownloadComics();
        return new String[]{entity.getWorkId(), entity.getThumb(), entity.getComicTitle(), null,
                downloadComics == null ? null : downloadComicsConverter.convertToDatabaseValue(downloadComics)};
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ComicDownloadQueueBean entity) {
        // The statement is reused across entities. Because null texts are skipped rather than
        // bound, clearing first keeps an earlier entity's value from staying in place. For
        // example, a thumb "a" bound for one row would otherwise be written again for a next row
        // whose thumb is null.
        stmt.clearBindings();
        String[] texts = texts(entity);
        for (int i = 0; i < texts.length; i++) {
            // SQLite parameters are 1-based, so array index i goes to parameter i+1. A skipped
            // null leaves that parameter NULL after the clear.
            if (texts[i] != null) stmt.bindString(i + 1, texts[i]);
        }
        // This fills parameter 4, which the loop left empty because texts() put null in slot 3.
        stmt.bindLong(4, entity.getPriority());
    }

    /**
     * This overload does the same binding on the platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ComicDownloadQueueBean entity) {
        stmt.clearBindings();
        String[] texts = texts(entity);
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) stmt.bindString(i + 1, texts[i]);
        }
        stmt.bindLong(4, entity.getPriority());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the WORK_ID column at the row's starting offset.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public ComicDownloadQueueBean readEntity(Cursor cursor, int offset) {
        ComicDownloadQueueBean entity = new ComicDownloadQueueBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ComicDownloadQueueBean entity, int offset) {
        entity.setWorkId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setThumb(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setComicTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // PRIORITY is declared NOT NULL, so it is read without a null check.
        entity.setPriority(cursor.getInt(offset + 3));
        // A NULL column yields a null list, not the empty list that the no-arg constructor starts
        // with. A row stored with a null list therefore reads back as null.
        entity.setDownloadComics(cursor.isNull(offset + 4) ? null
                : downloadComicsConverter.convertToEntityProperty(cursor.getString(offset + 4)));
    }

    @Override
    protected final String updateKeyAfterInsert(ComicDownloadQueueBean entity, long rowId) {
        // The key is the work id the caller set, and the SQLite rowId is ignored because the table
        // is keyed by text.
        return entity.getWorkId();
    }

    @Override
    public String getKey(ComicDownloadQueueBean entity) {
        return entity != null ? entity.getWorkId() : null;
    }

    @Override
    public boolean hasKey(ComicDownloadQueueBean entity) {
        // Unlike getKey, this reads the entity directly, so the entity passed in must be non-null.
        return entity.getWorkId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
