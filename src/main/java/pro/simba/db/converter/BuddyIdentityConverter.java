/*
 * Translates a BuddyIdentity to the integer stored in a column through getValue, and back through
 * findByValue. Null passes through in both directions, so an empty column stays empty.
 */
package pro.simba.db.converter;

import org.greenrobot.greendao.converter.PropertyConverter;

import pro.simba.imsdk.types.BuddyIdentity;

public class BuddyIdentityConverter implements PropertyConverter<BuddyIdentity, Integer> {

    @Override
    public BuddyIdentity convertToEntityProperty(Integer databaseValue) {
        return databaseValue == null ? null : BuddyIdentity.findByValue(databaseValue);
    }

    @Override
    public Integer convertToDatabaseValue(BuddyIdentity entityProperty) {
        return entityProperty == null ? null : entityProperty.getValue();
    }
}
