/*
 * Holder for an item_image cell that finds the ivImage view once, so each bind can use it without
 * searching the layout again.
 */
package holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.newvideocast.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.ivImage);
    }
}
