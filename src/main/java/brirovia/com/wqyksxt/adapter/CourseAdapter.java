/*
 * Binds each CourseBean to a tile with its course name and an image that Glide loads from the
 * server host held in SfApplication joined with the bean's image path.
 */
package brirovia.com.wqyksxt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;
import brirovia.com.wqyksxt.bean.CourseBean;

public class CourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public CourseAdapter() {
        super(R.layout.item_engineering_drawings1);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {

        helper.setText(R.id.item_engineering_drawings_text,item.getCourseName());
        // Neither disk nor memory cache is used, so the image is fetched again each time a row
        // binds; the kecheng image shows while loading, on error and when the source is null.
        RequestOptions options = new RequestOptions();
        options
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.kecheng)
                .error(R.mipmap.kecheng)
                .fallback(R.mipmap.kecheng);

        Glide.with(mContext)
                .load("http://" + SfApplication.getIp() + item.getCourseImg())
                .apply(options)
                .into((ImageView) helper.getView(R.id.item_engineering_drawings_image));
    }
}
