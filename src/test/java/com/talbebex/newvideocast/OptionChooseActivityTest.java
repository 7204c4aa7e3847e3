/*
 * Drives the home menu activity under Robolectric and checks three things: the storage permission
 * prompt, which screen each button opens, and the double-back exit. Each test builds a fresh
 * activity with setup(), which takes it through create, start and resume, so anything requested in
 * those callbacks is already recorded by its shadow. The click helper reads the shadow's queue of
 * started intents, taking one intent per call.
 */
package com.talbebex.newvideocast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.talbebex.newvideocast.Activity.ImagesActivity;
import com.talbebex.newvideocast.Activity.MainActivity;
import com.talbebex.newvideocast.Activity.OptionChooseActivity;
import com.talbebex.newvideocast.Activity.VideoActivity;
import com.talbebex.newvideocast.ImageSlider.ImageSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OptionChooseActivityTest {

    /**
     * Clicks the view with the given id and takes the next started intent from the shadow's queue;
     * a click that starts nothing gives null, and an intent left over from an earlier click would
     * be returned first.
     */
    Intent click(OptionChooseActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void asksForStorageAndEachButtonOpensItsScreen() {
        OptionChooseActivity home = Robolectric.buildActivity(OptionChooseActivity.class).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        assertEquals(ImagesActivity.class.getName(), click(home, R.id.btnImages).getComponent().getClassName());
        assertEquals(VideoActivity.class.getName(), click(home, R.id.btnVideos).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), click(home, R.id.btnCast).getComponent().getClassName());
        assertEquals(ImageSelectionActivity.class.getName(), click(home, R.id.slider).getComponent().getClassName());
        // The browser button is matched by category rather than by class: its intent is a main
        // action whose selector carries the browser category, so no component name is checked.
        Intent browser = click(home, R.id.webbrowser);
        assertEquals(Intent.ACTION_MAIN, browser.getAction());
        assertTrue(browser.getSelector().hasCategory(Intent.CATEGORY_APP_BROWSER));
    }

    @Test
    public void grantedStorageIsNotAskedAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OptionChooseActivity home = Robolectric.buildActivity(OptionChooseActivity.class).setup().get();
        assertNull(shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        OptionChooseActivity home = Robolectric.buildActivity(OptionChooseActivity.class).setup().get();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast());

        // After 2000 ms the first press has lapsed, so this press only starts a new window and the
        // third press, right after it, is the one that finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed();
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
