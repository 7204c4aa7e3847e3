/*
 * Handles the done button on the image selection screen, with three outcomes. Below two selected
 * images it only shows a toast. Otherwise it either launches the slideshow or, when the screen was
 * opened from an existing slideshow, returns RESULT_OK and closes.
 */
package app.slideshow;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.talbebex.newvideocast.ImageSlider.ImageSelectionActivity;

public class DoneClickListener implements View.OnClickListener {
    public final ImageSelectionActivity activity;

    public DoneClickListener(ImageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.app.getSelectedImages().size() < 2) {
            Toast.makeText(activity, "Select more than 2 Images for slideshow", Toast.LENGTH_SHORT).show();
        } else if (!activity.fromSlideshow) {
            activity.launchSlideshow();
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
