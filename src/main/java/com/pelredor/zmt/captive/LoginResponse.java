package com.pelredor.zmt.captive;

/**
 * Gson target for the login reply; only its token field is read.
 */
public class LoginResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
