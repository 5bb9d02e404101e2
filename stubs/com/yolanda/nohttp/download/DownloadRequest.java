/*
 * Stand-in for NoHttp's download request (NoHttp is not served here): a GET whose answer is
 * written to fileFolder/fileName.
 */
package com.yolanda.nohttp.download;

import com.yolanda.nohttp.BasicRequest;
import com.yolanda.nohttp.RequestMethod;

import java.io.File;
import java.io.IOException;

public class DownloadRequest extends BasicRequest {

    final String fileFolder;
    final String fileName;
    final boolean isRange;
    final boolean isDeleteOld;

    public DownloadRequest(String url, String fileFolder, String fileName, boolean isRange, boolean isDeleteOld) {
        super(url, RequestMethod.GET);
        this.fileFolder = fileFolder;
        this.fileName = fileName;
        this.isRange = isRange;
        this.isDeleteOld = isDeleteOld;
    }

    okhttp3.Response start(long from) throws IOException {
        return execute(from > 0 ? "bytes=" + from + "-" : null);
    }

    static Exception error(Exception e) {
        return toError(e);
    }

    File target() {
        return new File(fileFolder, fileName);
    }
}
