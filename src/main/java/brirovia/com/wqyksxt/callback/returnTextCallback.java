/*
 * Declares a one-method callback that hands a text string back to its caller.
 */
package brirovia.com.wqyksxt.callback;

public interface returnTextCallback {
    void onReturnText(String text);
}
