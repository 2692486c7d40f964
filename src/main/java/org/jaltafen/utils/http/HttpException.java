package org.jaltafen.utils.http;

/**
 * A failed request: the server's code and the message the app shows. toString is the message
 * alone, because receivers show e.toString() to the user.
 */
public class HttpException extends RuntimeException {

    private final int code;

    public HttpException(int code, String message) {
        super(message);
        // Unlike Throwable.toString, there is no class-name prefix, and a null message makes
        // toString return null.
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
