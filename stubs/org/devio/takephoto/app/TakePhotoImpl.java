// Stand-in for takephoto's TakePhotoImpl: uses the system picker (ACTION_GET_CONTENT) and camera
// app (ACTION_IMAGE_CAPTURE). Picked content is copied into the app's cache so every result is a
// local file path. No cropping or compression.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks and captures both end in onActivityResult, told apart by the two private request codes.
 * The capture target and the limit survive activity recreation only if the host forwards
 * onSaveInstanceState and onCreate.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int RC_PICK = 0x7101;
    private static final int RC_CAPTURE = 0x7102;
    private static final String KEY_CAPTURE_URI = "takephoto.captureUri";
    private static final String KEY_LIMIT = "takephoto.limit";

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri captureUri;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
            limit = savedInstanceState.getInt(KEY_LIMIT, 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_CAPTURE_URI, captureUri);
        outState.putInt(KEY_LIMIT, limit);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = Math.max(1, limit);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, this.limit > 1);
        start(intent, RC_PICK);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        captureUri = outPutUri;
        if ("file".equals(outPutUri.getScheme())) {
            File parent = new File(outPutUri.getPath()).getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, RC_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        // A file:// Uri handed to another app trips StrictMode's exposure check; the camera app
        // only needs the path, so the check is lifted for this one call.
        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            listener.takeFail(TResult.of(new ArrayList<>()), "No app can take or pick a picture: " + e.getMessage());
        } finally {
            StrictMode.setVmPolicy(policy);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK && requestCode != RC_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == RC_CAPTURE) {
                if (captureUri == null) {
                    throw new IOException("No capture in progress");
                }
                images.add(TImage.of(toLocalPath(captureUri)));
            } else {
                for (Uri uri : pickedUris(data)) {
                    // The system picker cannot cap how many pictures are chosen, so only the first
                    // limit are kept and the rest are dropped without a failure. The library's own
                    // album screen stops the selection at the limit instead.
                    if (images.size() >= limit) {
                        break;
                    }
                    images.add(TImage.of(toLocalPath(uri)));
                }
            }
        } catch (IOException | RuntimeException e) {
            listener.takeFail(TResult.of(images), "Could not read the picture: " + e.getMessage());
            return;
        }
        if (images.isEmpty()) {
            listener.takeFail(TResult.of(images), "No picture was chosen");
        } else {
            listener.takeSuccess(TResult.of(images));
        }
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** A file:// Uri as its path; anything else copied into the cache. */
    private String toLocalPath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            File file = new File(uri.getPath());
            if (!file.isFile()) {
                throw new IOException(file + " does not exist");
            }
            return file.getAbsolutePath();
        }
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // Each content Uri gets a new copy named .jpg, whatever its real type.
        File copy = File.createTempFile("img", ".jpg", dir);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return copy.getAbsolutePath();
    }
}
