/*
 * Loads the bundled list of English papers from the app asset papers.json. getJson reads the asset
 * into one string, and readJson parses it, takes the value under the "data" key and maps that JSON
 * array to EnglishPaper objects with Gson.
 */
package com.alrelio.english.sheets.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.alrelio.english.sheets.model.EnglishPaper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReadPaperJsonUtil {

    /**
     * Any failure while parsing or mapping is logged, and the empty list created up front is
     * returned instead.
     */
    public static List<EnglishPaper> readJson(Context context) {
        List<EnglishPaper> items = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(getJson("papers.json", context));
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build EnglishPaper instances rather than plain maps.
            Type idsType = new TypeToken<List<EnglishPaper>>() {
            }.getType();
            items = (new Gson()).fromJson(jsonObject.get("data")
                    .toString(), idsType);
        } catch (Exception e) {
            Log.e("expection1111", e.toString());
        }
        return items;
    }

    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are appended without their line breaks; JSON parsing does not depend on
                // them.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read error the text gathered so far, possibly none, is still returned;
            // readJson's JSONObject constructor then rejects incomplete text.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
