/*
 * Builds video files in a temporary folder tree, hands its root to MediaFolder.serve and drives
 * the video browser activity. It covers the folder list, one folder's videos, playback in the
 * player activity, refreshing after files change on disk, and both ways back. The tests read the
 * activity's lists, adapters and empty-state views directly and replay started intents by hand.
 */
package com.talbebex.newvideocast;

import static com.talbebex.newvideocast.MediaFolder.item;
import static com.talbebex.newvideocast.MediaFolder.refresh;
import static com.talbebex.newvideocast.MediaFolder.row;
import static com.talbebex.newvideocast.MediaFolder.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.newvideocast.Activity.VideoActivity;
import com.talbebex.newvideocast.Activity.mVideoPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aFolderShowsItsVideosAndAVideoPlays() throws Exception {
        File root = tmp.getRoot();
        video(new File(root, "Movies"), "m1.mp4");
        File played = video(new File(root, "Movies"), "m2.mp4");
        video(new File(root, "Movies/Old"), "m3.mp4");
        video(new File(root, "Clips"), "c1.3gp");
        MediaFolder.serve(root);
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // Three folders: Movies, Movies/Old and Clips. Each directory is its own bucket, so Old is
        // not merged into Movies.
        assertEquals(3, videos.folders.size());

        item(videos.folderList, row(videos.folders, "Movies")).performClick();
        assertEquals(View.VISIBLE, videos.videoList.getVisibility());
        // Movies lists only m1 and m2, because m3 sits in the Old subfolder and belongs to that
        // bucket.
        assertEquals(2, videos.videoList.getAdapter().getItemCount());

        // Row 0 is expected to be m2, the file kept in played, not m1, so the list is not in name
        // order.
        item(videos.videoList, 0).performClick();
        Intent intent = shadowOf(videos).getNextStartedActivity();
        assertEquals(mVideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records the started intent but launches nothing, so the intent is replayed
        // into a new player activity by hand.
        mVideoPlayerActivity player = Robolectric.buildActivity(mVideoPlayerActivity.class, intent).setup().get();
        VideoView view = player.findViewById(R.id.videoView);
        assertEquals(played.getPath(), shadowOf(view).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());

        // The one-element array lets the anonymous observer set a flag the test can read;
        // onChanged firing proves that the adapter it is registered on was told of the refresh.
        boolean[] told = {false};
        videos.videoAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        played.delete();
        new File(root, "Movies/m1.mp4").delete();
        // With both Movies files deleted, the open folder refreshes to zero videos.
        refresh(videos.refreshLayout);
        assertTrue(told[0]);
        assertEquals(0, videos.videoList.getAdapter().getItemCount());

        // Back from a video list returns to the folder list and leaves the process alive; only the
        // back-arrow view kills it.
        videos.onBackPressed();
        assertEquals(View.VISIBLE, videos.folderList.getVisibility());
        assertEquals(View.GONE, videos.videoList.getVisibility());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        video(new File(root, "New"), "n1.mp4");
        refresh(videos.refreshLayout);
        assertEquals(3, videos.folderList.getAdapter().getItemCount());  // Old, Clips, New
        videos.findViewById(R.id.ivBackarrow).performClick();
        // ShadowProcess records the kill of the app's own process instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void noVideosShowsTheEmptyMessage() throws Exception {
        // An empty root yields no folders, so the empty layout shows the emptyVideos text.
        MediaFolder.serve(tmp.getRoot());
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertEquals(View.VISIBLE, videos.emptyLayout.getVisibility());
        assertEquals(videos.getString(R.string.emptyVideos), videos.emptyText.getText().toString());

        File last = video(tmp.getRoot(), "v.mp4");  // in the root: the store gives it no bucket name
        refresh(videos.refreshLayout);
        // The refreshed folder list gets one row for the root file even though that file's bucket
        // has no name.
        assertEquals(1, videos.folderList.getAdapter().getItemCount());
        // Whether the empty layout is hidden is checked on a freshly built activity, not on the
        // refreshed one.
        videos = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertEquals(View.GONE, videos.emptyLayout.getVisibility());
        // Deleting the only video and refreshing must bring back the empty layout and its message.
        last.delete();
        refresh(videos.refreshLayout);
        assertEquals(View.VISIBLE, videos.emptyLayout.getVisibility());
        assertEquals(videos.getString(R.string.emptyVideos), videos.emptyText.getText().toString());
    }
}
