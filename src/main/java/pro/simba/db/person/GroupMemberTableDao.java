/*
 * Maps group member entities to GROUP_MEMBER_TABLE rows and back. Properties fixes each field's
 * ordinal, which is both its column position in createTable and the cursor offset used by
 * readEntity. bindValues writes the fields to statement parameters in the same order, one higher
 * because parameters start at 1. The key is a string the caller supplies, so an insert never takes
 * a key from SQLite.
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

import pro.simba.db.person.bean.GroupMemberTable;

// Generated form (greenDAO 3.2.2), kept as source.
public class GroupMemberTableDao extends AbstractDao<GroupMemberTable, String> {

    public static final String TABLENAME = "GROUP_MEMBER_TABLE";

    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key. Reordering any Property means changing
         * createTable, bindValues and readEntity to match.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property GroupNumber = new Property(1, long.class, "groupNumber", false, "GROUP_NUMBER");
        public final static Property UserMember = new Property(2, long.class, "userMember", false, "USER_MEMBER");
        public final static Property MemberName = new Property(3, String.class, "memberName", false, "MEMBER_NAME");
        public final static Property MemberAlias = new Property(4, String.class, "memberAlias", false, "MEMBER_ALIAS");
        public final static Property Pinyin = new Property(5, String.class, "pinyin", false, "PINYIN");
        public final static Property Pinyin2 = new Property(6, String.class, "pinyin2", false, "PINYIN2");
        public final static Property Indexer = new Property(7, String.class, "indexer", false, "INDEXER");
    }

    public GroupMemberTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists set, the IF NOT EXISTS clause makes repeated calls on an existing table do
     * nothing instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"GROUP_MEMBER_TABLE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL,\"GROUP_NUMBER\" INTEGER NOT NULL," +
                "\"USER_MEMBER\" INTEGER NOT NULL,\"MEMBER_NAME\" TEXT,\"MEMBER_ALIAS\" TEXT," +
                "\"PINYIN\" TEXT,\"PINYIN2\" TEXT,\"INDEXER\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER_TABLE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMemberTable entity) {
        // Statements are reused between entities. Without clearing, a null field here would keep
        // the previous entity's bound value instead of becoming NULL.
        stmt.clearBindings();
        String id = entity.getId();
        // A null id leaves parameter 1 as NULL, which the NOT NULL key column rejects.
        if (id != null) stmt.bindString(1, id);
        // Primitive longs are always bound, so an unset one is written as 0.
        stmt.bindLong(2, entity.getGroupNumber());
        stmt.bindLong(3, entity.getUserMember());
        String memberName = entity.getMemberName();
        if (memberName != null) stmt.bindString(4, memberName);
        String memberAlias = entity.getMemberAlias();
        if (memberAlias != null) stmt.bindString(5, memberAlias);
        String pinyin = entity.getPinyin();
        if (pinyin != null) stmt.bindString(6, pinyin);
        String pinyin2 = entity.getPinyin2();
        if (pinyin2 != null) stmt.bindString(7, pinyin2);
        String indexer = entity.getIndexer();
        if (indexer != null) stmt.bindString(8, indexer);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMemberTable entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public GroupMemberTable readEntity(Cursor cursor, int offset) {
        GroupMemberTable entity = new GroupMemberTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads each column at offset plus ordinal, so an entity can start partway along a row. For
     * example, offset 3 reads id from column 3 and indexer from column 10. Text columns check
     * isNull first and set null for NULL values.
     */
    @Override
    public void readEntity(Cursor cursor, GroupMemberTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroupNumber(cursor.getLong(offset + 1));
        entity.setUserMember(cursor.getLong(offset + 2));
        entity.setMemberName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMemberAlias(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPinyin2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIndexer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Returns the entity's own id and ignores rowId, since a text key is not SQLite's row id.
     */
    @Override
    protected final String updateKeyAfterInsert(GroupMemberTable entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(GroupMemberTable entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Reports a key whenever id is non-null; no row-level check is made.
     */
    @Override
    public boolean hasKey(GroupMemberTable entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
