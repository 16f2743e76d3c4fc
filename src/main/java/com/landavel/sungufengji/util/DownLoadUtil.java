/*
 * Downloads a URL with HttpURLConnection into a named file under the app's external pictures
 * folder, or the internal files folder when that is unavailable, on a new thread named download.
 * The listener's start runs straight away on the caller's thread. downloading, done and error are
 * posted to the main looper through one shared Handler, so listener code runs on the UI thread. A
 * failed transfer deletes the partly written file before error is reported.
 */
package com.landavel.sungufengji.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file (e.g. a product picture) into the app's pictures folder on a worker thread;
 * progress and the result are reported on the main thread.
 */
public class DownLoadUtil {
    private static DownLoadUtil downLoadUtil;
    /**
     * Bound to the main looper, so runnables posted from the worker thread run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The synchronized lock keeps two threads from each building an instance on first use.
     */
    public synchronized static DownLoadUtil getInstance() {
        if (downLoadUtil == null) {
            downLoadUtil = new DownLoadUtil();
        }
        return downLoadUtil;
    }

    public void download(final String url, Context context, final OnDownloadListener listener, final String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when shared storage is not available, so the app's
        // internal files directory is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        final File file = new File(dir, fileName);
        listener.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    file.getParentFile().mkdirs();
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    int code = connection.getResponseCode();
                    // Only 2xx passes: 200 / 100 = 2 goes on, while 304 / 100 = 3 or 404 / 100 = 4
                    // throws and takes the error path.
                    if (code / 100 != 2) {
                        throw new IOException("HTTP " + code);
                    }
                    // -1 when the response has no Content-Length; it is passed unchanged as max to
                    // every downloading call.
                    final int max = connection.getContentLength();
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        int total = 0;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            total += read;
                            // Copied to a final local so each posted runnable keeps this chunk's
                            // running total; if every read filled the 8192-byte buffer, a
                            // 20000-byte body would report 8192, 16384, 20000.
                            final int progress = total;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.downloading(max, progress);
                                }
                            });
                        }
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.done(file);
                        }
                    });
                } catch (final Exception e) {
                    // Any exception, including the non-2xx IOException, lands here; deleting the
                    // file leaves no truncated picture under fileName.
                    file.delete();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.error(e);
                        }
                    });
                } finally {
                    // Runs on success and failure alike, so the connection is released either way.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }, "download").start();
    }

    public interface OnDownloadListener {
        void start();

        /** max: total bytes (-1 when unknown); progress: bytes so far. */
        void downloading(int max, int progress);

        void done(File file);

        void cancel();

        void error(Exception e);
    }
}
