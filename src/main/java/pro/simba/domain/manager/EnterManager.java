/*
 * Decides whether the current user administers an enterprise by looking up their member row in it
 * and checking the stored identity.
 */
package pro.simba.domain.manager;

import cn.calnotra.data.GlobalVarData;
import cn.calnotra.db.DaoFactory;

import pro.simba.db.enter.bean.EnterUserTable;
import pro.simba.imsdk.types.BuddyIdentity;

public class EnterManager {

    private static final EnterManager instance = new EnterManager();

    public static EnterManager getInstance() {
        return instance;
    }

    /**
     * Whether the current user administers the enterprise: its admin or its creator.
     */
    public boolean isManager(long enterid) {
        EnterUserTable user = DaoFactory.getInstance().getEnterUserDao().searchByUserIdAndEnterId(GlobalVarData.getInstance().getCurrentUserId(), enterid);
        // If there is no local row for the user in that enterprise, the result is false. Any
        // identity other than admin or creator is also false.
        return user != null && (user.getIdentity() == BuddyIdentity.BUDDY_IDENTITY_ADMIN
                || user.getIdentity() == BuddyIdentity.BUDDY_IDENTITY_CREATOR);
    }
}
