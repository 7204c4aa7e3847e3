/*
 * Lists slide transition choices as icons and applies the tapped one to the slider activity.
 * Position 0 is the automatic mode, and position p > 0 maps to transformer p - 1. selectedIndex
 * decides which row shows its filled icon. A tap writes the same position to the activity's
 * transformerIndex, then either restarts the timed slide runnable or stops it and sets a fixed
 * preset transformer. The callback must be an mSliderActivity.TransitionListener, because the
 * click handler casts it to reach the activity.
 */
package app.slideshow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.newvideocast.ImageSlider.mSliderActivity;
import com.talbebex.newvideocast.R;

import com.daimajia.slider.library.SliderLayout;

import callback.TransitionCallback;

public class TransitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public int selectedIndex = 0;
    public TransitionCallback callback;

    /**
     * The icon for position p is taken from index p of this array, so it needs an entry for every
     * position below getItemCount().
     */
    public int[] inactiveIcons = new int[]{R.drawable.a_stack_unfill, R.drawable.a_slideshow_unfill, R.drawable.a_accordion_unfill, R.drawable.a_bgtofg_unfill, R.drawable.a_cube_in_unfill, R.drawable.a_depth_page_unfill, R.drawable.a_fade_unfill, R.drawable.a_flip_horizontal_unfill, R.drawable.a_flip_unfill, R.drawable.a_fgtobg_unfill, R.drawable.a_rotate_down_unfill, R.drawable.a_rotate_up_unfill, R.drawable.a_stack_unfill, R.drawable.a_tablet_unfill, R.drawable.a_zoom_in_unfill, R.drawable.a_zoom_out_slide_unfill, R.drawable.a_zoom_out_unfill};
    /**
     * Matches inactiveIcons index for index; the selected row takes its icon from here instead.
     */
    public int[] activeIcons = new int[]{R.drawable.a_stack_fill, R.drawable.a_slideshow_fill, R.drawable.a_accordion_fill, R.drawable.a_bgtofg_fill, R.drawable.a_cube_in_fill, R.drawable.a_depth_page_fill, R.drawable.a_fade_fill, R.drawable.a_flip_horizontal_fill, R.drawable.a_flip_fill, R.drawable.a_fgtobg_fill, R.drawable.a_rotate_down_fill, R.drawable.a_rotate_up_fill, R.drawable.a_stack_fill, R.drawable.a_tablet_fill, R.drawable.a_zoom_in_fill, R.drawable.a_zoom_out_slide_fill, R.drawable.a_zoom_out_fill};

    public TransitionAdapter(Context context, TransitionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransitionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransitionViewHolder viewHolder = (TransitionViewHolder) holder;
        viewHolder.icon.setImageResource(this.selectedIndex == position ? this.activeIcons[position] : this.inactiveIcons[position]);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the leading automatic entry, placed before the transformers.
        return SliderLayout.Transformer.values().length + 1;
    }

    public class TransitionViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public TransitionViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.ivAnimName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    selectedIndex = position;
                    // The activity is reached through the callback, so its handler, slider and
                    // interval must already be set when a tap arrives.
                    mSliderActivity activity = ((mSliderActivity.TransitionListener) callback).activity;
                    activity.transformerIndex = position;
                    if (activity.transformerIndex == 0) {
                        // Index 0 resumes the automatic slide timer
                        // Automatic may be running already: keep a single chain.
                        activity.handler.removeCallbacks(activity.slideRunnable);
                        activity.handler.postDelayed(activity.slideRunnable, activity.interval);
                    } else {
                        // Choosing a fixed transformer stops the timed runnable, so only the
                        // manually chosen effect stays active.
                        activity.handler.removeCallbacks(activity.slideRunnable);
                        // The list offset is undone here: tapping position 3 sets the preset for
                        // transformer 2, by name.
                        activity.slider.setPresetTransformer(activity.getTransformer(activity.transformerIndex - 1).toString());
                    }
                    // A full redraw moves the filled icon from the old selection to the new one.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
