/*
 * Sends the user account requests (VIP check, rate, share, moment, award, coin, activation,
 * purchase) through the shared CallServer queue and routes each reply back to the caller. Each
 * request carries an integer tag, and the one shared response listener dispatches on that tag to a
 * handler. That handler parses the JSON "code" and passes it to the listener stored by the
 * originating call. Because each call overwrites its listener field before queuing, two pending
 * calls of the same kind both report to the newer listener. POST calls sign their fields with an
 * MD5 over a salt, the timestamp and call-specific values in a fixed order. Network failures only
 * show a toast, and the caller's listener is not called.
 */
package com.alrelio.english.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alrelio.english.Api.UserApi;
import com.alrelio.english.MyApplication;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.utils.MD5Utils;
import com.alrelio.english.utils.Manager.DeviceManager;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.http.CallServer;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.lang.ref.WeakReference;
import java.net.ProtocolException;
import java.util.Date;
import java.util.Map;

public class UserModel implements UserApi.Api {

    /**
     * Lazily created singleton, guarded by double-checked locking in getInstance.
     */
    private static UserModel instance;
    private WeakReference<Context> context;
    /**
     * Cached login user returned by getUser; refreshed from AppStateManager when it is null or
     * belongs to another logged-in user.
     */
    private LocalUser user;

    public static UserModel getInstance() {
        if (instance == null) {
            synchronized (UserModel.class) {
                if (instance == null)
                    instance = new UserModel();
            }
        }
        return instance;
    }

    /**
     * UserApi is initialised with the application context before any request URL is read from it.
     */
    public UserModel() {
        context = MyApplication.instance.getWeakReferenceContext();
        UserApi.init(context.get());
    }

    /**
     * One listener serves every request; the "what" tag is the only thing that tells replies
     * apart.
     */
    private OnResponseListener listener = new OnResponseListener() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response response) {
            // Tags: 19 VIP check, 20 rate, 21 share and moment, 22 award, 23 coin, 24 active, 25
            // purchase. Any other tag is ignored.
            switch (what) {
                case 19:
                    onCheckVip(response);
                    break;
                case 20:
                    onRateFinish(response);
                    break;
                case 21:
                    onShareFinish(response);
                    break;
                case 22:
                    onAwardFinish(response);
                    break;
                case 23:
                    onCoinFinish(response);
                    break;
                case 24:
                    onActiveFinish(response);
                    break;
                case 25:
                    onPurchaseFinish(response);
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response response) {
            // The first matching exception type picks the toast text. Anything unmatched falls to
            // the generic message.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {
                Toast.show(getContext(), "网络不太好哦～");
            } else if (exception instanceof TimeoutError) {
                Toast.show(getContext(), "请求超时，请重试～");
            } else if (exception instanceof UnKnownHostError) {
                Toast.show(getContext(), "服务器丢失啦～");
            } else if (exception instanceof URLError) {
                Toast.show(getContext(), "地址有错～");
            } else if (exception instanceof NotFoundCacheError) {
                Toast.show(getContext(), "网络缓存出错啦～");
            } else if (exception instanceof ProtocolException) {
                Toast.show(getContext(), "网有问题啦～");
            } else if (exception instanceof ParseError) {
                Toast.show(getContext(), "解析出错啦～");
            } else {
                Toast.show(getContext(), "网络错误啦～");
            }
        }

        @Override
        public void onFinish(int what) {
        }
    };

    /**
     * Every outgoing request gets the same referer header before it is queued with the shared
     * listener.
     */
    private void request(int what, Request<String> request) {
        request.addHeader("referer", "http://referer.example");
        CallServer.getInstance().add(what, request, listener);
    }

    /**
     * Prefers the stored new-user id and falls back to the device id when that id is null, empty,
     * or the literal text "null".
     */
    public String getUserId() {
        String userId = AppStateManager.getInstance().getNewUserId();
        if (userId == null || userId.equals("null") || userId.equals("")) {
            userId = DeviceManager.getInstance().getUserId();
        }
        return userId;
    }

    private OnCheckedListener onCheckedListener;

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    @Override
    public void checkVip(String userId, OnCheckedListener listener) {
        setOnCheckedListener(listener);
        Request<String> request = NoHttp.createStringRequest(UserApi.checkVip + userId, RequestMethod.GET);
        request(19, request);
    }

    private onRateListener rateListener;

    private void setRateListener(onRateListener rateListener) {
        this.rateListener = rateListener;
    }


    /**
     * The reply is reported to rateListener with tag 20. The user id is the login user's id when
     * one exists, otherwise the device id. The same rule is used by every signed call below.
     */
    public void rate(onRateListener listener) {
        setRateListener(listener);
        String url = UserApi.rate;
        String userId;
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null) {
            userId = DeviceManager.getInstance().getUserId();
        } else {
            userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        }
        long time = new Date().getTime();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        StringBuilder parm = new StringBuilder();
        // Signature input order is salt, timestamp, user id. For timestamp 1000 and user "u1", the
        // MD5 is taken over the salt followed by "1000u1". The server-side check depends on this
        // exact order.
        parm.append("SIGN_SALT_PLACEHOLDER").append(time).append(userId);

        request.add("timeStamp", time);
        request.add("userId", userId);
        request.add("signature", MD5Utils.getMd5(parm.toString()));
        request(20, request);
    }


    /**
     * The cached user is kept unless it is null, or a user is logged in whose id differs from it.
     */
    public LocalUser getUser() {
        if (user == null) {
            user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        } else if (AppStateManager.getInstance().getLoginStatus().isStatus() && !user.getUserId().equals(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId())) {
            user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        }
        if (user == null) {
            // When no user is known, asks ProfileModel to check. Code "0" reloads the login user,
            // "40001" clears the field, and any other code leaves it as is. The method returns
            // whatever the field holds once checkUser returns, so a later callback only affects
            // later calls.
            ProfileModel.getInstance().checkUser(new ProfileModel.onCheckUserListener() {
                @Override
                public void onCompleted(String userObj, boolean isNewUser) {
                    switch (userObj) {
                        case "0":
                            user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                            break;
                        case "40001":
                            user = null;
                            break;
                    }
                }
            });
        }
        return user;
    }

    private onShareListener shareListener;

    private void setShareListener(onShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Signed like rate and tagged 21, so its reply goes to shareListener.
     */
    public void share(onShareListener listener) {
        setShareListener(listener);
        String url = UserApi.share;
        String userId;
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null) {
            userId = DeviceManager.getInstance().getUserId();
        } else {
            userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        }
        long time = new Date().getTime();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        StringBuilder parm = new StringBuilder();
        parm.append("SIGN_SALT_PLACEHOLDER").append(time).append(userId);

        request.add("timeStamp", time);
        request.add("userId", userId);
        request.add("signature", MD5Utils.getMd5(parm.toString()));
        request(21, request);
    }

    /**
     * Identical to share except for the URL. It shares tag 21 and shareListener, so replies to
     * share and moment cannot be told apart.
     */
    public void moment(onShareListener listener) {
        setShareListener(listener);
        String url = UserApi.moment;
        String userId;
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null) {
            userId = DeviceManager.getInstance().getUserId();
        } else {
            userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        }
        long time = new Date().getTime();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        StringBuilder parm = new StringBuilder();
        parm.append("SIGN_SALT_PLACEHOLDER").append(time).append(userId);

        request.add("timeStamp", time);
        request.add("userId", userId);
        request.add("signature", MD5Utils.getMd5(parm.toString()));
        request(21, request);
    }

    private onAwardListener awardListener;

    private void setAwardListener(onAwardListener awardListener) {
        this.awardListener = awardListener;
    }

    /**
     * The coin amount is both sent and appended to the signature after the user id.
     */
    public void award(int coin, onAwardListener listener) {
        setAwardListener(listener);
        String url = UserApi.award;
        String userId;
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null) {
            userId = DeviceManager.getInstance().getUserId();
        } else {
            userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        }
        long time = new Date().getTime();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        StringBuilder parm = new StringBuilder();
        // Signature order: salt, timestamp, user id, coin. For example time 1000, user "u1", coin
        // 5 gives the salt followed by "1000u15".
        parm.append("SIGN_SALT_PLACEHOLDER").append(time).append(userId).append(coin);

        request.add("timeStamp", time);
        request.add("userId", userId);
        request.add("coin", coin);
        request.add("signature", MD5Utils.getMd5(parm.toString()));
        request(22, request);
    }

    private onCoinListener coinListener;

    private void setCoinListener(onCoinListener coinListener) {
        this.coinListener = coinListener;
    }

    /**
     * Tagged 23; on success the handler also stores the returned coin balance.
     */
    public void coin(String orderId, onCoinListener listener) {
        setCoinListener(listener);
        String url = UserApi.coin;
        String userId;
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null) {
            userId = DeviceManager.getInstance().getUserId();
        } else {
            userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        }
        long time = new Date().getTime();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        StringBuilder parm = new StringBuilder();
        // In the signature the order id comes before the user id, unlike the order in which the
        // form fields are added.
        parm.append("SIGN_SALT_PLACEHOLDER").append(time).append(orderId).append(userId);

        request.add("timeStamp", time);
        request.add("orderId", orderId);
        request.add("userId", userId);
        request.add("signature", MD5Utils.getMd5(parm.toString()));
        request(23, request);
    }

    private onActiveListener activeListener;

    private void setActiveListener(onActiveListener activeListener) {
        this.activeListener = activeListener;
    }

    /**
     * Sends the stored phone number and a fixed subject id of 3; the reply is tagged 24.
     */
    public void active(String orderId, onActiveListener listener) {
        setActiveListener(listener);
        String url = UserApi.active;
        String userId;
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null) {
            userId = DeviceManager.getInstance().getUserId();
        } else {
            userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        }
        String phoneNumber = AppStateManager.getInstance().getPhone();
        long time = new Date().getTime();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        int subjectId = 3;
        StringBuilder parm = new StringBuilder();
        // Signature order: salt, timestamp, order id, user id, phone number, subject id.
        parm.append("SIGN_SALT_PLACEHOLDER").append(time).append(orderId).append(userId).append(phoneNumber).append(subjectId);

        request.add("timeStamp", time);
        request.add("userId", userId);
        request.add("orderId", orderId);
        request.add("subjectId", subjectId);
        request.add("phoneNumber", phoneNumber);
        request.add("signature", MD5Utils.getMd5(parm.toString()));

        request(24, request);
    }

    private onPurchaseListener purchaseListener;

    private void setPurchaseListener(onPurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    /**
     * cost is sent as a field but is not part of the signature; only the user id and course id are
     * signed after the timestamp.
     */
    public void purchase(String courseId, int cost, onPurchaseListener listener) {
        setPurchaseListener(listener);
        String url = UserApi.purchase;
        String userId;
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null) {
            userId = DeviceManager.getInstance().getUserId();
        } else {
            userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        }
        long time = new Date().getTime();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        StringBuilder parm = new StringBuilder();
        parm.append("SIGN_SALT_PLACEHOLDER").append(time).append(userId).append(courseId);

        request.add("userId", userId);
        request.add("courseId", courseId);
        request.add("cost", cost);
        request.add("timeStamp", time);
        request.add("signature", MD5Utils.getMd5(parm.toString()));
        request(25, request);
    }

    /**
     * Unlike the other handlers, this one does not check the HTTP status. A JSON parse error shows
     * a toast instead of calling the listener.
     */
    private void onCheckVip(Response response) {
        try {
            JSONObject object = JSON.parseObject((String) response.get());
            int code = object.getInteger("code");
            if (onCheckedListener != null) {
                onCheckedListener.onChecked(code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.show(getContext(), "网络异常，请联系客服试试");
        }
    }

    /**
     * HTTP 200 passes the server's "code" to the listener. Any other status passes -100. If
     * parsing throws, the listener is not called and only the stack trace is printed.
     */
    private void onRateFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject object = JSON.parseObject(response.get().toString());
                int code = object.getInteger("code");
                rateListener.onCompleted(code);
            } else {
                rateListener.onCompleted(-100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onShareFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject object = JSON.parseObject(response.get().toString());
                int code = object.getInteger("code");
                shareListener.onCompleted(code);
            } else {
                shareListener.onCompleted(-100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onAwardFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject object = JSON.parseObject(response.get().toString());
                int code = object.getInteger("code");
                awardListener.onCompleted(code);
            } else {
                awardListener.onCompleted(-100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On code 0 the returned "coin" balance is saved to AppStateManager before the listener runs,
     * so the listener can read the new balance.
     */
    private void onCoinFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject object = JSON.parseObject(response.get().toString());
                int code = object.getInteger("code");
                if (code == 0) {
                    int coin = object.getInteger("coin");
                    AppStateManager.getInstance().setCoin(coin);
                }
                coinListener.onCompleted(code);
            } else {
                coinListener.onCompleted(-100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On code 0 the "user" object in the reply replaces the stored login user, keeping the current
     * login status flag.
     */
    private void onActiveFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject object = JSON.parseObject(response.get().toString());
                int code = object.getInteger("code");
                if (code == 0) {
                    LocalUser user = object.getObject("user", LocalUser.class);
                    AppStateManager.getInstance().setLoginStatus(AppStateManager.getInstance().getLoginStatus().isStatus(), user);
                }
                activeListener.onCompleted(code);
            } else {
                activeListener.onCompleted(-100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same status and code rules as the rate handler.
     */
    private void onPurchaseFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject object = JSON.parseObject(response.get().toString());
                int code = object.getInteger("code");
                purchaseListener.onCompleted(code);
            } else {
                purchaseListener.onCompleted(-100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the context from the application each time instead of through the weak reference.
     */
    private Context getContext() {
        return MyApplication.instance.getContext();
    }

    /**
     * Changes the given map in place: each null value becomes the string "null". The same map is
     * returned. Replacing values of existing keys does not change the map's structure during
     * iteration.
     */
    private Map<String, String> checkParam(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                map.put(entry.getKey(), "null");
            }
        }
        return map;
    }

    /**
     * responseCode is the server's "code" on HTTP 200, or -100 for any other status. The same
     * applies to the listener interfaces below.
     */
    public interface onRateListener {
        void onCompleted(int responseCode);
    }

    public interface onShareListener {
        void onCompleted(int responseCode);
    }

    public interface onAwardListener {
        void onCompleted(int responseCode);
    }

    public interface onCoinListener {
        void onCompleted(int responseCode);
    }

    public interface onActiveListener {
        void onCompleted(int responseCode);
    }

    public interface onPurchaseListener {
        void onCompleted(int responseCode);
    }

    /**
     * code is the server's "code" from the VIP check reply.
     */
    public interface OnCheckedListener {
        void onChecked(int code);
    }
}
