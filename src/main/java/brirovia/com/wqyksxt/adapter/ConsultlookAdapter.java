/*
 * Renders one answer option per row and marks it chosen or not by reading the saved answer of
 * question index current from SfApplication.getSaveAnswers(). Each item string is cut at "||" and
 * only the part before it is shown. The saved "Answer" value is either one position or a
 * comma-separated list of positions, and it is matched against the row's adapter position.
 */
package brirovia.com.wqyksxt.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;

public class ConsultlookAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index into the saved answers list of the question these rows belong to; set it before
     * binding, since convert reads it for every row.
     */
    public int current;
    public ConsultlookAdapter() {
        super(R.layout.item_select);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ((TextView)helper.getView(R.id.title)).setText("" +item.split("\\|\\|")[0]);


        // An answer with a comma holds several chosen positions, and this row's position is
        // looked for among them.
        if( SfApplication.getSaveAnswers().get(current).get("Answer").contains(",")){
            // Padding both sides with commas makes the match exact: for "1,12" the row at position
            // 2 looks for ",2," in ",1,12," and finds nothing, where a bare contains would match.
            if( (","+SfApplication.getSaveAnswers().get(current).get("Answer")+",").contains(","+helper.getAdapterPosition()+",")) {
                helper.getView(R.id.image1).setVisibility(View.VISIBLE);
                helper.getView(R.id.image).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.image1).setVisibility(View.GONE);
                helper.getView(R.id.image).setVisibility(View.VISIBLE);
            }


        }else {
            // The length check skips an empty answer before Integer.valueOf parses it; a stored
            // "3" marks only the row at position 3.
            if( SfApplication.getSaveAnswers().get(current).get("Answer").length()>0
                    && helper.getAdapterPosition() == Integer.valueOf(SfApplication.getSaveAnswers().get(current).get("Answer"))){
                helper.getView(R.id.image1).setVisibility(View.VISIBLE);
                helper.getView(R.id.image).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.image1).setVisibility(View.GONE);
                helper.getView(R.id.image).setVisibility(View.VISIBLE);
            }

        }

    }
}
