/*
 * Shows classes as expandable groups, each with a nested one-column list of student grades. A
 * group opens when getIsopen() is 1, and a title tap only reports the group's position to
 * itemClickListener. In each grade row the pf and ck buttons report to the nested adapter's
 * listener, which forwards both to listener.childItemClick with the group's layout position and
 * the row's adapter position; the caller tells them apart by view id.
 */
package brirovia.com.wqyksxt.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.bean.ParperBean;
import brirovia.com.wqyksxt.listener.OnChildItemClickListener;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;

public class ParperAdapter extends BaseQuickAdapter<ParperBean,BaseViewHolder> implements OnRecyclerViewItemClickListener {
    private OnChildItemClickListener listener;
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * The row layout comes from the caller and has to hold every view id that convert looks up.
     */
    public ParperAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }
    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, ParperBean item) {
        helper.setText(R.id.weather_station_title, item.getClassName());
        RecyclerView recyclerView = helper.getView(R.id.weather_station_recycler);
        // Only the value 1 opens the group; any other value shows it closed.
        if (item.getIsopen()==1){
            // The top view is hidden on the first group only; an open group hides the bottom view
            // and shows the down arrow.
            helper.setGone(R.id.top, helper.getAdapterPosition()==0);
            helper.setGone(R.id.bottom, true);
            helper.setImageResource(R.id.weather_station_status, R.mipmap.icon_down);
            recyclerView.setVisibility(View.VISIBLE);

        }else {
            helper.setGone(R.id.top, helper.getAdapterPosition()==0);
            helper.setGone(R.id.bottom, false);
            helper.setImageResource(R.id.weather_station_status, R.mipmap.icon_right);
            recyclerView.setVisibility(View.GONE);

        }

        // Title taps read the position at click time and are dropped when no listener is set.
        helper.getView(R.id.weather_station_title_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null)itemClickListener.onItemClick(v,helper.getAdapterPosition());
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // A fresh nested adapter over the bean's grade list is built on every bind.
        EnvironmentalMonitoringItemAdapter adapter = new EnvironmentalMonitoringItemAdapter(R.layout.item_parper, item.getStudentGrades());
        adapter.setItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps from views other than pf and ck are ignored; listener is called without a
                // null check, so it must be set before either button is tapped.
                switch (view.getId()) {
                    case R.id.pf:
                        listener.childItemClick(view,helper.getLayoutPosition(), position);
                        break;
                    case R.id.ck:
                        listener.childItemClick(view,helper.getLayoutPosition(), position);
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {

    }


    /**
     * Nested adapter for one class's student grades, one row per student.
     */
    private class EnvironmentalMonitoringItemAdapter extends BaseQuickAdapter<ParperBean.StudentGradesBean, BaseViewHolder> {
        private OnRecyclerViewItemClickListener itemClickListener;

        public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        private EnvironmentalMonitoringItemAdapter(@LayoutRes int layoutResId, @Nullable List<ParperBean.StudentGradesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ParperBean.StudentGradesBean item) {
            // Appending an empty string turns each value into text, and a null value shows as
            // "null".
            helper.setText(R.id.name, item.getNickName()+"");
            helper.setText(R.id.xtpf, item.getSystemScore()+"");
            // A null teacher score shows the unscored label; otherwise the value is turned into a
            // string, parsed as a double and truncated, so 87.6 shows as 87.
            helper.setText(R.id.jspf, item.getTeacherScore()==null?"未评分":Double.valueOf(String.valueOf(item.getTeacherScore())).intValue()+"");
            helper.setText(R.id.zf, item.getScore()+"");
            // Both buttons report through the same listener with the row's position read at click
            // time; the outer handler splits them by view id.
            helper.getView(R.id.pf).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, helper.getAdapterPosition());
                    }
                }
            });

            helper.getView(R.id.ck).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, helper.getAdapterPosition());
                    }
                }
            });

        }
    }

}
