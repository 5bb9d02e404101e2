/*
 * Callback pair through which GetJsonTask reports a parsed parameter map or a failed fetch.
 */
package com.kb.onlineparamlibrary.utils;

import java.util.Map;

public interface OnRequestCompleted {
    void onSuccess(Map<String, String> onlineParam);

    void onFail();
}
