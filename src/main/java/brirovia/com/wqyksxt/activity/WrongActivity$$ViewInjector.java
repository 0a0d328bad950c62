/*
 * Binds WrongActivity's recycler list and refresh layout by id, casting each view to its field's
 * type. reset nulls both fields again.
 */
package brirovia.com.wqyksxt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import brirovia.com.wqyksxt.R;

public class WrongActivity$$ViewInjector<T extends WrongActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycler'");
        target.recycler = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void reset(T target) {
        target.recycler = null;
        target.refreshLayout = null;
    }
}
