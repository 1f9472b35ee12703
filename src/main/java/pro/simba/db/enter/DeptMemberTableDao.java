/*
 * Maps DeptMemberTable objects to rows of DEPT_MEMBER_TABLE and back. Properties, the CREATE
 * statement, bindValues (slots 1 to 7) and readEntity (columns offset+0 to offset+6) share one
 * column order and must change together. The caller supplies the string key. Identity is stored
 * here as a plain int, unlike the enterprise user table, which converts its identity through
 * BuddyIdentityConverter.
 */
package pro.simba.db.enter;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import pro.simba.db.enter.bean.DeptMemberTable;

// Generated form (greenDAO 3.2.2), kept as source.
public class DeptMemberTableDao extends AbstractDao<DeptMemberTable, String> {

    public static final String TABLENAME = "DEPT_MEMBER_TABLE";

    /**
     * Column metadata in table order; queries build their conditions from these constants.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property EnterId = new Property(1, long.class, "enterId", false, "ENTER_ID");
        public final static Property DeptId = new Property(2, String.class, "deptId", false, "DEPT_ID");
        public final static Property UserNumber = new Property(3, long.class, "userNumber", false, "USER_NUMBER");
        public final static Property SortNo = new Property(4, int.class, "sortNo", false, "SORT_NO");
        public final static Property Identity = new Property(5, int.class, "identity", false, "IDENTITY");
        public final static Property Position = new Property(6, String.class, "position", false, "POSITION");
    }

    public DeptMemberTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ENTER_ID, USER_NUMBER, SORT_NO and IDENTITY are NOT NULL because their fields are primitives
     * that bindValues always binds; ID is NOT NULL because it is the key.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DEPT_MEMBER_TABLE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL,\"ENTER_ID\" INTEGER NOT NULL,\"DEPT_ID\" TEXT," +
                "\"USER_NUMBER\" INTEGER NOT NULL,\"SORT_NO\" INTEGER NOT NULL," +
                "\"IDENTITY\" INTEGER NOT NULL,\"POSITION\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPT_MEMBER_TABLE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeptMemberTable entity) {
        // Clearing matters because a skipped null id, deptId or position must end up NULL, not
        // hold a value left over from the previous row.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) stmt.bindString(1, id);
        stmt.bindLong(2, entity.getEnterId());
        String deptId = entity.getDeptId();
        if (deptId != null) stmt.bindString(3, deptId);
        stmt.bindLong(4, entity.getUserNumber());
        stmt.bindLong(5, entity.getSortNo());
        // identity goes in as its raw int, with no conversion.
        stmt.bindLong(6, entity.getIdentity());
        String position = entity.getPosition();
        if (position != null) stmt.bindString(7, position);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeptMemberTable entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at column offset+0; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DeptMemberTable readEntity(Cursor cursor, int offset) {
        DeptMemberTable entity = new DeptMemberTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeptMemberTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEnterId(cursor.getLong(offset + 1));
        entity.setDeptId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserNumber(cursor.getLong(offset + 3));
        entity.setSortNo(cursor.getInt(offset + 4));
        // getInt without a null check relies on the NOT NULL constraint.
        entity.setIdentity(cursor.getInt(offset + 5));
        entity.setPosition(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(DeptMemberTable entity, long rowId) {
        // rowId is ignored because the text key is not SQLite's row id. The entity keeps the id it
        // was inserted with, and that id must be non-null to satisfy the key constraint.
        return entity.getId();
    }

    @Override
    public String getKey(DeptMemberTable entity) {
        // A null entity yields null rather than throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DeptMemberTable entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
