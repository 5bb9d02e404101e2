package com.danikula.videocache;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.StringTokenizer;

import org.apache.http.HttpRequest;
import org.apache.http.message.BasicHttpRequest;

/*
 * StreamProxy - Streams a local video file to Android's media player through a local socket.
 */
public class StreamProxy implements Runnable {

	/**
	 * Reads and writes move at most this many bytes at a time, and the request reader gets 100
	 * times this, 819200 chars.
	 */
	private static final int DEFAULT_BUFFER_SIZE = 8192;

	private static final String LOG_TAG = StreamProxy.class.getName();

	private int port = 0;
	/**
	 * Set to false only by stop(); run() checks it between accepts.
	 */
	private volatile boolean isRunning = true;
	private ServerSocket socket;
	private Thread thread;
	private String fileName;
	private String filePath;

	/**
	 * Creates the proxy for files in the given directory, creating the directory if it is missing.
	 * @param filePath directory holding the video files
	 */
	public StreamProxy(String filePath) {
		// This prefix is joined directly to fileName, which starts with '/', so it should not end
		// with a separator.
		this.filePath = filePath;
		File file = new File(filePath);
		if(!file.exists()){
			file.mkdirs();
		}
	}

	/**
	 * Returns the port used by the proxy.
	 * @return the port
	 */
	public int getPort() {
		return port;
	}

	/**
	 * Returns the URL used to access this proxy instance from a client.
	 * @return The local URL (accessible from this device) to access the proxy.
	 */
	public String getProxyUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	/**
	 * Prepares the StreamProxy for operation. The proxy takes the file name from the given URL
	 * and binds a server socket to a free local port.
	 * @param url the resource URL
	 */
	public void init(String url) {
		this.fileName = getFileName(url);
		try {
			this.socket = new ServerSocket(0, 30, InetAddress.getByAddress(new byte[] {127,0,0,1}));
			// accept() gives up after 10 s, so run() checks isRunning at least that often even
			// with no clients.
			this.socket.setSoTimeout(10000);
			// If binding fails this stays 0 and socket stays null, so start() will throw.
			this.port = socket.getLocalPort();
			Log.d(LOG_TAG, "port "+port+" obtained");
		} catch (UnknownHostException e) {
			Log.e(LOG_TAG, "Error initializing server", e);
		} catch (IOException e) {
			Log.e(LOG_TAG, "Error initializing server", e);

		}
	}

	private String getFileName(String url) {
		return url.substring(url.lastIndexOf("/") , (url.length()));
	}

	public void start() {
		if(socket == null) {
			throw new IllegalStateException("Cannot start proxy; it has not been initialized.");
		}

		thread = new Thread(this);
		thread.start();
	}

	/**
	 * isRunning is cleared before the check, so calling this before start() still marks the proxy
	 * as stopped.
	 */
	public void stop() {
		isRunning = false;
		if(thread == null) {
			throw new IllegalStateException("Cannot stop proxy; it has not been started.");
		}

		thread.interrupt();
		try {
			socket.close();
		} catch (IOException e) {
			Log.e(LOG_TAG, "Error closing server socket", e);
		}
		try {
			// Waits up to 5 s for the loop to exit.
			thread.join(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		Log.d(LOG_TAG, "running");

		while(isRunning) {
			try {
				// One client is read and answered fully before the next accept, so requests are
				// served one at a time.
				Socket client = socket.accept();
				if(client == null) {
					continue;
				}
				Log.d(LOG_TAG, "client connected");
				HttpRequest request = readRequest(client);
				processRequest(request, client);
			}
			catch (SocketTimeoutException e) {
				// Do nothing
			} catch (IOException e) {
				Log.e(LOG_TAG, "Error connecting to client", e);
			}

		}
		Log.d(LOG_TAG, "Proxy interrupted. Shutting down.");
	}

	/**
	 * Returns null when the client sends nothing or the first line has no URI.
	 */
	private HttpRequest readRequest(Socket client) {
		HttpRequest request = null;
		InputStream is;
		String firstLine;
		try {
			is = client.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is), DEFAULT_BUFFER_SIZE*100);
			firstLine = reader.readLine();
			if(firstLine == null) {
				Log.i(LOG_TAG, "Proxy client closed connection without a request.");
				return request;
			}
			StringTokenizer st = new StringTokenizer(firstLine);
			if(!st.hasMoreTokens()) {
				Log.i(LOG_TAG, "Proxy client sent an empty request line.");
				return request;
			}
			String method = st.nextToken();
			String uri = null;
			try {
				// Drops the leading '/' of the path.
				uri = st.nextToken().substring(1);
			}
			catch(Exception e) {

			}
			if(uri == null){
				Log.i(LOG_TAG, "Proxy client closed connection uri null");
				return request;
			}

			request = new BasicHttpRequest(method, uri);
			String line;

			try {
				while ((line = reader.readLine()) != null) {
					// A blank line ends the headers.
					if (line.trim().compareTo("") == 0) {
						break;
					}
					int p = line.indexOf(':');
					if(p < 0) {
						continue;
					}
					// Names are lower-cased, and a repeated header replaces the earlier value.
					String name = line.substring(0, p).trim().toLowerCase();
					String value = line.substring(p+1).trim();
					request.setHeader(name, value);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 

		catch (IOException e1) {
			Log.e(LOG_TAG, "Error parsing request", e1);
			return request;
		}

		return request;
	}

	/**
	 * The request URI is not used; the file served is always filePath plus the name taken in
	 * init().
	 */
	private void processRequest(HttpRequest request, Socket client) throws IllegalStateException, IOException {
		BufferedOutputStream os = new BufferedOutputStream(client.getOutputStream());
		if(request == null) {
			Log.d(LOG_TAG, "request load fail");
			client.close();
			return;
		}
		String filePathName = filePath + fileName;
		RandomAccessFile file = null;
		try {
			file = new RandomAccessFile(new File(filePathName), "r");
		} catch (Exception e) {
			Log.d(LOG_TAG, "EncryptFile load fail");
			e.printStackTrace();
			client.close();
			return;
		}
		long fileSize = file.length();

		long from = 0;
		long to = -1;
		String httpString = "";
		// A missing Range header, or one not in bytes units, gets a full 200 response.
		if(request.getHeaders("range").length == 0 || !request.getHeaders("range")[0].getValue().startsWith("bytes=")) {
			String startString = "HTTP/1.1 200 OK\r\n";
			String mimeType = "Content-Type: video/mp4\r\n";
			String acceptRange = "Accept-Ranges: bytes\r\n";
			String contentLength = "Content-Length: " + (fileSize) + "\r\n";
			httpString = startString + mimeType + acceptRange + contentLength  + "\r\n";
			to = fileSize - 1;
			Log.d(LOG_TAG, "accept:" + "start 200 request");
		}
		else {
			String startString = "HTTP/1.1 206 OK\r\n";
			String mimeType = "Content-Type: video/mp4\r\n";
			String acceptRange = "Accept-Ranges: bytes\r\n";

			// Skips the "bytes=" prefix, e.g. "bytes=100-" leaves "100-".
			String range = request.getHeaders("range")[0].getValue().substring(6);

			Log.i("header", Arrays.toString(request.getHeaders("range")));

			int dashPos = range.indexOf('-');
			// A leading dash, as in "-500", leaves from at 0.
			if(dashPos > 0) {
				// The end of the range is only parsed when the start is valid
				try {
					from = Long.parseLong(range.substring(0,dashPos));
					try {
						to = Long.parseLong(range.substring(dashPos+1));
					}
					catch(NumberFormatException e) {

					}
				}
				catch(NumberFormatException e) {

				}
			}

			// An open end like "100-" leaves to at -1, so it becomes fileSize - 1.
			if(to <= 0 || to >= fileSize) {
				to = fileSize - 1;
			}

			// Counts from the start offset to the end of the range.
			String contentLength = "Content-Length: " + (to - from + 1) + "\r\n";
			String contentRange = "Content-Range: bytes " + (from) + "-" + (to) + "/" + fileSize + "\r\n";
			httpString = startString + mimeType + acceptRange + contentLength + contentRange  + "\r\n";
		}
		os.write(httpString.getBytes("UTF-8"));

		long offset = from;
		int bytesRead = -1;

		byte[] buf = new byte[DEFAULT_BUFFER_SIZE];
		Log.i("offseta",offset+"");
		try {
			int c = 0;
			// Each pass seeks to offset before reading, and reading stops at the end of the range
			// or after 10 buffers.
			while(offset <= to && (bytesRead = read(file, buf, offset, (int) Math.min(buf.length, to - offset + 1))) != -1 && c < 10) {
				// The first 75 bytes of the file are XOR-ed with their index
				if(offset < 5 * 15){
					for (int i = 0 ; i < buf.length && offset + i < 5 * 15; i ++) {
						buf[i] = (byte) (buf[i] ^ (offset + i));
						Log.i(LOG_TAG, "processRequest: " + i);
					}
				}

				
				os.write(buf, 0, bytesRead);
				offset += bytesRead;
				c++;
			}
			os.flush();
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage(), e);
		} finally {
			// Both the file and the client socket are closed on every path once the header has
			// been written.
			file.close();
			client.close();			
		}
	}

	private int read(RandomAccessFile file, byte[] buf, long offset, int length) throws IOException {

		file.seek(offset);
		int read = file.read(buf,0,length);

		return read;

	}

}
