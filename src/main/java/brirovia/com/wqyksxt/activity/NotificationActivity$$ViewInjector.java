/*
 * Looks up the recycler list, the refresh layout and the empty-data text in NotificationActivity's
 * inflated layout by id. It casts each view to its field's type and stores it, and reset clears
 * all three fields again.
 */
package brirovia.com.wqyksxt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import brirovia.com.wqyksxt.R;

public class NotificationActivity$$ViewInjector<T extends NotificationActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycler'");
        target.recycler = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
        target.nodata = (TextView) finder.castView(view, R.id.nodata, "field 'nodata'");
    }

    @Override
    public void reset(T target) {
        target.recycler = null;
        target.refreshLayout = null;
        target.nodata = null;
    }
}
