/*
 * Declares a callback for item clicks, giving the clicked view and its position.
 */
package brirovia.com.wqyksxt.callback;

import android.view.View;

public interface RecyclerViewItemClickCallback {
    void onItemClick(View view,int pos);
}
