// Stand-in for the EaseUI full-screen image viewer: shows the picture of the "uri" extra; a tap
// closes it.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;

public class EaseShowBigImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EasePhotoView image = new EasePhotoView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        Uri uri = getIntent().getParcelableExtra("uri");
        if (uri != null) {
            Glide.with(this).load(uri).into(image);
        }
    }
}
