/*
 * Maps AccountTable entities to the ACCOUNT_TABLE SQLite table for greenDAO. Properties fixes each
 * column's index and name, and createTable defines the schema. bindValues writes an entity into an
 * insert or update statement in that column order, and readEntity reads a cursor row back in the
 * same order. USER_NUMBER is the primary key, so it also serves as the row id.
 */
package pro.simba.db.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import pro.simba.db.common.bean.AccountTable;

// Generated form (greenDAO 3.2.2), kept as source.
public class AccountTableDao extends AbstractDao<AccountTable, Long> {

    public static final String TABLENAME = "ACCOUNT_TABLE";

    /**
     * Ordinals must match the CREATE TABLE column order and the cursor indexes; statement bind
     * positions are ordinal plus one, so Password at 1 binds at 2.
     */
    public static class Properties {
        public final static Property UserNumber = new Property(0, long.class, "userNumber", true, "USER_NUMBER");
        public final static Property Password = new Property(1, String.class, "password", false, "PASSWORD");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property PrivateKey = new Property(3, String.class, "privateKey", false, "PRIVATE_KEY");
        public final static Property AutoLogin = new Property(4, int.class, "autoLogin", false, "AUTO_LOGIN");
        public final static Property SavePassword = new Property(5, int.class, "savePassword", false, "SAVE_PASSWORD");
        public final static Property LastLoginTime = new Property(6, long.class, "lastLoginTime", false, "LAST_LOGIN_TIME");
    }

    public AccountTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so calling this on an existing schema does not fail.
        // INTEGER PRIMARY KEY makes USER_NUMBER the rowid alias. The int and long columns are NOT
        // NULL, and the three text columns may be NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ACCOUNT_TABLE\" (" +
                "\"USER_NUMBER\" INTEGER PRIMARY KEY NOT NULL,\"PASSWORD\" TEXT,\"TOKEN\" TEXT," +
                "\"PRIVATE_KEY\" TEXT,\"AUTO_LOGIN\" INTEGER NOT NULL," +
                "\"SAVE_PASSWORD\" INTEGER NOT NULL,\"LAST_LOGIN_TIME\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_TABLE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountTable entity) {
        // Cleared first so a null string leaves its slot NULL instead of keeping the previous
        // entity's value, since null strings are skipped below.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserNumber());
        String password = entity.getPassword();
        if (password != null) stmt.bindString(2, password);
        String token = entity.getToken();
        if (token != null) stmt.bindString(3, token);
        String privateKey = entity.getPrivateKey();
        if (privateKey != null) stmt.bindString(4, privateKey);
        // Primitive columns are always bound, so they can never be NULL in the row.
        stmt.bindLong(5, entity.getAutoLogin());
        stmt.bindLong(6, entity.getSavePassword());
        stmt.bindLong(7, entity.getLastLoginTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountTable entity) {
        // Wraps the platform statement so both statement types share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this table's columns start past position 0 when rows come from a query
        // that joins other tables.
        return cursor.getLong(offset + 0);
    }

    @Override
    public AccountTable readEntity(Cursor cursor, int offset) {
        AccountTable entity = new AccountTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AccountTable entity, int offset) {
        entity.setUserNumber(cursor.getLong(offset + 0));
        // The isNull check keeps SQL NULL as a Java null rather than an empty string.
        entity.setPassword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrivateKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAutoLogin(cursor.getInt(offset + 4));
        entity.setSavePassword(cursor.getInt(offset + 5));
        entity.setLastLoginTime(cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(AccountTable entity, long rowId) {
        // The rowid SQLite returns is the USER_NUMBER value, because that column is the rowid
        // alias.
        entity.setUserNumber(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AccountTable entity) {
        // A null entity yields a null key; otherwise the primitive user number is boxed.
        return entity != null ? entity.getUserNumber() : null;
    }

    @Override
    public boolean hasKey(AccountTable entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update rows of this entity in place by key.
        return true;
    }
}
