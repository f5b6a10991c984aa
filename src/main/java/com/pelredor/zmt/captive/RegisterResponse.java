package com.pelredor.zmt.captive;

/**
 * Gson target for the register reply; user and password are saved as the new credentials.
 */
public class RegisterResponse {
    private String user;
    private String password;

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }
}
