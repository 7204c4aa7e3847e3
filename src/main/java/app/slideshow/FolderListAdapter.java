/*
 * Lists the device's image folders (buckets) for picking, reading them from the shared
 * MyApplication instance. The constructor sorts the bucket ids by the name of each bucket's first
 * image and selects the first folder. Each row shows that first image's bucket name and thumbnail.
 * A row is checked when its id equals the selected bucket. Taps go through FolderClickListener,
 * which changes the selection and redraws the list. Every bucket must hold at least one image,
 * since both sorting and binding read its element 0.
 */
package app.slideshow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.newvideocast.MyApplication;
import com.talbebex.newvideocast.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import callback.ItemClickCallback;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import model.ImageItem;

public class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public LayoutInflater inflater;
    public ArrayList<String> folderNames = new ArrayList<>();
    public RequestManager imageLoader;
    public ItemClickCallback<Object> clickCallback;
    public MyApplication app;

    public FolderListAdapter(Activity activity) {
        this.imageLoader = Glide.with(activity);
        this.inflater = LayoutInflater.from(activity);
        app = MyApplication.instance;

        try {
            // Copy the key set into a list so it can be sorted and indexed by adapter position.
            folderNames = new ArrayList<>(app.getImagesByBucket().keySet());
            // The comparison ignores case, so "animals" sorts before "Beach".
            Collections.sort(folderNames, new Comparator(){
                @Override
                public int compare(Object obj, Object obj2) {
                    // The keys are bucket ids, so the buckets' names decide the order.
                    return app.getImagesForBucket((String) obj).get(0).bucketName
                            .compareToIgnoreCase(app.getImagesForBucket((String) obj2).get(0).bucketName);
                }
            });
            // Default the selection to the first folder in sorted order. With no buckets, get(0)
            // throws and the empty catch swallows it, leaving folderNames empty and the selection
            // unchanged.
            app.setSelectedBucket(folderNames.get(0));
        } catch(Exception e){}

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.items, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FolderViewHolder viewHolder = (FolderViewHolder) holder;
        final String folderName = folderNames.get(position);
        // A bucket's first image stands for the whole folder: its name becomes the title and its
        // path the thumbnail.
        final ImageItem item = app.getImagesForBucket(folderName).get(0);
        viewHolder.titleView.setSelected(true);
        viewHolder.titleView.setText(item.bucketName);
        imageLoader.load(item.path).into(viewHolder.thumbnail);
        viewHolder.checkBox.setChecked(folderName.equals(app.getSelectedBucket()));
        // A new listener is made on each bind so it carries this row's current folder id and item.
        viewHolder.clickableView.setOnClickListener(new FolderClickListener(this,folderName, item));
    }

    @Override
    public int getItemCount() {
        return folderNames.size();
    }


    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public CheckBox checkBox;
        public ImageView thumbnail;
        public View clickableView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cbSelect);
            thumbnail = (ImageView) itemView.findViewById(R.id.imageView1);
            titleView = (TextView) itemView.findViewById(R.id.textView1);
            clickableView = itemView.findViewById(R.id.clickableView);
        }
    }
}
