/*
 * Exercises the image slideshow activity over a temporary folder of four pictures handed to
 * MediaFolder.serve, with three of them selected in the application before the activity opens.
 * open and close bracket every test: open builds the pictures and the selection and takes the
 * activity to resumed, and close pauses, stops and destroys it so its timer does not run on into
 * the next test. The tests read the activity's slider, transition list and the main looper's
 * pending messages directly, and use reflection on the slider's private transformer field to see
 * which transition is in use.
 */
package com.talbebex.newvideocast;

import static com.talbebex.newvideocast.MediaFolder.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import com.talbebex.newvideocast.ImageSlider.mSliderActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;
import model.ImageItem;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@GraphicsMode(GraphicsMode.Mode.NATIVE)  // one sandbox with ImageSelectionActivityTest
@RunWith(RobolectricTestRunner.class)
public class SliderActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final List<String> paths = new ArrayList<>();
    ActivityController<mSliderActivity> c;
    mSliderActivity s;

    @Before
    public void open() throws Exception {
        for (int i = 1; i <= 4; i++) picture(tmp.getRoot(), "p" + i + ".png");
        serve(tmp.getRoot());
        MyApplication app = MyApplication.instance;
        app.loadImages();
        // Only the first three images of the selected bucket are selected, so the slider holds
        // three slides and paths keeps them in selection order; subList throws if the bucket holds
        // fewer than three.
        for (ImageItem i : app.getImagesForBucket(app.getSelectedBucket()).subList(0, 3)) {
            app.selectImage(i);
            paths.add(i.path);
        }
        s = (c = Robolectric.buildActivity(mSliderActivity.class).setup()).get();
    }

    @After
    public void close() {
        c.pause().stop().destroy();  // stops the slider's Timer
    }

    /**
     * Gives the resource id that a transition row's icon drawable was made from, which is how the
     * tests tell the filled icon of the chosen row from the unfilled ones.
     */
    int icon(int pos) {
        return shadowOf(((ImageView) item(s.sliderList, pos).findViewById(R.id.ivAnimName)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheSelectionAndSwitchesTransitions() throws Exception {
        int start = s.slider.getCurrentPosition();  // the slider may have moved on already
        for (int i = 0; i < 4; i++) {  // three slides, in order, then the first again
            // The slide index wraps modulo the three selected images: with start 2 the slides read
            // paths 2, 0, 1, 2.
            assertEquals(paths.get((start + i) % 3), s.slider.getCurrentSlider().getBundle().getString("extra"));
            s.slider.moveNextPosition(false);
        }

        // 17 transition rows; row 0, which later proves to pick a new transformer every interval,
        // starts filled, and row 3 starts unfilled.
        assertEquals(17, s.sliderList.getAdapter().getItemCount());
        assertEquals(R.drawable.a_stack_fill, icon(0));
        assertEquals(R.drawable.a_bgtofg_unfill, icon(3));
        item(s.sliderList, 3).performClick();
        assertEquals(3, s.transformerIndex);
        assertEquals(R.drawable.a_bgtofg_fill, icon(3));
        assertEquals(R.drawable.a_stack_unfill, icon(0));
        // The transformer field is private to the slider, so it is read by reflection; if the
        // slider has no field by this name, getDeclaredField throws NoSuchFieldException.
        Field f = s.slider.getClass().getDeclaredField("mViewPagerTransformer");
        f.setAccessible(true);
        Object chosen = f.get(s.slider);
        assertEquals("BackgroundToForegroundTransformer", chosen.getClass().getSimpleName());
        // 3500 ms is longer than the 3000 ms that, after row 0 is chosen, is enough to change the
        // transformer, so an unchanged object here shows that choosing row 3 stopped the random
        // switching.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertSame(chosen, f.get(s.slider));  // no random switch any more

        item(s.sliderList, 0).performClick();
        assertEquals(0, s.transformerIndex);
        assertEquals(R.drawable.a_stack_fill, icon(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNotSame(chosen, f.get(s.slider));  // a new preset every interval
    }

    /**
     * Walks the main looper's private linked list of messages and counts those whose callback is
     * the activity's slideRunnable; 1 means exactly one random switch is scheduled, and 2 would
     * mean a duplicate was posted.
     */
    int pendingSwitches() {
        int n = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() == s.slideRunnable) n++;
        }
        return n;
    }

    @Test
    public void oneRandomSwitchIsPendingAfterEachResume() {
        assertEquals(1, pendingSwitches());
        // Pausing and then resuming must leave the single pending switch from setup, and choosing
        // the automatic row again must not add a second one.
        c.pause().resume();
        assertEquals(1, pendingSwitches());
        item(s.sliderList, 0).performClick();  // automatic, chosen again
        assertEquals(1, pendingSwitches());
    }

    @Test
    public void castTurnsWifiOnAndBackFinishes() {
        // Wi-Fi starts off, so the check after the click proves that the cast button turned it on
        // before it opened the wireless display settings.
        s.wifiManager.setWifiEnabled(false);
        s.castButton.performClick();
        assertTrue(s.wifiManager.isWifiEnabled());
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(s).getNextStartedActivity().getAction());
        s.backButton.performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void movesOnByItself() throws Exception {
        int start = s.slider.getCurrentPosition();  // its real Timer moves it 1 s after resume
        // Polls for at most 40 × 100 ms = 4 s, idling the main looper each time so that anything
        // the Timer thread posted to it runs; the loop stops as soon as the position changes.
        for (int i = 0; i < 40 && s.slider.getCurrentPosition() == start; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one step is expected: from position 2 the next is (2 + 1) % 3 = 0.
        assertEquals((start + 1) % 3, s.slider.getCurrentPosition());
    }
}
