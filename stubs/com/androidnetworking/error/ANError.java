// Stand-in for the HTTP client's request error.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
