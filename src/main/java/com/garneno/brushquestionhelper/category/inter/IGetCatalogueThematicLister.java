/*
 * Callback for a thematic catalogue lookup: onSucc receives the list, onFail a message.
 */
package com.garneno.brushquestionhelper.category.inter;

import com.garneno.brushquestionhelper.model.catalogue.CatalogueThematic;

import java.util.List;

public interface IGetCatalogueThematicLister {
    void onSucc(List<CatalogueThematic> catalogueThematicList);

    void onFail(String message);
}
