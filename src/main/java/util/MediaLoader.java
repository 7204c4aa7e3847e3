/*
 * Runs MyApplication.loadImages synchronously and raises a flag for the length of the run, so
 * callers can tell whether a load is in progress.
 */
package util;

import android.content.Context;

import com.talbebex.newvideocast.MyApplication;

/**
 * Loads the images into MyApplication on the calling thread. isActive is true only during start.
 */
public class MediaLoader {
    public Context context;
    public boolean active;

    public MediaLoader(Context context) {
        this.context = context;
    }

    public boolean isActive() {
        return active;
    }

    public void start() {
        MyApplication app = (MyApplication) context.getApplicationContext();
        // The flag is cleared in finally, so it drops even when loadImages throws.
        active = true;
        try {
            app.loadImages();
        } finally {
            active = false;
        }
    }
}
