/*
 * Declares a callback for clicks on child items, giving the view and group and item positions.
 */
package brirovia.com.wqyksxt.callback;

import android.view.View;

public interface RecyclerViewItemTitleClickCallback {
    void onChildItemClick(View view, int groupPosition, int pos);
}
