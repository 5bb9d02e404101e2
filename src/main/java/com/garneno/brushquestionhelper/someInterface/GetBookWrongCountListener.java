/*
 * Callback reporting either a list of BookWrong records or a failure with a numeric code and
 * message.
 */
package com.garneno.brushquestionhelper.someInterface;

import com.garneno.brushquestionhelper.model.paperRelated.BookWrong;

import java.util.List;

public interface GetBookWrongCountListener {
    void success(List<BookWrong> bookList);
    void failure(int code,String msg);
}
