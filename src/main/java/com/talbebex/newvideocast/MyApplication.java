/*
 * Application-wide holder for image data shared across screens, reachable through the static
 * instance set in onCreate. loadImages reads every external image from MediaStore, sorted by
 * bucket name descending. It fills bucketIds in first-seen order and imagesByBucket with each
 * bucket id's images, and takes the first row's bucket as selectedBucket. selectImage and
 * unselectImage keep selectedImages in step with each ImageItem's count.
 */
package com.talbebex.newvideocast;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.StrictMode;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;

import model.ImageItem;

import util.MediaLoader;

public class MyApplication extends Application {
  public static MyApplication instance;
  public HashMap<String, ArrayList<ImageItem>> imagesByBucket = new HashMap<String, ArrayList<ImageItem>>();
  public ArrayList<String> bucketIds = new ArrayList<String>();
  public ArrayList<String> bucketNames;
  public int limit = Integer.MAX_VALUE;
  public MediaLoader mediaLoader;
  public String selectedBucket = "";
  public final ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();
  public int currentImageIndex;

  public MyApplication() {
    bucketNames = new ArrayList<String>();
  }

  public ArrayList<ImageItem> getImagesForBucket(String bucketId) {
    // A missing bucket gives a new empty list that is not stored in the map, so adding to it
    // leaves imagesByBucket unchanged.
    ArrayList<ImageItem> imageItem = getImagesByBucket().get(bucketId);
    if (imageItem == null)
      imageItem = new ArrayList<ImageItem>();
    return imageItem;
  }

  public void reset() {
    bucketNames.clear();
    // Nulling the map drops the old lists before loadImages builds a new map and a new bucketIds
    // list.
    this.imagesByBucket = null;
    getSelectedImages().clear();
    System.gc();
    loadImages();
  }

  public void unselectImage(int position) {
    // Only the upper bound is checked. Removing an item also decrements its count, undoing what
    // selectImage did.
    if (position < selectedImages.size())
      selectedImages.remove(position).count--;
  }

  public void initialize(Context context) {
    if (this.mediaLoader == null)
      this.mediaLoader = new MediaLoader(context);
    // When the loader is not active, the images load synchronously on the calling thread;
    // otherwise the loader is started instead.
    if (!this.mediaLoader.isActive()) {
      loadImages();
    }else {
      this.mediaLoader.start();
    }
  }

  public void selectImage(ImageItem image) {
    this.selectedImages.add(image);
    // The same item can be added more than once, and count goes up by one for each add.
    image.count++;
  }

  public HashMap<String, ArrayList<ImageItem>> getImagesByBucket() {
    return imagesByBucket;
  }

  public void setSelectedBucket(String selectedBucket) {
    this.selectedBucket = selectedBucket;
  }

  // Groups all external images by bucket id, skipping GIFs.
  public void loadImages() {
    this.bucketIds = new ArrayList<String>();
    this.imagesByBucket = new HashMap<String, ArrayList<ImageItem>>();


    final String[] columns = {MediaStore.Images.Media.DATA, BaseColumns._ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.DATE_TAKEN};

    final Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " DESC");

    if (c.moveToFirst()) {
      int nameCol = c.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
      int idCol = c.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);

      String first = c.getString(idCol);

      // The bucket is taken from the first row before the GIF check, so it can be a bucket whose
      // only images are GIFs and which therefore has no entry in imagesByBucket.
      setSelectedBucket(first);

      do {
        ImageItem item = new ImageItem();
        item.path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));

        // endsWith is case-sensitive, so a path ending in ".GIF" is kept.
        if (!item.path.endsWith(".gif")) {
          String bucketName = c.getString(nameCol);
          String bucketId = c.getString(idCol);

          if (!bucketIds.contains(bucketId)) {
            bucketIds.add(bucketId);
          }

          ArrayList<ImageItem> imagesForBucket = imagesByBucket.get(bucketId);
          if (imagesForBucket == null) {
            imagesForBucket = new ArrayList<ImageItem>();
          }


          item.bucketName = bucketName;
          imagesForBucket.add(item);

          // Putting the list back matters only when it was just created; for an existing list this
          // stores the same object again.
          imagesByBucket.put(bucketId, imagesForBucket);
        }
      } while (c.moveToNext());
    }
    c.close();
  }

  public String getSelectedBucket() {
    return this.selectedBucket;
  }

  public ArrayList<ImageItem> getSelectedImages() {
    return selectedImages;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    instance = this;
    // Built here with the application context; initialize creates a loader only if this one is
    // still null.
    this.mediaLoader = new MediaLoader(this);
  }
}
