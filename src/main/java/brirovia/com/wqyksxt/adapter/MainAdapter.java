/*
 * Lists test papers as cards showing the title and a start-time line with a fixed label. The look
 * and tj buttons both report to the same itemClickListener with the row's position, so the
 * listener tells them apart by the clicked view.
 */
package brirovia.com.wqyksxt.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.bean.MainBean;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;

public class MainAdapter extends BaseQuickAdapter<MainBean, BaseViewHolder> {
    private OnRecyclerViewItemClickListener itemClickListener;
    public MainAdapter() {
        super(R.layout.item_information_head);
    }
    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, MainBean item) {

        helper.setText(R.id.title, item.getTestPaperTitle());
        helper.setText(R.id.time,"开始时间："+item.getBeginDate());
        // The position is read at click time, and the tap is dropped when no item listener has
        // been set.
        helper.getView(R.id.look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.tj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, helper.getAdapterPosition());
                }
            }
        });
    }
}
