/*
 * Describes the register call: a POST to the register path carrying the device id as uuid and a
 * fixed mask value.
 */
package com.pelredor.zmt.captive;

import com.pelredor.zmt.common.AppContext;
import com.zalvarel.library.util.AppUtils;

import java.util.HashMap;

//        注册
//        URL： http://host:port/register
//        Method： POST
//        参数：
//        uuid
//        mask

public final class RegisterRequest extends ApiRequest {

    @Override
    public final String getPath() {
        return "register";
    }

    @Override
    public final HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Read through AppContext.context, not the LoginManager context, each time the params are
        // built.
        String uuid = AppUtils.getDeviceId(AppContext.context);
        params.put("uuid", uuid);
        params.put("mask", "64");
        return params;
    }
}
