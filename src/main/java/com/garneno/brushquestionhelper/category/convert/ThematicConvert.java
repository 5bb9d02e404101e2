/*
 * greenDAO property converter between a list of CatalogueThematicInfo and its JSON text in the
 * database, returning null for a null input on either side.
 */
package com.garneno.brushquestionhelper.category.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueThematicInfo;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ThematicConvert implements PropertyConverter<List<CatalogueThematicInfo>, String> {
    @Override
    public List<CatalogueThematicInfo> convertToEntityProperty(String databaseValue) {
    if (databaseValue == null){
        return null;
    }
        TypeToken<List<CatalogueThematicInfo>> token = new TypeToken<List<CatalogueThematicInfo>>(){};
        // Gson parses with the token's full generic type; an empty list is written as "[]" and
        // comes back as an empty list, not null.
        List<CatalogueThematicInfo> catalogueBookList = new Gson().fromJson(databaseValue , token.getType());
        return catalogueBookList;
    }

    @Override
    public String convertToDatabaseValue(List<CatalogueThematicInfo> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
