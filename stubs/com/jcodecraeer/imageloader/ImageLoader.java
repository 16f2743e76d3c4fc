// Stand-in for the jcodecraeer waterfall ImageLoader: loads an image from an http(s) URL, a
// content:// URI or a file path on a worker thread, scaled down to about the required width, and
// shows it in the ImageView (unless that view has been given another URL meanwhile).
package com.jcodecraeer.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "imageloader");
        t.setDaemon(true);
        return t;
    });
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ImageView, String> pending = Collections.synchronizedMap(new WeakHashMap<>());
    private int requiredSize = 100;
    private boolean useMediaStoreThumbnails;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Target width in px: images are decoded at the smallest power-of-two scale still this wide. */
    public void setRequiredSize(int requiredSize) {
        this.requiredSize = requiredSize;
    }

    /** For local files: use the media store's small thumbnail instead of decoding the file. */
    public void setIsUseMediaStoreThumbnails(boolean use) {
        useMediaStoreThumbnails = use;
    }

    public void DisplayImage(String url, ImageView imageView) {
        pending.put(imageView, url);
        String key = url + "#" + requiredSize;
        Bitmap cached = MEMORY.get(key);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageDrawable(null);
        if (url == null || url.isEmpty()) {
            return;
        }
        int size = requiredSize;
        boolean thumbnails = useMediaStoreThumbnails;
        EXECUTOR.execute(() -> {
            Bitmap bitmap = load(url, size, thumbnails);
            if (bitmap == null) {
                return;
            }
            MEMORY.put(key, bitmap);
            mainHandler.post(() -> {
                if (url.equals(pending.get(imageView))) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        });
    }

    private Bitmap load(String url, int size, boolean thumbnails) {
        try {
            boolean local = !url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("content://");
            if (local && thumbnails) {
                String path = url.startsWith("file://") ? Uri.parse(url).getPath() : url;
                return ThumbnailUtils.createImageThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            }
            byte[] data = read(url);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            while (size > 0 && bounds.outWidth / (opts.inSampleSize * 2) >= size) {
                opts.inSampleSize *= 2;
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private byte[] read(String url) throws IOException {
        InputStream in;
        HttpURLConnection connection = null;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setInstanceFollowRedirects(true);
            in = connection.getInputStream();
        } else if (url.startsWith("content://")) {
            in = context.getContentResolver().openInputStream(Uri.parse(url));
            if (in == null) {
                throw new IOException("No content at " + url);
            }
        } else {
            in = new FileInputStream(url.startsWith("file://") ? Uri.parse(url).getPath() : url);
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
