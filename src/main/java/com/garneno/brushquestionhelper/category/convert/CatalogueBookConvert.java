/*
 * greenDAO property converter that stores a list of CatalogueBook in one text column as JSON and
 * rebuilds the list when reading, keeping null as null in both directions.
 */
package com.garneno.brushquestionhelper.category.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueBook;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CatalogueBookConvert implements PropertyConverter<List<CatalogueBook>, String>  {
    @Override
    public List<CatalogueBook> convertToEntityProperty(String databaseValue) {
    if (databaseValue == null){
        return null;
    }
        // The TypeToken keeps the List element type, which erasure would otherwise lose, so Gson
        // builds CatalogueBook objects rather than generic maps.
        TypeToken<List<CatalogueBook>> token = new TypeToken<List<CatalogueBook>>(){};
        List<CatalogueBook> catalogueBookList = new Gson().fromJson(databaseValue , token.getType());
        return catalogueBookList;
    }

    @Override
    public String convertToDatabaseValue(List<CatalogueBook> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
