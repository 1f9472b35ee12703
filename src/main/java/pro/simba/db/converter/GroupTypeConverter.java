/*
 * Stores a GroupType as its getValue integer and rebuilds it with findByValue on read. Null maps
 * to null in both directions, so the column may hold NULL.
 */
package pro.simba.db.converter;

import org.greenrobot.greendao.converter.PropertyConverter;

import pro.simba.imsdk.types.GroupType;

public class GroupTypeConverter implements PropertyConverter<GroupType, Integer> {

    @Override
    public GroupType convertToEntityProperty(Integer databaseValue) {
        return databaseValue == null ? null : GroupType.findByValue(databaseValue);
    }

    @Override
    public Integer convertToDatabaseValue(GroupType entityProperty) {
        return entityProperty == null ? null : entityProperty.getValue();
    }
}
