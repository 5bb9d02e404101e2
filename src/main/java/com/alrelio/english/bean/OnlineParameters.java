package com.alrelio.english.bean;

import java.util.HashMap;

/**
 * The online parameters as the server sends them: {"params":{key:value}}.
 */
public class OnlineParameters {
    private HashMap<String, String> params;

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
