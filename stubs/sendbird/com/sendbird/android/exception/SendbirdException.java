// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.exception;

/** An error of the chat service (codes 400xxx) or of the client (800xxx). */
public class SendbirdException extends Exception {

    /** Client error codes, as in the SDK. */
    public static final int ERR_INVALID_INITIALIZATION = 800100;
    public static final int ERR_CONNECTION_REQUIRED = 800101;
    public static final int ERR_INVALID_PARAMETER = 800110;
    public static final int ERR_NETWORK = 800120;
    public static final int ERR_MALFORMED_DATA = 800130;
    public static final int ERR_QUERY_IN_PROGRESS = 800170;
    public static final int ERR_REQUEST_FAILED = 800220;

    private final int code;

    public SendbirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public SendbirdException(String message) {
        this(message, ERR_REQUEST_FAILED);
    }

    public SendbirdException(Exception cause) {
        super(cause);
        this.code = ERR_REQUEST_FAILED;
    }

    public int getCode() {
        return code;
    }
}
