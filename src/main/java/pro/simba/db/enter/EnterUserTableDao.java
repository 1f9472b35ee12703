/*
 * Maps EnterUserTable objects to rows of ENTER_USER_TABLE and back. Properties, the CREATE
 * statement, bindValues (slots 1 to 12) and readEntity (columns offset+0 to offset+11) share one
 * column order that must change in step. The identity field is a BuddyIdentity held in a nullable
 * INTEGER column: a private BuddyIdentityConverter turns it into its integer when binding and back
 * into the enum when reading. The caller supplies the text key, which is never taken from the
 * insert's row id.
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

import pro.simba.db.converter.BuddyIdentityConverter;
import pro.simba.imsdk.types.BuddyIdentity;
import pro.simba.db.enter.bean.EnterUserTable;

// Generated form (greenDAO 3.2.2), kept as source.
public class EnterUserTableDao extends AbstractDao<EnterUserTable, String> {

    public static final String TABLENAME = "ENTER_USER_TABLE";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property EnterId = new Property(1, long.class, "enterId", false, "ENTER_ID");
        public final static Property UserNumber = new Property(2, long.class, "userNumber", false, "USER_NUMBER");
        public final static Property RealName = new Property(3, String.class, "realName", false, "REAL_NAME");
        public final static Property Pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
        public final static Property Pinyin2 = new Property(5, String.class, "pinyin2", false, "PINYIN2");
        /**
         * Declared as Integer rather than int because the column is nullable and holds the
         * converted identity rather than the enum.
         */
        public final static Property Identity = new Property(6, Integer.class, "identity", false, "IDENTITY");
        public final static Property OfficePhome = new Property(7, String.class, "officePhome", false, "OFFICE_PHOME");
        public final static Property OfficePhomeExt = new Property(8, String.class, "officePhomeExt", false, "OFFICE_PHOME_EXT");
        public final static Property Fax = new Property(9, String.class, "fax", false, "FAX");
        public final static Property Email = new Property(10, String.class, "email", false, "EMAIL");
        public final static Property Mobile = new Property(11, String.class, "mobile", false, "MOBILE");
    }

    /**
     * One converter serves this DAO and is reused for every row; it keeps no state between calls.
     */
    private final BuddyIdentityConverter buddyIdentityConverter = new BuddyIdentityConverter();

    public EnterUserTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * IDENTITY has no NOT NULL, so an entity without an identity can be stored. ENTER_ID and
     * USER_NUMBER are NOT NULL because they are primitives that are always bound.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ENTER_USER_TABLE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL,\"ENTER_ID\" INTEGER NOT NULL," +
                "\"USER_NUMBER\" INTEGER NOT NULL,\"REAL_NAME\" TEXT,\"PINYIN\" TEXT," +
                "\"PINYIN2\" TEXT,\"IDENTITY\" INTEGER,\"OFFICE_PHOME\" TEXT," +
                "\"OFFICE_PHOME_EXT\" TEXT,\"FAX\" TEXT,\"EMAIL\" TEXT,\"MOBILE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTER_USER_TABLE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EnterUserTable entity) {
        // Clearing first keeps a skipped null field, including a null identity, from inheriting
        // the previous row's value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) stmt.bindString(1, id);
        stmt.bindLong(2, entity.getEnterId());
        stmt.bindLong(3, entity.getUserNumber());
        String realName = entity.getRealName();
        if (realName != null) stmt.bindString(4, realName);
        String pinyin = entity.getPinyin();
        if (pinyin != null) stmt.bindString(5, pinyin);
        String pinyin2 = entity.getPinyin2();
        if (pinyin2 != null) stmt.bindString(6, pinyin2);
        BuddyIdentity identity = entity.getIdentity();
        // Only a non-null identity reaches the converter, and its Integer result is unboxed into
        // the long slot.
        if (identity != null) stmt.bindLong(7, buddyIdentityConverter.convertToDatabaseValue(identity));
        String officePhome = entity.getOfficePhome();
        if (officePhome != null) stmt.bindString(8, officePhome);
        String officePhomeExt = entity.getOfficePhomeExt();
        if (officePhomeExt != null) stmt.bindString(9, officePhomeExt);
        String fax = entity.getFax();
        if (fax != null) stmt.bindString(10, fax);
        String email = entity.getEmail();
        if (email != null) stmt.bindString(11, email);
        String mobile = entity.getMobile();
        if (mobile != null) stmt.bindString(12, mobile);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EnterUserTable entity) {
        // Delegates so both statement types share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at column offset+0; the offset lets this read an entity that starts
        // anywhere in a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public EnterUserTable readEntity(Cursor cursor, int offset) {
        EnterUserTable entity = new EnterUserTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EnterUserTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // enterId and userNumber are read without null checks, relying on their NOT NULL
        // constraints.
        entity.setEnterId(cursor.getLong(offset + 1));
        entity.setUserNumber(cursor.getLong(offset + 2));
        entity.setRealName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPinyin2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The NULL check comes before the converter, so an empty column stays null. Otherwise the
        // stored int goes to BuddyIdentity.findByValue, and the entity gets whatever that returns
        // for the number.
        entity.setIdentity(cursor.isNull(offset + 6) ? null : buddyIdentityConverter.convertToEntityProperty(cursor.getInt(offset + 6)));
        entity.setOfficePhome(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOfficePhomeExt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFax(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEmail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMobile(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final String updateKeyAfterInsert(EnterUserTable entity, long rowId) {
        // rowId is ignored because the text key is not SQLite's row id. The entity must already
        // carry a non-null id, or the NOT NULL key rejects the insert.
        return entity.getId();
    }

    @Override
    public String getKey(EnterUserTable entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(EnterUserTable entity) {
        // This dereferences the entity, so unlike getKey a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
