/*
 * Maps verify info entities to VERIFY_INFO_TABLE rows and back, keyed by a string msgId that the
 * caller supplies. Four text fields may be NULL, while the type, send time, count flag, result and
 * show flag are NOT NULL and always bound. isShow is the only field with a conversion: it is
 * stored as 1 or 0 and read back as true for any nonzero value. Properties ordinals, createTable
 * column order, bindValues parameters and readEntity offsets must stay aligned.
 */
package pro.simba.db.person;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import pro.simba.db.person.bean.VerifyInfoTable;

// Generated form (greenDAO 3.2.2), kept as source.
public class VerifyInfoTableDao extends AbstractDao<VerifyInfoTable, String> {

    public static final String TABLENAME = "VERIFY_INFO_TABLE";

    public static class Properties {
        public final static Property MsgId = new Property(0, String.class, "msgId", true, "MSG_ID");
        public final static Property MsgType = new Property(1, int.class, "msgType", false, "MSG_TYPE");
        public final static Property BizTypeCode = new Property(2, String.class, "bizTypeCode", false, "BIZ_TYPE_CODE");
        public final static Property EventCode = new Property(3, String.class, "eventCode", false, "EVENT_CODE");
        public final static Property Data = new Property(4, String.class, "data", false, "DATA");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property SendTime = new Property(6, long.class, "sendTime", false, "SEND_TIME");
        public final static Property CountFlag = new Property(7, int.class, "countFlag", false, "COUNT_FLAG");
        public final static Property Result = new Property(8, int.class, "result", false, "RESULT");
        /**
         * Declared boolean, but the column is INTEGER; bindValues and readEntity do the conversion
         * by hand.
         */
        public final static Property IsShow = new Property(9, boolean.class, "isShow", false, "IS_SHOW");
    }

    public VerifyInfoTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Ten columns in ordinal order. Adding one needs a new Property, a bind and a read at the
        // next index.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"VERIFY_INFO_TABLE\" (" +
                "\"MSG_ID\" TEXT PRIMARY KEY NOT NULL,\"MSG_TYPE\" INTEGER NOT NULL," +
                "\"BIZ_TYPE_CODE\" TEXT,\"EVENT_CODE\" TEXT,\"DATA\" TEXT,\"CONTENT\" TEXT," +
                "\"SEND_TIME\" INTEGER NOT NULL,\"COUNT_FLAG\" INTEGER NOT NULL," +
                "\"RESULT\" INTEGER NOT NULL,\"IS_SHOW\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VERIFY_INFO_TABLE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VerifyInfoTable entity) {
        // Reused statements keep their old parameters unless cleared, which would carry one
        // entity's text into the next row's NULL fields.
        stmt.clearBindings();
        String msgId = entity.getMsgId();
        // A null msgId leaves the key NULL, which the NOT NULL key column rejects.
        if (msgId != null) stmt.bindString(1, msgId);
        stmt.bindLong(2, entity.getMsgType());
        String bizTypeCode = entity.getBizTypeCode();
        if (bizTypeCode != null) stmt.bindString(3, bizTypeCode);
        String eventCode = entity.getEventCode();
        if (eventCode != null) stmt.bindString(4, eventCode);
        String data = entity.getData();
        if (data != null) stmt.bindString(5, data);
        String content = entity.getContent();
        if (content != null) stmt.bindString(6, content);
        stmt.bindLong(7, entity.getSendTime());
        stmt.bindLong(8, entity.getCountFlag());
        stmt.bindLong(9, entity.getResult());
        // true is written as 1 and false as 0, matching the nonzero test in readEntity.
        stmt.bindLong(10, entity.getIsShow() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VerifyInfoTable entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key text at the entity's starting column, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public VerifyInfoTable readEntity(Cursor cursor, int offset) {
        VerifyInfoTable entity = new VerifyInfoTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Columns are read at offset plus ordinal, so offset 5 reads msgId from column 5 and isShow
     * from column 14.
     */
    @Override
    public void readEntity(Cursor cursor, VerifyInfoTable entity, int offset) {
        entity.setMsgId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMsgType(cursor.getInt(offset + 1));
        entity.setBizTypeCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEventCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSendTime(cursor.getLong(offset + 6));
        entity.setCountFlag(cursor.getInt(offset + 7));
        entity.setResult(cursor.getInt(offset + 8));
        // Any nonzero value reads as true; for example, 1 or 2 gives true, and only 0 gives false.
        entity.setIsShow(cursor.getShort(offset + 9) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(VerifyInfoTable entity, long rowId) {
        // Returns msgId and ignores rowId, because a text key is separate from SQLite's row id.
        return entity.getMsgId();
    }

    @Override
    public String getKey(VerifyInfoTable entity) {
        return entity != null ? entity.getMsgId() : null;
    }

    @Override
    public boolean hasKey(VerifyInfoTable entity) {
        // Treats msgId as present whenever it is non-null, without consulting the table.
        return entity.getMsgId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
