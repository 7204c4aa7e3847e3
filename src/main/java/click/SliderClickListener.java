/*
 * Click handler that starts ImageSelectionActivity, using the given activity both to launch it and
 * as the Intent's context.
 */
package click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talbebex.newvideocast.ImageSlider.ImageSelectionActivity;

/**
 * Opens the slideshow photo picker.
 */
public class SliderClickListener implements View.OnClickListener {
    public final Activity activity;

    public SliderClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ImageSelectionActivity.class));
    }
}
