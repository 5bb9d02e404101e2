/*
 * Part of the NoHttp stand-in (NoHttp is not served here): a request whose answer is read as text
 * in the charset the server names (UTF-8 if none).
 */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected String parseResponse(Headers headers, byte[] body) {
        Charset charset = StandardCharsets.UTF_8;
        String type = headers.getValue("Content-Type");
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        if (mediaType != null && mediaType.charset() != null) {
            charset = mediaType.charset();
        }
        return new String(body, charset);
    }
}
