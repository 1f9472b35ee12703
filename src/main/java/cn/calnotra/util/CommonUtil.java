package cn.calnotra.util;

import android.os.SystemClock;

import cn.calnotra.bean.CompanyBean;

import java.util.ArrayList;
import java.util.Collections;

public class CommonUtil {

    private static long lastClickTime;

    /** True when called again within 500 ms of the last accepted click. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Orders organisations by pinyin (the name when there is none), ignoring case. */
    public static void sortOrgContact(ArrayList<CompanyBean> list) {
        Collections.sort(list, (a, b) -> sortKey(a).compareToIgnoreCase(sortKey(b)));
    }

    private static String sortKey(CompanyBean bean) {
        String key = TextUtil.isEmpty(bean.pinyin) ? bean.enterName : bean.pinyin;
        return key == null ? "" : key;
    }
}
