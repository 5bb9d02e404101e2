package com.alrelio.english.model.recite_words;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands large objects (such as the "wordList" of a study session) from one screen to the next in
 * memory, instead of through an Intent.
 */
public class DataHolder {

    private static final DataHolder INSTANCE = new DataHolder();

    private final Map<String, Object> data = new HashMap<>();

    private DataHolder() {
    }

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public void setData(String key, Object value) {
        data.put(key, value);
    }

    public Object getData(String key) {
        return data.get(key);
    }
}
