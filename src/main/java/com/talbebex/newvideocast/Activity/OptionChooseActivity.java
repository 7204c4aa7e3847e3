/*
 * Main menu screen. On Android 6.0 and later it first asks for whichever storage permissions
 * PermissionUtils reports missing. It then wires three buttons that open the image browser, the
 * video browser and the casting screen, plus slider and web browser buttons handled by their own
 * listener classes. Back must be pressed twice within two seconds to leave the app; the first
 * press only shows a toast and sets backPressedOnce.
 */
package com.talbebex.newvideocast.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.talbebex.newvideocast.R;

import androidx.appcompat.app.AppCompatActivity;

import click.SliderClickListener;
import click.WebBrowserClickListener;

import util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class OptionChooseActivity extends AppCompatActivity implements View.OnClickListener {
    public Activity activity;
    public int requestCode = 1002;
    /**
     * Set by the first back press and cleared by a delayed task two seconds later.
     */
    public boolean backPressedOnce = false;
    public ImageView imagesButton;
    public ImageView videosButton;
    public ImageView castButton;
    public ImageView sliderButton, webBrowserButton;

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            // finishAffinity also finishes the activities below this one in the task, so the app
            // exits instead of going back to an earlier screen.
            finishAffinity();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Please click back again to exit", Toast.LENGTH_SHORT).show();
        // A Handler created with no looper uses this thread's looper, here the main thread, so the
        // reset runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_choose);
        activity = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // permArray is filled only by the PermissionUtils calls, so the request below runs
            // only if those calls added something to it.
            List<String> missingArr = new ArrayList<>();
            List<String> permArray = new ArrayList<>();

            if (PermissionUtils.checkPermission(this
                    , permArray, Manifest.permission.READ_EXTERNAL_STORAGE) == false)
                missingArr.add("Read Storage");
            if (PermissionUtils.checkPermission(this
                    , permArray, Manifest.permission.WRITE_EXTERNAL_STORAGE) == false)
                missingArr.add("Write Storage");
            if (permArray.size() > 0) {
                String[] permissions = permArray
                        .toArray(new String[permArray.size()]);
                // The results of this request come back under request code 1023.
                requestPermissions(permissions, 1023);
            }
        }
        castButton = (ImageView) findViewById(R.id.btnCast);
        castButton.setOnClickListener(this);
        imagesButton = (ImageView) findViewById(R.id.btnImages);
        imagesButton.setOnClickListener(this);
        videosButton = (ImageView) findViewById(R.id.btnVideos);
        videosButton.setOnClickListener(this);
        sliderButton = (ImageView) findViewById(R.id.slider);
        // These two buttons get their own listener objects, built with this activity, instead of
        // going through onClick below.
        sliderButton.setOnClickListener(new SliderClickListener(this));
        webBrowserButton = (ImageView) findViewById(R.id.webbrowser);
        webBrowserButton.setOnClickListener(new WebBrowserClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.btnImages:
                i = new Intent(OptionChooseActivity.this, ImagesActivity.class);
                startActivity(i);
                break;
            case R.id.btnVideos:
                i = new Intent(OptionChooseActivity.this, VideoActivity.class);
                startActivity(i);
                break;
            case R.id.btnCast:
                i = new Intent(OptionChooseActivity.this, MainActivity.class);
                startActivity(i);
                break;
        }
    }
}
