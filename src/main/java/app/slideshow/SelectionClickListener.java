/*
 * Routes a click to ImageSelectionActivity.resetSelection for the given activity.
 */
package app.slideshow;

import android.view.View;

import com.talbebex.newvideocast.ImageSlider.ImageSelectionActivity;

public class SelectionClickListener implements View.OnClickListener {
    public final ImageSelectionActivity activity;

    public SelectionClickListener(ImageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageSelectionActivity.resetSelection(activity);
    }
}
