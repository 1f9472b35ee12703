/*
 * greenDAO entity for one group. It is keyed by group number, so a later insertOrReplace with the
 * same number overwrites the row.
 */
package pro.simba.db.person.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Convert;
import pro.simba.db.converter.GroupTypeConverter;
import pro.simba.imsdk.types.GroupType;

@Entity
public class GroupTable {
    @Id
    private long groupNumber;
    private String groupName;
    /**
     * The enum is stored as an Integer column through GroupTypeConverter. If that converter
     * changes how it maps values, existing rows read back differently.
     */
    @Convert(converter = GroupTypeConverter.class, columnType = Integer.class)
    private GroupType groupType;
    private long enterId;
    private String departId;
    /**
     * GetGroupList fills this with the group's owner number.
     */
    private long admin;

    public long getGroupNumber() { return groupNumber; }
    public void setGroupNumber(long groupNumber) { this.groupNumber = groupNumber; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public GroupType getGroupType() { return groupType; }
    public void setGroupType(GroupType groupType) { this.groupType = groupType; }
    public long getEnterId() { return enterId; }
    public void setEnterId(long enterId) { this.enterId = enterId; }
    public String getDepartId() { return departId; }
    public void setDepartId(String departId) { this.departId = departId; }
    public long getAdmin() { return admin; }
    public void setAdmin(long admin) { this.admin = admin; }
}
