// Stand-in for the IM SDK's request result: a code, 200 when the server did it (pro.simba.imsdk, not served by any registry).
package pro.simba.imsdk.handler.result;

public class BaseResult {
    public static final int CODE_OK = 200;
    public static final int CODE_REFUSED = 403;
    public static final int CODE_NOT_FOUND = 404;
    /** No link to the server. */
    public static final int CODE_OFFLINE = 408;

    private final int resultCode;

    public BaseResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
