/*
 * Shows every image in the currently selected bucket as a grid cell. The row count and each cell
 * both read app.getImagesForBucket(app.getSelectedBucket()), so a bucket must be selected before
 * the grid binds. A cell shows the item's count as a two-digit label, and taps are handled by
 * ImageClickListener.
 */
package app.slideshow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.newvideocast.MyApplication;
import com.talbebex.newvideocast.R;

import callback.ItemClickCallback;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import model.ImageItem;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public MyApplication app = MyApplication.instance;
    public ItemClickCallback<Object> clickCallback;
    public LayoutInflater inflater;
    public RequestManager imageLoader;

    public ThumbnailAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = Glide.with(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.items_by_folder, parent, false);
        return new ThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
        ImageItem item = app.getImagesForBucket(app.getSelectedBucket()).get(position);
        viewHolder.countView.setSelected(true);
        // A count of 0 shows an empty label; counts are zero-padded, so 3 shows as "03" and 12 as
        // "12".
        viewHolder.countView.setText(item.count == 0 ? "" : String.format("%02d", item.count));
        imageLoader.load(item.path).into(viewHolder.thumbnail);
        // The label's background is set to the fixed color value only when the count is nonzero,
        // and cleared to 0 otherwise.
        viewHolder.countView.setBackgroundColor(item.count != 0 ? 1342177280 : 0);
        // The holder is passed along so the listener can check whether this cell's thumbnail has
        // loaded.
        viewHolder.clickableView.setOnClickListener(new ImageClickListener(this, viewHolder, item, position));
    }


    @Override
    public int getItemCount() {
        return this.app.getImagesForBucket(this.app.getSelectedBucket()).size();
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public TextView countView;
        public ImageView thumbnail;
        public View clickableView;

        public ThumbnailViewHolder(View view) {
            super(view);
            this.thumbnail =  view.findViewById(R.id.imageView1);
            this.countView =  view.findViewById(R.id.textView1);
            this.clickableView =  view.findViewById(R.id.clickableView);
        }
    }
}
