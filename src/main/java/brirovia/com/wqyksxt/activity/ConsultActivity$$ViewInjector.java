/*
 * Binds the views of a ConsultActivity to its fields and later clears them. The inject method
 * looks up each required view id in the source through the ButterKnife Finder, casts it to the
 * field's type and assigns it. The reset method sets the same eighteen fields back to null.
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
 * The fields are package-private in ConsultActivity, so this injector in the same package writes
 * them directly; the type bound lets it serve subclasses of the activity too.
 */
public class ConsultActivity$$ViewInjector<T extends ConsultActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each binding pairs findRequiredView with castView: the view is found by id in the
        // source, then cast to the declared type of the target field, and the quoted field
        // description is passed along for the Finder to use in its messages.
        target.imageplayer = finder.castView((View) finder.findRequiredView(source, R.id.imageplayer, "field 'imageplayer'"), R.id.imageplayer, "field 'imageplayer'");
        target.videoplayer = finder.castView((View) finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'"), R.id.videoplayer, "field 'videoplayer'");
        target.tm = finder.castView((View) finder.findRequiredView(source, R.id.tm, "field 'tm'"), R.id.tm, "field 'tm'");
        target.sumbitbtn = finder.castView((View) finder.findRequiredView(source, R.id.sumbitbtn, "field 'sumbitbtn'"), R.id.sumbitbtn, "field 'sumbitbtn'");
        target.sbtn = finder.castView((View) finder.findRequiredView(source, R.id.sbtn, "field 'sbtn'"), R.id.sbtn, "field 'sbtn'");
        target.tj = finder.castView((View) finder.findRequiredView(source, R.id.tj, "field 'tj'"), R.id.tj, "field 'tj'");
        target.type4 = finder.castView((View) finder.findRequiredView(source, R.id.type4, "field 'type4'"), R.id.type4, "field 'type4'");
        // zqdatitle is bound to R.id.weather_station_title rather than an id named after the
        // field; renaming either side means changing this line and the @InjectView annotation in
        // the activity together.
        target.zqdatitle = finder.castView((View) finder.findRequiredView(source, R.id.weather_station_title, "field 'zqdatitle'"), R.id.weather_station_title, "field 'zqdatitle'");
        target.zqda = finder.castView((View) finder.findRequiredView(source, R.id.zqda, "field 'zqda'"), R.id.zqda, "field 'zqda'");
        target.type5 = finder.castView((View) finder.findRequiredView(source, R.id.type5, "field 'type5'"), R.id.type5, "field 'type5'");
        target.pfview = finder.castView((View) finder.findRequiredView(source, R.id.pfview, "field 'pfview'"), R.id.pfview, "field 'pfview'");
        // Several ids differ in spelling from their fields (recyclerview, nav_recycleview, titlev,
        // fbv_content), so match fields to ids by these lines, not by name.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
        target.drawer = finder.castView((View) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawer'"), R.id.drawerLayout, "field 'drawer'");
        target.navigationView = finder.castView((View) finder.findRequiredView(source, R.id.navigationView, "field 'navigationView'"), R.id.navigationView, "field 'navigationView'");
        target.navrecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.nav_recycleview, "field 'navrecyclerView'"), R.id.nav_recycleview, "field 'navrecyclerView'");
        target.titleview = finder.castView((View) finder.findRequiredView(source, R.id.titlev, "field 'titleview'"), R.id.titlev, "field 'titleview'");
        target.fbvContent = finder.castView((View) finder.findRequiredView(source, R.id.fbv_content, "field 'fbvContent'"), R.id.fbv_content, "field 'fbvContent'");
        target.sumbittf = finder.castView((View) finder.findRequiredView(source, R.id.sumbittf, "field 'sumbittf'"), R.id.sumbittf, "field 'sumbittf'");
    }

    @Override
    public void reset(T target) {
        // reset must null exactly the fields that inject assigns, so that no view reference set
        // here outlives the reset.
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
        target.sumbittf = null;
    }
}
