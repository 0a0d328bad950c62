/*
 * Declares a click callback that receives the clicked view plus group and item positions.
 */
package brirovia.com.wqyksxt.callback;

import android.view.View;

public interface ChildItemClickCallback {
    void onClick(View view, int groupPosition, int pos);
}
