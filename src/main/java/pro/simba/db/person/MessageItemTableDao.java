/*
 * Maps message item entities to MESSAGE_ITEM_TABLE rows and back, keyed by the string msgId. Only
 * content may be NULL; every numeric column is NOT NULL and always bound. The int fields are
 * widened to long on write and read back with getInt. Properties ordinals, createTable column
 * order, bindValues parameters (ordinal plus one) and readEntity offsets must stay in step.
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

import pro.simba.db.person.bean.MessageItemTable;

// Generated form (greenDAO 3.2.2), kept as source.
public class MessageItemTableDao extends AbstractDao<MessageItemTable, String> {

    public static final String TABLENAME = "MESSAGE_ITEM_TABLE";

    public static class Properties {
        /**
         * Ordinal 0 and the key flag. The key comes from the caller, not from SQLite.
         */
        public final static Property MsgId = new Property(0, String.class, "msgId", true, "MSG_ID");
        public final static Property SessionId = new Property(1, long.class, "sessionId", false, "SESSION_ID");
        public final static Property ContactType = new Property(2, int.class, "contactType", false, "CONTACT_TYPE");
        public final static Property FromId = new Property(3, long.class, "fromId", false, "FROM_ID");
        public final static Property MsgType = new Property(4, int.class, "msgType", false, "MSG_TYPE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        /**
         * Stored as an integer; its values are not interpreted here.
         */
        public final static Property SendStatus = new Property(7, int.class, "sendStatus", false, "SEND_STATUS");
    }

    public MessageItemTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // TIME and the other numeric columns are NOT NULL, so an unset primitive is stored as 0,
        // never as NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MESSAGE_ITEM_TABLE\" (" +
                "\"MSG_ID\" TEXT PRIMARY KEY NOT NULL,\"SESSION_ID\" INTEGER NOT NULL," +
                "\"CONTACT_TYPE\" INTEGER NOT NULL,\"FROM_ID\" INTEGER NOT NULL," +
                "\"MSG_TYPE\" INTEGER NOT NULL,\"CONTENT\" TEXT,\"TIME\" INTEGER NOT NULL," +
                "\"SEND_STATUS\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_ITEM_TABLE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageItemTable entity) {
        // Clears the previous entity's parameters so that a null content is written as NULL.
        stmt.clearBindings();
        String msgId = entity.getMsgId();
        // A null msgId leaves the key parameter NULL, and the NOT NULL key column refuses the row.
        if (msgId != null) stmt.bindString(1, msgId);
        stmt.bindLong(2, entity.getSessionId());
        // The int values widen without loss into bindLong, and readEntity narrows them back with
        // getInt.
        stmt.bindLong(3, entity.getContactType());
        stmt.bindLong(4, entity.getFromId());
        stmt.bindLong(5, entity.getMsgType());
        String content = entity.getContent();
        if (content != null) stmt.bindString(6, content);
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getSendStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageItemTable entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key text sits at this entity's first column; for example, offset 4 reads column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MessageItemTable readEntity(Cursor cursor, int offset) {
        MessageItemTable entity = new MessageItemTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Each setter reads offset plus its ordinal. For example, offset 0 puts msgId in column 0 and
     * sendStatus in column 7.
     */
    @Override
    public void readEntity(Cursor cursor, MessageItemTable entity, int offset) {
        entity.setMsgId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSessionId(cursor.getLong(offset + 1));
        entity.setContactType(cursor.getInt(offset + 2));
        entity.setFromId(cursor.getLong(offset + 3));
        entity.setMsgType(cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setSendStatus(cursor.getInt(offset + 7));
    }

    @Override
    protected final String updateKeyAfterInsert(MessageItemTable entity, long rowId) {
        // rowId is ignored because a text key is not the row id, so the entity's msgId stays the
        // key.
        return entity.getMsgId();
    }

    @Override
    public String getKey(MessageItemTable entity) {
        return entity != null ? entity.getMsgId() : null;
    }

    @Override
    public boolean hasKey(MessageItemTable entity) {
        // True whenever msgId is set, without checking the table.
        return entity.getMsgId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
