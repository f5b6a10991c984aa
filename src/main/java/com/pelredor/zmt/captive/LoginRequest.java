/*
 * Describes the account login call: a POST to the account path whose JSON body holds the user and
 * password given to the constructor.
 */
package com.pelredor.zmt.captive;

import java.util.HashMap;

//        账号登录
//        使用用户名和密码登录
//        URL： http://host:port/account
//        Method： POST
//        参数：
//        user : 用户名
//        password : 密码

public final class LoginRequest extends ApiRequest {

    private String username;
    private String password;

    /**
     * Values are stored as given and read only when create() calls getParams.
     */
    public LoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public final String getPath() {
        return "account";
    }

    @Override
    public final HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user", username);
        params.put("password", password);
        return params;
    }
}
