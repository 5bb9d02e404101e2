/*
 * Account and login layer for the app, kept as one shared instance: it builds NoHttp string
 * requests for user checks, login, registration, passwords, profile edits, feedback, member cards
 * and deeplinks. Each request is tagged with a numeric what code and sent through one shared
 * OnResponseListener, which routes the response to a matching finish handler. Each public request
 * method first stores its caller's callback in a dedicated field. The finish handler then parses
 * the JSON code, updates AppStateManager when the call changes login state, and hands the code to
 * that stored callback, using -100 for non-200 or unparsable responses. A second group drives
 * login on screen: online switches decide between the one-key login SDK page and AccountActivity,
 * and flashLogin completes the SDK path. The rest shows permission explanation dialogs, launches a
 * WeChat mini program and records the current study part.
 */
package com.alrelio.english.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.alrelio.english.Api.AccountApi;
import com.alrelio.english.Api.UserApi;
import com.alrelio.english.MyApplication;
import com.alrelio.english.activity.MainActivity;
import com.alrelio.english.activity.PermissionSpecificationActivity;
import com.alrelio.english.activity.dialog.PermissionDialog;
import com.alrelio.english.activity.dialog.PermissionSecondDialog;
import com.alrelio.english.activity.login.AccountActivity;
import com.alrelio.english.activity.login.ForgetPasswordActivity;
import com.alrelio.english.activity.login.IdentityNewActivity;
import com.alrelio.english.activity.recite_words.message.SyncDataEvent;
import com.alrelio.english.base.LoadDataListener;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.bean.MemberCardActiveVO;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.msg.LoginSuccessEvent;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.syncstudy.message.RefreshEvent;
import com.alrelio.english.utils.ActivityUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.MD5Utils;
import com.alrelio.english.utils.Manager.DeviceManager;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.PermissionUtils;
import com.alrelio.english.utils.ShanYanConfigUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.utils.http.CallServer;
import com.alrelio.english.view.LoadingDialog;
import com.alrelio.english.view.RemindDialog;
import com.garneno.brushquestionhelper.helper.UserRecordCallHelper;
import com.garneno.brushquestionhelper.model.progress.CurrentStudyPart;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.Priority;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProfileModel {
    /**
     * Created lazily by getInstance; the constructor reads MyApplication.instance, so the
     * application object must exist before the first call.
     */
    private static ProfileModel instance;
    /**
     * One slot per request kind, shared by every caller because the model is a singleton. Each
     * public request method overwrites its slot before sending, and the finish handler reads the
     * slot when the response arrives. If two calls of the same kind overlap, the second callback
     * replaces the first, so both responses reach the newer one.
     */
    private onCheckUserListener checkUserListener;
    private onLoginListener loginListener;
    private onCheckLoginLister checkLoginLister;
    private onEditNickNameListener editNickNameListener;
    private onGetCodeListener getCodeListener;
    private onModifyPasswordListener modifyPasswordListener;
    private onForgetPasswordListener forgetPasswordListener;
    private onDeleteAccountListener deleteAccountListener;
    private onThirdPartyLoginListener thirdPartyLoginListener;
    private onModifyStatusListener modifyStatusListener;
    private onModifyUserDetailListener modifyUserDetailListener;
    private onCheckRegisterListener checkRegisterListener;
    private onFeedbackListener feedbackListener;
    private onConfirmAccountListener confirmAccountListener;
    private onFlashLoginListener flashLoginListener;
    private onModifyAreaListener modifyAreaListener;
    private onMemberCardActiveListener mMemberCardActiveListener;
    private onRegisterListener registerListener;
    private onCheckCodeListener checkCodeListener;
    private onQueryDeeplinkListener onQueryDeeplinkListener;
    private boolean isCreating;
    /**
     * Weak reference to the application context, taken once in the constructor;
     * queryXIAOMIDeeplink reads the package name from it.
     */
    private WeakReference<Context> context;
    /**
     * Set only by toLogin(Activity, int, List) and thirdPartyLoginListener. onFalshLoginFinish
     * passes it to CouponUtils, so a flash login started from another entry point uses whichever
     * activity those two methods stored last, or null if neither has run.
     */
    private Activity activity;
    /**
     * A single list object reused across calls: toLogin clears it and copies the caller's entries
     * in, and a successful flash login hands it to CouponUtils. Later changes to the caller's own
     * list don't reach it.
     */
    private List<EnglishWordStatus> englishWordStatusList = new ArrayList<>();

    /**
     * Checks for an instance, then checks again under the class lock, so concurrent first calls
     * create only one model. Every request method and callback slot is therefore shared by all
     * screens.
     */
    public static ProfileModel getInstance() {
        if (instance == null) {
            synchronized (ProfileModel.class) {
                if (instance == null) {
                    instance = new ProfileModel();
                }
            }
        }
        return instance;
    }

    /**
     * AccountApi is initialised here with the application context, so it is ready before any
     * request method builds a URL from its fields.
     */
    public ProfileModel() {
        context = MyApplication.instance.getWeakReferenceContext();
        AccountApi.init(context.get());
    }


    /**
     * Last user set by getUser's check callback or by a code-0 third-party login. It is assigned
     * separately from AppStateManager's login user and is not kept in sync with it.
     */
    private LocalUser user;

    /**
     * Starts a 301 user check and returns the field at once. Because the check is asynchronous,
     * the value returned is whatever an earlier check or third-party login left there. When the
     * response arrives, code 0 copies AppStateManager's login user (already refreshed by
     * onCheckUserFinish), 40001 sets null, and any other code leaves the field alone. Calling this
     * also replaces any checkUser callback still waiting.
     */
    public LocalUser getUser() {
        checkUser(new onCheckUserListener() {
            @Override
            public void onCompleted(String code, boolean isBound) {
                switch (code) {
                    case "0":
                        user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                        break;
                    case "40001":
                        user = null;
                        break;
                    default:
                        break;
                }
            }
        });
        return user;
    }

    /**
     * The single response listener for every request made through request(). The what code chosen
     * by each request method selects the finish handler below; a code with no case is logged and
     * ignored.
     */
    private OnResponseListener listener = new OnResponseListener() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response response) {
            Log.e("-----profile", what + "--" + response);
            // Routing depends only on the what code, not on case order; for example, a response
            // queued as 325 goes to onMemberCardActiveFinish and one queued as 26 goes to
            // onFeedbackFinish.
            switch (what) {
                case 301:
                    onCheckUserFinish(response);
                    break;

                case 303:
                    onCheckLoginFinish(response);
                    break;

                case 304:
                    onLoginFinish(response);
                    break;

                case 306:
                    onRegisterFinish(response);
                    break;

                case 307:
                    onNickNameFinish(response);
                    break;

                case 309:
                    onGetCodeFinish(response);
                    break;

                case 311:
                    onModifyPasswordFinish(response);
                    break;

                case 312:
                    onForgetPasswordFinish(response);
                    break;

                case 315:
                    onDeleteAccountFinish(response);
                    break;

                case 316:
                    onModifyStatusFinish(response);
                    break;

                case 321:
                    onThirdPartyLoginFinish(response);
                    break;

                case 322:
                    onModifyAreaFinish(response);
                    break;

                case 317:
                    onModifyUserDetailFinish(response);
                    break;

                case 318:
                    onCheckRegisterFinish(response);
                    break;

                case 26:
                    onFeedbackFinish(response);
                    break;
                case 319:
                    onConfirmAccountFinish(response);
                    break;

                case 320:
                    onFalshLoginFinish(response);
                    break;
                case 325:
                    onMemberCardActiveFinish(response);
                    break;
                //验证码检查
                case 323:
                    onCheckCodeFinish(response);
                    break;
                case 324:
                    onQueryDeeplinkFinish(response);
                    break;
                default:
                    //什么也不干
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response response) {

            // Shows a toast picked by exception type, then forwards to onSucceed so the stored
            // callback for that what code still runs. The finish handlers report -100 when the
            // response code isn't 200 or the body can't be parsed, so callers waiting on a result
            // are not left hanging. onModifyStatusFinish is the exception, since it does nothing.
            Log.d("login>>>err>>>", "onCheckOldUserFinish: jsonObject>>" + response.getException());
            Exception exception = response.getException();
            // The NoHttp error types are tested one by one, and ProtocolException comes from
            // java.net; any other exception, including null, gets the last, generic toast.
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
            onSucceed(what, response);
        }

        @Override
        public void onFinish(int what) {
        }
    };

    /**
     * Every request gets the same fixed referer header and is queued on CallServer with the shared
     * listener under the given what code. That code must have a case in onSucceed, or the response
     * is only logged.
     */
    private void request(int what, Request<String> request) {
        // the user check request goes first
        if (what != 301) {
            request.setPriority(Priority.HEIGHT);
        } else {
            request.setPriority(com.yolanda.nohttp.Priority.HIGHEST);
        }
        request.addHeader("referer", "http://www.app.example");
        CallServer.getInstance().add(what, request, listener);
    }

    private void setCheckUserListener(onCheckUserListener checkUserListener) {
        this.checkUserListener = checkUserListener;
    }

    /**
     * code is the server's code as a string, or -100 for a non-200 or unparsable response; isBound
     * is false unless the code is 0.
     */
    public interface onCheckUserListener {
        void onCompleted(String code, boolean isBound);
    }

    /**
     * Uses the logged-in user's id when AppStateManager holds one, and otherwise the device-level
     * id from DeviceManager. The id is appended to the checkUser path, and the reply comes back as
     * what code 301.
     */
    public void checkUser(onCheckUserListener checkUserListener) {
        setCheckUserListener(checkUserListener);
        String userId = AppStateManager.getInstance().getLoginStatus().getLoginUser() == null ? DeviceManager.getInstance().getUserId() : AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        String url = AccountApi.checkUser + userId;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.GET);
        Log.d("checkUser", "userId: "+userId);
        request(301, request);
    }

    /**
     * For code 0, isBound is read and the stored login user is replaced with the server's user.
     * The current login flag is passed back unchanged, so this check refreshes user data but never
     * logs anyone in or out. Other codes change no state and are passed through to the callback.
     */
    private void onCheckUserFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                String code = json.getString("code");
                boolean isBound = false;
                switch (code) {
                    case "0":
                        isBound = json.getBoolean("isBound");
                        AppStateManager.getInstance().setLoginStatus(
                                AppStateManager.getInstance().getLoginStatus().isStatus(),
                                json.getObject("user", LocalUser.class));
                        break;

                    default:
                        break;
                }
                checkUserListener.onCompleted(code, isBound);
            } else {
                checkUserListener.onCompleted("-100", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            checkUserListener.onCompleted("-100", false);
        }

    }

    private void setCheckLoginLister(onCheckLoginLister checkLoginLister) {
        this.checkLoginLister = checkLoginLister;
    }

    public interface onCheckLoginLister {
        void onCompleted(String code);
    }

    /**
     * Sends two path segments after the checkLogin base: the user id (chosen as in checkUser) and
     * the device id, for example base + id + "/" + deviceId. The result comes back as what code
     * 303.
     */
    public void checkLogin(onCheckLoginLister listener) {
        setCheckLoginLister(listener);
        String userId = AppStateManager.getInstance().getLoginStatus().getLoginUser() == null ? DeviceManager.getInstance().getUserId() : AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        String deviceId = DeviceManager.getInstance().getDeviceId();
        String url = AccountApi.checkLogin + userId + "/" + deviceId;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.GET);
        request(303, request);
    }

    /**
     * Acts on three codes before the callback runs: code 0 may derive the identity status, 40002
     * signs out a logged-in user, and 43000 signs out unconditionally. Any other code is only
     * passed on.
     */
    private void onCheckLoginFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                String code = json.get("code").toString();
                switch (code) {
                    case "0":
                        // Runs only while the identity status is false, and both branches set it
                        // to true, so the user status is derived once until something resets it. A
                        // stored user status of 12 gives 1, while 10 or anything lower gives 2.
                        if (!AppStateManager.getInstance().getIdentityStatus()) {
                            if (AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() > 10) {
                                AppStateManager.getInstance().setUserStatus(1);
                                AppStateManager.getInstance().setIdentityStatus(true);
                            } else {
                                AppStateManager.getInstance().setUserStatus(2);
                                AppStateManager.getInstance().setIdentityStatus(true);
                            }
                        }
                        break;

                    // Signs out only when the login flag is set; 43000 below signs out whatever
                    // the flag.
                    case "40002":
                        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                            AppStateManager.getInstance().setSignout();
                        }
                        break;

                    case "43000":
                        AppStateManager.getInstance().setSignout();
                        break;

                    default:
                        break;
                }
                checkLoginLister.onCompleted(code);
            } else {
                checkLoginLister.onCompleted("-100");
            }
        } catch (Exception e) {
            e.printStackTrace();
            checkLoginLister.onCompleted("-100");
        }
    }

    private void setLoginListener(onLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public interface onLoginListener {
        void onCompleted(String code);
    }


    /**
     * Type 1 sends the verification code and any other type sends the password, so only one
     * credential goes out per call. Each attempt also carries the device-level user id, device id,
     * app version and the fixed appId and subjectId values. The reply is routed as what code 304.
     */
    public void login(String phone, int type, String password, String code, onLoginListener listener) {
        setLoginListener(listener);
        String userId = DeviceManager.getInstance().getUserId();
        String deviceId = DeviceManager.getInstance().getDeviceId();
        String version = Utils.getVersionName(getContext());
        Request<String> request = NoHttp.createStringRequest(AccountApi.login, RequestMethod.POST);
        request.add("userId", userId);
        request.add("deviceId", deviceId);
        request.add("subjectId", 3);
        request.add("phoneNumber", phone);
        request.add("type", type);
        if (type == 1) {
            request.add("verificationCode", code);
        } else {
            request.add("password", password);
        }
        request.add("appId", 40);
        request.add("version", version);
        request(304, request);
    }

    /**
     * Code 0 marks the agreement as accepted, flags the VIP page for loading and stores the
     * returned user as logged in, all before the callback runs, so the caller can read the new
     * login state straight away. Other codes leave state untouched.
     */
    private void onLoginFinish(Response response) {
        try {
            if (response.getHeaders().getResponseCode() == 200) {
                JSONObject json = JSON.parseObject(response.get().toString());
                String code = json.getString("code");
                switch (code) {
                    case "0":
                        AppStateManager.getInstance().setIsAgreeAgreement(true);
                        AppStateManager.getInstance().setLoadVipHtml(true);
                        AppStateManager.getInstance().setLoginStatus(true, json.getObject("user", LocalUser.class));
                        break;
                    default:
                        break;
                }
                loginListener.onCompleted(code);
            } else {
                loginListener.onCompleted("-100");
            }
        } catch (Exception e) {
            e.printStackTrace();
            loginListener.onCompleted("-100");
        }
    }

    private void setRegisterListener(onRegisterListener registerListener) {
        this.registerListener = registerListener;
    }

    public interface onRegisterListener {
        void onCompleted(String code);
    }

    /**
     * The password is always posted, and the verification code only when type is 1. The identity
     * fields match those sent by login, and the reply comes back as what code 306.
     */
    public void register(String phone, String password, int type, String code, onRegisterListener listener) {
        setRegisterListener(listener);
        String url = AccountApi.register;
        String userId = DeviceManager.getInstance().getUserId();
        String deviceId = DeviceManager.getInstance().getDeviceId();
        String version = Utils.getVersionName(getContext());
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("phoneNumber", phone);
        request.add("password", password);
        request.add("userId", userId);
        request.add("deviceId", deviceId);
        request.add("subjectId", 3);
        request.add("version", version);
        request.add("appId", 40);
        request.add("type", type);
        if (type == 1) {
            request.add("verificationCode", code);
        }
        request(306, request);
    }

    /**
     * Only passes the server code on; unlike onLoginFinish, it stores no user, so a successful
     * registration leaves AppStateManager unchanged.
     */
    private void onRegisterFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                String code = json.getString("code");
                registerListener.onCompleted(code);
            } else {
                registerListener.onCompleted("-100");
            }
        } catch (Exception e) {
            e.printStackTrace();
            registerListener.onCompleted("-100");
        }
    }

    private void setEditNickNameListener(onEditNickNameListener editNickNameListener) {
        this.editNickNameListener = editNickNameListener;
    }

    public interface onEditNickNameListener {
        void onCompleted(String code);
    }

    /**
     * The name is Uri-encoded because it becomes a path segment; a slash or space in a nickname
     * would otherwise change the URL. The id is appended as given.
     */
    public void editNickName(String id, String name, onEditNickNameListener listener) {
        setEditNickNameListener(listener);
        String url = AccountApi.editNickName + id + "/" + Uri.encode(name);
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.GET);
        request(307, request);
    }

    /**
     * Doesn't look at the HTTP status and parses the body directly. An unreadable or unparsable
     * body lands in the catch and reports -100; onGetCodeFinish and onModifyPasswordFinish work
     * the same way.
     */
    private void onNickNameFinish(Response response) {
        try {
            JSONObject json = JSON.parseObject(response.get().toString());
            String code = json.getString("code");
            editNickNameListener.onCompleted(code);
        } catch (Exception e) {
            e.printStackTrace();
            editNickNameListener.onCompleted("-100");
        }
    }

    private void setCheckRegisterListener(onCheckRegisterListener checkRegisterListener) {
        this.checkRegisterListener = checkRegisterListener;
    }

    public interface onCheckRegisterListener {
        void onCompleted(String code, boolean word);
    }

    /**
     * The phone number is appended to the checkRegistration path without encoding; the reply comes
     * back as what code 318.
     */
    public void checkRegister(String phone, onCheckRegisterListener checkRegisterListener) {
        setCheckRegisterListener(checkRegisterListener);
        String url = AccountApi.checkRegistration + phone;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.GET);
        request(318, request);
    }

    /**
     * word starts as true and is read from the JSON only for code 41001, so every other code,
     * including each -100 path, reports true.
     */
    private void onCheckRegisterFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                String code = json.getString("code");
                boolean word = true;
                if ("41001".equals(code)) {
                    word = json.getBoolean("word");
                }
                checkRegisterListener.onCompleted(code, word);
            } else {
                checkRegisterListener.onCompleted("-100", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            checkRegisterListener.onCompleted("-100", true);
        }
    }

    private void setGetCodeListener(onGetCodeListener getCodeListener) {
        this.getCodeListener = getCodeListener;
    }

    public interface onGetCodeListener {
        void onCompleted(String code);
    }

    /**
     * Captures one millisecond timestamp and uses it both in the hash and in the query, so the
     * server can recompute the signature. The MD5 input is the salt string, then the timestamp,
     * then the phone number twice, in that order. Code type and phone number go into the query
     * unencoded.
     */
    public void getCode(String codeType, String phoneNumber, onGetCodeListener getCodeListener) {
        setGetCodeListener(getCodeListener);
        long timeStamp = new Date().getTime();
        String signature = MD5Utils.getMd5("SIGN_SALT_PLACEHOLDER" + timeStamp + phoneNumber + phoneNumber);
        String url = AccountApi.getCode + "?codeType=" + codeType +
                "&phoneNumber=" + phoneNumber +
                "&timeStamp=" + timeStamp +
                "&signature=" + signature;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.GET);
        request(309, request);
    }

    private void onGetCodeFinish(Response response) {
        try {
            JSONObject json = JSON.parseObject(response.get().toString());
            String code = json.getString("code");
            getCodeListener.onCompleted(code);
        } catch (Exception e) {
            e.printStackTrace();
            getCodeListener.onCompleted("-100");
        }
    }

    private void setModifyPasswordListener(onModifyPasswordListener modifyPasswordListener) {
        this.modifyPasswordListener = modifyPasswordListener;
    }

    public interface onModifyPasswordListener {
        void onCompleted(String code);
    }

    /**
     * Type 0 proves identity with the old password; any other type sends the verification code
     * instead. The phone number and new password are always posted, and the reply comes back as
     * what code 311.
     */
    public void modifyPassword(int type, String phoneNumber, String oldPassword, String newPassword, String code, onModifyPasswordListener modifyPasswordListener) {
        setModifyPasswordListener(modifyPasswordListener);
        String url = AccountApi.modifyPassword;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("type", type);
        if (type == 0) {
            request.add("oldPassword", oldPassword);
        } else {
            request.add("verificationCode", code);
        }
        request.add("phoneNumber", phoneNumber);
        request.add("newPassword", newPassword);
        request(311, request);
    }

    private void onModifyPasswordFinish(Response response) {
        try {
            JSONObject json = JSON.parseObject(response.get().toString());
            String code = json.getString("code");
            modifyPasswordListener.onCompleted(code);
        } catch (Exception e) {
            e.printStackTrace();
            modifyPasswordListener.onCompleted("-100");
        }
    }

    private void setForgetPasswordListener(onForgetPasswordListener forgetPasswordListener) {
        this.forgetPasswordListener = forgetPasswordListener;
    }

    public interface onForgetPasswordListener {
        void onCompleted(String code);
    }

    /**
     * Resets the password using the phone number and verification code alone, with no old
     * password; the reply comes back as what code 312.
     */
    public void forgetPassword(String phoneNumber, String code, String password, onForgetPasswordListener forgetPasswordListener) {
        setForgetPasswordListener(forgetPasswordListener);
        String url = AccountApi.forgetPassword;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("phoneNumber", phoneNumber);
        request.add("verificationCode", code);
        request.add("password", password);
        request(312, request);
    }

    private void onForgetPasswordFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                String code = json.getString("code");
                forgetPasswordListener.onCompleted(code);
            } else {
                forgetPasswordListener.onCompleted("-100");
            }
        } catch (Exception e) {
            e.printStackTrace();
            forgetPasswordListener.onCompleted("-100");
        }
    }

    private void setDeleteAccountListener(onDeleteAccountListener deleteAccountListener) {
        this.deleteAccountListener = deleteAccountListener;
    }

    public interface onDeleteAccountListener {
        void onCompleted(String code);
    }

    /**
     * The phone and user id are added only while the login flag is set; otherwise the POST goes
     * out with no parameters and the callback gets whatever code the server returns.
     */
    public void deleteAccount(onDeleteAccountListener deleteAccountListener) {
        setDeleteAccountListener(deleteAccountListener);
        Request<String> request = NoHttp.createStringRequest(AccountApi.deleteAccount, RequestMethod.POST);
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            request.add("phoneNumber", AppStateManager.getInstance().getPhone());
            request.add("userId", AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId());
        }
        request(315, request);
    }

    private void onDeleteAccountFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                String code = json.getString("code");
                deleteAccountListener.onCompleted(code);
            } else {
                deleteAccountListener.onCompleted("-100");
            }
        } catch (Exception e) {
            e.printStackTrace();
            deleteAccountListener.onCompleted("-100");
        }
    }

    private void setThirdPartyLoginListener(onThirdPartyLoginListener thirdPartyLoginListener) {
        this.thirdPartyLoginListener = thirdPartyLoginListener;
    }

    public interface onThirdPartyLoginListener {
        void onCompleted(String code, boolean isBound, String phoneNumber, String apps);
    }

    /**
     * Sends the third-party login request itself: posts the openId with the device id and the
     * fixed subjectId under what code 321. It also stores the activity, which onFalshLoginFinish
     * later passes to CouponUtils.
     */
    public void thirdPartyLoginListener(String openId, onThirdPartyLoginListener thirdPartyLoginListener, Activity activity) {
        this.activity = activity;
        setThirdPartyLoginListener(thirdPartyLoginListener);
        String url = UserApi.thirdPartyLogin;
        String deviceId = DeviceManager.getInstance().getDeviceId();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("openId", openId);
        request.add("deviceId", deviceId);
        request.add("subjectId", 3);
        request(321, request);
    }

    /**
     * Hands the callback the code, isBound, and a phone number and apps string that stay null
     * unless a case below fills them. Codes 40000, 40001, 40003 and unlisted codes only pass
     * through.
     */
    private void onThirdPartyLoginFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                Log.d("ProfileModel>>>", "onThirdPartyLoginFinish: " + json.toString());
                String code = json.getString("code");
                boolean isBound = json.getBoolean("isBound");
                String phoneNumber = null;
                String apps = null;
                switch (code) {
                    case "0":
                        // The user field is set for every code-0 reply, bound or not, while the
                        // full login below happens only for bound accounts.
                        user = json.getObject("user", LocalUser.class);
                        // A bound account is logged in completely: agreement and VIP flags are set
                        // and the phone is stored. An unbound code-0 reply logs nobody in and
                        // gives the callback isBound false and a null phone number.
                        if (isBound) {
                            AppStateManager.getInstance().setIsAgreeAgreement(true);
                            AppStateManager.getInstance().setLoadVipHtml(true);
                            phoneNumber = json.getString("phoneNumber");
                            AppStateManager.getInstance().setUserPhone(phoneNumber);
                            AppStateManager.getInstance().setLoginStatus(true, json.getObject("user", LocalUser.class));
                        }
                        break;

                    case "40000":
                        break;

                    case "40001":
                        break;

                    case "40002":
                        // Only this code fills apps; the phone number is filled here and in the
                        // bound code-0 branch.
                        apps = json.getString("apps");
                        phoneNumber = json.getString("phoneNumber");
                        break;

                    case "40003":
                        break;

                    default:
                        break;
                }
                thirdPartyLoginListener.onCompleted(code, isBound, phoneNumber, apps);
            } else {
                thirdPartyLoginListener.onCompleted("-100", false, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            thirdPartyLoginListener.onCompleted("-100", false, null, null);
        }
    }

    private void setModifyAreaListener(onModifyAreaListener modifyAreaListener) {
        this.modifyAreaListener = modifyAreaListener;
    }

    /**
     * onSucceed fires for every 200 response and carries the server's code, even a non-zero one;
     * onFail fires only with -100, for a non-200 reply or a parse failure.
     */
    public interface onModifyAreaListener {
        void onSucceed(String code);

        void onFail(String code);
    }

    /**
     * The account is identified by the phone stored in AppStateManager rather than by a parameter;
     * the reply comes back as what code 322.
     */
    public void modifyArea(String area, onModifyAreaListener modifyAreaListener) {
        setModifyAreaListener(modifyAreaListener);
        String url = AccountApi.modifyArea;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("phoneNumber", AppStateManager.getInstance().getPhone());
        request.add("area", area);
        request(322, request);
    }

    private void onModifyAreaFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                String code = json.getString("code");
                modifyAreaListener.onSucceed(code);
            } else {
                modifyAreaListener.onFail("-100");
            }
        } catch (Exception e) {
            e.printStackTrace();
            modifyAreaListener.onFail("-100");
        }
    }

    private void setModifyStatusListener(onModifyStatusListener modifyStatusListener) {
        this.modifyStatusListener = modifyStatusListener;
    }

    public interface onModifyStatusListener {
        void onCompleted(String code);
    }

    /**
     * Takes no callback and doesn't set modifyStatusListener. Its response handler ignores the
     * result, so the only visible failure is the onFailed toast.
     */
    public void modifyStatus(int status) {
        String url = AccountApi.modifyStatus;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("phoneNumber", AppStateManager.getInstance().getPhone());
        request.add("status", status);
        request(316, request);
    }

    private void onModifyStatusFinish(Response response) {
        //无需处理
    }

    private void setModifyUserDetailListener(onModifyUserDetailListener modifyUserDetailListener) {
        this.modifyUserDetailListener = modifyUserDetailListener;
    }

    public interface onModifyUserDetailListener {
        void onCompleted(String code);
    }

    /**
     * Identifies the account by the stored phone number; the reply comes back as what code 317.
     */
    public void modifyUserDetail(int status, int sex, String birthday, onModifyUserDetailListener modifyUserDetailListener) {
        setModifyUserDetailListener(modifyUserDetailListener);
        String url = AccountApi.modifyUserDetail;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("phoneNumber", AppStateManager.getInstance().getPhone());
        request.add("status", status);
        request.add("nickName", birthday);
        request.add("sex", sex);
        request(317, request);
    }

    private void onModifyUserDetailFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                String code = json.getString("code");
                modifyUserDetailListener.onCompleted(code);
            } else {
                modifyUserDetailListener.onCompleted("-100");
            }
        } catch (Exception e) {
            e.printStackTrace();
            modifyUserDetailListener.onCompleted("-100");
        }
    }

    private void setFeedbackListener(onFeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    public interface onFeedbackListener {
        void onCompleted(String code);
    }

    /**
     * Needs a logged-in user, because the user id is read from AppStateManager's login user. The
     * reply uses what code 26, the only code outside the 3xx range.
     */
    public void feedback(String content, onFeedbackListener feedbackListener) {
        setFeedbackListener(feedbackListener);
        String url = AccountApi.advice;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("content", content);
        request.add("userId", AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId());
        request.add("appId", 40);
        request(26, request);
    }

    private void onFeedbackFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                String code = json.getString("code");
                feedbackListener.onCompleted(code);
            } else {
                feedbackListener.onCompleted("-100");
            }
        } catch (Exception e) {
            e.printStackTrace();
            feedbackListener.onCompleted("-100");
        }
    }


    private void setConfirmAccountListener(onConfirmAccountListener confirmAccountListener) {
        this.confirmAccountListener = confirmAccountListener;
    }

    public interface onConfirmAccountListener {
        void onCompleted(int code);
    }

    /**
     * Uses one timestamp for both the posted value and the signature. The signature is the MD5 of
     * the salt, the timestamp and the phone number, concatenated in that order.
     */
    public void confirmAccount(String number, String password, onConfirmAccountListener confirmAccountListener) {
        setConfirmAccountListener(confirmAccountListener);
        String url = AccountApi.confirmAccount;
        long timeStamp = new Date().getTime();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("phoneNumber", number);
        request.add("password", password);
        request.add("timeStamp", timeStamp);
        request.add("signature", MD5Utils.getMd5("SIGN_SALT_PLACEHOLDER" + timeStamp + number));
        request(319, request);
    }

    private void onConfirmAccountFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                // Read as an int, unlike most handlers here, so callers compare numbers rather
                // than strings.
                int code = json.getInteger("code");
                confirmAccountListener.onCompleted(code);
            } else {
                confirmAccountListener.onCompleted(-100);
            }
        } catch (Exception e) {
            e.printStackTrace();
            confirmAccountListener.onCompleted(-100);
        }
    }

    private void setFlashLoginListener(onFlashLoginListener flashLoginListener) {
        this.flashLoginListener = flashLoginListener;
    }

    /**
     * num is the logged-in user's phone on codes 0 and 40000 and null otherwise; word is taken
     * from the response, and is false on -100.
     */
    public interface onFlashLoginListener {
        void onCompleted(int code, String num, boolean word);
    }

    /**
     * Exchanges the one-key SDK token for an account. The post carries the token, the fixed appId
     * and subjectId, the app version and the device id, and the reply is handled by
     * onFalshLoginFinish under what code 320.
     */
    public void flashLogin(String token, onFlashLoginListener listener) {
        setFlashLoginListener(listener);
        String url = AccountApi.flashLogin;
        String deviceId = DeviceManager.getInstance().getDeviceId();
        String version = Utils.getVersionName(getContext());
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("token", token);
        request.add("appId", 40);
        request.add("subjectId", 3);
        request.add("version", version);
        request.add("deviceId", deviceId);
        request(320, request);
    }

    public void setOnMemberCardActiveListener(onMemberCardActiveListener listener) {
        mMemberCardActiveListener = listener;
    }

    public interface onMemberCardActiveListener {
        void onCompleted(int code, MemberCardActiveVO memberCardActiveVO);
    }

    /**
     * This signature puts the phone first, then the timestamp, then the salt, unlike the order in
     * confirmAccount. The stored phone is both posted and hashed, and the category value is fixed.
     */
    public void memberCardActive(String cardNo, onMemberCardActiveListener listener) {
        setOnMemberCardActiveListener(listener);
        String url = AccountApi.memberCardActive;
        long timeStamp = new Date().getTime();
        String back = AppStateManager.getInstance().getPhone();
        String token = MD5Utils.getMd5(back + timeStamp + "SIGN_SALT_PLACEHOLDER");
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("phoneNumber", back);
        request.add("cardNo", cardNo);
        request.add("appId", 40);
        request.add("category", "1002");
        request.add("subjectId", 3);
        request.add("deviceId", DeviceManager.getInstance().getDeviceId());
        request.add("timeStamp", timeStamp);
        request.add("signature", token);
        request(325, request);
    }

    /**
     * 会员卡激活结果回调
     */
    private void onMemberCardActiveFinish(Response response) {
        // getIntValue yields 0 when code is absent. On code 0 with a data object, a
        // MemberCardActiveVO is built from data's user, title and description. Any other code
        // gives the callback a null object, and non-200 replies or parse errors give -100.
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                int resultCode = json.getIntValue("code");
                if (resultCode == 0) {
                    JSONObject data = json.getJSONObject("data");
                    if (data != null) {
                        LocalUser localUser = data.getObject("user", LocalUser.class);
                        String title = data.getString("title");
                        String description = data.getString("description");

                        MemberCardActiveVO memberCardActiveVO = new MemberCardActiveVO();
                        memberCardActiveVO.setTitle(title);
                        memberCardActiveVO.setUser(localUser);
                        memberCardActiveVO.setDescription(description);
                        mMemberCardActiveListener.onCompleted(resultCode, memberCardActiveVO);
                    }
                } else {
                    mMemberCardActiveListener.onCompleted(resultCode, null);
                }
            } else {
                mMemberCardActiveListener.onCompleted(-100, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mMemberCardActiveListener.onCompleted(-100, null);
        }
    }

    /**
     * Codes 0 and 40000 are both handled as a finished login. The handler stores the user and
     * phone, posts LoginStateEvent and starts CouponUtils, all before flashLoginListener runs.
     * Subscribers to that event therefore see the new login state before the caller shows its
     * toast or opens the next screen.
     */
    private void onFalshLoginFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                int code = json.getInteger("code");
                String num = null;
                boolean word = json.getBoolean("word");
                switch (code) {
                    case 40000:
                    case 0:
                        AppStateManager.getInstance().setIsAgreeAgreement(true);
                        AppStateManager.getInstance().setLoadVipHtml(true);
                        LocalUser localUser = json.getObject("user", LocalUser.class);
                        AppStateManager.getInstance().setLoginStatus(true, localUser);
                        AppStateManager.getInstance().setUserPhone(localUser.getPhoneNumber());
                        num = localUser.getPhoneNumber();
                        EventBus.getDefault().post(new LoginStateEvent(true));
                        // CouponUtils gets the stored activity and word list, and its start, error
                        // and complete callbacks are posted as SyncDataEvent 1, 3 and 2.
                        CouponUtils.toChooseStatus(localUser, activity, englishWordStatusList, new LoadDataListener() {
                            @Override
                            public void start() {
                                EventBus.getDefault().post(new SyncDataEvent(1));
                            }

                            @Override
                            public void error(String error) {
                                EventBus.getDefault().post(new SyncDataEvent(3));
                            }

                            @Override
                            public void complete() {
                                EventBus.getDefault().post(new SyncDataEvent(2));
                            }
                        });
                        break;
                    default:
                        break;
                }
                // For any other code, num stays null while word still comes from the response.
                flashLoginListener.onCompleted(code, num, word);
            } else {
                flashLoginListener.onCompleted(-100, null, false);
            }
        } catch (Exception e) {
            flashLoginListener.onCompleted(-100, null, false);
            e.printStackTrace();
        }
    }

    /**
     * 闪验SDK免密登录流
     */
    public void shanyanOpenLoginAuth(Activity activity) {
        // The loading dialog covers the wait for the SDK's page-launch result and is cancelled in
        // the first listener. The second listener handles the user's action on that page and, on
        // success, completes login through flashLogin.
        final LoadingDialog finalDialog = new LoadingDialog(activity);
        finalDialog.show();
        // Captured before the SDK call so the time reported on a code-0 login covers the whole
        // flow, from this call to the server's reply.
        long syStartTime = System.currentTimeMillis();
        // The theme config is set before openLoginAuth so that the page opened by this call is
        // built from it.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanYanConfigUtils.getCJSConfig(activity));
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // Skipped when the activity is null, finishing or destroyed, as decided by
                // activityFinish.
                if (finalDialog != null && !activityFinish(activity)) {
                    finalDialog.cancel();
                }
                Log.d("ShanYan授权页调起监听", "getOpenLoginAuthStatus: code=" + code + ";result=" + result);
                // Any code other than 1000 is handled as a failed launch: the SDK auth flag is
                // cleared and the user falls back to AccountActivity.
                // PermissionSpecificationActivity is then finished so it doesn't stay underneath
                // the login screen.
                if (code != 1000) {
                    EventUtils.onEvent(activity, "shanyanOpenLoginAuthFail", "闪验授权页调起监听: code=" + code + ";result=" + result);
                    AppStateManager.getInstance().setSYAuthStatus(false);
                    activity.startActivity(new Intent(activity, AccountActivity.class));
                    if (activity.getClass().equals(PermissionSpecificationActivity.class)) {
                        activity.finish();
                    }
                } else {
                    EventUtils.onEvent(activity, "shanyanOpenLoginAuthSuccess", "闪验授权页调起监听成功");
                    AppStateManager.getInstance().setSYAuthStatus(true);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // the result may carry the login token, so only the code is logged
                Log.d("ShanYan点击授权页登录按钮及返回键监听", "getOpenLoginAuthStatus: code=" + code);
                EventUtils.onEvent(activity, "oneclick_btn_click");
                // Only code 1000 carries a result to parse; the token is read from the JSON the
                // SDK returns.
                if (code == 1000) {
                    EventUtils.onEvent(activity, "shanyanLoginSuccess", "点击授权页登录按钮成功");
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    String token = jsonObject.getString("token");
                    // A blank token gets the same fallback as a failed launch: a toast,
                    // AccountActivity, and closing PermissionSpecificationActivity.
                    if (StringUtils.isBlank(token)) {
                        EventUtils.onEvent(activity, "oneclick_initialization_getnums", "2.失败次数");
                        Toast.showToastCustomize(activity, "快捷登录异常，请使用手机号登录");
                        EventUtils.onEvent(activity, "shanyanLoginTokenIsBlank");
                        activity.startActivity(new Intent(activity, AccountActivity.class));
                        if (activity.getClass().equals(PermissionSpecificationActivity.class)) {
                            activity.finish();
                        }
                    } else {
                        // Opens MainActivity first when it isn't already running, so it is in
                        // place once login finishes.
                        if (!ActivityUtils.isExistMainActivity(activity, MainActivity.class)) {
                            activity.startActivity(new Intent(activity, MainActivity.class));
                        }

                        EventUtils.onEvent(activity, "oneclick_initialization_getnums", "1.成功次数");
                        flashLogin(token, new onFlashLoginListener() {
                            @Override
                            public void onCompleted(int code, String num, boolean word) {
                                // The code here is the one flashLogin reports: -100 for a
                                // transport or parse failure, 0 or 40000 after onFalshLoginFinish
                                // has stored the user, or any other server code.
                                switch (code) {
                                    case -100:
                                        Toast.showToastCustomize(activity, "服务器异常，请重试");
                                        EventUtils.onEvent(activity, "signup_failed_count");
                                        break;

                                    case 0:
                                        Toast.showToastCustomize(activity, "登录成功");
                                        EventBus.getDefault().post(new LoginSuccessEvent());
                                        EventUtils.onEvent(activity, "oneclick_verify_succeed_counts", "1.登录用户");
                                        EventUtils.onEvent(activity, "signin_succeed_count", "2.通过闪验一键登录成功次数");
                                        long syEndTime = System.currentTimeMillis();
                                        long MinusTime = syEndTime - syStartTime;
                                        // Integer division truncates to whole seconds; for
                                        // example, 4,700 ms becomes 4.
                                        long time = MinusTime / 1000;
                                        EventUtils.onEvent(activity, "oneclick_time_counts", time + "秒");
                                        // Reads the user just stored by onFalshLoginFinish: status
                                        // 0 opens IdentityNewActivity, and any other status marks
                                        // the user info as present.
                                        if (AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() == 0){
                                            if (activity != null) {
                                                activity.startActivity(new Intent(activity, IdentityNewActivity.class));
                                            }
                                        } else {
                                            AppStateManager.getInstance().setUserInfo(true);
                                        }
                                        if (activity.getClass().equals(PermissionSpecificationActivity.class)) {
                                            activity.finish();
                                        }
                                        break;

                                    // Same follow-up as code 0 but counted as a registration, and
                                    // no elapsed time is reported.
                                    case 40000:
                                        EventUtils.onEvent(activity, "oneclick_verify_succeed_counts", "2.注册用户");
                                        EventUtils.onEvent(activity, "signup_succeed_count", "2.通过闪验注册成功次数");
                                        Toast.showToastCustomize(activity, "登录成功");
                                        EventBus.getDefault().post(new LoginSuccessEvent());
                                        if (AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() == 0){
                                            if (activity != null) {
                                                activity.startActivity(new Intent(activity, IdentityNewActivity.class));
                                            }
                                        } else {
                                            AppStateManager.getInstance().setUserInfo(true);
                                        }
                                        if (activity.getClass().equals(PermissionSpecificationActivity.class)) {
                                            activity.finish();
                                        }
                                        break;
                                    // Falls back to AccountActivity but, unlike the other
                                    // fallbacks, leaves PermissionSpecificationActivity open.
                                    case 40005:
                                        Toast.showToastCustomize(activity, "快捷登录异常，请使用手机号登录");
                                        EventUtils.onEvent(activity, "signup_failed_count");
                                        activity.startActivity(new Intent(activity, AccountActivity.class));
                                        break;
                                    default:
                                        EventUtils.onEvent(activity, "signup_failed_count");
                                        break;
                                }
                            }
                        });
                    }
                } else if (code != 1011) {
                    // Reached for every code except 1000 and 1011; code 1011 gets no handling at
                    // all, so the current screen stays as it is.
                    EventUtils.onEvent(activity, "shanyanOpenLoginAuthFail", "闪验授权页调起监听: code=" + code + ";result=" + result);
                    activity.startActivity(new Intent(activity, AccountActivity.class));
                    if (activity.getClass().equals(PermissionSpecificationActivity.class)) {
                        activity.finish();
                    }
                }
            }
        });
    }

    /**
     * Stores the activity and permission type for later steps and copies the word list that a
     * successful flash login hands to CouponUtils. It then opens the one-key page or
     * AccountActivity, but only once file-read permission is granted.
     */
    public void toLogin(Activity activity, int permissionType, List<EnglishWordStatus> englishWordStatusList) {
        this.activity = activity;
        MyApplication.permissionType = permissionType;
        // Cleared first, so entries from an earlier call never mix with the new ones.
        ProfileModel.this.englishWordStatusList.clear();
        ProfileModel.this.englishWordStatusList.addAll(englishWordStatusList);
        Boolean aBoolean = isLogin(activity);
        // Without the permission it only requests it and opens nothing, so login has to be started
        // again after the grant.
        if (PermissionUtils.checkFileRead(activity)) {
            // The one-key page opens only when all three conditions hold: the online switch is on,
            // the SDK reports it initialised, and isLogin allows it. Otherwise the user goes to
            // the account screen.
            if (OnlineParamUtil.getSwitch("signup_oneclick_switch") && AppStateManager.getInstance().getSYInitStatus() && aBoolean) {
                shanyanOpenLoginAuth(activity);
            } else {
                activity.startActivity(new Intent(activity, AccountActivity.class));
            }
        } else {
            PermissionUtils.requestFileRead(activity);
        }
    }

    /**
     * Asks before logging in; the right button follows the same flow choice as toLogin above but
     * checks no permission and finishes no activity, and both buttons dismiss the dialog.
     */
    public void toLogin(Activity activity) {
        new RemindDialog(activity)
                .setMainTitle("登录后方继续操作")
                .setSubTitle("登录以记录您的学习进度")
                .setLeftButtonText("取消")
                .setRightButtonText("去登录")
                .setOnBtnClickListener(new RemindDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick(RemindDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(RemindDialog dialog) {
                        Boolean aBoolean = isLogin(activity);
                        if (OnlineParamUtil.getSwitch("signup_oneclick_switch") && AppStateManager.getInstance().getSYInitStatus() && aBoolean) {
                            shanyanOpenLoginAuth(activity);
                        } else {
                            activity.startActivity(new Intent(activity, AccountActivity.class));
                        }
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * Always reads the application's context rather than the weak reference held in the context
     * field.
     */
    private Context getContext() {
        return MyApplication.instance.getContext();
    }

    /**
     * 是否允许一键登录：线上参数 switch_check 为 "版本@渠道" 且与当前版本和渠道都匹配时返回 false
     */
    public Boolean isLogin(Activity activity) {
        // Example: with switch_check set to "2.1.0@chanA,chanB", version 2.1.0 and channel chanB,
        // the split gives "2.1.0" and "chanA,chanB", both tests match and the result is false.
        // Version 2.1.1 would keep it true. The channel test is a substring match, so channel
        // "chan" also matches "chanA".
        Boolean aBoolean = true;
        String switch_check = OnlineParamUtil.getString("switch_check", "off");
        // Any value containing "off", including the default used when the parameter is absent,
        // skips the comparison and keeps the result true.
        if (!switch_check.contains("off")) {
            String channelId = Utils.getMeteDate(activity, "UMENG_CHANNEL");
            String versionName = Utils.getVersionName(activity);
            String[] split = switch_check.split("@");
            if (split[1].contains(channelId) && versionName.equals(split[0])) {
                aBoolean = false;
            }
        }
        return aBoolean;
    }

    //上下文
    public void toContextLogin(Context context) {
        // The same dialog as toLogin(Activity), for callers that hold only a Context. The right
        // button uses isContextLogin and shanyanOpenLoginAuthContext, which never finish an
        // activity.
        new RemindDialog(context)
                .setMainTitle("登录后方继续操作")
                .setSubTitle("登录以记录您的学习进度")
                .setLeftButtonText("取消")
                .setRightButtonText("去登录")
                .setOnBtnClickListener(new RemindDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick(RemindDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(RemindDialog dialog) {
                        Boolean aBoolean = isContextLogin(context);
                        if (OnlineParamUtil.getSwitch("signup_oneclick_switch")
                                && AppStateManager.getInstance().getSYInitStatus() && aBoolean) {
                            shanyanOpenLoginAuthContext(context);
                        } else {
                            context.startActivity(new Intent(context, AccountActivity.class));
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    //上下文
    public Boolean isContextLogin(Context context) {
        // Same rule and worked example as isLogin, but the channel meta-data and version name are
        // read through any Context.
        Boolean aBoolean = true;
        String switch_check = OnlineParamUtil.getString("switch_check", "off");
        if (!switch_check.contains("off")) {
            String channelId = Utils.getMeteDate(context, "UMENG_CHANNEL");
            String versionName = Utils.getVersionName(context);
            String[] split = switch_check.split("@");
            if (split[1].contains(channelId) && versionName.equals(split[0])) {
                aBoolean = false;
            }
        }
        return aBoolean;
    }

    //上下文
    public void shanyanOpenLoginAuthContext(Context context) {
        // Follows the same two-listener flow as shanyanOpenLoginAuth, except that it checks no
        // activity state, doesn't open MainActivity first, and finishes nothing.
        final LoadingDialog finalDialog = new LoadingDialog(context);
        finalDialog.show();
        long syStartTime = System.currentTimeMillis();
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanYanConfigUtils.getCJSConfig(context));
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // Cancelled unconditionally, because a plain Context gives no finishing or
                // destroyed state to check.
                if (finalDialog != null) {
                    finalDialog.cancel();
                }
                Log.d("ShanYan授权页调起监听", "getOpenLoginAuthStatus: code=" + code + ";result=" + result);
                if (code != 1000) {
                    EventUtils.onEvent(context, "shanyanOpenLoginAuthFail", "闪验授权页调起监听: code=" + code + ";result=" + result);
                    AppStateManager.getInstance().setSYAuthStatus(false);
                    context.startActivity(new Intent(context, AccountActivity.class));
                } else {
                    EventUtils.onEvent(context, "shanyanOpenLoginAuthSuccess", "闪验授权页调起监听成功");
                    AppStateManager.getInstance().setSYAuthStatus(true);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // the result may carry the login token, so only the code is logged
                Log.d("ShanYan点击授权页登录按钮及返回键监听", "getOpenLoginAuthStatus: code=" + code);
                EventUtils.onEvent(context, "oneclick_btn_click");
                if (code == 1000) {
                    EventUtils.onEvent(context, "shanyanLoginSuccess", "点击授权页登录按钮成功");
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    String token = jsonObject.getString("token");
                    if (StringUtils.isBlank(token)) {
                        EventUtils.onEvent(context, "oneclick_initialization_getnums", "2.失败次数");
                        Toast.showToastCustomize(context, "快捷登录异常，请使用手机号登录");
                        EventUtils.onEvent(context, "shanyanLoginTokenIsBlank");
                        context.startActivity(new Intent(context, AccountActivity.class));
                    } else {
                        EventUtils.onEvent(context, "oneclick_initialization_getnums", "1.成功次数");
                        flashLogin(token, new onFlashLoginListener() {
                            @Override
                            public void onCompleted(int code, String num, boolean word) {
                                switch (code) {
                                    case -100:
                                        Toast.showToastCustomize(context, "服务器异常，请重试");
                                        EventUtils.onEvent(context, "signup_failed_count");
                                        break;

                                    case 0:
                                        Toast.showToastCustomize(context, "登录成功");
                                        EventBus.getDefault().post(new LoginSuccessEvent());
                                        EventUtils.onEvent(context, "oneclick_verify_succeed_counts", "1.登录用户");
                                        EventUtils.onEvent(context, "signin_succeed_count", "2.通过闪验一键登录成功次数");
                                        long syEndTime = System.currentTimeMillis();
                                        long MinusTime = syEndTime - syStartTime;
                                        long time = MinusTime / 1000;
                                        EventUtils.onEvent(context, "oneclick_time_counts", time + "秒");
                                        // Only this variant acts on word: when word is true and
                                        // the online switch allows it, a forced set-password
                                        // screen opens with the phone number. In that case the
                                        // identity check and the user-info flag below are both
                                        // skipped.
                                        if (word && OnlineParamSwitchUtils.toSettingPassword(context)) {
                                            Intent intent = new Intent(context, ForgetPasswordActivity.class);
                                            intent.putExtra("isSetPassword", true);
                                            intent.putExtra("isForceSetPassword", true);
                                            intent.putExtra("phone", num);
                                            context.startActivity(intent);
                                        } else if (AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() == 0){
                                            if (context != null) {
                                                context.startActivity(new Intent(context, IdentityNewActivity.class));
                                            }
                                        } else {
                                            AppStateManager.getInstance().setUserInfo(true);
                                        }
                                        break;

                                    case 40000:
                                        EventUtils.onEvent(context, "oneclick_verify_succeed_counts", "2.注册用户");
                                        EventUtils.onEvent(context, "signup_succeed_count", "2.通过闪验注册成功次数");
                                        Toast.showToastCustomize(context, "登录成功");
                                        EventBus.getDefault().post(new LoginSuccessEvent());
                                        if (AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() == 0){
                                            if (context != null) {
                                                context.startActivity(new Intent(context, IdentityNewActivity.class));
                                            }
                                        } else {
                                            AppStateManager.getInstance().setUserInfo(true);
                                        }
                                        break;
                                    case 40005:
                                        Toast.showToastCustomize(context, "快捷登录异常，请使用手机号登录");
                                        EventUtils.onEvent(context, "signup_failed_count");
                                        context.startActivity(new Intent(context, AccountActivity.class));
                                        break;
                                    default:
                                        EventUtils.onEvent(context, "signup_failed_count");
                                        break;
                                }
                            }
                        });
                    }
                } else if (code != 1011) {
                    // Any code except 1000 and 1011 falls back to AccountActivity, and 1011 is
                    // left with no handling.
                    EventUtils.onEvent(context, "shanyanOpenLoginAuthFail", "闪验授权页调起监听: code=" + code + ";result=" + result);
                    context.startActivity(new Intent(context, AccountActivity.class));
                }
            }
        });
    }

    /**
     * Shares the switch logic with toLogin(Activity, int, List) but skips the permission check. On
     * the AccountActivity fallback it also finishes PermissionSpecificationActivity.
     */
    public void login(Activity activity) {
        Boolean aBoolean = isLogin(activity);
        if (OnlineParamUtil.getSwitch("signup_oneclick_switch") && AppStateManager.getInstance().getSYInitStatus() && aBoolean) {
            shanyanOpenLoginAuth(activity);
        } else {
            activity.startActivity(new Intent(activity, AccountActivity.class));
            if (activity.getClass().equals(PermissionSpecificationActivity.class)) {
                activity.finish();
            }
        }
    }

    /**
     * Same decision and fallback as login(Activity).
     */
    public void newTeenagerToLogin(Activity activity) {
        Boolean aBoolean = isLogin(activity);
        if (OnlineParamUtil.getSwitch("signup_oneclick_switch") && AppStateManager.getInstance().getSYInitStatus() && aBoolean) {
            shanyanOpenLoginAuth(activity);
        } else {
            activity.startActivity(new Intent(activity, AccountActivity.class));
            if (activity.getClass().equals(PermissionSpecificationActivity.class)) {
                activity.finish();
            }
        }
    }

    public boolean activityFinish(Activity activity) {
        // Null counts as finished. isDestroyed is consulted only on API 17 and above, where it
        // exists, so older devices rely on isFinishing alone.
        if (activity == null
                || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    //需要权限访问的地方
    public void toFile(Activity activity, String content, String permissionToast) {
        // The first explanation dialog appears only while both the file-read request counter and
        // the permissionDialog flag read below 1. Its sure button requests the permission
        // directly.
        if (AppStateManager.getInstance()
                .getRequestPermissionTime("request_file_read_time")
                < 1 && AppStateManager.getInstance()
                .getPermission("permissionDialog") < 1) {
            new PermissionDialog(activity)
                    .setTitle("存储权限获取说明")
                    .setContent(content)
                    .setStartDialog(new PermissionDialog.SetStartDialog() {
                        @Override
                        public void onSure(PermissionDialog dialog) {
                            PermissionUtils.requestFileRead(activity);
                        }

                        @Override
                        public void onCancel(PermissionDialog dialog) {
                            Toast.show(activity, permissionToast);
                        }
                    }).show();
            // The flag is recorded right after the first dialog is shown, so every later call goes
            // to the else branch.
            AppStateManager.getInstance().setPermission("permissionDialog");
        } else {
            // The second dialog also appears at most once, since its flag is set before showing.
            // Its sure button opens this app's system settings page with FLAG_ACTIVITY_NEW_TASK.
            if (AppStateManager.getInstance().getPermission("permissionSecondDialog") < 1) {
                AppStateManager.getInstance().setPermission("permissionSecondDialog");
                new PermissionSecondDialog(activity)
                        .setTitle("存储权限获取说明")
                        .setContent(content)
                        .setStartDialog(new PermissionSecondDialog.SetStartDialog() {
                            @Override
                            public void onSure(PermissionSecondDialog dialog) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                            }

                            @Override
                            public void onCancel(PermissionSecondDialog dialog) {
                                Toast.show(activity, permissionToast);
                            }
                        }).show();
            } else {
                // Once both dialogs have been used, each later call only shows the caller's toast.
                Toast.show(activity, permissionToast);
            }
        }
    }

    //需要权限访问的地方
    public void toGetArea(Activity activity, String argument) {
        // Follows the same two-stage pattern as toFile, but for location with fixed text and
        // separate flags. Cancelling either dialog does nothing, and the caller's argument is used
        // only as the final toast.
        if (AppStateManager.getInstance()
                .getRequestPermissionTime("request_location_time") < 1 && AppStateManager.getInstance()
                .getPermission("permissionAreaDialog") < 1) {
            new PermissionDialog(activity)
                    .setTitle("定位信息获取说明")
                    .setContent("系统将基于你的地理位置，显示你所在省份学校试卷，若不授权，将随机显示各地试卷。")
                    .setStartDialog(new PermissionDialog.SetStartDialog() {
                        @Override
                        public void onSure(PermissionDialog dialog) {
                            PermissionUtils.requestLocation(activity);
                        }

                        @Override
                        public void onCancel(PermissionDialog dialog) {

                        }
                    }).show();
            // Marked right after the first location dialog is shown, so it never appears again.
            AppStateManager.getInstance().setPermission("permissionAreaDialog");
        } else {
            if (AppStateManager.getInstance().getPermission("permissionAreaSecondDialog") < 1) {
                AppStateManager.getInstance().setPermission("permissionAreaSecondDialog");
                new PermissionSecondDialog(activity)
                        .setTitle("定位信息获取说明")
                        .setContent("系统将基于你的地理位置，显示你所在省份学校试卷，若不授权，将随机显示各地试卷。")
                        .setStartDialog(new PermissionSecondDialog.SetStartDialog() {
                            @Override
                            public void onSure(PermissionSecondDialog dialog) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                            }

                            @Override
                            public void onCancel(PermissionSecondDialog dialog) {

                            }
                        }).show();
            } else {
                Toast.show(activity, argument);
            }
        }
    }

    //跳转微信小程序
    public void toMiniProgram(Activity activity, String userName, String path) {
        // Checks that the WeChat package is installed before building the API; otherwise it only
        // shows a toast. userName and path go into the launch request as given.
        if (Utils.checkAPPIsInstall(activity, "com.tencent.mm")) {
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
            launchMiniProgramReq.userName = userName;  //小程序原始id
            launchMiniProgramReq.path = path;            //拉起小程序页面的可带参路径
            api.sendReq(launchMiniProgramReq);
        } else {
            Toast.show(activity, "请检查您是否已安装微信");
        }
    }

    /**
     * 设置用户当前学习信息
     */
    public void setCurrentStudyPart(Context context, int id) {
        // Builds a study part with the given id and the fixed type 1 and saves it through
        // UserRecordCallHelper. RefreshEvent is posted only after the save, so subscribers reload
        // against the new part.
        CurrentStudyPart part = new CurrentStudyPart();
        part.setSomeId(id);
        part.setType(1);
        UserRecordCallHelper.setCurrentStudyPart(context, part);
        EventBus.getDefault().post(new RefreshEvent());
    }

    public void setCheckCodeListener(onCheckCodeListener checkCodeListener) {
        this.checkCodeListener = checkCodeListener;
    }

    /**
     * Posts the phone, code type and code for checking; the reply comes back through
     * onCheckCodeFinish as what code 323.
     */
    public void checkCode(String phoneNumber, String codeType, String code, onCheckCodeListener listener) {
        setCheckCodeListener(listener);
        String url = AccountApi.checkCode;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("phoneNumber", phoneNumber);
        request.add("codeType", codeType);
        request.add("verificationCode", code);
        request(323, request);
    }

    public interface onCheckCodeListener {
        void onCompleted(String code);
    }

    private void onCheckCodeFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                String code = json.getString("code");
                checkCodeListener.onCompleted(code);
            } else {
                checkCodeListener.onCompleted("-100");
            }
        } catch (Exception e) {
            e.printStackTrace();
            checkCodeListener.onCompleted("-100");
        }
    }

    public void setOnQueryDeeplinkListener(onQueryDeeplinkListener listener) {
        this.onQueryDeeplinkListener = listener;
    }

    /**
     * Signs with the MD5 of the phone, the timestamp and the salt, in that order, and posts the
     * result under the key token with the same timestamp. fromAppPackageName is this app's own
     * package, read through the weak context.
     */
    public void queryXIAOMIDeeplink(String phoneNumber, String toAppPackageName, onQueryDeeplinkListener listener) {
        setOnQueryDeeplinkListener(listener);
        String url = AccountApi.queryDeepLink;
        String fromAppPackageName = context.get().getPackageName();
        long timeStamp = new Date().getTime();
        String token = MD5Utils.getMd5(phoneNumber + timeStamp + "SIGN_SALT_PLACEHOLDER");
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("phoneNumber", phoneNumber);
        request.add("toAppPackageName", toAppPackageName);
        request.add("fromAppPackageName", fromAppPackageName);
        request.add("timeStamp", timeStamp);
        request.add("token", token);
        request(324, request);
    }

    public interface onQueryDeeplinkListener {
        void onCompleted(String code, String deeplink);
    }

    private void onQueryDeeplinkFinish(Response response) {
        try {
            if (200 == response.getHeaders().getResponseCode()) {
                JSONObject json = JSON.parseObject(response.get().toString());
                String code = json.getString("code");
                // The deeplink stays an empty string, never null, unless the code is 0, in which
                // case it is read from data; every -100 path also passes an empty string.
                String deeplink = "";
                if ("0".equals(code)) {
                    deeplink = json.getString("data");
                }
                onQueryDeeplinkListener.onCompleted(code, deeplink);
            } else {
                onQueryDeeplinkListener.onCompleted("-100", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onQueryDeeplinkListener.onCompleted("-100", "");
        }
    }
}
