/*
 * Callback reporting either a CustomPaperList result or a failure carrying a numeric code and
 * message.
 */
package com.garneno.brushquestionhelper.someInterface;

import com.garneno.brushquestionhelper.model.paperRelated.CustomPaperList;

public interface GetCustomPaperListener {
    void success(CustomPaperList customPaperList);

    void failure(int code, String msg);
}
