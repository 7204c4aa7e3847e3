/*
 * Shows the files of one folder as center-cropped Glide thumbnails in item_image cells. A tap is
 * forwarded as onImageClick with the holder, its position and the whole list, so the listener can
 * open a viewer or player at that index.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbebex.newvideocast.R;

import holder.ImageViewHolder;

import listener.ItemClickListener;

import model.ImageFile;

import java.util.ArrayList;

/**
 * Grid of the files in one folder. Glide draws a thumbnail for images and a frame for videos.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
    public ArrayList<ImageFile> mediaFiles;
    public Context context;
    public ItemClickListener listener;

    public ImageAdapter(ArrayList<ImageFile> mediaFiles, Context context, ItemClickListener listener) {
        this.mediaFiles = mediaFiles;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        // The path goes to Glide unchanged; this adapter makes no image or video check of its own.
        Glide.with(context).load(mediaFiles.get(position).path).centerCrop().into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value passed to this bind, and the full mediaFiles list goes
                // along so the receiver can move to neighbouring files.
                listener.onImageClick(holder, position, mediaFiles);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mediaFiles.size();
    }
}
