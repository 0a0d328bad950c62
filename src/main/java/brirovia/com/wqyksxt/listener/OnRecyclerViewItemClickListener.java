/*
 * Callback for a click on a list row, passing the clicked view and its position.
 */
package brirovia.com.wqyksxt.listener;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    public void onItemClick(View view, int position);
}
