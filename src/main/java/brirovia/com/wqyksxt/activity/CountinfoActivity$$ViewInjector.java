/*
 * Binds CountinfoActivity.recycler to the view with id recyclerView found in the source, and sets
 * the field back to null on reset.
 */
package brirovia.com.wqyksxt.activity;

import android.view.View;

import butterknife.ButterKnife;

import brirovia.com.wqyksxt.R;

public class CountinfoActivity$$ViewInjector<T extends brirovia.com.wqyksxt.activity.CountinfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view has this id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recyclerView, "field 'recycler'");
  }

  @Override public void reset(T target) {
    target.recycler = null;
  }
}
