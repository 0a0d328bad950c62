/*
 * Fills MainStudentActivity's recycler, refreshLayout and nodata fields from its layout when
 * ButterKnife.inject runs, and sets them back to null in reset. The activity reads these fields in
 * initViews, so this injection must happen first.
 */
package brirovia.com.wqyksxt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import brirovia.com.wqyksxt.R;

public class MainStudentActivity$$ViewInjector<T extends MainStudentActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each required view is looked up by id and cast to the field's type. The quoted text
        // names the field in ButterKnife's error message if the id or the type does not match.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycler'");
        target.recycler = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
        target.nodata = (TextView) finder.castView(view, R.id.nodata, "field 'nodata'");
    }

    @Override
    public void reset(T target) {
        // Nulls exactly the three fields that inject assigned.
        target.recycler = null;
        target.refreshLayout = null;
        target.nodata = null;
    }
}
