/*
 * Stand-in for the video cache library's per-URL client handling (the library is not served
 * here). It fetches the URL with OkHttp 3.14.9 and passes the answer on to the player. A read
 * from the start, while no other one runs for this URL, is also written to "<name>.download" in
 * the cache directory, reported to the listeners in percent and renamed to "<name>" when
 * complete. The cached file is stored in the form the app's own StreamProxy reads back: its first
 * 75 bytes XOR-ed with their index. Other reads (from an offset, or while the URL is being
 * cached) just pass the answer on. A failing fetch goes to the server's error listener.
 */
package com.danikula.videocache;

import android.os.Handler;
import android.os.Looper;

import com.danikula.videocache.sourcestorage.ProxyCacheErrorListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpProxyCacheServerClients {

    /** Bytes at the head of a cached file that StreamProxy XORs with their index when serving. */
    private static final int SCRAMBLED_HEAD = 75;
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final String url;
    private final HttpProxyCacheServer server;
    private final List<CacheListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean caching = new AtomicBoolean();
    private final Handler main = new Handler(Looper.getMainLooper());

    HttpProxyCacheServerClients(String url, HttpProxyCacheServer server) {
        this.url = url;
        this.server = server;
    }

    void registerCacheListener(CacheListener listener) {
        listeners.add(listener);
    }

    void unregisterCacheListener(CacheListener listener) {
        listeners.remove(listener);
    }

    void processRequest(java.net.Socket client, long rangeFrom) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (rangeFrom > 0) {
            request.header("Range", "bytes=" + rangeFrom + "-");
        }
        Response answer;
        try {
            answer = HTTP.newCall(request.build()).execute();
        } catch (IOException e) {
            reportError(e);
            throw e;
        }
        try (Response response = answer) {
            OutputStream out = client.getOutputStream();
            StringBuilder head = new StringBuilder("HTTP/1.1 " + response.code() + " " + response.message() + "\r\n");
            for (String name : new String[]{"Content-Type", "Content-Length", "Content-Range", "Accept-Ranges"}) {
                String value = response.header(name);
                if (value != null) {
                    head.append(name).append(": ").append(value).append("\r\n");
                }
            }
            head.append("Connection: close\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
            boolean cacheIt = rangeFrom == 0 && response.code() == 200 && !server.cacheFile(url).exists()
                    && caching.compareAndSet(false, true);
            try {
                if (cacheIt) {
                    copyAndCache(response, out);
                } else {
                    copy(response.body().byteStream(), out);
                }
            } finally {
                if (cacheIt) {
                    caching.set(false);
                }
            }
            out.flush();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private void copyAndCache(Response response, OutputStream player) throws IOException {
        File target = server.cacheFile(url);
        File partial = new File(target.getPath() + ".download");
        long length = response.body().contentLength();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = response.body().byteStream();
             OutputStream file = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            byte[] stored = new byte[8192];
            int n;
            while ((n = readFromSource(in, buffer)) != -1) {
                System.arraycopy(buffer, 0, stored, 0, n);
                for (int i = 0; i < n && done + i < SCRAMBLED_HEAD; i++) {
                    stored[i] = (byte) (stored[i] ^ (done + i));
                }
                file.write(stored, 0, n);
                done += n;
                if (length > 0) {
                    int percent = (int) (done * 100 / length);
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        notifyListeners(partial, percent);
                    }
                }
                // a player that stops reading ends the download too
                player.write(buffer, 0, n);
            }
        }
        if (length > 0 && done != length) {
            return;
        }
        if (partial.renameTo(target)) {
            notifyListeners(target, 100);
            server.trimCache();
        }
    }

    private int readFromSource(InputStream in, byte[] buffer) throws IOException {
        try {
            return in.read(buffer);
        } catch (IOException e) {
            reportError(e);
            throw e;
        }
    }

    private void notifyListeners(File file, int percent) {
        main.post(() -> {
            for (CacheListener listener : listeners) {
                listener.onCacheAvailable(file, url, percent);
            }
        });
    }

    private void reportError(Throwable error) {
        ProxyCacheErrorListener listener = server.errorListener;
        if (listener != null) {
            main.post(() -> listener.onError(error));
        }
    }
}
