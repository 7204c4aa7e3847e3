/*
 * Receiver for the two browser adapters: FolderAdapter reports folder taps, and ImageAdapter
 * reports file taps with the list and the index.
 */
package listener;

import holder.ImageViewHolder;

import model.ImageFile;

import java.util.ArrayList;

public interface ItemClickListener {
    void onFolderClick(String folderPath, String folderName);

    void onImageClick(ImageViewHolder holder, int position, ArrayList<ImageFile> files);
}
