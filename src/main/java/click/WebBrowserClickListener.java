/*
 * Click handler that asks the system for the default browser through a main-selector intent for
 * CATEGORY_APP_BROWSER, so the browser opens on its start screen with no address.
 */
package click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the device's web browser.
 */
public class WebBrowserClickListener implements View.OnClickListener {
    public final Activity activity;

    public WebBrowserClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER));
    }
}
