package com.zenlalia.classes.constants;

public final class BackendErrorCodes {
    private BackendErrorCodes() {
    }

    /**
     * Compare numeric error codes from backend responses against this value.
     */
    public static final int ERROR_NO_COMMERCIAL_CREDIT = 2005;
}
