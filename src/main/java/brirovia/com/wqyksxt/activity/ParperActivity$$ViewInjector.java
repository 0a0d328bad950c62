/*
 * Finds the recycler view by id in ParperActivity's layout and stores it in the recycler field,
 * failing with the field name if the id is missing. reset sets the field back to null.
 */
package brirovia.com.wqyksxt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import brirovia.com.wqyksxt.R;

public class ParperActivity$$ViewInjector<T extends ParperActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycler'");
        target.recycler = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recycler'");
    }

    @Override
    public void reset(T target) {
        target.recycler = null;
    }
}
