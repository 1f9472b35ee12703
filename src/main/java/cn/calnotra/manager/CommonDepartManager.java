package cn.calnotra.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import cn.calnotra.application.SimbaApplication;

/**
 * 常用部门：每个用户一组 "企业id_部门id"，存在单独的 SharedPreferences 文件中
 */
public class CommonDepartManager {

    private static final String PREFS_NAME = "common_depart";
    private static CommonDepartManager instance;

    public static synchronized CommonDepartManager getInstance() {
        if (instance == null) {
            instance = new CommonDepartManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return SimbaApplication.mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private Set<String> load(long userId) {
        return new HashSet<>(prefs().getStringSet(String.valueOf(userId), new HashSet<>()));
    }

    public synchronized boolean isCommonDepart(String deptId, long userId, long enterId) {
        return load(userId).contains(enterId + "_" + deptId);
    }

    public synchronized void addMakeCommon(String deptId, long userId, long enterId) {
        Set<String> set = load(userId);
        set.add(enterId + "_" + deptId);
        prefs().edit().putStringSet(String.valueOf(userId), set).apply();
    }

    public synchronized void removeMakeCommon(String deptId, long userId, long enterId) {
        Set<String> set = load(userId);
        set.remove(enterId + "_" + deptId);
        prefs().edit().putStringSet(String.valueOf(userId), set).apply();
    }
}
