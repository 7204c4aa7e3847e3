/*
 * Robolectric tests of the slideshow picker, driven through its real views over PNG files on disk
 * served through MediaFolder. The first test walks one session: listing and choosing buckets,
 * selecting one image twice, removing an entry from the strip, Clear, and Done with too few and
 * then enough images. The second test checks what loading leaves out, calls the selection methods
 * directly, and checks that a file which cannot be decoded is refused.
 */
package com.talbebex.newvideocast;

import static com.talbebex.newvideocast.MediaFolder.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.talbebex.newvideocast.ImageSlider.ImageSelectionActivity;
import com.talbebex.newvideocast.ImageSlider.mSliderActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import model.ImageItem;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)  // so that a broken file is not decoded
@RunWith(RobolectricTestRunner.class)
public class ImageSelectionActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Reads a cell's label; bucket rows and grid cells use the same id, and in the grid the label
     * is the image's selection count.
     */
    static String text(RecyclerView list, int pos) {
        return ((TextView) item(list, pos).findViewById(R.id.textView1)).getText().toString();
    }

    static boolean checked(RecyclerView list, int pos) {
        return ((CheckBox) item(list, pos).findViewById(R.id.cbSelect)).isChecked();
    }

    static void tap(RecyclerView list, int pos, int id) {
        item(list, pos).findViewById(id).performClick();
    }

    @Test
    public void pickBucketSelectRemoveClearAndFinish() throws Exception {
        File root = tmp.getRoot();
        // The two bucket names differ in case, so the order checked below shows that case is
        // ignored.
        for (String n : new String[]{"Beta/b1.png", "Beta/b2.png", "alpha/a1.png", "alpha/a2.png", "alpha/a3.png"})
            picture(new File(root, n).getParentFile(), new File(n).getName());
        serve(root);
        ImageSelectionActivity a = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        RecyclerView folders = a.folderList, grid = a.thumbnailGrid, strip = a.selectedList;

        assertEquals(2, folders.getAdapter().getItemCount());
        assertEquals("alpha", text(folders, 0));  // sorted by name, ignoring case
        assertEquals("Beta", text(folders, 1));
        // The first bucket in sorted order starts selected, so the grid opens on alpha's three
        // images.
        assertTrue(checked(folders, 0));
        assertFalse(checked(folders, 1));
        assertEquals(3, grid.getAdapter().getItemCount());
        tap(folders, 1, R.id.clickableView);
        assertTrue(checked(folders, 1));
        assertFalse(checked(folders, 0));
        assertEquals(2, grid.getAdapter().getItemCount());

        tap(folders, 0, R.id.clickableView);
        idle();
        // Selects a1, a2 and a3 in turn. Cell 0 is tapped once more below, which gives four strip
        // entries and the count 02 on that cell.
        for (int p : new int[]{0, 1, 2}) tap(grid, p, R.id.clickableView);
        idle();  // cell 0 was rebound: wait for its thumbnail
        tap(grid, 0, R.id.clickableView);
        assertEquals(4, strip.getAdapter().getItemCount());
        assertEquals("02", text(grid, 0));
        assertEquals("01", text(grid, 1));
        // Removing the first strip entry, one copy of the image in cell 0, brings its count from
        // 02 to 01 and the strip from 4 to 3.
        tap(strip, 0, R.id.ivRemove);
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals("01", text(grid, 0));

        a.findViewById(R.id.btnClear).performClick();
        assertEquals(0, strip.getAdapter().getItemCount());
        // Clear empties every count, so the two labels joined make the empty string.
        assertEquals("", text(grid, 0) + text(grid, 1));
        idle();
        // With a single image, Done shows a toast and starts nothing; after a second selection
        // Done starts mSliderActivity.
        tap(grid, 0, R.id.clickableView);
        a.findViewById(R.id.btnDone).performClick();
        assertEquals("Select more than 2 Images for slideshow", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(grid, 1, R.id.clickableView);
        a.findViewById(R.id.btnDone).performClick();
        assertEquals(mSliderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadSkipsGifsSelectsFirstNameDescAndRefusesUndecodedImages() throws Exception {
        File alpha = new File(tmp.getRoot(), "alpha");
        // Of the two GIF files only Y.GIF stays after loading, as the expected set below shows.
        for (String n : new String[]{"a1.png", "x.gif", "Y.GIF"}) picture(alpha, n);
        // Three bytes that are not an image, in bucket Beta.
        Files.write(new File(tmp.newFolder("Beta"), "bad.png").toPath(), new byte[]{1, 2, 3});
        serve(tmp.getRoot());
        MyApplication app = MyApplication.instance;
        app.loadImages();
        // alpha is selected first, so this list holds only alpha's files.
        List<ImageItem> first = app.getImagesForBucket(app.getSelectedBucket());
        Set<String> names = new HashSet<>();
        for (ImageItem i : first) names.add(i.bucketName + "/" + new File(i.path).getName());
        assertEquals(Set.of("alpha/Y.GIF", "alpha/a1.png"), names);

        app.selectImage(first.get(0));
        // With one image selected, index 1 is out of range and changes nothing, as the two checks
        // below show.
        app.unselectImage(1);
        assertEquals(1, app.getSelectedImages().size());
        assertEquals(1, first.get(0).count);

        ImageSelectionActivity a = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        // Row 1 is Beta because alpha sorts first.
        tap(a.folderList, 1, R.id.clickableView);  // Beta
        idle();
        // Tapping the undecodable file shows a toast and leaves the selection at one.
        tap(a.thumbnailGrid, 0, R.id.clickableView);
        assertEquals("Image currpted or not support.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, app.getSelectedImages().size());
    }
}
