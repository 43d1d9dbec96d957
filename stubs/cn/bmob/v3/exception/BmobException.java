// Stand-in for the Bmob backend SDK (cn.bmob.v3), which cannot be had here: the error its callbacks receive.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    private final int errorCode;

    public BmobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
