/*
 * Fills profile rows whose content depends only on the row's position, not on the item string:
 * position 1 shows the role, 2 the school name and 3 the class name, all read from SfApplication.
 */
package brirovia.com.wqyksxt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;

public class MeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MeAdapter() {
        super(R.layout.item_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Positions outside 1 to 3 keep these empty strings.
        String title ="";
        String value ="";
        switch (helper.getAdapterPosition()) {
            case 1:
                title = "身份";
                // A stored "0" shows as student; any other value shows as teacher.
                value = SfApplication.getIsStudent().equals("0") ? "学生":"教师";
                break;
            case 2:
                title = "院系";
                value = SfApplication.getSchoolName();
                break;
            case 3:
                title = "班级";
                value = SfApplication.getClassName();
                break;
        }
        helper.setText(R.id.title,title);
        helper.setText(R.id.value,value);
        // Position 1 gets the sf icon, 3 the baj icon, and every other position, 0 and 2 included,
        // the yx icon.
        helper.setImageResource(R.id.image,helper.getAdapterPosition()==1?R.mipmap.sf:helper.getAdapterPosition()==3?R.mipmap.baj:R.mipmap.yx);

    }
}
