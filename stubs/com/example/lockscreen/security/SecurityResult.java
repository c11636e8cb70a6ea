// Stand-in for the PIN lock screen library's result wrapper (a value or an error).
package com.example.lockscreen.security;

public class SecurityResult<T> {
    private final T result;
    private final Exception error;

    public SecurityResult(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    /** The value; meaningful only when getError() is null. */
    public T getResult() {
        return result;
    }

    /** Why the value could not be had, or null on success. */
    public Exception getError() {
        return error;
    }
}
