// Stand-in for takephoto's TakePhoto: picks pictures from the gallery or takes one with the camera
// app and reports local files to a TakeResultListener. The host activity forwards onCreate,
// onSaveInstanceState and onActivityResult.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.model.TResult;

public interface TakePhoto {
    /** Gallery pick of at most limit pictures. */
    void onPickMultiple(int limit);

    /** Camera capture into outPutUri (a file:// or content:// Uri). */
    void onPickFromCapture(Uri outPutUri);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
