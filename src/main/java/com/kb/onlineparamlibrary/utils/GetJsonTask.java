/*
 * Fetches the parameter JSON off the main thread and caches the raw text whenever a response
 * arrived. It then hands the parsed map to an optional callback on the main thread.
 */
package com.kb.onlineparamlibrary.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.Map;

public class GetJsonTask extends AsyncTask<String, Void, Map> {
    private WeakReference<Context> contextWeakReference;
    private OnRequestCompleted onRequestCompleted;

    GetJsonTask(WeakReference<Context> context) {
        this.contextWeakReference = context;
    }

    @Override
    protected Map doInBackground(String... strings) {
        // Only the first URL argument is used.
        String json = NetWorkUtil.getJsonByInternet(strings[0]);
        if (json != null) {
            // The text is cached before parsing, so a malformed response still replaces the stored
            // copy.
            CacheUtil.saveCache(contextWeakReference, json);
        }

        return ParamJsonUtil.jsonToParam(json);
    }

    @Override
    protected void onPostExecute(Map map) {
        super.onPostExecute(map);
        // Without a listener the result is dropped. A null map (no response) reports failure,
        // while malformed JSON parses to an empty map and still counts as success.
        if (onRequestCompleted != null) {
            if (map != null) {
                onRequestCompleted.onSuccess(map);
            } else {
                onRequestCompleted.onFail();
            }
        }
    }

    void setOnRequestCompleted(OnRequestCompleted onRequestCompleted) {
        this.onRequestCompleted = onRequestCompleted;
    }
}
