/*
 * Plays one video chosen from a list handed over in the launching Intent, with the stock
 * MediaController overlay for pause and seek.
 */
package com.talbebex.newvideocast.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.talbebex.newvideocast.R;

import model.ImageFile;

import java.util.ArrayList;

public class mVideoPlayerActivity extends AppCompatActivity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_video_player);
        videoView = findViewById(R.id.videoView);

        // VideoActivity sends the list in the extra Bundle "Bundle" under "videos" and the
        // position as a decimal String.
        Intent intent = getIntent();
        // The extra must be present and hold a decimal string, otherwise Integer.valueOf throws.
        int position = Integer.valueOf(intent.getStringExtra("position"));
        ArrayList videos = (ArrayList) intent.getBundleExtra("Bundle").getSerializable("videos");

        MediaController mediaController = new MediaController(this);
        // Anchoring to the VideoView places the controller over the video instead of at the
        // window's default spot.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // position must be a valid index into videos and each entry an ImageFile; playback starts
        // as soon as the path is set.
        videoView.setVideoPath(((ImageFile) videos.get(position)).path);
        videoView.start();
    }
}
