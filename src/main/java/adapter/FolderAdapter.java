/*
 * Binds a list of FolderItem objects to item_folder cells, each showing the folder's name, its
 * file count as text and a center-cropped Glide preview of lastFilePath. Each tap goes to the
 * shared ItemClickListener as onFolderClick with that folder's path and name, so the caller
 * decides what opening a folder means.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbebex.newvideocast.R;

import listener.ItemClickListener;

import model.FolderItem;

import java.util.ArrayList;

/**
 * Folder grid: name, file count and a preview of the folder's last file. The list is read on every
 * call, so replacing folderItems needs notifyDataSetChanged.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    /**
     * Stored by reference in the constructor, so getItemCount and onBindViewHolder read the
     * caller's list directly.
     */
    public ArrayList<FolderItem> folderItems;
    public Context context;
    public ItemClickListener listener;

    public FolderAdapter(ArrayList<FolderItem> folderItems, Context context, ItemClickListener listener) {
        this.folderItems = folderItems;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        // A new listener is set on every bind, so a recycled holder always reports the folder it
        // currently shows.
        final FolderItem item = folderItems.get(position);
        holder.nameView.setText(item.folderName);
        // fileCount is an int, so it goes through String.valueOf; an int passed straight to
        // setText would be read as a string resource id.
        holder.countView.setText(String.valueOf(item.fileCount));
        Glide.with(context).load(item.lastFilePath).centerCrop().into(holder.previewView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFolderClick(item.folderPath, item.folderName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folderItems.size();
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView previewView;
        public TextView nameView;
        public TextView countView;

        public FolderViewHolder(View view) {
            super(view);
            this.previewView = view.findViewById(R.id.ivPreview);
            this.nameView = view.findViewById(R.id.tvFolderName);
            this.countView = view.findViewById(R.id.tvCount);
        }
    }
}
