/*
 * Binds ImageOrTextView's three view fields by id when ButterKnife.inject runs, and clears them
 * again on reset. findRequiredView throws if an id is missing from the inflated layout, and
 * castView throws if the view found is not the expected type. The layout and the field types must
 * therefore match.
 */
package brirovia.com.wqyksxt.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brirovia.com.wqyksxt.R;

public class ImageOrTextView$$ViewInjector<T extends ImageOrTextView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.viewImageOrTextImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_image_or_text_image, "field 'viewImageOrTextImage'"), R.id.view_image_or_text_image, "field 'viewImageOrTextImage'");
    target.viewImageOrTextTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_image_or_text_text_view, "field 'viewImageOrTextTextView'"), R.id.view_image_or_text_text_view, "field 'viewImageOrTextTextView'");
    target.right = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.right, "field 'right'"), R.id.right, "field 'right'");
  }

  @Override public void reset(T target) {
    target.viewImageOrTextImage = null;
    target.viewImageOrTextTextView = null;
    target.right = null;
  }
}
