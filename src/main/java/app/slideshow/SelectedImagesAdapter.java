/*
 * Shows the currently selected images from the shared MyApplication list as thumbnails, each with
 * a remove button. The row count is always the size of that list. Removal goes through
 * RemoveClickListener, which edits the list and calls notifyDataSetChanged(). When the screen
 * edits an existing slideshow and three or fewer images remain, remove buttons are hidden so the
 * selection cannot shrink further. The constructor calls app.initialize(activity) before anything
 * reads the shared state.
 */
package app.slideshow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.newvideocast.ImageSlider.ImageSelectionActivity;
import com.talbebex.newvideocast.MyApplication;
import com.talbebex.newvideocast.R;

import java.util.ArrayList;

import callback.ItemClickCallback;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import model.ImageItem;

public class SelectedImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ImageSelectionActivity activity;
    public MyApplication app;
    public LayoutInflater inflater;
    public RequestManager imageLoader;
    public ItemClickCallback<Object> clickCallback;
    public boolean showAddTile = false;

    public SelectedImagesAdapter(ImageSelectionActivity activity) {
        this.activity = activity;
        this.app = MyApplication.instance;
        this.app.initialize(activity);
        this.inflater = LayoutInflater.from(activity);
        this.imageLoader = Glide.with(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.grid_selected_item1, parent, false);
        SelectedImageViewHolder holder = new SelectedImageViewHolder(view);
        if (getItemViewType(viewType) == 1) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectedImageViewHolder viewHolder = (SelectedImageViewHolder) holder;

        // Positions past the selected list are laid out but kept invisible.
        if (getItemViewType(position) == 1) {
            viewHolder.root.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.root.setVisibility(View.VISIBLE);
            ImageItem item;
            ArrayList<ImageItem> list = app.getSelectedImages();
            // If the list shrank since the count was taken, an empty ImageItem stands in so
            // binding does not index past the end.
            if (list.size() <= position) {
                item = new ImageItem();
            } else {
                item = list.get(position);
            }

            imageLoader.load(item.path).into(viewHolder.thumbnail);
            // With four selected from a slideshow the button shows; with three it is hidden.
            if (isAtMinimum()) {
                viewHolder.removeButton.setVisibility(View.GONE);
            } else {
                viewHolder.removeButton.setVisibility(View.VISIBLE);
            }
            viewHolder.removeButton.setOnClickListener(new RemoveClickListener(this, item, position));
        }
    }

    /**
     * True only when the screen came from a slideshow and at most three images are selected. With
     * a fresh selection there is no lower limit here.
     */
    public final boolean isAtMinimum() {
        return app.getSelectedImages().size() <= 3 && activity.fromSlideshow;
    }

    @Override
    public int getItemCount() {
        return app.getSelectedImages().size();
    }

    // Type 1 marks a hidden placeholder past the selected images.
    @Override
    public int getItemViewType(int position) {
        return (showAddTile || position < app.getSelectedImages().size()) ? 0 : 1;
    }

    public class SelectedImageViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public ImageView thumbnail;
        public ImageView removeButton;

        public SelectedImageViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            this.thumbnail =  itemView.findViewById(R.id.ivThumb);
            this.removeButton =  itemView.findViewById(R.id.ivRemove);
        }
    }
}
