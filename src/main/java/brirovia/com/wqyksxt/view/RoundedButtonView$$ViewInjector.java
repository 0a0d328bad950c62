/*
 * Binds the TextView with id rounded_button into a RoundedButtonView's roundedButton field through
 * ButterKnife, failing with a message that names the field if the view is absent, and clears the
 * field on reset.
 */
package brirovia.com.wqyksxt.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import brirovia.com.wqyksxt.R;

public class RoundedButtonView$$ViewInjector<T extends RoundedButtonView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rounded_button, "field 'roundedButton'");
    target.roundedButton = finder.castView(view, R.id.rounded_button, "field 'roundedButton'");
  }

  @Override public void reset(T target) {
    target.roundedButton = null;
  }
}
