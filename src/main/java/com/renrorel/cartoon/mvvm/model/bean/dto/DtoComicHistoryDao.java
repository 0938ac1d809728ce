/*
 * Maps DtoComicHistory objects to rows of DTO_COMIC_HISTORY, keyed by the caller-supplied ID text.
 * Writes bind the six text columns only when they are non-null and always bind the three integer
 * columns. Both bindValues overloads do this, one for greenDAO's Database statements and one for
 * the platform SQLiteStatement. Reads go through readEntity, which takes column values from an
 * offset in Properties order.
 */
package com.renrorel.cartoon.mvvm.model.bean.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DTO_COMIC_HISTORY", written as greenDAO's generator writes one.
 */
public class DtoComicHistoryDao extends AbstractDao<DtoComicHistory, String> {

    public static final String TABLENAME = "DTO_COMIC_HISTORY";

    /** Properties of entity DtoComicHistory; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinals 0 to 8 equal the column positions in createTable and the offsets in readEntity.
         * Reordering any one of the three means changing the other two.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
        public final static Property Uid = new Property(3, String.class, "uid", false, "UID");
        public final static Property ChapterId = new Property(4, String.class, "chapterId", false, "CHAPTER_ID");
        public final static Property ChapterName = new Property(5, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property ChapterPosition = new Property(6, int.class, "chapterPosition", false, "CHAPTER_POSITION");
        public final static Property ChapterCount = new Property(7, int.class, "chapterCount", false, "CHAPTER_COUNT");
        public final static Property UpdateTime = new Property(8, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public DtoComicHistoryDao(DaoConfig config) {
        super(config);
    }

    public DtoComicHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite rejects creating a table that already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The three INTEGER columns are NOT NULL, matching the primitive fields that readEntity
        // reads without null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"DTO_COMIC_HISTORY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"NAME\" TEXT," +
                "\"COVER\" TEXT," +
                "\"UID\" TEXT," +
                "\"CHAPTER_ID\" TEXT," +
                "\"CHAPTER_NAME\" TEXT," +
                "\"CHAPTER_POSITION\" INTEGER NOT NULL ," +
                "\"CHAPTER_COUNT\" INTEGER NOT NULL ," +
                "\"UPDATE_TIME\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DTO_COMIC_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DtoComicHistory entity) {
        // Clearing resets every parameter to NULL. Without it, a reused statement could keep an
        // earlier row's text in a column whose value is null for this row, because bindText skips
        // nulls.
        stmt.clearBindings();
        // Parameter indices are the Properties ordinals plus one, because SQLite parameters start
        // at 1.
        bindText(stmt, 1, entity.getId());
        bindText(stmt, 2, entity.getName());
        bindText(stmt, 3, entity.getCover());
        bindText(stmt, 4, entity.getUid());
        bindText(stmt, 5, entity.getChapterId());
        bindText(stmt, 6, entity.getChapterName());
        // The int fields widen to long for bindLong.
        stmt.bindLong(7, entity.getChapterPosition());
        stmt.bindLong(8, entity.getChapterCount());
        stmt.bindLong(9, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DtoComicHistory entity) {
        stmt.clearBindings();
        // The array lists the text columns in column order, so index i binds parameter i+1. For
        // example, uid at index 3 binds parameter 4.
        String[] texts = {entity.getId(), entity.getName(), entity.getCover(), entity.getUid(),
                entity.getChapterId(), entity.getChapterName()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) stmt.bindString(i + 1, texts[i]);
        }
        // The integer parameters 7 to 9 follow the six text parameters and are always bound.
        stmt.bindLong(7, entity.getChapterPosition());
        stmt.bindLong(8, entity.getChapterCount());
        stmt.bindLong(9, entity.getUpdateTime());
    }

    /**
     * Skipping a null leaves the parameter NULL after clearBindings, and readEntity turns a NULL
     * column back into a null field.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) stmt.bindString(index, value);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the ID column at the row's starting offset.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public DtoComicHistory readEntity(Cursor cursor, int offset) {
        DtoComicHistory entity = new DtoComicHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DtoComicHistory entity, int offset) {
        // The offset lets an entity start at any column of the cursor. With offset 0, ID is column
        // 0 and UPDATE_TIME is column 8.
        entity.setId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChapterId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChapterName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // These columns are NOT NULL, so they are read without an isNull check.
        entity.setChapterPosition(cursor.getInt(offset + 6));
        entity.setChapterCount(cursor.getInt(offset + 7));
        entity.setUpdateTime(cursor.getLong(offset + 8));
    }

    @Override
    protected final String updateKeyAfterInsert(DtoComicHistory entity, long rowId) {
        // The key is the id the caller set, and the SQLite rowId goes unused because the table is
        // keyed by text.
        return entity.getId();
    }

    @Override
    public String getKey(DtoComicHistory entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DtoComicHistory entity) {
        // Unlike getKey, this reads the entity directly, so the entity passed in must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
