/*
 * Runs the photo picker for the slideshow: three RecyclerViews work on image state held in
 * MyApplication, and each adapter's click callback rebinds the list that depends on it. Choosing a
 * bucket rebinds the thumbnail grid, and tapping a thumbnail rebinds the selected strip and
 * scrolls it to the newest entry. Removing an entry from the strip rebinds the grid so its
 * per-image counts change with it. Back, Done and Clear are handled by listener classes that are
 * given this activity.
 */
package com.talbebex.newvideocast.ImageSlider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.newvideocast.MyApplication;
import com.talbebex.newvideocast.R;

import app.slideshow.BackClickListener;
import app.slideshow.DoneClickListener;
import app.slideshow.FolderListAdapter;
import app.slideshow.SelectedImagesAdapter;
import app.slideshow.SelectionClickListener;
import app.slideshow.ThumbnailAdapter;

import callback.ItemClickCallback;

/**
 * Slideshow photo picker: the bucket list, the chosen bucket's image grid and the strip of
 * selected images.
 */
public class ImageSelectionActivity extends AppCompatActivity {
    public MyApplication app;
    public boolean fromSlideshow;

    public FolderListAdapter folderAdapter;
    public ThumbnailAdapter thumbnailAdapter;
    public SelectedImagesAdapter selectedAdapter;

    public RecyclerView folderList;
    public RecyclerView thumbnailGrid;
    public RecyclerView selectedList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        // The shared application instance; resetSelection resets it before rebinding the lists.
        app = MyApplication.instance;

        // The selected-images adapter loads the images, so it comes before the other two.
        selectedAdapter = new SelectedImagesAdapter(this);
        folderAdapter = new FolderListAdapter(this);
        thumbnailAdapter = new ThumbnailAdapter(this);

        folderList = findViewById(R.id.rvFolders);
        folderList.setLayoutManager(new LinearLayoutManager(this));
        folderList.setAdapter(folderAdapter);

        thumbnailGrid = findViewById(R.id.rvImages);
        // Three thumbnail columns.
        thumbnailGrid.setLayoutManager(new GridLayoutManager(this, 3));
        thumbnailGrid.setAdapter(thumbnailAdapter);

        selectedList = findViewById(R.id.rvSelected);
        // Horizontal and not reversed, so the most recent selection sits at the right-hand end.
        selectedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedList.setAdapter(selectedAdapter);

        // The callbacks are set only after all three adapters exist, because each one calls a
        // different adapter.
        folderAdapter.clickCallback = new ItemClickCallback<Object>() {
            @Override
            public void onItemClick(View view, Object item) {
                thumbnailAdapter.notifyDataSetChanged();
            }
        };
        thumbnailAdapter.clickCallback = new ItemClickCallback<Object>() {
            @Override
            public void onItemClick(View view, Object item) {
                selectedAdapter.notifyDataSetChanged();
                // Scrolls to the entry just added, for example to index 3 after the fourth
                // selection.
                selectedList.scrollToPosition(selectedAdapter.getItemCount() - 1);
            }
        };
        selectedAdapter.clickCallback = new ItemClickCallback<Object>() {
            @Override
            public void onItemClick(View view, Object item) {
                thumbnailAdapter.notifyDataSetChanged();
            }
        };

        findViewById(R.id.ivBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.btnDone).setOnClickListener(new DoneClickListener(this));
        findViewById(R.id.btnClear).setOnClickListener(new SelectionClickListener(this));
    }

    /**
     * No extras are passed with this Intent.
     */
    public void launchSlideshow() {
        startActivity(new Intent(this, mSliderActivity.class));
    }

    /**
     * Clears the selection, reloads the images and rebinds all three lists.
     */
    public static void resetSelection(ImageSelectionActivity activity) {
        // The reset comes first so that the three rebinds below draw the cleared state.
        activity.app.reset();
        activity.folderAdapter.notifyDataSetChanged();
        activity.thumbnailAdapter.notifyDataSetChanged();
        activity.selectedAdapter.notifyDataSetChanged();
    }
}
