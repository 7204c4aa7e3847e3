/*
 * Shows a two-column grid of folders that hold videos, read from the MediaStore, and on a folder
 * tap swaps it for a grid of the videos that sit directly in that folder. Tapping a video starts
 * mVideoPlayerActivity with the list the adapter passes and the tapped position. loadFolders and
 * loadVideos both query the external video table and turn the swipe-refresh spinner on and off
 * around the work, so refreshLayout and context must be set before either runs. The showingFolders
 * and showingVideos flags are always set as an opposite pair and decide which grid is visible,
 * what back does and what a pull-to-refresh reloads.
 */
package com.talbebex.newvideocast.Activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbebex.newvideocast.R;

import adapter.FolderAdapter;
import adapter.ImageAdapter;

import decoration.GridSpacingDecoration;

import androidx.appcompat.app.AppCompatActivity;

import holder.ImageViewHolder;

import listener.ItemClickListener;

import model.FolderItem;
import model.ImageFile;

import java.io.File;
import java.util.ArrayList;

public class VideoActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Set to this activity in onCreate before the first query, since both loaders reach the
     * content resolver through it.
     */
    public Activity context;
    public RecyclerView videoList,folderList;
    public ImageAdapter videoAdapter;
    public ImageView backArrow;
    /**
     * Starts empty so the clear() in the folder tap has a list to act on; each load replaces it
     * with a new list that is handed to a new or refreshed videoAdapter.
     */
    public ArrayList<ImageFile> videos = new ArrayList<>();
    /**
     * Shared with folderAdapter through its folderItems field; a refresh swaps in the new list and
     * then notifies the adapter.
     */
    public ArrayList<FolderItem> folders;

    public FolderAdapter folderAdapter;

    public boolean showingFolders,showingVideos;

    /**
     * A folder path ending in "/" as built by loadFolders; it is set on a folder tap before
     * showingVideos can become true, so the refresh branch never sees it null.
     */
    public String currentFolder;

    public LinearLayout emptyLayout;
    public TextView emptyText;

    public SwipeRefreshLayout refreshLayout;

    /**
     * Matches any video whose path contains folderPath, which also catches files in subfolders,
     * then narrows the result to files whose parent directory is the folder itself.
     */
    public ArrayList<ImageFile> loadVideos(String folderPath){
        refreshLayout.setRefreshing(true);

        ArrayList<ImageFile> videos = new ArrayList<>();

        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = { MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,  MediaStore.Video.Media.SIZE };
        String selection = MediaStore.Video.Media.DATA + " like ? ";
        // LIKE with % on both sides, so "/storage/emulated/0/Movies/" matches ".../Movies/a.mp4"
        // and also ".../Movies/Trips/b.mp4".
        String[] selectionArgs = {"%" + folderPath + "%"};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);

        try {
            // With no matching rows the first getString throws. The catch closes the cursor and
            // the empty list is returned.
            cursor.moveToFirst();
            do {
                ImageFile videoFile = new ImageFile();
                videoFile.displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                videoFile.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                videos.add(videoFile);
            } while (cursor.moveToNext());
            cursor.close();

            ArrayList<ImageFile> temp = new ArrayList<>();

            // Keep only videos that sit directly in the selected folder
            for(int i=videos.size()-1;i>-1;i--){
                File file = new File(videos.get(i).path);
                // folderPath ends in "/", so the substring drops it: "/storage/emulated/0/Movies/"
                // gives "/storage/emulated/0/Movies", which equals the parent of
                // ".../Movies/a.mp4" but not of ".../Movies/Trips/b.mp4". Case is ignored.
                if(file.getParent().equalsIgnoreCase(folderPath.substring(0,folderPath.lastIndexOf("/")))){
                    temp.add(videos.get(i));
                }
            }

            videos = temp;

        } catch (Exception ex) {
            ex.printStackTrace();
            if (cursor != null) cursor.close();
        }

        refreshLayout.setRefreshing(false);
        return videos;
    }

    /**
     * From the video grid, back only swaps the grids; from the folder grid it calls
     * AppExitHelper.exit() and never super.onBackPressed().
     */
    @Override
    public void onBackPressed() {
        if(showingVideos){
            folderList.setVisibility(View.VISIBLE);
            videoList.setVisibility(View.GONE);
            showingFolders = true;
            showingVideos = false;
        } else {
            AppExitHelper.exit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        backArrow = findViewById(R.id.ivBackarrow);
        backArrow.setOnClickListener(this);
        context = this;

        // Must be found before loadFolders below, which calls setRefreshing on it.
        refreshLayout = findViewById(R.id.swipeRefresh);
        emptyLayout = findViewById(R.id.llEmpty);
        emptyLayout.setVisibility(View.GONE);
        emptyText = findViewById(R.id.tvEmpty);

        folderList = findViewById(R.id.rcvFolder);
        folderList.setLayoutManager(new GridLayoutManager(context,2));
        folderList.setVisibility(View.VISIBLE);
        folderList.addItemDecoration(new GridSpacingDecoration(context));
        folderList.hasFixedSize();

        videoList = findViewById(R.id.rcvVideos);
        videoList.setVisibility(View.GONE);
        videoList.setLayoutManager(new GridLayoutManager(context,2));
        videoList.addItemDecoration(new GridSpacingDecoration(context));
        videoList.hasFixedSize();

        showingFolders = true;
        showingVideos = false;

        folders = loadFolders();

        // An empty result shows the empty message, while the folder grid itself stays visible.
        if(folders.isEmpty()){
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText(context.getResources().getString(R.string.emptyVideos));
        }
        showingFolders = true;
        showingVideos = false;
        folderAdapter = new FolderAdapter(folders, context, new ItemClickListener() {

            @Override
            public void onFolderClick(String folderPath, String fileType) {
                currentFolder = folderPath;
                videos.clear();
                // Each tap builds a new list; an empty result only shows a toast and leaves the
                // folder grid and both flags as they were.
                videos = loadVideos(currentFolder);

                if(videos.size() == 0){
                    Toast.makeText(context, "Empty Folder", Toast.LENGTH_SHORT).show();
                } else {

                    showingFolders = false;
                    showingVideos = true;
                    folderList.setVisibility(View.GONE);
                    videoList.setVisibility(View.VISIBLE);
                    // A new adapter is made on each tap that finds videos, so videoAdapter is
                    // non-null whenever showingVideos is true.
                    videoAdapter = new ImageAdapter(videos, context, new ItemClickListener() {
                        @Override
                        public void onFolderClick(String s, String fileType) {

                        }

                        @Override
                        public void onImageClick(ImageViewHolder imageViewHolder, int pos, ArrayList<ImageFile> medias) {
                            // The list travels as a Serializable inside the Bundle extra "Bundle",
                            // and the position as a String rather than an int.
                            Intent intent = new Intent(context, mVideoPlayerActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("videos", medias);
                            intent.putExtra("Bundle", bundle);
                            intent.putExtra("position", String.valueOf(pos));
                            intent.putExtra("isEqualizerShow", true);
                            startActivity(intent);
                        }

                    });
                    videoList.setAdapter(videoAdapter);
                }
            }
            @Override
            public void onImageClick(ImageViewHolder imageViewHolder, int i, ArrayList<ImageFile> imageFiles) {

            }
        });
        folderList.setAdapter(folderAdapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Folder mode reloads the folders and video mode reloads the open folder. A path
                // that finds items hides the empty view and returns early; every other path falls
                // through to show the empty message.
                if(showingFolders){
                    folders.clear();
                    folders = loadFolders();
                    folderAdapter.folderItems = folders;
                    // Tell the adapter its data changed
                    folderAdapter.notifyDataSetChanged();
                    if(!folders.isEmpty()){
                        emptyLayout.setVisibility(View.GONE);
                        return;
                    }
                } else {
                    // Only reached with showingFolders false, which the code always pairs with
                    // showingVideos true.
                    if(!showingVideos || currentFolder.isEmpty()){
                        return;
                    }
                    videos.clear();
                    videos = loadVideos(currentFolder);
                    videoAdapter.mediaFiles = videos;
                    // Tell the adapter its data changed
                    videoAdapter.notifyDataSetChanged();
                    if(!videos.isEmpty()){
                        emptyLayout.setVisibility(View.GONE);
                        return;
                    }
                }
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText(context.getResources().getString(R.string.emptyVideos));
            }
        });
    }

    /**
     * Reads every external video once and groups the rows by folder path, in cursor order, into
     * FolderItem entries. Each row bumps its folder's count through addFile() and becomes that
     * folder's lastFilePath, so the last row seen for a folder wins.
     */
    public final ArrayList<FolderItem> loadFolders() {
        refreshLayout.setRefreshing(true);

        ArrayList<FolderItem> folders = new ArrayList<>();
        ArrayList<String> folderPaths = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = { MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.BUCKET_ID };
        String selection = null;
        String[] selectionArgs = null;
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);

        try {
            if (cursor != null) {
                // A null or empty cursor fails on the first read. The exception is caught, the
                // cursor closed and whatever was collected so far, possibly nothing, is returned.
                cursor.moveToFirst();
            }
            do {
                FolderItem model = new FolderItem();

                String folder = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

                // Folder path up to and including the bucket name; a file in the storage root has
                // no bucket name, so its own folder is taken.
                String folderPath = path.lastIndexOf(folder + "/") < 0 ? new File(path).getParent() + "/"
                        : path.substring(0, path.lastIndexOf(folder + "/")) + folder + "/";

                // folderPaths mirrors the folderPath of each entry in folders, so contains()
                // decides between a new entry and an existing one; the else loop then scans
                // folders linearly for the match.
                if (!folderPaths.contains(folderPath)) {
                    folderPaths.add(folderPath);
                    model.folderPath = folderPath;
                    model.folderName = folder;
                    model.lastFilePath = path;
                    model.addFile();
                    folders.add(model);
                } else {
                    for (int i = 0; i < folders.size(); i++) {
                        if (folders.get(i).folderPath.equals(folderPath)) {
                            folders.get(i).lastFilePath = path;
                            folders.get(i).addFile();
                        }
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();

        } catch (Exception ex) {
            ex.printStackTrace();
            if (cursor != null) cursor.close();
        }
        refreshLayout.setRefreshing(false);
        return folders;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivBackarrow:
                onBackPressed();
                break;
        }
    }
}
