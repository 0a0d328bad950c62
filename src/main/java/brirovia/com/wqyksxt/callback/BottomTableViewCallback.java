/*
 * Declares a one-method callback that receives an int position when a button is checked.
 */
package brirovia.com.wqyksxt.callback;

public interface BottomTableViewCallback {
    void onButtonChecked(int pos);
}
