/*
 * Handles removal of one image from the selected strip. When editing an existing slideshow, it
 * first pulls the current slide index back so it cannot point past the removal. It then drops the
 * image by position, tells the callback, warns if the selection has hit the minimum, and rebinds
 * everything.
 */
package app.slideshow;

import android.view.View;
import android.widget.Toast;

import callback.ItemClickCallback;
import model.ImageItem;

public class RemoveClickListener implements View.OnClickListener {
    public final SelectedImagesAdapter adapter;
    public final ImageItem item;
    public final int position;

    public RemoveClickListener(SelectedImagesAdapter adapter, ImageItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.fromSlideshow) {
            // The index becomes at most position - 1, floored at 0. For example, current 5 and
            // removing position 2 gives min(5, 1) = 1; removing position 0 gives 0.
            adapter.app.currentImageIndex = Math.min(adapter.app.currentImageIndex, Math.max(0, position - 1));
        }
        adapter.app.unselectImage(position);
        ItemClickCallback<Object> itemClickCallback = adapter.clickCallback;
        if (itemClickCallback != null) {
            itemClickCallback.onItemClick(v, item);
        }
        // The check runs after the removal, so it warns when this removal brought the count down
        // to three or fewer.
        if (adapter.isAtMinimum()) {
            Toast.makeText(adapter.activity, "At least 3 images require \nif you want to remove this images than add more images.", Toast.LENGTH_LONG).show();
        }
        // Every row is rebound because each listener captured its position at bind time, and those
        // positions shift after a removal.
        adapter.notifyDataSetChanged();
    }
}
