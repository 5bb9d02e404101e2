/*
 * Stand-in for the video cache library's proxy server (the library is not served here): a local
 * HTTP server at 127.0.0.1 that a player reads a video through. getProxyUrl gives "file://..."
 * for a fully cached video (the app then plays it through its own StreamProxy) and otherwise a
 * proxy URL; reading that URL from the start downloads the video into the cache directory, see
 * HttpProxyCacheServerClients. Old cache files are dropped beyond maxCacheSize/maxCacheFilesCount.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.sourcestorage.ProxyCacheErrorListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {

    private static final String TAG = "HttpProxyCacheServer";

    final File cacheRoot;
    final FileNameGenerator fileNameGenerator;
    final long maxCacheSize;
    final int maxCacheFilesCount;
    volatile ProxyCacheErrorListener errorListener;

    private final Map<String, HttpProxyCacheServerClients> clients = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, TAG);
        t.setDaemon(true);
        return t;
    });
    private final ServerSocket serverSocket;
    private final int port;

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        fileNameGenerator = builder.fileNameGenerator;
        maxCacheSize = builder.maxCacheSize;
        maxCacheFilesCount = builder.maxCacheFilesCount;
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByAddress(new byte[]{127, 0, 0, 1}));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the video proxy", e);
        }
        port = serverSocket.getLocalPort();
        executor.execute(this::acceptClients);
    }

    /**
     * Unlike the library, this stub does not first check that the local proxy answers; the library
     * returns the original url when its ping fails.
     */
    public String getProxyUrl(String url) {
        File cached = cacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        try {
            return "http://127.0.0.1:" + port + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
        clients(url).registerCacheListener(cacheListener);
    }

    public void unregisterCacheListener(CacheListener cacheListener, String url) {
        clients(url).unregisterCacheListener(cacheListener);
    }

    public void setErrorListener(ProxyCacheErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void shutdown() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            Log.w(TAG, "closing the proxy", e);
        }
        executor.shutdownNow();
    }

    File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private HttpProxyCacheServerClients clients(String url) {
        return clients.computeIfAbsent(url, u -> new HttpProxyCacheServerClients(u, this));
    }

    private void acceptClients() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                executor.execute(() -> serve(socket));
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    Log.w(TAG, "accepting a client", e);
                }
            } catch (RuntimeException e) {
                // the executor was shut down
                return;
            }
        }
    }

    /** Reads "GET /<encoded url> HTTP/1.1" and its headers, then hands the client on. */
    private void serve(Socket socket) {
        try (Socket client = socket) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            int b;
            while ((b = in.read()) != -1) {
                head.append((char) b);
                if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) {
                    break;
                }
            }
            String[] lines = head.toString().split("\r\n");
            String[] requestLine = lines[0].split(" ");
            if (requestLine.length < 2 || requestLine[1].length() < 2) {
                return;
            }
            String url = URLDecoder.decode(requestLine[1].substring(1), "UTF-8");
            long rangeFrom = 0;
            for (String line : Arrays.asList(lines).subList(1, lines.length)) {
                String lower = line.toLowerCase();
                if (lower.startsWith("range:") && lower.contains("bytes=")) {
                    String from = lower.substring(lower.indexOf("bytes=") + 6).split("-")[0].trim();
                    rangeFrom = from.isEmpty() ? 0 : Long.parseLong(from);
                }
            }
            clients(url).processRequest(client, rangeFrom);
        } catch (Exception e) {
            Log.w(TAG, "serving a client", e);
        }
    }

    /** Drops the least recently used cache files until both limits hold. */
    synchronized void trimCache() {
        File[] files = cacheRoot.listFiles(f -> f.isFile() && !f.getName().endsWith(".download"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        int count = files.length;
        for (File f : files) {
            if (size <= maxCacheSize && count <= maxCacheFilesCount) {
                break;
            }
            size -= f.length();
            count--;
            f.delete();
        }
    }

    public static final class Builder {

        private File cacheRoot;
        /**
         * The default names a cache file by the hex of url.hashCode(), unlike the library, whose
         * default names it by an MD5 of the URL (Md5FileNameGenerator).
         */
        private FileNameGenerator fileNameGenerator = url -> Integer.toHexString(url.hashCode());
        private long maxCacheSize = 512L * 1024 * 1024;
        private int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            this.maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            cacheRoot.mkdirs();
            return new HttpProxyCacheServer(this);
        }
    }
}
