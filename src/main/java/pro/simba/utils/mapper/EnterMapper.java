/*
 * Converts stored enterprise rows into a new list of CompanyBean objects, copying each row's id,
 * name and pinyin into the bean's public fields.
 */
package pro.simba.utils.mapper;

import java.util.ArrayList;
import java.util.List;

import cn.calnotra.bean.CompanyBean;
import pro.simba.db.enter.bean.EnterTable;

public class EnterMapper {

    public static List<CompanyBean> enterTable2CompanyBean(List<EnterTable> enterTables) {
        List<CompanyBean> list = new ArrayList<>();
        // Null rows are skipped, so the result can be shorter than the input; the remaining rows
        // keep their order.
        for (EnterTable enterTable : enterTables) {
            if (enterTable != null) {
                CompanyBean bean = new CompanyBean();
                bean.enterId = enterTable.getEnterId();
                bean.enterName = enterTable.getEnterName();
                bean.pinyin = enterTable.getPinyin();
                list.add(bean);
            }
        }
        return list;
    }
}
