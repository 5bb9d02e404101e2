/*
 * greenDAO property converter that saves a list of CatalogueThematic as a JSON string in one
 * column and parses it back on load; null maps to null in both directions.
 */
package com.garneno.brushquestionhelper.category.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueThematic;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CatalogueThematicConvert implements PropertyConverter<List<CatalogueThematic>, String>{
    @Override
    public List<CatalogueThematic> convertToEntityProperty(String databaseValue) {
    if (databaseValue == null){
        return null;
    }
        // A new Gson is made on each call; the TypeToken carries List<CatalogueThematic> so the
        // elements come back typed, and malformed JSON makes Gson throw.
        TypeToken<List<CatalogueThematic>> token = new TypeToken<List<CatalogueThematic>>(){};
        List<CatalogueThematic> catalogueBookList = new Gson().fromJson(databaseValue , token.getType());
        return catalogueBookList;
    }

    @Override
    public String convertToDatabaseValue(List<CatalogueThematic> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
