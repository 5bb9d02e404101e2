/*
 * Callback passing either the raw OkHttp ResponseBody or a failure code and message.
 */
package com.garneno.brushquestionhelper.someInterface;

import okhttp3.ResponseBody;

public interface LoadCustomPaperPDFListener {
    void success(ResponseBody body);

    void failure(int code, String msg);
}
