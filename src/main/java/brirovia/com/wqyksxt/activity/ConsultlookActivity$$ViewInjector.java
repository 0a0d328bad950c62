/*
 * Binds the activity's view fields to the views in its inflated layout, and unbinds them again.
 * inject looks up each required id through the finder, casts the view to the field's type and
 * stores it on the target. reset sets the same seventeen fields back to null. inject can only
 * succeed after the layout has been set, because every lookup is required.
 */
package brirovia.com.wqyksxt.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.view.FillBlankView;
import brirovia.com.wqyksxt.view.TitleView;

/**
 * The type parameter lets inject and reset write the package-visible fields of the activity or of
 * any subclass of it.
 */
public class ConsultlookActivity$$ViewInjector<T extends brirovia.com.wqyksxt.activity.ConsultlookActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the finder searches. Each pair of calls fails with an error naming the
   * quoted field if the id is absent or the view has another type. A layout change that drops or
   * retypes one of these ids therefore breaks the screen when inject runs.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageplayer, "field 'imageplayer'");
    target.imageplayer = (ImageView) finder.castView(view, R.id.imageplayer, "field 'imageplayer'");
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = (JzvdStd) finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    view = finder.findRequiredView(source, R.id.tm, "field 'tm'");
    target.tm = (TextView) finder.castView(view, R.id.tm, "field 'tm'");
    view = finder.findRequiredView(source, R.id.sumbitbtn, "field 'sumbitbtn'");
    target.sumbitbtn = (TextView) finder.castView(view, R.id.sumbitbtn, "field 'sumbitbtn'");
    view = finder.findRequiredView(source, R.id.sbtn, "field 'sbtn'");
    target.sbtn = (TextView) finder.castView(view, R.id.sbtn, "field 'sbtn'");
    view = finder.findRequiredView(source, R.id.tj, "field 'tj'");
    target.tj = (TextView) finder.castView(view, R.id.tj, "field 'tj'");
    view = finder.findRequiredView(source, R.id.type4, "field 'type4'");
    target.type4 = (TextView) finder.castView(view, R.id.type4, "field 'type4'");
    // Field name and id differ here: the weather_station_title view fills zqdatitle, so renaming
    // either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.weather_station_title, "field 'zqdatitle'");
    target.zqdatitle = (TextView) finder.castView(view, R.id.weather_station_title, "field 'zqdatitle'");
    view = finder.findRequiredView(source, R.id.zqda, "field 'zqda'");
    target.zqda = (TextView) finder.castView(view, R.id.zqda, "field 'zqda'");
    view = finder.findRequiredView(source, R.id.type5, "field 'type5'");
    target.type5 = (LinearLayout) finder.castView(view, R.id.type5, "field 'type5'");
    view = finder.findRequiredView(source, R.id.pfview, "field 'pfview'");
    target.pfview = (LinearLayout) finder.castView(view, R.id.pfview, "field 'pfview'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawer'");
    target.drawer = (DrawerLayout) finder.castView(view, R.id.drawerLayout, "field 'drawer'");
    view = finder.findRequiredView(source, R.id.navigationView, "field 'navigationView'");
    target.navigationView = (NavigationView) finder.castView(view, R.id.navigationView, "field 'navigationView'");
    // The lookups use the ids as spelled in the layout (recyclerview, nav_recycleview), which
    // differ from their field names.
    view = finder.findRequiredView(source, R.id.nav_recycleview, "field 'navrecyclerView'");
    target.navrecyclerView = (RecyclerView) finder.castView(view, R.id.nav_recycleview, "field 'navrecyclerView'");
    view = finder.findRequiredView(source, R.id.titlev, "field 'titleview'");
    target.titleview = (TitleView) finder.castView(view, R.id.titlev, "field 'titleview'");
    view = finder.findRequiredView(source, R.id.fbv_content, "field 'fbvContent'");
    target.fbvContent = (FillBlankView) finder.castView(view, R.id.fbv_content, "field 'fbvContent'");
  }

  /**
   * Drops every reference set by inject so the target no longer holds the views. A field added to
   * inject must be nulled here as well.
   */
  @Override public void reset(T target) {
    target.imageplayer = null;
    target.videoplayer = null;
    target.tm = null;
    target.sumbitbtn = null;
    target.sbtn = null;
    target.tj = null;
    target.type4 = null;
    target.zqdatitle = null;
    target.zqda = null;
    target.type5 = null;
    target.pfview = null;
    target.recyclerView = null;
    target.drawer = null;
    target.navigationView = null;
    target.navrecyclerView = null;
    target.titleview = null;
    target.fbvContent = null;
  }
}
