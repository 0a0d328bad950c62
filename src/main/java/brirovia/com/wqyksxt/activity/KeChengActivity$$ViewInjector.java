/*
 * Binds the view with id recyclerView into the activity's recycler field, failing through
 * ButterKnife if the layout lacks that id, and clears the field again on reset.
 */
package brirovia.com.wqyksxt.activity;

import android.view.View;

import butterknife.ButterKnife;

import brirovia.com.wqyksxt.R;

public class KeChengActivity$$ViewInjector<T extends brirovia.com.wqyksxt.activity.KeChengActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.recycler = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recycler'"), R.id.recyclerView, "field 'recycler'");
    }

    @Override
    public void reset(T target) {
        target.recycler = null;
    }
}
