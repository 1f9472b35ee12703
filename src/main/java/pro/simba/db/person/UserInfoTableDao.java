/*
 * Maps user info entities (user number, nick name, sign) to USER_INFO_TABLE rows and back. They
 * are keyed by the numeric user number, which SQLite also uses as the row id. Binding and reading
 * follow the Properties ordinals: each parameter is the ordinal plus one, and each cursor column
 * is the offset plus the ordinal.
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

import pro.simba.db.person.bean.UserInfoTable;

// Generated form (greenDAO 3.2.2), kept as source.
public class UserInfoTableDao extends AbstractDao<UserInfoTable, Long> {

    public static final String TABLENAME = "USER_INFO_TABLE";

    public static class Properties {
        /**
         * INTEGER PRIMARY KEY makes this column the row id.
         */
        public final static Property UserNumber = new Property(0, long.class, "userNumber", true, "USER_NUMBER");
        public final static Property NickName = new Property(1, String.class, "nickName", false, "NICK_NAME");
        public final static Property Sign = new Property(2, String.class, "sign", false, "SIGN");
    }

    public UserInfoTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"USER_INFO_TABLE\" (" +
                "\"USER_NUMBER\" INTEGER PRIMARY KEY NOT NULL,\"NICK_NAME\" TEXT,\"SIGN\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_TABLE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoTable entity) {
        stmt.clearBindings();
        // Bound every time, so the caller's user number becomes the row id; an unset number is
        // stored as 0.
        stmt.bindLong(1, entity.getUserNumber());
        String nickName = entity.getNickName();
        // Null names and signs are left unbound after clearBindings and stored as NULL.
        if (nickName != null) stmt.bindString(2, nickName);
        String sign = entity.getSign();
        if (sign != null) stmt.bindString(3, sign);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoTable entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no null check because the key column is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserInfoTable readEntity(Cursor cursor, int offset) {
        UserInfoTable entity = new UserInfoTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoTable entity, int offset) {
        // With offset 0, the number comes from column 0 and the sign from column 2.
        entity.setUserNumber(cursor.getLong(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSign(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfoTable entity, long rowId) {
        // Writes the row id back into the entity. Inserting user 1001 yields row id 1001, so the
        // value is unchanged.
        entity.setUserNumber(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfoTable entity) {
        return entity != null ? entity.getUserNumber() : null;
    }

    /**
     * Always throws UnsupportedOperationException; a primitive long key is never absent.
     */
    @Override
    public boolean hasKey(UserInfoTable entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
