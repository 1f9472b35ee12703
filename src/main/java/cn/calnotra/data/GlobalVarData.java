/*
 * Per-process login state: the account, a lazily loaded list of enterprises and a lazily resolved
 * default enterprise. initCurrentUser swaps the account and drops both derived values, so they
 * reload for the new user on next use. The instance is recreated empty whenever the application
 * context differs from the one it was built with, so after such a change the account must be set
 * again.
 */
package cn.calnotra.data;

import android.content.Context;

import cn.calnotra.application.SimbaApplication;
import cn.calnotra.bean.CompanyBean;
import cn.calnotra.util.SharePrefs;

import java.util.List;

import pro.simba.db.common.bean.AccountTable;
import pro.simba.db.enter.manager.EnterDaoManager;
import pro.simba.utils.mapper.EnterMapper;

/**
 * The logged-in user's state for this process: the account, its enterprises and the default one.
 */
public class GlobalVarData {

    private static GlobalVarData instance;

    /** True while the data of a first login is being synchronised. */
    public boolean isFristLogin;
    private Context context;
    private AccountTable mAccount;
    private List<CompanyBean> companyList;
    private CompanyBean defaultCompany;

    /** One state per application. */
    public static synchronized GlobalVarData getInstance() {
        // Unlike the other singletons, the remembered context lives on the instance itself.
        if (instance == null || instance.context != SimbaApplication.mContext) {
            instance = new GlobalVarData();
            instance.context = SimbaApplication.mContext;
        }
        return instance;
    }

    public synchronized void initCurrentUser(AccountTable account) {
        mAccount = account;
        // Both values are reset so that enterprises of a previous account are never served for the
        // new one.
        companyList = null;
        defaultCompany = null;
    }

    public AccountTable getAccount() {
        return mAccount;
    }

    public boolean isAutoLogin() {
        // Only the stored value 1 means auto login, and no account means false.
        return mAccount != null && mAccount.getAutoLogin() == 1;
    }

    /** The current user's number, 0 when nobody is logged in. */
    public long getCurrentUserId() {
        // User ids and simba ids are the same number; the two getters below only forward here.
        return mAccount == null ? 0 : mAccount.getUserNumber();
    }

    public long getCurrentSimbaId() {
        return getCurrentUserId();
    }

    public long getUserid() {
        return getCurrentUserId();
    }

    private synchronized List<CompanyBean> getCompanyList() {
        if (companyList == null) {
            // Loaded once from every stored enterprise row; later reads return the same list until
            // clearCompanyList or initCurrentUser runs.
            companyList = EnterMapper.enterTable2CompanyBean(
                    EnterDaoManager.getInstance().getSession().getEnterTableDao().loadAll());
        }
        return companyList;
    }

    /** Whether id is one of the stored enterprises (an enterprise is its own top department). */
    public boolean isCompany(String id) {
        for (CompanyBean company : getCompanyList()) {
            // Compares the decimal text of the id: enterId 7 matches "7" but not "07".
            if (String.valueOf(company.enterId).equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Drops the enterprises held in memory; they are read again from the tables when next needed. */
    public synchronized void clearCompanyList() {
        companyList = null;
    }

    public synchronized void clearCurrentCompany(long enterId) {
        // The default stays when a different enterprise is removed.
        if (defaultCompany != null && defaultCompany.enterId == enterId) {
            defaultCompany = null;
        }
    }

    public synchronized void updateOneCompanyName(long enterId, String name) {
        // When the list is not loaded yet, there is nothing in memory to update.
        if (companyList != null) {
            for (CompanyBean company : companyList) {
                if (company.enterId == enterId) {
                    company.enterName = name;
                }
            }
        }
        // The default may be a separate object set through setDefaultCompany, so it is renamed as
        // well.
        if (defaultCompany != null && defaultCompany.enterId == enterId) {
            defaultCompany.enterName = name;
        }
    }

    /** The enterprise the user chose as default (see SharePrefs), null when there is none. */
    public synchronized CompanyBean getDefaultCompany() {
        if (defaultCompany == null) {
            // Resolved from the stored preference for this user. When no enterprise matches, the
            // field stays null and the search repeats on the next call.
            long enterId = SharePrefs.getDefaultOrg(getCurrentUserId());
            for (CompanyBean company : getCompanyList()) {
                if (company.enterId == enterId) {
                    // There is no break, so if ids repeat, the last match wins.
                    defaultCompany = company;
                }
            }
        }
        return defaultCompany;
    }

    public synchronized void setDefaultCompany(CompanyBean company) {
        defaultCompany = company;
    }
}
