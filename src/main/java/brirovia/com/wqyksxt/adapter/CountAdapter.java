/*
 * Lists CountBean entries, each row showing the class name as title and the professional and
 * school names, separated by spaces, as subtitle.
 */
package brirovia.com.wqyksxt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.bean.CountBean;

public class CountAdapter extends BaseQuickAdapter<CountBean, BaseViewHolder> {

    public CountAdapter() {
        super(R.layout.item_tj);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountBean item) {
        // The top view is hidden on the first row only.
        helper.setGone(R.id.top,helper.getAdapterPosition()==0);

        helper.setText(R.id.title, item.getClassName());
        helper.setText(R.id.subtitle, item.getProfessionalName()+"    "+item.getSchoolName());
    }
}
