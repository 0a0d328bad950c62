/*
 * Declares a callback for clicks on radio child items, giving the view and group and item
 * positions.
 */
package brirovia.com.wqyksxt.callback;

import android.view.View;

public interface RecyclerViewItemClickListener {
    void onChildRadioItemClick(View view,int groupPosition,int pos);
}
