/*
 * Copies group member rows into new GroupRelationBean objects, one bean per row in list order,
 * with null text fields turned into "".
 */
package pro.simba.data.source.group.mapper;

import cn.calnotra.bean.GroupRelationBean;

import java.util.ArrayList;
import java.util.List;

import pro.simba.db.person.bean.GroupMemberTable;

public class GroupDataMapper {

    /**
     * Group member rows to beans. Missing names read as "" so that they can be searched.
     */
    public static List<GroupRelationBean> transformGroupRelationBean(List<GroupMemberTable> tables) {
        List<GroupRelationBean> beans = new ArrayList<>();
        // A null list throws NullPointerException; an empty list gives an empty result.
        for (GroupMemberTable table : tables) {
            GroupRelationBean bean = new GroupRelationBean();
            bean.userid = table.getUserMember();
            bean.username = nonNull(table.getMemberName());
            bean.memberAlias = nonNull(table.getMemberAlias());
            // Both pinyin forms are copied as stored, not recomputed from the names.
            bean.setPinyin(nonNull(table.getPinyin()));
            bean.setPinyin2(nonNull(table.getPinyin2()));
            beans.add(bean);
        }
        return beans;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
