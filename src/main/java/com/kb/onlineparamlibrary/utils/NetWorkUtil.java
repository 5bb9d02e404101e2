/*
 * Downloads a URL's body as a UTF-8 string with a blocking HTTP request, so callers run it off the
 * main thread, as GetJsonTask does in doInBackground.
 */
package com.kb.onlineparamlibrary.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetWorkUtil {
    NetWorkUtil() {

    }

    static String getJsonByInternet(String url) {
        HttpURLConnection urLConnection = null;
        InputStream inputStream = null;
        try {
            urLConnection = (HttpURLConnection) new URL(url.trim()).openConnection();
            // Connecting and each individual read may each wait up to 5 seconds before failing.
            urLConnection.setConnectTimeout(5000);
            urLConnection.setReadTimeout(5000);
            urLConnection.connect();
            // Any status other than 200 falls through to return null, the same result as an
            // exception (bad URL, timeout, I/O error), so callers cannot tell these cases apart.
            if (HttpURLConnection.HTTP_OK == urLConnection.getResponseCode()) {
                inputStream = urLConnection.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                while (-1 != (len = inputStream.read(buffer))) {
                    baos.write(buffer, 0, len);
                    baos.flush();
                }
                return baos.toString("utf-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (urLConnection != null) {
                urLConnection.disconnect();
            }
        }
        return null;
    }

}
