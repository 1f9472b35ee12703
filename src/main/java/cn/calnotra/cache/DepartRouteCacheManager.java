/*
 * Builds the slash-joined department path for a user from the membership and department caches and
 * shows it in a TextView. Only the first membership row counts, and the enterprise name is put in
 * front from the company cache.
 */
package cn.calnotra.cache;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import pro.simba.db.enter.bean.DepartmentTable;
import pro.simba.db.enter.bean.DeptMemberTable;

/**
 * A user's department path, "enterprise/department/sub-department", from the department caches.
 */
public class DepartRouteCacheManager {
    private static final DepartRouteCacheManager instance = new DepartRouteCacheManager();

    public static DepartRouteCacheManager getInstance() {
        return instance;
    }

    /** The path of the user's first department; "" when the user belongs to none. */
    private String getDepartRoute(long userNumber) {
        List<DeptMemberTable> members = DepartCacheManager.getInstance().getDeptMembers(userNumber);
        if (members.isEmpty()) {
            return "";
        }
        // Memberships come sorted by enterprise id, then sort number, so this is the lowest-sorted
        // department of the lowest enterprise id.
        DeptMemberTable member = members.get(0);
        LinkedList<String> names = new LinkedList<>();
        String deptId = member.getDeptId();
        String companyId = String.valueOf(member.getEnterId());
        DepartmentTable depart;
        // the enterprise is its own top department and heads the path by its name
        while (deptId != null && !deptId.equals(companyId) && (depart = DepartCacheManager.getInstance().getDepartTable(deptId, member.getEnterId())) != null) {
            // Walks upward from the member's department and puts each name in front. Example: 7_12
            // Sales has parent 5, and 7_5 East has parent 7, which is the enterprise id, so the
            // walk stops with East/Sales. A missing row or a null parent also ends the walk.
            names.addFirst(depart.getDeptName());
            deptId = depart.getParentId();
        }
        String companyName = CompanyCacheManager.getInstance().getCompanyName(member.getEnterId());
        // An unknown enterprise gives "", which is skipped, so the path may start at a department;
        // with enterprise name Acme the example above becomes Acme/East/Sales.
        if (!companyName.isEmpty()) {
            names.addFirst(companyName);
        }
        return TextUtils.join("/", names);
    }

    /** Shows the path in the view, or hides the view when there is none. */
    public void setDepartRoutName(long userNumber, TextView view) {
        String route = getDepartRoute(userNumber);
        // The text is set even when the view is hidden, so an old path never stays in the view.
        view.setVisibility(route.isEmpty() ? View.GONE : View.VISIBLE);
        view.setText(route);
    }
}
