/*
 * Caches CompanyBean objects by enterprise id in a concurrent map and fills misses from the
 * enterprise table through the mapper. Names are served from the same cache. clearByGid drops one
 * entry, so the next read goes back to the table.
 */
package cn.calnotra.cache;

import cn.calnotra.bean.CompanyBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pro.simba.db.enter.bean.EnterTable;
import pro.simba.db.enter.manager.EnterDaoManager;
import pro.simba.utils.mapper.EnterMapper;

/**
 * Enterprises by id, read from the enterprise table on first use.
 */
public class CompanyCacheManager {
    private static final CompanyCacheManager instance = new CompanyCacheManager();
    private final Map<Long, CompanyBean> companies = new ConcurrentHashMap<>();

    public static CompanyCacheManager getInstance() {
        return instance;
    }

    public CompanyBean getCompany(long enterId) {
        CompanyBean company = companies.get(enterId);
        if (company == null) {
            // A miss reaches the database. The mapper turns the single row into a list, and when
            // that list is empty nothing is cached, so the next call queries again.
            EnterTable table = EnterDaoManager.getInstance().getSession().getEnterTableDao().load(enterId);
            List<CompanyBean> beans = EnterMapper.enterTable2CompanyBean(Collections.singletonList(table));
            if (!beans.isEmpty()) {
                company = beans.get(0);
                companies.put(enterId, company);
            }
        }
        return company;
    }

    /** "" when the enterprise is not stored. */
    public String getCompanyName(long enterId) {
        CompanyBean company = getCompany(enterId);
        return company == null || company.enterName == null ? "" : company.enterName;
    }

    public void clearByGid(long enterId) {
        companies.remove(enterId);
    }
}
