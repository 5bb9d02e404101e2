/*
 * Fetches a set of named server-side parameters with one GET request, keeps the parsed result in
 * memory, and saves the raw JSON through AppStateManager so it can be reloaded later.
 * getOnlineParam sends the request tagged 25. The shared listener parses the reply, stores and
 * caches it, and posts an OnlineParamEvent whose flag says whether fresh data arrived. Each
 * accessor first reloads the in-memory copy from the saved JSON when it is still null, so values
 * are available before the request completes or after a restart. Each accessor also has its own
 * default for when nothing has ever been saved.
 */
package com.alrelio.english.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alrelio.english.Api.AccountApi;
import com.alrelio.english.MyApplication;
import com.alrelio.english.bean.OnlineParameters;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.handler.OnlineParamEvent;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.http.CallServer;
import com.alrelio.english.video.utils.StringUtil;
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
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class OnlineParamModel {
    private static OnlineParamModel instance;
    private WeakReference<Context> context;
    /**
     * Parsed parameters shared by the listener and all accessors. The field is null until either a
     * reply or the saved JSON has been parsed.
     */
    private OnlineParameters param;

    /**
     * Lazily creates the single shared model. The constructor reads MyApplication.instance, so the
     * application object must exist before the first call.
     */
    public static OnlineParamModel getInstance() {
        if (instance == null) {
            synchronized (OnlineParamModel.class){
                if (instance == null) {
                    instance = new OnlineParamModel();
                }
            }
        }
        return instance;
    }
    private OnlineParamModel() {
        this.context = MyApplication.instance.getWeakReferenceContext();
    }
    /**
     * Every request from this model is queued on the shared CallServer at HEIGHT priority with a
     * referer header. The what code is handed back to the listener so it can tell which reply it
     * has.
     */
    private void request(int what, Request request, OnResponseListener listener){
        request.setPriority(Priority.HEIGHT);
        request.addHeader("referer", "http://app-referer.example");
        CallServer.getInstance().add(what,request, listener);
    }
    /**
     * Starts an asynchronous fetch, so results arrive only through the listener and an
     * OnlineParamEvent, never as a return value. Code 25 must match the checks in onSucceed and
     * onFailed.
     */
    public void getOnlineParam() {
        Request request = NoHttp.createStringRequest(AccountApi.getOnlineParam, RequestMethod.GET);
        request(25, request, listener);
    }
    private OnResponseListener listener = new OnResponseListener() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response response) {
            if (what == 25){
                String json = response.get().toString();
                try {
                    // Parsing comes before caching, so a reply that fastjson cannot parse is never
                    // saved over the last good JSON. The event is posted last, so subscribers find
                    // both the field and the saved copy already updated.
                    param = JSON.parseObject(json,OnlineParameters.class);
                    cache(json);
                    EventBus.getDefault().post(new OnlineParamEvent(true));
                }catch (JSONException e){
                    Toast.show(MyApplication.instance.getContext(), "获取信息异常");
                    String cached = AppStateManager.getInstance().getOnlineParameterJson();
                    // The saved copy is used only when nothing is loaded yet, so a parse error
                    // keeps any parameters already in memory. Either way the event reports false.
                    if (param == null && cached != null){
                        param = JSON.parseObject(cached,OnlineParameters.class);
                    }
                    EventBus.getDefault().post(new OnlineParamEvent(false));
                }
            }
        }

        @Override
        public void onFailed(int what, Response response) {
            if (what == 25){
                // fall back to the cached parameters
                String json = AppStateManager.getInstance().getOnlineParameterJson();
                // Unlike the parse-error path, this reloads the saved JSON even when param already
                // holds data. When nothing has been saved, the field is left as it was.
                if (json != null){
                    param = JSON.parseObject(json,OnlineParameters.class);
                }
                EventBus.getDefault().post(new OnlineParamEvent(false));
            }
            // The toast is chosen from the exception class and shown for any request code, after
            // the fallback above has run.
            Exception exception=response.getException();
            if(exception instanceof NetworkError) {
                Toast.show(getContext(), "网络出错啦～");
            } else if(exception instanceof TimeoutError) {
                Toast.show(getContext(), "网络超时");
            } else if(exception instanceof UnKnownHostError) {
                Toast.show(getContext(), "找不到服务器");
            } else if(exception instanceof URLError) {
                Toast.show(getContext(), "地址出错了");
            } else if(exception instanceof NotFoundCacheError) {
                Toast.show(getContext(), "没有缓存");
            } else if(exception instanceof ProtocolException) {
                Toast.show(getContext(), "协议出错啦");
            } else if(exception instanceof ParseError){
                Toast.show(getContext(), "解析错误");
            }else {
                Toast.show(getContext(), "未知错误");
            }
        }

        @Override
        public void onFinish(int what) {
        }
    };

    private void cache(String json){
        AppStateManager.getInstance().setOnlineParameterJson(json);
    }

    /**
     * Returns the map held by the parsed object itself, or a new empty map when neither a reply
     * nor saved JSON exists.
     */
    public HashMap<String, String> getParamMap(){
        if (param == null){
            param = JSON.parseObject(AppStateManager.getInstance().getOnlineParameterJson(), OnlineParameters.class);
        }
        if (param == null){
            return new HashMap<String, String>();
        }
        return param.getParams();
    }
    /**
     * Returns the named value, or an empty string when no parameters are loaded, when the map is
     * missing, or when StringUtil.isBlank reports the value as blank. A missing key therefore
     * yields "" rather than null.
     */
    public String getParam(String name) {
        if (param == null){
            param = JSON.parseObject(AppStateManager.getInstance().getOnlineParameterJson(), OnlineParameters.class);
        }
        if (param == null){
            return "";
        }
        if (param.getParams() == null) {
            return "";
        }
        if (StringUtil.isBlank(param.getParams().get(name))) {
            return "";
        }
        return param.getParams().get(name);
    }

    /**
     * A switch counts as on unless its value is exactly off. A missing key or no loaded parameters
     * give true, and so does a value such as Off, because equals is case-sensitive.
     */
    public boolean getSwitch(String name){
        if (param == null){
            param = JSON.parseObject(AppStateManager.getInstance().getOnlineParameterJson(), OnlineParameters.class);
        }
        if (param == null){
            return true;
        }
        if (param.getParams().get(name) == null){
            return true;
        }
        return !param.getParams().get(name).equals("off");
    }

    /**
     * Uses the opposite default to getSwitch: it is true only when showVideo is exactly on, and
     * false when the key is missing, holds another value, or nothing is loaded.
     */
    public boolean showVideo(){
        if (param == null){
            param = JSON.parseObject(AppStateManager.getInstance().getOnlineParameterJson(), OnlineParameters.class);
        }
        if (param == null){
            return false;
        }
        if ("on".equals(param.getParams().get("showVideo"))){
            return true;
        }
        return false;
    }

    /**
     * Converts the decimal vipPrice text to an int by multiplying by 100 and truncating, so 12.5
     * becomes 1250. When nothing is loaded it returns 1999 instead.
     */
    public int getPrice(){
        if (param == null){
            param = JSON.parseObject(AppStateManager.getInstance().getOnlineParameterJson(), OnlineParameters.class);
        }
        if (param == null){
            return 1999;
        }
        return (int)(Double.parseDouble(param.getParams().get("vipPrice"))*100);
    }

    /**
     * Returns examTime as stored, which is null when the key is absent. The fixed fallback string
     * is used only when no parameters are loaded at all.
     */
    public String getExamTime(){
        if (param == null){
            param = JSON.parseObject(AppStateManager.getInstance().getOnlineParameterJson(), OnlineParameters.class);
        }
        if (param == null){
            return "2019-06-08";
        }
        return param.getParams().get("examTime");
    }

    /**
     * Reads the weak reference taken at construction, so it returns null once that context has
     * been garbage-collected.
     */
    public Context getContext() {
        return context.get();
    }
}
