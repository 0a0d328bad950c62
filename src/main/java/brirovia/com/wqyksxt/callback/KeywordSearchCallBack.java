/*
 * Declares a one-method callback that passes a keyword string to its implementer.
 */
package brirovia.com.wqyksxt.callback;

public interface KeywordSearchCallBack {

    void call(String keywords);

}
