/*
 * Refreshes the province-to-school data cached in BrushSp from a versioned download. The input
 * string carries a version number and a download address. When that version is newer than the
 * stored school version, the body is fetched through the shared network request and parsed by Gson
 * as a string-to-string map. Each entry is then saved, and only after that is the new version
 * recorded. A malformed body, a download error or a parse error leaves the stored version
 * unchanged.
 */
package com.garneno.brushquestionhelper.category.open;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garneno.brushquestionhelper.helper.BrushSp;
import com.garneno.brushquestionhelper.helper.OtherUtils;
import com.garneno.brushquestionhelper.net.NetWorkManager;
import com.garneno.brushquestionhelper.net.schedulers.SchedulerProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class SchoolNameUtils {
    /**
     * 更新本地缓存的学校信息，url格式为"版本号@下载地址"
     */
    public static void updateLocalSchool(final Context context, String url) {
        // For "3@<address>" the split gives version "3" and the address; input without "@" yields
        // one part and the method returns without doing anything.
        String[] urlStrings = url.split("@");
        if(urlStrings.length>1){
            final int currentVersion = BrushSp.getInstance(context).getCurrentSchoolVersion();
            // A non-numeric version part throws NumberFormatException out of this method before
            // any request is made.
            final int onlineVersion = Integer.parseInt(urlStrings[0]);
            // With a stored version of 2 and an online version of 3 the download runs; an equal or
            // older version, or an address not starting with "http", is ignored.
            if (onlineVersion > currentVersion&&urlStrings[1].startsWith("http")) {
                NetWorkManager.getRequest().downEnglishJson(urlStrings[1])
                        .compose(SchedulerProvider.getInstance().applySchedulers())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    String result = responseBody.string();
                                    // Only a non-blank body whose trimmed text starts with "{" and
                                    // ends with "}" is treated as a JSON object; anything else is
                                    // dropped.
                                    if (!OtherUtils.isBlank(result) && result.trim().startsWith("{") && result.trim().endsWith("}")) {
                                        Type type = new TypeToken<HashMap<String, String>>() {
                                        }.getType();//实例化一个泛型
                                        Gson gson = new Gson();
                                        HashMap<String, String> schoolMap = gson.fromJson(result, type);

                                        for (Map.Entry<String, String> map : schoolMap.entrySet()) {
                                            // Each key/value pair is handed to
                                            // BrushSp.saveProvinceSchool and also logged.
                                            BrushSp.getInstance(context).saveProvinceSchool(map.getKey(), map.getValue());
                                            Log.e(map.getKey(), map.getValue());
                                        }
                                        // The version is written last, so if parsing throws before
                                        // this point the old version remains and the next call
                                        // with the same input downloads again.
                                        BrushSp.getInstance(context).saveCurrentSchoolVersion(onlineVersion);
                                    }
                                } catch (Exception e) {
                                }

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }
}
