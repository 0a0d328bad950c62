/*
 * Binds MainActivity's recycler and refreshLayout fields to the views with ids recyclerView and
 * refresh_layout in the given source, and nulls both fields on reset.
 */
package brirovia.com.wqyksxt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import brirovia.com.wqyksxt.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name goes into that error.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recyclerView, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override public void reset(T target) {
    target.recycler = null;
    target.refreshLayout = null;
  }
}
