// Stand-in for Google UMP's FormError: why consent information or a form could not be had.
package consent;

public final class FormError {
    public static final int INTERNAL_ERROR = 1;

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
