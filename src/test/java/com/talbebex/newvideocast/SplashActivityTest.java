/*
 * Checks that the splash activity hands off to the home menu after a fixed delay, and checks the
 * "gm" flag it writes to the package-named shared preferences. The first test expects "1" with
 * Robolectric's default connected network, and expects "1" to survive a second launch. The second
 * test clears the active network before setup and expects "0".
 */
package com.talbebex.newvideocast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.talbebex.newvideocast.Activity.OptionChooseActivity;
import com.talbebex.newvideocast.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Opens the preferences file that is named after the package, which is where the splash writes
     * "gm"; an absent key reads as "".
     */
    SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    @Test
    public void opensHomeMenuAfterFiveSecondsAndMarksFirstLaunchOnline() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("1", prefs().getString("gm", ""));

        // Starting nothing at 4900 ms and starting the home menu after another 100 ms pins the
        // delay at 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OptionChooseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second launch, with "gm" already "1", must leave it at "1".
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("1", prefs().getString("gm", ""));
    }

    @Test
    public void offlineFirstLaunchLeavesTheTaskForLater() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, code that checks getActiveNetworkInfo sees the device as
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("0", prefs().getString("gm", ""));
    }
}
