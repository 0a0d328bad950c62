/*
 * Fills each item_wronginfo row from one WrongBean: the numbered question, its Qbank names and its
 * answer statistics.
 */
package brirovia.com.wqyksxt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.bean.WrongBean;

public class WrongAdapter extends BaseQuickAdapter<WrongBean, BaseViewHolder> {


    public WrongAdapter() {
        super(R.layout.item_wronginfo);
    }

    @Override
    protected void convert(BaseViewHolder h, WrongBean item) {

        // Numbers add first, so position 0 gives "1." before the question text.
        h.setText(R.id.tm,h.getAdapterPosition()+1+"."+item.getQuestion());
        h.setText(R.id.t1,item.getQbankName());
        h.setText(R.id.t2,item.getQbankUnitName());
        // Appending text turns the count into a string, so setText does not take it as a resource
        // id.
        h.setText(R.id.t3,item.getAnswerNumber()+"");
        h.setText(R.id.t4,item.getErrorNumber()+"");
        h.setText(R.id.t5,item.getErrorRate()+"%");

    }

}
