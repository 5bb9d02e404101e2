/*
 * Callback reporting either a list of ThematicWrong records or a failure with a numeric code and
 * message.
 */
package com.garneno.brushquestionhelper.someInterface;

import com.garneno.brushquestionhelper.model.paperRelated.ThematicWrong;

import java.util.List;

public interface GetThematicWrongCountListener {
    void success(List<ThematicWrong> bookList);
    void failure(int code,String msg);
}
