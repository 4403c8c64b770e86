// Replacement MySea backend (test stand-in for the app's own server): an error answered in the envelope.
package mysea.server;

/** Thrown by a handler; the server answers {"status":0,"result":{"error":message,"errorCode":code}}. */
public class ApiException extends RuntimeException {

    public static final int INVALID_TOKEN = 401;
    public static final int BAD_REQUEST = 400;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int CONFLICT = 409;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
