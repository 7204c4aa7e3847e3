/*
 * Generic click hook that reports the clicked view together with the item it stands for.
 */
package callback;

import android.view.View;

public interface ItemClickCallback<T> {
    void onItemClick(View view, T item);
}
