/*
 * Draws question-number tiles in three looks (selected, unselected and answered) by switching
 * among three TextViews that carry the same text. The tile at position current shows as selected,
 * and in exam mode any other tile whose saved answer is non-empty shows as answered.
 */
package brirovia.com.wqyksxt.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;

public class SelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectAdapter() {
        super(R.layout.item_check_details);
    }
    public boolean isExam;
    /**
     * Adapter position of the highlighted tile.
     */
    public int current;
    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ((TextView)helper.getView(R.id.noselect)).setText(item);
        ((TextView)helper.getView(R.id.select)).setText(item);
        ((TextView)helper.getView(R.id.onselect)).setText(item);
        // The answered view starts hidden on each bind so that a recycled tile does not keep it.
        helper.getView(R.id.onselect).setVisibility(View.GONE);

        if (current == helper.getAdapterPosition()){
            helper.getView(R.id.noselect).setVisibility(View.GONE);
            helper.getView(R.id.select).setVisibility(View.VISIBLE);
        }else{

            helper.getView(R.id.select).setVisibility(View.GONE);
            helper.getView(R.id.noselect).setVisibility(View.VISIBLE);
        }
        if (isExam){
            // Tile positions count one higher than the zero-based answers list: the tile at
            // position 1 reads answer 0.
            if (SfApplication.getSaveAnswers().get(helper.getAdapterPosition()-1).get("Answer").length()>0){
                // The selected look wins over answered for the current tile.
                if (current != helper.getAdapterPosition()){

                    helper.getView(R.id.noselect).setVisibility(View.GONE);
                    helper.getView(R.id.select).setVisibility(View.GONE);
                    helper.getView(R.id.onselect).setVisibility(View.VISIBLE);
                }

            }
        }

    }
}
