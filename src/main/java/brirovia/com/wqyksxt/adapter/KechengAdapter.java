/*
 * Shows question bank units as expandable groups, each with a title row and a nested one-column
 * list of its unit points. Whether a group is open comes from getIsShow(); a title tap only
 * reports the group's position to itemClickListener, so the caller flips that flag and refreshes.
 * A tap on a point is passed to listener.childItemClick with the group's layout position and the
 * point's position.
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
import brirovia.com.wqyksxt.bean.QBankBean;
import brirovia.com.wqyksxt.listener.OnChildItemClickListener;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;

public class KechengAdapter  extends BaseQuickAdapter<QBankBean, BaseViewHolder> {

    /**
     * Receives point taps; the nested click handler calls it without a null check, so set it
     * before any point can be tapped.
     */
    private OnChildItemClickListener listener;
    private OnRecyclerViewItemClickListener itemClickListener;

    public int type = 0;

    public KechengAdapter() {
        super(R.layout.item_kecheng);
    }

    public void setListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }
    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, QBankBean item) {
        final RecyclerView recyclerView = helper.getView(R.id.weather_station_recycler);
        helper.setText(R.id.weather_station_title, item.getQbankUnit().getName());
        if (item.getIsShow()) {
            // Open state: the top view is hidden on the first group only, the bottom view is
            // hidden, the arrow points down and the nested list shows.
            helper.setGone(R.id.top, helper.getAdapterPosition() == 0);
            helper.setGone(R.id.bottom, true);
            helper.setImageResource(R.id.weather_station_status, R.mipmap.icon_down);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // Closed state: the bottom view shows, the arrow points right and the nested list
            // collapses.
            helper.setGone(R.id.top, helper.getAdapterPosition() == 0);
            helper.setGone(R.id.bottom, false);
            helper.setImageResource(R.id.weather_station_status, R.mipmap.icon_right);
            recyclerView.setVisibility(View.GONE);

        }

        // The click handler is set on every bind and reads getAdapterPosition at click time, so a
        // recycled view reports its current position.
        helper.getView(R.id.weather_station_title_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, helper.getAdapterPosition());
                }
            }
        });
        // A new layout manager and nested adapter are built on each bind over the bean's point
        // list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        MainItemAdapter mainItemAdapter = new MainItemAdapter(R.layout.item_kecheng_content,  item.getQbankUnitPoints());
        mainItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.childItemClick(view,helper.getLayoutPosition() , position);
            }
        });
        recyclerView.setAdapter(mainItemAdapter);
    }


    /**
     * Nested adapter for one group's points that writes each point's name; taps reach the outer
     * code through the item click listener set in convert.
     */
    private class MainItemAdapter extends BaseQuickAdapter<QBankBean.QbankUnitPointsBean, BaseViewHolder> {

        private OnRecyclerViewItemClickListener itemClickListener;

        public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
        private MainItemAdapter(@LayoutRes int layoutResId, @Nullable List<QBankBean.QbankUnitPointsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QBankBean.QbankUnitPointsBean item) {

            helper.setText(R.id.weather_station_title, item.getName());


        }


    }
}
