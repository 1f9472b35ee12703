// Stand-in for the IM SDK's enterprise info (pro.simba.imsdk, not served by any registry).
package pro.simba.imsdk.types;

public class EnterInfo {
    private final long enterId;
    private final String enterName;

    public EnterInfo(long enterId, String enterName) {
        this.enterId = enterId;
        this.enterName = enterName;
    }

    public long getEnterId() {
        return enterId;
    }

    public String getEnterName() {
        return enterName;
    }
}
