/*
 * Wraps four signed API calls and one plain download around NetWorkManager's request interface.
 * Each signed call builds a string map of its parameters and adds the current time as timeStamp.
 * It also adds a signature from MD5Utils.getMd5 over some of those values plus a fixed suffix,
 * then sends the map to a fixed base URL. The response observer routes results to the ApiCallBack:
 * a BaseEntity with code 0 goes to onSucc, any other code to onMessage with code and message, and
 * a stream error to onFail. The download variant passes the raw body straight to onSucc.
 */
package com.garneno.brushquestionhelper.category.utils;

import com.garneno.brushquestionhelper.category.api.ApiCallBack;
import com.garneno.brushquestionhelper.category.api.BaseEntity;
import com.garneno.brushquestionhelper.category.bean.CurrentPaperVersion;
import com.garneno.brushquestionhelper.category.bean.PaperVersion;
import com.garneno.brushquestionhelper.helper.MD5Utils;
import com.garneno.brushquestionhelper.net.NetWorkManager;
import com.garneno.brushquestionhelper.net.schedulers.SchedulerProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class HttpUtils {
    /**
     * 获取UnionId
     */
    public static void getUnionId(final String phoneNumber, final String category, final String subjectId, final ApiCallBack<BaseEntity<String>> apiCallBack) {
        HashMap<String,String> map=new HashMap<>();
        map.put("phoneNumber",phoneNumber);
        map.put("category",category);
        map.put("subjectId",subjectId);
        // The same timestamp value goes into both timeStamp and the signature input, so both must
        // come from this one read.
        long timestamp=System.currentTimeMillis();
        map.put("timeStamp",String.valueOf(timestamp));
        // The signature covers phoneNumber, category, subjectId and the timestamp in that order,
        // joined with no separators, followed by the fixed suffix.
        String sign=MD5Utils.getMd5(phoneNumber+category+subjectId+String.valueOf(timestamp)+"YOUR_SIGNATURE_SALT");
        map.put("signature",sign);

        NetWorkManager.getRequest().getUnionId("http://exam-api.example",map)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        // Code 0 is the only success value; for example, code 1 with a message
                        // goes to onMessage, and onSucc is not called.
                        if (baseEntity.getCode() == 0) {
                           apiCallBack.onSucc(baseEntity);
                        } else {
                            apiCallBack.onMessage(baseEntity.code, baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or conversion errors reach onFail without the Throwable, so
                        // the cause is not passed on.
                        apiCallBack.onFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取Union当前科目的用户选择列表
     */
    public static void getSelection(
        final String unionId,
        final String category,
        final String subjectId,
        final ApiCallBack<BaseEntity<CurrentPaperVersion>> apiCallBack) {
        HashMap<String,String> map=new HashMap<>();
        map.put("unionId",unionId);
        map.put("category",category);
        map.put("subjectId",subjectId);
        long timestamp=System.currentTimeMillis();
        map.put("timeStamp",String.valueOf(timestamp));
        // Unlike getUnionId, only unionId and the timestamp are signed here; category and
        // subjectId are sent but are not part of the signature input.
        String sign=MD5Utils.getMd5(unionId+String.valueOf(timestamp)+"YOUR_SIGNATURE_SALT");
        map.put("signature",sign);
        NetWorkManager.getRequest().getSelection("http://exam-api.example",map)
                .compose(SchedulerProvider.getInstance().<BaseEntity<CurrentPaperVersion>>applySchedulers())
                .subscribe(new Observer<BaseEntity<CurrentPaperVersion>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<CurrentPaperVersion> baseEntity) {
                        if (baseEntity.getCode() == 0) {
                            apiCallBack.onSucc(baseEntity);
                        } else {
                            apiCallBack.onMessage(baseEntity.getCode(), baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        apiCallBack.onFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Sends the chosen versionId and versionName for a union, category and subject. It is signed
     * like getSelection, over unionId and the timestamp only, and on code 0 the callback receives
     * the String payload entity.
     */
    public static void updateCurrentMaterial(
        final String unionId,
        final String category,
        final String subjectId,
        final String versionId,
        final String versionName,
        final ApiCallBack<BaseEntity<String>> apiCallBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("unionId", unionId);
        map.put("category", category);
        map.put("subjectId", subjectId);
        map.put("versionId", versionId);
        map.put("versionName", versionName);
        long timestamp = System.currentTimeMillis();
        map.put("timeStamp", String.valueOf(timestamp));
        String sign = MD5Utils.getMd5(unionId + String.valueOf(timestamp) + "YOUR_SIGNATURE_SALT");
        map.put("signature", sign);
        NetWorkManager.getRequest().updateCurrentMaterialVersion("http://exam-api.example", map)
                .compose(SchedulerProvider.getInstance().<BaseEntity<String>>applySchedulers())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        if (baseEntity.getCode() == 0) {
                            apiCallBack.onSucc(baseEntity);
                        } else {
                            apiCallBack.onMessage(baseEntity.getCode(), baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        apiCallBack.onFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the selectable paper versions for a union, grade and subject. The signature input is
     * unionId, grade, subjectId and the timestamp, so every request field except the signature
     * itself is covered.
     */
    public static void getMaterialVersion(
            final String unionId,
            final String grade,
            final String subjectId,
            final ApiCallBack<BaseEntity<List<PaperVersion>>> apiCallBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("unionId", unionId);
        map.put("grade", grade);
        map.put("subjectId", subjectId);

        long timestamp = System.currentTimeMillis();
        map.put("timeStamp", String.valueOf(timestamp));
        String sign = MD5Utils.getMd5(unionId + grade+subjectId+String.valueOf(timestamp) + "YOUR_SIGNATURE_SALT");
        map.put("signature", sign);
        NetWorkManager.getRequest().getMaterialVersion("http://exam-api.example", map)
                .compose(SchedulerProvider.getInstance().<BaseEntity<List<PaperVersion>>>applySchedulers())
                .subscribe(new Observer<BaseEntity<List<PaperVersion>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<PaperVersion>> baseEntity) {
                        if (baseEntity.getCode() == 0) {
                            apiCallBack.onSucc(baseEntity);
                        } else {
                            apiCallBack.onMessage(baseEntity.getCode(), baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        apiCallBack.onFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 下载url对应的数据
     */
    public static void getCustomModuleVersion(final String url, final ApiCallBack<ResponseBody> apiCallBack) {
        // No signature and no code check here: any emitted body is passed unread to onSucc, and
        // the callback decides what its content means and must read it.
        NetWorkManager.getRequest().downEnglishJson(url)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        apiCallBack.onSucc(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any download or stream error ends in onFail with no detail.
                        apiCallBack.onFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
