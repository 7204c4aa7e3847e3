/*
 * Routes a back-button click to the selection screen's own back handling by calling its
 * onBackPressed().
 */
package app.slideshow;

import android.view.View;

import com.talbebex.newvideocast.ImageSlider.ImageSelectionActivity;

public class BackClickListener implements View.OnClickListener {
    public final ImageSelectionActivity activity;

    public BackClickListener(ImageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
