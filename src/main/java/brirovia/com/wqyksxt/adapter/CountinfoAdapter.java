/*
 * Shows each item string as a two-column row, split on commas into a left text and a right value.
 */
package brirovia.com.wqyksxt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import brirovia.com.wqyksxt.R;

public class CountinfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CountinfoAdapter() {
        super(R.layout.item_countinfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // The top view is hidden on the first row only.
        helper.setGone(R.id.top,helper.getAdapterPosition()==0);
        helper.setText(R.id.text, item.split(",")[0]);
        helper.setText(R.id.right, item.split(",")[1]);

    }
}
