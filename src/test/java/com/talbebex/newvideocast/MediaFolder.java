/*
 * Helpers shared by the Robolectric tests: they write real files to disk, point the content
 * provider registered as media at them, and drive RecyclerView and SwipeRefreshLayout without a
 * real screen. serve must run before an activity is built so that its first load sees the folder.
 * item lays the list out on every call so that newly bound rows have holders.
 */
package com.talbebex.newvideocast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import model.FolderItem;
import stubs.MediaStoreProvider;

/** Test helper: a folder of real media files served by the media store stand-in. */
public final class MediaFolder {

    /** Points the media store stand-in at root and registers it for the authority "media". */
    public static void serve(File root) {
        // The root is passed through a system property, which is set before the provider is
        // registered.
        System.setProperty("media.dir", root.getAbsolutePath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Writes a small real PNG, so that Glide can decode it. */
    public static File picture(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        // An 8x8 RGB image keeps the file small while still being decodable.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    public static File video(File dir, String name) throws IOException {
        dir.mkdirs();
        // Creates the directory if needed, writes a four-byte file and returns it.
        return Files.write(new File(dir, name).toPath(), new byte[]{0, 0, 0, 24}).toFile();
    }

    /** The position of the folder named name in a browser's folder list. */
    public static int row(List<FolderItem> folders, String name) {
        for (int i = 0; i < folders.size(); i++) {
            if (folders.get(i).folderName.equals(name)) return i;
        }
        // Fails with the missing folder's name instead of returning an index.
        throw new AssertionError(name);
    }

    /** Lays the list out and returns the item view at position. */
    public static View item(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 1080x4000 size on every call, so rows bound
        // since the last call get holders; a row outside that area has none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls to refresh: runs the layout's refresh listener as a swipe would. */
    public static void refresh(SwipeRefreshLayout layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    /** Idles the main looper a bounded number of times, so that Glide's results arrive. */
    public static void idle() throws InterruptedException {
        // 50 rounds of idling, each followed by a 10 ms sleep (about half a second), give
        // background decoding time to post its results to the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
