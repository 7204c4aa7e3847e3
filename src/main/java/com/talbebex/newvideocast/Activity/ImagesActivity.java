/*
 * Lets the user browse device images in two stages: a two-column grid of folders built from the
 * MediaStore image table, then, after a folder is tapped, a grid of the images directly inside it.
 * The showingFolders and showingImages flags record which grid is visible, and back handling, the
 * folder click and the swipe-to-refresh listener all read or switch them together. loadFolders and
 * loadImages both query the external image table, turn the refresh spinner on and off around the
 * query, and return new lists that replace the adapters' data. Tapping an image opens
 * mImageFlipperActivity with the folder's image list and the tapped position.
 */
package com.talbebex.newvideocast.Activity;

import android.app.Activity;
import android.content.ContentResolver;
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

import androidx.appcompat.app.AppCompatActivity;

import adapter.FolderAdapter;
import adapter.ImageAdapter;

import holder.ImageViewHolder;

import listener.ItemClickListener;

import model.FolderItem;
import model.ImageFile;

import decoration.GridSpacingDecoration;

import java.io.File;
import java.util.ArrayList;

public class ImagesActivity extends AppCompatActivity implements View.OnClickListener {

    public Activity activity;
    public RecyclerView imageList;
    public RecyclerView folderList;
    /**
     * Path of the last tapped folder, always ending in "/", because both branches of the path
     * building in loadFolders append one; set only by a folder tap and reused by refresh to reload
     * the same folder.
     */
    public String selectedFolder;
    /**
     * Exactly one of these is true at a time, since every place that changes one also changes the
     * other.
     */
    public boolean showingFolders = true, showingImages = false;
    /**
     * Starts empty so that the first images.clear() in the folder click has a list to clear.
     */
    public ArrayList<ImageFile> images = new ArrayList<>();
    public ArrayList<FolderItem> folders;
    public ImageView backButton;
    public TextView emptyView;
    public LinearLayout emptyLayout;
    public SwipeRefreshLayout swipeRefresh;
    public FolderAdapter folderAdapter;
    public ImageAdapter imageAdapter;

    @Override
    public void onBackPressed() {
        // Back from the image grid returns to the folder grid without finishing. imageAdapter and
        // selectedFolder are left as they are, and the next folder tap replaces them.
        if (showingImages) {
            imageList.setVisibility(View.GONE);
            folderList.setVisibility(View.VISIBLE);
            showingFolders = true;
            showingImages = false;
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        backButton = (ImageView) findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        activity = this;

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);

        emptyLayout = (LinearLayout) findViewById(R.id.llEmpty);
        emptyLayout.setVisibility(View.GONE);
        emptyView = (TextView) findViewById(R.id.tvEmpty);

        folderList = (RecyclerView) findViewById(R.id.rcvFolder);
        // Both grids use two columns and the same spacing decoration, and only one is visible at a
        // time.
        folderList.setLayoutManager(new GridLayoutManager(activity, 2));
        folderList.setVisibility(View.VISIBLE);
        folderList.addItemDecoration(new GridSpacingDecoration(activity));
        folderList.hasFixedSize();

        imageList = (RecyclerView) findViewById(R.id.rcvImages);
        imageList.setVisibility(View.GONE);
        imageList.setLayoutManager(new GridLayoutManager(activity, 2));
        imageList.addItemDecoration(new GridSpacingDecoration(activity));
        imageList.hasFixedSize();

        // loadFolders calls swipeRefresh.setRefreshing, so swipeRefresh must be looked up before
        // this call.
        folders = loadFolders();

        if (folders.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyView.setText(activity.getResources().getString(R.string.emptyImages));
        }
        showingFolders = true;
        showingImages = false;
        // This listener handles only folder clicks, so its image callback is empty.
        folderAdapter = new FolderAdapter(folders, activity, new ItemClickListener() {
            @Override
            public void onImageClick(ImageViewHolder imageView, int position, ArrayList<ImageFile> pics) {

            }

            @Override
            public void onFolderClick(String folder, String folderName) {
                selectedFolder = folder;
                images.clear();
                // loadImages returns a new list, so the cleared old list is dropped, and the
                // adapter built below holds this new one.
                images = loadImages(selectedFolder);
                // An empty folder only shows a toast, which keeps the folder grid visible and
                // leaves both flags unchanged.
                if (images.size() == 0) {
                    Toast.makeText(activity, "Empty Folder", Toast.LENGTH_SHORT).show();
                } else {
                    showingFolders = false;
                    showingImages = true;
                    folderList.setVisibility(View.GONE);
                    imageList.setVisibility(View.VISIBLE);
                    // A new ImageAdapter is built on every folder tap and replaces the previous
                    // one on imageList.
                    imageAdapter = new ImageAdapter(images, activity, new ItemClickListener() {
                        @Override
                        public void onImageClick(ImageViewHolder imageView, int position, ArrayList<ImageFile> images) {
                            Intent i = new Intent(activity, mImageFlipperActivity.class);
                            Bundle b = new Bundle();
                            // The list travels as a Serializable inside a Bundle stored under
                            // "Bundle" with key "pics", and the position is sent as a String, so
                            // reading them back means using those keys and types.
                            b.putSerializable("pics", images);
                            i.putExtra("Bundle", b);
                            i.putExtra("position", String.valueOf(position));
                            startActivity(i);
                        }

                        @Override
                        public void onFolderClick(String folder, String folderName) {

                        }
                    });
                    imageList.setAdapter(imageAdapter);
                }
            }
        });
        folderList.setAdapter(folderAdapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads whichever grid is showing. It writes the new list straight into
                // the adapter's public field before notifying it, because the loaders return fresh
                // lists instead of filling the old ones.
                if (showingFolders) {
                    folders.clear();
                    folders = loadFolders();
                    folderAdapter.folderItems = folders;
                    folderAdapter.notifyDataSetChanged();
                    if (!folders.isEmpty()) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyView.setText(activity.getResources().getString(R.string.emptyImages));
                    }
                } else if (showingImages) {
                    // showingImages only becomes true after a folder tap has set selectedFolder,
                    // so selectedFolder is not null here.
                    if (!selectedFolder.isEmpty()) {
                        images.clear();
                        images = loadImages(selectedFolder);
                        imageAdapter.mediaFiles = images;
                        imageAdapter.notifyDataSetChanged();
                        if (!images.isEmpty()) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyView.setText(activity.getResources().getString(R.string.emptyImages));
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds one FolderItem per distinct folder path, in cursor order. A new path adds a row. A
     * repeated path sets that row's lastFilePath to the current file and calls addFile on it, so
     * lastFilePath ends up as the last file the cursor gave for that folder.
     */
    public final ArrayList<FolderItem> loadFolders() {
        swipeRefresh.setRefreshing(true);
        ArrayList<FolderItem> rows = new ArrayList<>();
        ArrayList<String> folders = new ArrayList<>();
        Cursor cursor = null;
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID};
        ContentResolver resolver = activity.getContentResolver();
        // There is no selection and no sort order, so every external image is read, in the
        // provider's default order.
        cursor = resolver.query(uri, projection, null, null, null);
        // With a null or empty cursor the first read throws. The catch toasts the message, closes
        // the cursor and returns whatever rows were built so far.
        try {
            if (cursor != null) {
                cursor.moveToFirst();
            }
            do {
                FolderItem temp = new FolderItem();
                // The literal column names equal the values of the BUCKET_DISPLAY_NAME and DATA
                // constants used in the projection.
                String folderName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                String lastPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                // Example: "/storage/emulated/0/DCIM/Camera/a.jpg" with bucket "Camera" gives
                // "/storage/emulated/0/DCIM/Camera/". If "Camera/" is not in the path (a file in the
                // storage root has no bucket name), the file's own folder is taken.
                String folderPath = lastPath.lastIndexOf(folderName + "/") < 0 ? new File(lastPath).getParent() + "/"
                        : lastPath.substring(0, lastPath.lastIndexOf(folderName + "/")) + folderName + "/";
                // The local folders list holds the folderPath of each row in rows, so contains()
                // decides whether a row for this path already exists.
                if (folders.contains(folderPath) == false) {
                    folders.add(folderPath);
                    temp.folderPath = folderPath;
                    temp.folderName = folderName;
                    temp.lastFilePath = lastPath;
                    temp.addFile();
                    rows.add(temp);
                } else {
                    for (int i = 0; i < rows.size(); i++) {
                        if (rows.get(i).folderPath.equals(folderPath))
                        {
                            rows.get(i).lastFilePath = lastPath;
                            rows.get(i).addFile();
                        }
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
            if (cursor != null) cursor.close();
        }
        swipeRefresh.setRefreshing(false);
        return rows;
    }

    /**
     * Returns the images that sit directly in folderPath, in the reverse of the cursor's order,
     * with the refresh spinner shown while it runs.
     */
    public ArrayList<ImageFile> loadImages(String folderPath) {
        swipeRefresh.setRefreshing(true);
        ArrayList<ImageFile> files = new ArrayList<>();
        Cursor cursor = null;
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE};
        ContentResolver resolver = activity.getContentResolver();
        // A LIKE pattern with % on both sides matches any path that contains folderPath,
        // subfolders included. For example "/sdcard/DCIM/" also matches
        // "/sdcard/DCIM/Camera/a.jpg", which is why the loop below filters again.
        String[] selectionArgs = new String[]{"%" + folderPath + "%"};

        cursor = resolver.query(uri, projection, MediaStore.Images.Media.DATA + " like ? ", selectionArgs, null);
        try {
            if (cursor != null) {
                cursor.moveToFirst();
            }
            do {
                ImageFile image = new ImageFile();
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                image.displayName = displayName;
                String imagePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                image.path = imagePath;
                files.add(image);
            } while (cursor.moveToNext());
            cursor.close();

            // Keep only images directly inside the folder, in reverse order.
            ArrayList<ImageFile> sortFiles = new ArrayList<>();
            for (int i = (files.size() - 1); i > -1; i--) {
                File file = new File(files.get(i).path);
                String name = file.getParent();
                // folderPath ends in "/", so cutting at its last "/" gives the folder itself:
                // "/sdcard/DCIM/" becomes "/sdcard/DCIM", which is what getParent returns for a
                // file directly inside it. The match ignores case.
                String mainPath = folderPath.substring(0, folderPath.lastIndexOf("/"));
                if (name.equalsIgnoreCase(mainPath)) {
                    sortFiles.add(files.get(i));
                }
            }
            files = sortFiles;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
            if (cursor != null) cursor.close();
        }
        swipeRefresh.setRefreshing(false);
        return files;
    }

    @Override
    public void onClick(View v) {
        // ivBack acts like the system back, so from the image grid it first returns to the
        // folders.
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }
}
