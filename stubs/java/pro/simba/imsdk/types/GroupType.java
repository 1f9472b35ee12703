// Stand-in for the IM SDK's group type enum (pro.simba.imsdk, not served by any registry).
package pro.simba.imsdk.types;

public enum GroupType {
    GROUP_TYPE_NORMAL(0),
    GROUP_TYPE_INNER(1),
    GROUP_TYPE_ALL(2),
    GROUP_TYPE_DEPT(3);

    private final int value;

    GroupType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with this value, or null when there is none. */
    public static GroupType findByValue(int value) {
        for (GroupType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
