/*
 * Lists notifications, each row showing its message text and an operation-time line with a fixed
 * label.
 */
package brirovia.com.wqyksxt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.bean.NotificationBean;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;

public class NotificationAdapter extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {
    private OnRecyclerViewItemClickListener itemClickListener;

    public NotificationAdapter() {
        super(R.layout.item_information_head1);
    }
    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, NotificationBean item) {

        helper.setText(R.id.title, item.getMsgInfo());
        // The label is joined by string concatenation, so a null time shows as the text "null".
        helper.setText(R.id.time,"操作时间："+item.getOperateTime());
        
    }
}
