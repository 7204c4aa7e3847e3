/*
 * Item decoration that pads every grid cell by the same 2dp on all four sides.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every cell the same margin on all sides, so neighbouring cells sit 2 * 2dp apart.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public GridSpacingDecoration(Context context) {
        // Converts dp to pixels. With density 3.0 this gives 6 px, and the cast truncates, so
        // density 2.625 gives 5.25 and then 5.
        this.spacing = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
