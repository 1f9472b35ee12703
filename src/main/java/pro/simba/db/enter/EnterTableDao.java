/*
 * Maps EnterTable objects to rows of ENTER_TABLE and back. The key is a primitive long in an
 * INTEGER PRIMARY KEY column, which SQLite treats as the row id, so the key the caller sets is
 * always bound and comes back unchanged as the insert's row id. Properties, the CREATE statement,
 * bindValues (slots 1 to 10) and readEntity (columns offset+0 to offset+9) follow one column order
 * and must change together.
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

import pro.simba.db.enter.bean.EnterTable;

// Generated form (greenDAO 3.2.2), kept as source.
public class EnterTableDao extends AbstractDao<EnterTable, Long> {

    public static final String TABLENAME = "ENTER_TABLE";

    /**
     * Column metadata in table order; ENTER_ID is the only entry flagged as the key.
     */
    public static class Properties {
        public final static Property EnterId = new Property(0, long.class, "enterId", true, "ENTER_ID");
        public final static Property EnterName = new Property(1, String.class, "enterName", false, "ENTER_NAME");
        public final static Property ShortName = new Property(2, String.class, "shortName", false, "SHORT_NAME");
        public final static Property Pinyin = new Property(3, String.class, "pinyin", false, "PINYIN");
        public final static Property Pinyin2 = new Property(4, String.class, "pinyin2", false, "PINYIN2");
        public final static Property Synopsis = new Property(5, String.class, "synopsis", false, "SYNOPSIS");
        public final static Property Fax = new Property(6, String.class, "fax", false, "FAX");
        public final static Property Website = new Property(7, String.class, "website", false, "WEBSITE");
        public final static Property Address = new Property(8, String.class, "address", false, "ADDRESS");
        public final static Property MemberNum = new Property(9, int.class, "memberNum", false, "MEMBER_NUM");
    }

    public EnterTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Declaring ENTER_ID as INTEGER PRIMARY KEY makes it an alias for SQLite's rowid. MEMBER_NUM
     * is NOT NULL because its int field is always bound.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ENTER_TABLE\" (" +
                "\"ENTER_ID\" INTEGER PRIMARY KEY NOT NULL,\"ENTER_NAME\" TEXT," +
                "\"SHORT_NAME\" TEXT,\"PINYIN\" TEXT,\"PINYIN2\" TEXT,\"SYNOPSIS\" TEXT," +
                "\"FAX\" TEXT,\"WEBSITE\" TEXT,\"ADDRESS\" TEXT,\"MEMBER_NUM\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTER_TABLE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EnterTable entity) {
        // Clearing first makes any skipped null string land as NULL instead of keeping the
        // previous row's value.
        stmt.clearBindings();
        // The key is always bound, so SQLite never picks one; an entity whose enterId was never
        // set is stored under key 0.
        stmt.bindLong(1, entity.getEnterId());
        String enterName = entity.getEnterName();
        if (enterName != null) stmt.bindString(2, enterName);
        String shortName = entity.getShortName();
        if (shortName != null) stmt.bindString(3, shortName);
        String pinyin = entity.getPinyin();
        if (pinyin != null) stmt.bindString(4, pinyin);
        String pinyin2 = entity.getPinyin2();
        if (pinyin2 != null) stmt.bindString(5, pinyin2);
        String synopsis = entity.getSynopsis();
        if (synopsis != null) stmt.bindString(6, synopsis);
        String fax = entity.getFax();
        if (fax != null) stmt.bindString(7, fax);
        String website = entity.getWebsite();
        if (website != null) stmt.bindString(8, website);
        String address = entity.getAddress();
        if (address != null) stmt.bindString(9, address);
        // memberNum binds whatever the entity holds, which is 0 when it was never set.
        stmt.bindLong(10, entity.getMemberNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EnterTable entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed because the key column is a NOT NULL integer; getLong's result
        // is boxed to Long.
        return cursor.getLong(offset + 0);
    }

    @Override
    public EnterTable readEntity(Cursor cursor, int offset) {
        EnterTable entity = new EnterTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EnterTable entity, int offset) {
        // The primitive columns enterId and memberNum are read directly, while the string columns
        // map NULL to null.
        entity.setEnterId(cursor.getLong(offset + 0));
        entity.setEnterName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShortName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPinyin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPinyin2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSynopsis(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFax(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWebsite(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMemberNum(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(EnterTable entity, long rowId) {
        // Because the bound enterId is the row id, this writes back the same value: inserting
        // enterId 1005 returns row id 1005 and sets 1005 again.
        entity.setEnterId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EnterTable entity) {
        // Never null for a non-null entity, since the primitive key is boxed.
        return entity != null ? entity.getEnterId() : null;
    }

    @Override
    public boolean hasKey(EnterTable entity) {
        // Always throws, because a primitive key has no absent state to report; any caller that
        // reaches this path fails for this entity type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
