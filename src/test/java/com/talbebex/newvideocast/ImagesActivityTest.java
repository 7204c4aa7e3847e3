/*
 * Robolectric tests of the image browser and the image viewer, using real PNG files in a temporary
 * folder served through MediaFolder. They cover the folder grid and its counts, opening a folder
 * and then a picture, pull-to-refresh in both views, and the two steps of going back. They also
 * cover the empty messages and the viewer's start page, cast button and back button.
 */
package com.talbebex.newvideocast;

import static com.talbebex.newvideocast.MediaFolder.item;
import static com.talbebex.newvideocast.MediaFolder.picture;
import static com.talbebex.newvideocast.MediaFolder.refresh;
import static com.talbebex.newvideocast.MediaFolder.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talbebex.newvideocast.Activity.ImagesActivity;
import com.talbebex.newvideocast.Activity.mImageFlipperActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import model.FolderItem;
import model.ImageFile;

@RunWith(RobolectricTestRunner.class)
public class ImagesActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Four pictures in three directories. Camera/Sub counts as its own folder named Sub, which is
     * why Camera counts 2.
     */
    ImagesActivity open() throws Exception {
        File root = tmp.getRoot();
        picture(new File(root, "Camera"), "a.png");
        picture(new File(root, "Camera"), "b.png");
        picture(new File(root, "Camera/Sub"), "c.png");
        picture(new File(root, "Screens"), "d.png");
        MediaFolder.serve(root);
        return Robolectric.buildActivity(ImagesActivity.class).setup().get();
    }

    @Test
    public void aFolderShowsItsOwnPicturesAndAPictureOpensTheViewer() throws Exception {
        ImagesActivity images = open();
        Map<String, Integer> counts = new TreeMap<>();
        for (FolderItem folder : images.folders) counts.put(folder.folderName, folder.fileCount);
        // The TreeMap sorts by name, so this string check does not depend on the browser's order.
        assertEquals("{Camera=2, Screens=1, Sub=1}", counts.toString());
        // row finds the folder by name, so the test does not depend on its position.
        View camera = item(images.folderList, row(images.folders, "Camera"));
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.tvFolderName)).getText().toString());
        assertEquals("2", ((TextView) camera.findViewById(R.id.tvCount)).getText().toString());

        camera.performClick();
        // Opening a folder swaps the two lists in place; no other activity is started.
        assertEquals(View.GONE, images.folderList.getVisibility());
        assertEquals(View.VISIBLE, images.imageList.getVisibility());
        assertEquals(2, images.imageList.getAdapter().getItemCount());
        // b.png is at index 0, so the files are not listed in ascending name order.
        assertEquals("b.png", images.images.get(0).displayName);

        // Tapping the second cell starts the viewer with position as the string "1" and the
        // folder's two files in the Bundle under pics.
        item(images.imageList, 1).performClick();
        Intent viewer = shadowOf(images).getNextStartedActivity();
        assertEquals(mImageFlipperActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("1", viewer.getStringExtra("position"));
        assertEquals(2, ((ArrayList<?>) viewer.getBundleExtra("Bundle").getSerializable("pics")).size());

        // A file added after the folder was opened appears only after a refresh, which reloads the
        // open folder: 2 files become 3.
        picture(new File(tmp.getRoot(), "Camera"), "e.png");
        refresh(images.swipeRefresh);
        assertEquals(3, images.imageList.getAdapter().getItemCount());

        // Back inside a folder returns to the folder list without finishing; the system back
        // further down does finish.
        images.findViewById(R.id.ivBack).performClick();
        assertEquals(View.VISIBLE, images.folderList.getVisibility());
        assertEquals(View.GONE, images.imageList.getVisibility());
        assertFalse(images.isFinishing());
        // A refresh in the folder view picks up a new directory, so three folders become four.
        picture(new File(tmp.getRoot(), "New"), "f.png");
        refresh(images.swipeRefresh);
        assertEquals(4, images.folderList.getAdapter().getItemCount());
        images.onBackPressed();
        assertTrue(images.isFinishing());
    }

    @Test
    public void emptyFolderAndEmptyStoreShowTheirMessages() throws Exception {
        ImagesActivity images = open();
        // The file is deleted after the listing, so the folder still shows but is empty when
        // tapped: the toast appears and the folder list stays visible.
        new File(tmp.getRoot(), "Screens/d.png").delete();
        item(images.folderList, row(images.folders, "Screens")).performClick();
        assertEquals("Empty Folder", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, images.folderList.getVisibility());

        // An empty root shows the empty layout with the emptyImages text.
        File none = tmp.newFolder("none");
        MediaFolder.serve(none);
        ImagesActivity empty = Robolectric.buildActivity(ImagesActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.emptyLayout.getVisibility());
        assertEquals(empty.getString(R.string.emptyImages), empty.emptyView.getText().toString());

        picture(none, "A.png");  // in the root: the store gives it no bucket name
        picture(new File(none, "New"), "n.png");
        // After the refresh there are two folders, one of them for the root-level file that has no
        // bucket name.
        refresh(empty.swipeRefresh);
        assertEquals(2, empty.folderList.getAdapter().getItemCount());
    }

    @Test
    public void viewerOpensAtTheTappedPictureAndCasts() throws Exception {
        // Starts the viewer directly with the extras the browser sends: the list under pics inside
        // the Bundle extra, and the position as a string.
        ArrayList<ImageFile> pics = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            ImageFile pic = new ImageFile();
            pic.path = picture(tmp.getRoot(), name).getPath();
            pics.add(pic);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("pics", pics);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), mImageFlipperActivity.class)
                .putExtra("Bundle", bundle).putExtra("position", "1");
        mImageFlipperActivity viewer = Robolectric.buildActivity(mImageFlipperActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        WifiManager wifi = (WifiManager) viewer.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts off, so the check below shows that the cast button turns it on before
        // opening the wireless display settings.
        wifi.setWifiEnabled(false);
        viewer.findViewById(R.id.ivCast).performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(viewer).getNextStartedActivity().getAction());
        // The back view finishes the viewer.
        viewer.findViewById(R.id.back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
