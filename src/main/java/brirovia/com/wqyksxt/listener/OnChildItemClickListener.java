/*
 * Callback for a click on a nested item, passing the clicked view with the outer and inner
 * positions.
 */
package brirovia.com.wqyksxt.listener;

import android.view.View;

public interface OnChildItemClickListener {
    public void childItemClick(View view, int parentPosition, int childPosition);
}
