/*
 * Turns the parameter JSON text into a flat string map by reading the top-level "params" entry.
 * That entry may be a single object or an array of objects whose entries are merged.
 */
package com.kb.onlineparamlibrary.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParamJsonUtil {
    ParamJsonUtil() {

    }

    /**
     * Null input yields null. A parse error or a missing "params" key is caught and returns
     * whatever was collected before the error, often an empty map.
     */
    static Map<String, String> jsonToParam(String json) {
        if (json == null) {
            return null;
        }
        HashMap<String, String> param = new HashMap<>();
        try {
            JSONObject rootJson = new JSONObject(json);
            String version = rootJson.getString("params");
            if (version == null) {
                return null;
            }
            // An array is recognised by a "[" anywhere in the string form of params.
            if (version.contains("[")) {
                JSONArray paramArray = rootJson.getJSONArray("params");
                for (int i = 0; i < paramArray.length(); i++) {
                    JSONObject temp = paramArray.getJSONObject(i);
                    // For duplicate keys, later objects overwrite earlier ones.
                    setParam(param, temp);
                }
            } else {
                JSONObject paramJson = rootJson.getJSONObject("params");
                setParam(param, paramJson);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    private static void setParam(HashMap<String, String> param, JSONObject paramJson) throws JSONException {
        Iterator<String> keys = paramJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key != null) {
                // Each value is stored in string form, so numbers and booleans become text such as
                // "5" or "true".
                String string = paramJson.getString(key);
                param.put(key, string);
            }
        }
    }

}
