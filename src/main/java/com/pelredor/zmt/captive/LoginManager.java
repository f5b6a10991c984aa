/*
 * Checks on a background thread whether stored credentials exist, then hands the result to a
 * subclass, which uses autoLogin, login or register to get the device online. Credentials and the
 * token live in AppUtils settings under BD_USER, BD_PASSWORD and BD_USER_TOKEN, and the last login
 * time lives in the NASHA_PLATFORM preferences. login fills in the token and the time, and
 * register fills in the user and password. Every outcome goes to the optional LoginCallback and is
 * also posted to EventBus as a ConnectStatus, with 1 on success paths and 3 on failure paths.
 * start2 must run first, because it sets the context the other methods read.
 */
package com.pelredor.zmt.captive;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pelredor.zmt.event.ConnectStatus;
import com.zalvarel.library.util.AppUtils;
import com.zalvarel.library.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public abstract class LoginManager {

    /**
     * 86,400,000 ms, one day; a token younger than this is reused without contacting the server.
     */
    private static long LOGIN_VALID_MS = 24 * 60 * 60 * 1000;

    private String TAG = getClass().getSimpleName();
    /**
     * Null until start2 sets it, and every setting read or write goes through it.
     */
    protected Context context;

    /**
     * Both hooks run on the thread that start2 starts, not on the caller's thread.
     */
    protected abstract void onNoCredentials(LoginCallback callback);
    protected abstract void onCredentials(String username, String password, LoginCallback callback);

    public final void start2(final Context context, final LoginCallback callback) {
        this.context = context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty username or password counts as having no credentials.
                if (!hasCredentials()) {
                    onNoCredentials(callback);
                } else {
                    String username = AppUtils.getSetting(context, "BD_USER", "");
                    String password = AppUtils.getSetting(context, "BD_PASSWORD", "");
                    onCredentials(username, password, callback);
                }
            }
        }).start();
    }


    public final boolean hasCredentials() {
        String name = getUsername();
        String pass = getPassword();
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(pass);
    }

    protected final String getUsername() {
        return AppUtils.getSetting(context, "BD_USER", "");

    }

    protected final String getPassword() {
        return AppUtils.getSetting(context, "BD_PASSWORD", "");
    }

    protected final void autoLogin(String username, String password, LoginCallback callback) {
        String bdToken = AppUtils.getSetting(context, "BD_USER_TOKEN", "");
        // Three cases. If all three values are present, the token's age is checked. If the token
        // is missing but both credentials are present, login runs. If the username or password is
        // empty, nothing runs and the callback is never called.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(bdToken)) {
            SharedPreferences preferences = context.getSharedPreferences("NASHA_PLATFORM",
                    Context.MODE_PRIVATE);
            long loginTime = preferences.getLong("LOGIN_TIME_KEY", 0L);
            long currentTime = System.currentTimeMillis();
            // Example: a login stored at T and checked at T + 3,600,000 ms gives 3,600,000 <
            // 86,400,000, so the token is reused. A missing LOGIN_TIME_KEY reads as 0, which
            // exceeds the limit for any current clock and forces a login.
            boolean isTimeOut = (currentTime - loginTime) > LOGIN_VALID_MS;
            if (!isTimeOut) {
                if (callback != null) {
                    callback.onSuccess();
                }
                EventBus.getDefault().post(new ConnectStatus(1));
            } else {
                login(username, password, callback);
            }
        } else if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && TextUtils.isEmpty(bdToken)) {
            login(username, password, callback);
        }
    }

    protected final void login(String username, String password,
                               final LoginCallback callback) {
        LogUtils.info(">>>>>>>>>>>>loginRequest start>>>>>>>>>>>>");
        ApiRequest loginRequest = new LoginRequest(username, password);

        // The request is tagged LoginRequest, so create() cancels any earlier login still queued.
        RequestQueueManager.getInstance().add(ApiRequest.create(Request.Method.POST, loginRequest,
                new DefaultResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            super.onResponse(response);
                            // Gson fills the private token field from the JSON key token, and a
                            // body without that key gives a null token.
                            LoginResponse loginResponse = new Gson().fromJson(response.toString(), LoginResponse.class);
                            // Token and timestamp are stored before the callback runs, so a
                            // following autoLogin sees a fresh login.
                            AppUtils.putSetting(context, "BD_USER_TOKEN", loginResponse.getToken());
                            context.getSharedPreferences("NASHA_PLATFORM", Context.MODE_PRIVATE).edit()
                                    .putLong("LOGIN_TIME_KEY", System.currentTimeMillis()).apply();
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            EventBus.getDefault().post(new ConnectStatus(1));
                            // Any exception above, including one thrown by callback.onSuccess,
                            // skips this return and runs the failure path below.
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (callback != null) {
                            callback.onFailure("loginRequest Exception:" + response.toString());
                        }
                        LogUtils.info(">>>>>>>>>>>>loginRequest Exception>>>>>>>>>>>>");
                        EventBus.getDefault().post(new ConnectStatus(3));
                    }
                },
                new DefaultErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        // Only an HTTP 403 leads to register. Timeouts and connection errors have
                        // no networkResponse and take the failure path.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 403) {
                            // register reports the final outcome to the same callback, so this
                            // branch does not call it.
                            register(callback);
                        } else {
                            LogUtils.debug("loginRequest:" + error.toString());
                            if (callback != null) {
                                callback.onFailure("loginRequest onErrorResponse:" + error.toString());
                            }
                            LogUtils.info(">>>>>>>>>>>>loginRequest Exception>>>>>>>>>>>>");
                            EventBus.getDefault().post(new ConnectStatus(3));
                        }
                    }
                })
        );
    }

    protected final void register(final LoginCallback callback){
        // RegisterRequest.getParams reads the device id again as its uuid parameter. An empty id
        // stops here without any network request.
        String uuid = AppUtils.getDeviceId(context);
        if (TextUtils.isEmpty(uuid)) {
            if (callback != null) {
                callback.onFailure("register Exception null uuid:");
            }
            LogUtils.info(">>>>>>>>>>>>register Exception null uuid>>>>>>>>>>>>");
            EventBus.getDefault().post(new ConnectStatus(3));
            return;
        }
        LogUtils.info(">>>>>>>>>>>>register start>>>>>>>>>>>>");
        ApiRequest registerRequest = new RegisterRequest();
        RequestQueueManager.getInstance().add(ApiRequest.create(Request.Method.POST, registerRequest, new DefaultResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            super.onResponse(response);
                            LogUtils.debug(response.toString());
                            RegisterResponse registerResponse = new Gson().fromJson(response.toString(), RegisterResponse.class);
                            // Only user and password are saved, with no token or login time, so a
                            // later autoLogin finds an empty token and calls login.
                            AppUtils.putSetting(context, "BD_USER", registerResponse.getUser());
                            AppUtils.putSetting(context, "BD_PASSWORD", registerResponse.getPassword());
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            EventBus.getDefault().post(new ConnectStatus(1));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (callback != null) {
                            callback.onFailure("register Exception:" + response.toString());
                        }
                        LogUtils.info(">>>>>>>>>>>>register fail>>>>>>>>>>>>" + response.toString());
                        EventBus.getDefault().post(new ConnectStatus(3));
                    }
                },
                new DefaultErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        if (callback != null) {
                            callback.onFailure("register onErrorResponse:" + error.toString());
                        }
                        LogUtils.info(">>>>>>>>>>>>register fail>>>>>>>>>>>>");
                        EventBus.getDefault().post(new ConnectStatus(3));
                    }
                })
        );
    }
}
