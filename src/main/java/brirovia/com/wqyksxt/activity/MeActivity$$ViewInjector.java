/*
 * Assigns MeActivity's recycler field to the RecyclerView with id recyclerView when
 * ButterKnife.inject runs, and clears it again in reset.
 */
package brirovia.com.wqyksxt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import brirovia.com.wqyksxt.R;

public class MeActivity$$ViewInjector<T extends MeActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycler'");
        target.recycler = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recycler'");
    }

    @Override
    public void reset(T target) {
        target.recycler = null;
    }
}
