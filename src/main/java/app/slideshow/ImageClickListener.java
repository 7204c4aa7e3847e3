/*
 * Handles a tap on an image thumbnail inside the selected folder. A thumbnail with no drawable
 * means the image never loaded, so it is refused with a toast. Otherwise the image is added to the
 * shared selection, only this cell is rebound, and the optional click callback is told.
 */
package app.slideshow;

import android.view.View;
import android.widget.Toast;

import callback.ItemClickCallback;
import model.ImageItem;

public class ImageClickListener implements View.OnClickListener {
    public final ThumbnailAdapter adapter;
    public final ThumbnailAdapter.ThumbnailViewHolder holder;
    public final ImageItem item;
    public final int position;

    public ImageClickListener(ThumbnailAdapter adapter, ThumbnailAdapter.ThumbnailViewHolder holder, ImageItem item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Treating a null drawable as unusable means no image is selected until its preview has
        // loaded into the view.
        if (holder.thumbnail.getDrawable() == null) {
            Toast.makeText(adapter.app, "Image currpted or not support.", Toast.LENGTH_SHORT).show();
        } else {
            adapter.app.selectImage(item);
            // Rebinding only this one position refreshes the cell's count label from the item
            // without redrawing the whole grid.
            adapter.notifyItemRangeChanged(position, 1, null);
            ItemClickCallback<Object> itemClickCallback = this.adapter.clickCallback;
            if (itemClickCallback != null) {
                itemClickCallback.onItemClick(v, item);
            }
        }
    }
}
