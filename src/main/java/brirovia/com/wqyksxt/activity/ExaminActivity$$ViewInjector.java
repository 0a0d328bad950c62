/*
 * Copies twelve views from the inflated layout into ExaminActivity's package-visible fields and
 * later clears them. inject looks up each resource ID with findRequiredView and casts the result
 * to the field's declared type with castView. reset sets the same twelve fields back to null, so
 * inject must run before the activity touches any of them.
 */
package brirovia.com.wqyksxt.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.view.FillBlankView;
import brirovia.com.wqyksxt.view.TitleView;

/**
 * The type bound T lets one injector serve ExaminActivity and any subclass, assigning the fields
 * directly.
 */
public class ExaminActivity$$ViewInjector<T extends brirovia.com.wqyksxt.activity.ExaminActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is required: a missing ID makes findRequiredView fail, and the quoted field name is
   * the text used in that failure's message. Some IDs differ from their field names, such as
   * drawerLayout feeding drawer and titlev feeding titleview.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sumbitbtn, "field 'sumbitbtn'");
    target.sumbitbtn = finder.castView(view, R.id.sumbitbtn, "field 'sumbitbtn'");
    view = finder.findRequiredView(source, R.id.tm, "field 'tm'");
    target.tm = finder.castView(view, R.id.tm, "field 'tm'");
    view = finder.findRequiredView(source, R.id.type4, "field 'type4'");
    target.type4 = finder.castView(view, R.id.type4, "field 'type4'");
    view = finder.findRequiredView(source, R.id.type5, "field 'type5'");
    target.type5 = finder.castView(view, R.id.type5, "field 'type5'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawer'");
    target.drawer = finder.castView(view, R.id.drawerLayout, "field 'drawer'");
    view = finder.findRequiredView(source, R.id.navigationView, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.navigationView, "field 'navigationView'");
    view = finder.findRequiredView(source, R.id.nav_recycleview, "field 'navrecyclerView'");
    target.navrecyclerView = finder.castView(view, R.id.nav_recycleview, "field 'navrecyclerView'");
    view = finder.findRequiredView(source, R.id.titlev, "field 'titleview'");
    target.titleview = finder.castView(view, R.id.titlev, "field 'titleview'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fbv_content, "field 'fbvContent'");
    target.fbvContent = finder.castView(view, R.id.fbv_content, "field 'fbvContent'");
    view = finder.findRequiredView(source, R.id.imageplayer, "field 'imageplayer'");
    target.imageplayer = finder.castView(view, R.id.imageplayer, "field 'imageplayer'");
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
  }

  /**
   * Clears exactly the fields inject set, so the target no longer holds references to the old view
   * tree.
   */
  @Override public void reset(T target) {
    target.sumbitbtn = null;
    target.tm = null;
    target.type4 = null;
    target.type5 = null;
    target.drawer = null;
    target.navigationView = null;
    target.navrecyclerView = null;
    target.titleview = null;
    target.recyclerView = null;
    target.fbvContent = null;
    target.imageplayer = null;
    target.videoplayer = null;
  }
}
