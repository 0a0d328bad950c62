/*
 * Declares a callback for clicks on a group title, giving the view and position.
 */
package brirovia.com.wqyksxt.callback;

import android.view.View;

public interface RecyclerViewGroupItemTitleClickCallback {
    void onGroupItemTitleClick(View view, int pos);
}
