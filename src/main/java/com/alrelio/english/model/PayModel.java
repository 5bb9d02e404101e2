/*
 * Sends signed POST requests for coin, purchase and activation actions and reports each server
 * result code to a caller-supplied callback. Every public action picks a user id, stamps the
 * current time in milliseconds, and hashes the key prefix plus selected fields with MD5 into a
 * signature. It then queues the request on CallServer under its own code, from 10 to 17. One
 * shared listener routes each code to a handler, which passes on the JSON code field, or -100 when
 * the HTTP status is not 200. Callbacks are held in one field per action, so the most recent call
 * of an action receives every later reply of that type.
 */
package com.alrelio.english.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alrelio.english.Api.PayApi;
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
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.Date;

public class PayModel {
    // prefix of every request signature
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private static PayModel instance;
    private WeakReference<Context> context;
    /**
     * There is one callback slot per action. Each slot is overwritten by the matching public call
     * and read by its handler when the reply arrives, so overlapping calls of the same action both
     * report to the newest callback.
     */
    private onRateListener rateListener;
    private onShareListener shareListener;
    private onAwardListener awardListener;
    private onCoinListener coinListener;
    private onActiveListener activeListener;
    private onPurchaseListener purchaseListener;
    private onConsumeListener consumeListener;
    private onTryBookListener tryBookListener;

    public static PayModel getInstance() {
        if (instance == null) {
            synchronized (PayModel.class) {
                if (instance == null) {
                    instance = new PayModel();
                }
            }
        }
        return instance;
    }

    /**
     * Passes the application context to PayApi.init before any request is built, because the
     * endpoint fields are read afterwards.
     */
    public PayModel() {
        this.context = MyApplication.instance.getWeakReferenceContext();
        PayApi.init(context.get());
    }

    /**
     * Unlike OnlineParamModel, no priority is set here. Every request is bound to the single
     * shared listener, which switches on the what code.
     */
    private void request(int what, Request request) {
        request.addHeader("referer", "http://app-referer.example");
        CallServer.getInstance().add(what, request, listener);
    }

    private void setRateListener(onRateListener rateListener) {
        this.rateListener = rateListener;
    }

    /**
     * The signed text is the key, then timeStamp, then userId. With timeStamp 1000 and userId u1,
     * the MD5 input is the key followed by 1000u1. The server must build the same string, so the
     * order of the pieces matters.
     */
    public void rate(onRateListener rateListener) {
        setRateListener(rateListener);
        String url = PayApi.rate;
        String userId;
        // Uses the logged-in user's id when there is one, and the DeviceManager id otherwise.
        // Every action except purchase makes the same choice.
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null) {
            userId = DeviceManager.getInstance().getUserId();
        } else {
            userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        }
        // The one timestamp is both sent as a field and placed in the signature, so the two always
        // agree.
        long timeStamp = new Date().getTime();
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("timeStamp", timeStamp);
        request.add("userId", userId);
        request.add("signature", MD5Utils.getMd5(SIGN_KEY + timeStamp + userId));
        request(10, request);
    }

    private void setShareListener(onShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Uses the same fields and signature layout as rate; only the endpoint and code 11 differ.
     */
    public void share(onShareListener shareListener) {
        setShareListener(shareListener);
        String url = PayApi.share;
        String userId;
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null) {
            userId = DeviceManager.getInstance().getUserId();
        } else {
            userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        }
        long timeStamp = new Date().getTime();
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("timeStamp", timeStamp);
        request.add("userId", userId);
        request.add("signature", MD5Utils.getMd5(SIGN_KEY + timeStamp + userId));
        request(11, request);
    }

    private void setAwardListener(onAwardListener awardListener) {
        this.awardListener = awardListener;
    }

    /**
     * coin is both sent and appended last to the signed text. For example, timeStamp 1000, userId
     * u1 and coin 5 give the key followed by 1000u15.
     */
    public void award(int coin, onAwardListener awardListener) {
        setAwardListener(awardListener);
        String url = PayApi.award;
        String userId;
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null) {
            userId = DeviceManager.getInstance().getUserId();
        } else {
            userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        }
        long timeStamp = new Date().getTime();
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("timeStamp", timeStamp);
        request.add("userId", userId);
        request.add("coin", coin);
        request.add("signature", MD5Utils.getMd5(SIGN_KEY + timeStamp + userId + coin));
        request(12, request);
    }

    private void setCoinListener(onCoinListener coinListener) {
        this.coinListener = coinListener;
    }

    /**
     * The signed order here is timeStamp, orderId, userId, which differs from the order in which
     * the fields are added. A code 0 reply also updates the stored coin count in onCoinFinish.
     */
    public void coin(String orderId, onCoinListener coinListener) {
        setCoinListener(coinListener);
        String url = PayApi.coin;
        String userId;
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null) {
            userId = DeviceManager.getInstance().getUserId();
        } else {
            userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        }
        long timeStamp = new Date().getTime();
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("timeStamp", timeStamp);
        request.add("orderId", orderId);
        request.add("userId", userId);
        request.add("signature", MD5Utils.getMd5(SIGN_KEY + timeStamp + orderId + userId));
        request(13, request);
    }

    private void setActiveListener(onActiveListener activeListener) {
        this.activeListener = activeListener;
    }

    /**
     * Sends a fixed subjectId of 3 and the phone number read from AppStateManager. The signed text
     * ends with orderId, userId, phone and then 3. The 3 is appended as the character 3 because
     * the whole expression is string concatenation.
     */
    public void active(String orderId, onActiveListener activeListener) {
        setActiveListener(activeListener);
        String url = PayApi.active;
        String userId;
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null) {
            userId = DeviceManager.getInstance().getUserId();
        } else {
            userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        }
        String phone = AppStateManager.getInstance().getPhone();
        long timeStamp = new Date().getTime();
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("timeStamp", timeStamp);
        request.add("userId", userId);
        request.add("orderId", orderId);
        request.add("subjectId", 3);
        request.add("phoneNumber", phone);
        request.add("signature", MD5Utils.getMd5(SIGN_KEY + timeStamp + orderId + userId + phone + 3));
        request(14, request);
    }

    private void setPurchaseListener(onPurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    /**
     * Takes the user id from the logged-in user only, with no device-id fallback. cost is sent,
     * but the signature covers only timeStamp, userId and courseId.
     */
    public void purchase(String courseId, int payCoin, onPurchaseListener purchaseListener) {
        setPurchaseListener(purchaseListener);
        String url = PayApi.purchase;
        String userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        long timeStamp = new Date().getTime();
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("userId", userId);
        request.add("courseId", courseId);
        request.add("cost", payCoin);
        request.add("timeStamp", timeStamp);
        request.add("signature", MD5Utils.getMd5(SIGN_KEY + timeStamp + userId + courseId));
        request(15, request);
    }

    private void setConsumeListener(onConsumeListener consumeListener) {
        this.consumeListener = consumeListener;
    }

    /**
     * cost carries the coin amount but is not in the signed text, which is just timeStamp followed
     * by userId.
     */
    public void consume(int coin, onConsumeListener consumeListener) {
        setConsumeListener(consumeListener);
        String url = PayApi.consume;
        String userId;
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null) {
            userId = DeviceManager.getInstance().getUserId();
        } else {
            userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        }
        long timeStamp = new Date().getTime();
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("userId", userId);
        request.add("cost", coin);
        request.add("timeStamp", timeStamp);
        request.add("signature", MD5Utils.getMd5(SIGN_KEY + timeStamp + userId));
        request(16, request);
    }

    private void setTryBookListener(onTryBookListener tryBookListener) {
        this.tryBookListener = tryBookListener;
    }

    /**
     * Sends only userId, timeStamp and the same key-timeStamp-userId signature as rate, under code
     * 17.
     */
    public void tryBook(onTryBookListener tryBookListener) {
        setTryBookListener(tryBookListener);
        String url = PayApi.tryBook;
        String userId;
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() == null) {
            userId = DeviceManager.getInstance().getUserId();
        } else {
            userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        }
        long timeStamp = new Date().getTime();
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("userId", userId);
        request.add("timeStamp", timeStamp);
        request.add("signature", MD5Utils.getMd5(SIGN_KEY + timeStamp + userId));
        request(17, request);
    }

    private OnResponseListener listener = new OnResponseListener() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response response) {
            // These cases must stay in step with the codes passed to request in each action. A
            // code not listed here is silently ignored.
            switch (what) {
                case 10:
                    onRateFinish(response);
                    break;
                case 11:
                    onShareFinish(response);
                    break;
                case 12:
                    onAwardFinish(response);
                    break;
                case 13:
                    onCoinFinish(response);
                    break;
                case 14:
                    onActiveFinish(response);
                    break;
                case 15:
                    onPurchaseFinish(response);
                    break;
                case 16:
                    onConsumeFinish(response);
                    break;
                case 17:
                    onTryBookFinish(response);
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response response) {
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
     * This is the pattern shared by all eight handlers. HTTP 200 passes the JSON code field on,
     * and any other status passes -100. A body fastjson cannot parse, a missing code field (null
     * unboxed to int) or an unset callback throws, and the catch only prints the stack trace, so
     * the callback is not called.
     */
    private void onRateFinish(Response response) {
        try {
            if (HttpURLConnection.HTTP_OK == response.getHeaders().getResponseCode()) {
                int code = JSON.parseObject(response.get().toString()).getInteger("code");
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
            if (HttpURLConnection.HTTP_OK == response.getHeaders().getResponseCode()) {
                int code = JSON.parseObject(response.get().toString()).getInteger("code");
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
            if (HttpURLConnection.HTTP_OK == response.getHeaders().getResponseCode()) {
                int code = JSON.parseObject(response.get().toString()).getInteger("code");
                awardListener.onCompleted(code);
            } else {
                awardListener.onCompleted(-100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On code 0, the returned coin balance is saved through AppStateManager before the callback
     * runs, so the callback can read the new value. Any other code leaves the stored balance
     * unchanged.
     */
    private void onCoinFinish(Response response) {
        try {
            if (HttpURLConnection.HTTP_OK == response.getHeaders().getResponseCode()) {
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
     * On code 0, the user object from the reply replaces the stored login user. The current login
     * status flag is read first and written back unchanged.
     */
    private void onActiveFinish(Response response) {
        try {
            if (HttpURLConnection.HTTP_OK == response.getHeaders().getResponseCode()) {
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

    private void onPurchaseFinish(Response response) {
        try {
            if (HttpURLConnection.HTTP_OK == response.getHeaders().getResponseCode()) {
                int code = JSON.parseObject(response.get().toString()).getInteger("code");
                purchaseListener.onCompleted(code);
            } else {
                purchaseListener.onCompleted(-100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onConsumeFinish(Response response) {
        try {
            if (HttpURLConnection.HTTP_OK == response.getHeaders().getResponseCode()) {
                int code = JSON.parseObject(response.get().toString()).getInteger("code");
                consumeListener.onCompleted(code);
            } else {
                consumeListener.onCompleted(-100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTryBookFinish(Response response) {
        try {
            if (HttpURLConnection.HTTP_OK == response.getHeaders().getResponseCode()) {
                int code = JSON.parseObject(response.get().toString()).getInteger("code");
                tryBookListener.onCompleted(code);
            } else {
                tryBookListener.onCompleted(-100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike OnlineParamModel, the toasts here use the application's current context rather than
     * the weak reference held in the field.
     */
    private Context getContext() {
        return MyApplication.instance.getContext();
    }

    /**
     * Each action has its own single-method callback. Its code argument is the server's code
     * field, or -100 for a non-200 HTTP status.
     */
    public interface onRateListener {
        void onCompleted(int code);
    }

    public interface onShareListener {
        void onCompleted(int code);
    }

    public interface onAwardListener {
        void onCompleted(int code);
    }

    public interface onCoinListener {
        void onCompleted(int code);
    }

    public interface onActiveListener {
        void onCompleted(int code);
    }

    public interface onPurchaseListener {
        void onCompleted(int code);
    }

    public interface onConsumeListener {
        void onCompleted(int code);
    }

    public interface onTryBookListener {
        void onCompleted(int code);
    }
}
