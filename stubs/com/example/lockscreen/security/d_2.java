// Stand-in for the PIN lock screen library's result type posted by its view model.
package com.example.lockscreen.security;

public class d_2<T> extends SecurityResult<T> {
    public d_2(T result, Exception error) {
        super(result, error);
    }
}
