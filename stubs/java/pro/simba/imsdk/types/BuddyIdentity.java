// Stand-in for the IM SDK's enterprise member identity enum (pro.simba.imsdk, not served by any registry).
package pro.simba.imsdk.types;

public enum BuddyIdentity {
    BUDDY_IDENTITY_NORMAL(0),
    BUDDY_IDENTITY_ADMIN(1),
    BUDDY_IDENTITY_CREATOR(2);

    private final int value;

    BuddyIdentity(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The identity with this value, or null when there is none. */
    public static BuddyIdentity findByValue(int value) {
        for (BuddyIdentity identity : values()) {
            if (identity.value == value) {
                return identity;
            }
        }
        return null;
    }
}
