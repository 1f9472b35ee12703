/*
 * Maps DepartmentTable objects to rows of DEPARTMENT_TABLE and back. Each Properties entry fixes a
 * column's index, and the CREATE statement, bindValues and readEntity all follow that same order.
 * Binding fills statement slots 1 to 9 and reading takes cursor columns offset+0 to offset+8, so
 * moving a column in one place but not the others puts values in the wrong fields. The key is a
 * string the caller sets, so an insert never assigns it.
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

import pro.simba.db.enter.bean.DepartmentTable;

// Generated form (greenDAO 3.2.2), kept as source.
public class DepartmentTableDao extends AbstractDao<DepartmentTable, String> {

    public static final String TABLENAME = "DEPARTMENT_TABLE";

    /**
     * Each entry gives the ordinal, Java type, field name, key flag and column name; queries name
     * columns through these.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property DeptId = new Property(1, String.class, "deptId", false, "DEPT_ID");
        public final static Property DeptName = new Property(2, String.class, "deptName", false, "DEPT_NAME");
        public final static Property ParentId = new Property(3, String.class, "parentId", false, "PARENT_ID");
        public final static Property EnterpriseId = new Property(4, long.class, "enterpriseId", false, "ENTERPRISE_ID");
        public final static Property Synopsis = new Property(5, String.class, "synopsis", false, "SYNOPSIS");
        public final static Property SortNo = new Property(6, int.class, "sortNo", false, "SORT_NO");
        public final static Property Pinyin = new Property(7, String.class, "pinyin", false, "PINYIN");
        public final static Property Pinyin2 = new Property(8, String.class, "pinyin2", false, "PINYIN2");
    }

    public DepartmentTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ENTERPRISE_ID and SORT_NO are NOT NULL because they come from primitive fields, which
     * bindValues always binds.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DEPARTMENT_TABLE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL,\"DEPT_ID\" TEXT,\"DEPT_NAME\" TEXT," +
                "\"PARENT_ID\" TEXT,\"ENTERPRISE_ID\" INTEGER NOT NULL,\"SYNOPSIS\" TEXT," +
                "\"SORT_NO\" INTEGER NOT NULL,\"PINYIN\" TEXT,\"PINYIN2\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPARTMENT_TABLE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DepartmentTable entity) {
        // The statement is reused between rows and null fields are skipped rather than bound, so
        // clearing first is what turns them into NULL instead of the previous row's value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) stmt.bindString(1, id);
        String deptId = entity.getDeptId();
        if (deptId != null) stmt.bindString(2, deptId);
        String deptName = entity.getDeptName();
        if (deptName != null) stmt.bindString(3, deptName);
        String parentId = entity.getParentId();
        if (parentId != null) stmt.bindString(4, parentId);
        // Primitives always bind, so an entity whose enterpriseId was never set stores 0.
        stmt.bindLong(5, entity.getEnterpriseId());
        String synopsis = entity.getSynopsis();
        if (synopsis != null) stmt.bindString(6, synopsis);
        stmt.bindLong(7, entity.getSortNo());
        String pinyin = entity.getPinyin();
        if (pinyin != null) stmt.bindString(8, pinyin);
        String pinyin2 = entity.getPinyin2();
        if (pinyin2 != null) stmt.bindString(9, pinyin2);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DepartmentTable entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the same code read an entity that starts at any column of a wider
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DepartmentTable readEntity(Cursor cursor, int offset) {
        DepartmentTable entity = new DepartmentTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DepartmentTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeptId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeptName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Read without a null check, relying on the column's NOT NULL constraint.
        entity.setEnterpriseId(cursor.getLong(offset + 4));
        entity.setSynopsis(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSortNo(cursor.getInt(offset + 6));
        entity.setPinyin(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPinyin2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final String updateKeyAfterInsert(DepartmentTable entity, long rowId) {
        // The key comes from the entity rather than from rowId, since a text key is not SQLite's
        // row id. An entity whose id is still null breaks the NOT NULL key on insert.
        return entity.getId();
    }

    @Override
    public String getKey(DepartmentTable entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DepartmentTable entity) {
        // Unlike getKey, a null entity throws NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
