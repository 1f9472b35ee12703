/*
 * Maps group entities to GROUP_TABLE rows and back, keyed by the group number. The group type enum
 * goes through a GroupTypeConverter held by the DAO: it is written as an integer on bind and
 * turned back on read. A NULL type stays null in both directions without calling the converter.
 * Field ordinals in Properties, column order in createTable, parameter numbers in bindValues and
 * cursor offsets in readEntity all line up.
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

import pro.simba.db.converter.GroupTypeConverter;
import pro.simba.imsdk.types.GroupType;
import pro.simba.db.person.bean.GroupTable;

// Generated form (greenDAO 3.2.2), kept as source.
public class GroupTableDao extends AbstractDao<GroupTable, Long> {

    public static final String TABLENAME = "GROUP_TABLE";

    public static class Properties {
        /**
         * An INTEGER PRIMARY KEY column, which SQLite uses as the row id itself.
         */
        public final static Property GroupNumber = new Property(0, long.class, "groupNumber", true, "GROUP_NUMBER");
        public final static Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GroupType = new Property(2, Integer.class, "groupType", false, "GROUP_TYPE");
        public final static Property EnterId = new Property(3, long.class, "enterId", false, "ENTER_ID");
        public final static Property DepartId = new Property(4, String.class, "departId", false, "DEPART_ID");
        public final static Property Admin = new Property(5, long.class, "admin", false, "ADMIN");
    }

    /**
     * One converter instance per DAO, shared by every bind and read.
     */
    private final GroupTypeConverter groupTypeConverter = new GroupTypeConverter();

    public GroupTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"GROUP_TABLE\" (" +
                "\"GROUP_NUMBER\" INTEGER PRIMARY KEY NOT NULL,\"GROUP_NAME\" TEXT," +
                "\"GROUP_TYPE\" INTEGER,\"ENTER_ID\" INTEGER NOT NULL,\"DEPART_ID\" TEXT," +
                "\"ADMIN\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_TABLE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupTable entity) {
        stmt.clearBindings();
        // Always bound, so the caller's group number becomes the row id; an unset number is
        // written as 0.
        stmt.bindLong(1, entity.getGroupNumber());
        String groupName = entity.getGroupName();
        if (groupName != null) stmt.bindString(2, groupName);
        GroupType groupType = entity.getGroupType();
        // A null type leaves the column NULL instead of calling the converter.
        if (groupType != null) stmt.bindLong(3, groupTypeConverter.convertToDatabaseValue(groupType));
        stmt.bindLong(4, entity.getEnterId());
        String departId = entity.getDepartId();
        if (departId != null) stmt.bindString(5, departId);
        stmt.bindLong(6, entity.getAdmin());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupTable entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no isNull check because the key column is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public GroupTable readEntity(Cursor cursor, int offset) {
        GroupTable entity = new GroupTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupTable entity, int offset) {
        entity.setGroupNumber(cursor.getLong(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getInt feeds the converter only when the column holds a value.
        entity.setGroupType(cursor.isNull(offset + 2) ? null : groupTypeConverter.convertToEntityProperty(cursor.getInt(offset + 2)));
        entity.setEnterId(cursor.getLong(offset + 3));
        entity.setDepartId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAdmin(cursor.getLong(offset + 5));
    }

    /**
     * Copies the new row id into the entity. Because the key column is the row id, inserting group
     * 42 returns 42 and the entity keeps 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(GroupTable entity, long rowId) {
        entity.setGroupNumber(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupTable entity) {
        return entity != null ? entity.getGroupNumber() : null;
    }

    /**
     * Any call throws UnsupportedOperationException; a primitive long key is never absent.
     */
    @Override
    public boolean hasKey(GroupTable entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
