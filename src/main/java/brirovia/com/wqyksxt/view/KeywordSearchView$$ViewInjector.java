/*
 * Binds KeywordSearchView's four view fields by id and connects two of them, the hint layout and
 * the close icon, to the view's onViewClicked. Each click passes through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeated clicks. A missing id or a view of the
 * wrong type throws during inject, so the layout must contain all four ids with matching types.
 */
package brirovia.com.wqyksxt.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import brirovia.com.wqyksxt.R;

public class KeywordSearchView$$ViewInjector<T extends KeywordSearchView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.keywordSearchEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.keyword_search_edit_text, "field 'keywordSearchEditText'"), R.id.keyword_search_edit_text, "field 'keywordSearchEditText'");
    target.keywordSearchTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.keyword_search_text_view, "field 'keywordSearchTextView'"), R.id.keyword_search_text_view, "field 'keywordSearchTextView'");
    View view;
    // The same View reference is both cast into the field and given the listener, so each id is
    // looked up only once.
    view = (View) finder.findRequiredView(source, R.id.keyword_search_layout, "field 'keywordSearchLayout' and method 'onViewClicked'");
    target.keywordSearchLayout = (LinearLayout) finder.castView(view, R.id.keyword_search_layout, "field 'keywordSearchLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.keyword_search_close, "field 'keywordSearchClose' and method 'onViewClicked'");
    target.keywordSearchClose = (ImageView) finder.castView(view, R.id.keyword_search_close, "field 'keywordSearchClose'");
    // Both listeners call the same method, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.keywordSearchEditText = null;
    target.keywordSearchTextView = null;
    target.keywordSearchLayout = null;
    target.keywordSearchClose = null;
  }
}
