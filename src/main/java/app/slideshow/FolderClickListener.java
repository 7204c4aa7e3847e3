/*
 * Handles a tap on one folder row. It makes that folder the application-wide selected bucket
 * before telling the optional click callback, so the callback already sees the new folder. It then
 * redraws the folder list so the check mark moves to the tapped row.
 */
package app.slideshow;

import android.view.View;

import callback.ItemClickCallback;
import model.ImageItem;

public class FolderClickListener implements View.OnClickListener {
    public final FolderListAdapter adapter;
    public final String folderName;
    public final ImageItem item;

    public FolderClickListener(FolderListAdapter adapter, String folderName, ImageItem item) {
        this.adapter = adapter;
        this.folderName = folderName;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.app.setSelectedBucket(folderName);
        ItemClickCallback<Object> itemClickCallback = adapter.clickCallback;
        if (itemClickCallback != null) {
            itemClickCallback.onItemClick(v, item);
        }
        // A full redraw is needed because every row's check box compares itself with the selected
        // bucket, so both the old row and the new row change.
        adapter.notifyDataSetChanged();
    }
}
