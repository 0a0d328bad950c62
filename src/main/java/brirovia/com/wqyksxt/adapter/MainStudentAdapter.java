/*
 * Lists test papers for a student in one of three modes picked by the public type field: 0 offers
 * a start button, 1 shows a finished paper with its score or a waiting text, and 2 hides the
 * header and shows a three-column grid of the bean's WrongHomeBean entries. Each bind first resets
 * the shared views to a default state, because rows are recycled and a view hidden or given a
 * click handler in one mode would otherwise carry over. Button and title taps go to
 * itemClickListener, and grid taps go to listener with the row's and the cell's positions.
 */
package brirovia.com.wqyksxt.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.bean.MainBean;
import brirovia.com.wqyksxt.bean.WrongHomeBean;
import brirovia.com.wqyksxt.listener.OnChildItemClickListener;
import brirovia.com.wqyksxt.listener.OnRecyclerViewItemClickListener;

public class MainStudentAdapter extends BaseQuickAdapter<MainBean, BaseViewHolder> {
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnChildItemClickListener listener;
    /**
     * Mode for every row; change it before refreshing the adapter, since convert reads it on each
     * bind and any value other than 0, 1 or 2 leaves only the defaults.
     */
    public int type = 0;

    public MainStudentAdapter() {
        super(R.layout.item_information_head);
    }

    public void setListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }
    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, MainBean item) {

        helper.setText(R.id.title, item.getTestPaperTitle());
        helper.setText(R.id.time,"开始时间："+item.getBeginDate());
        helper.getView(R.id.look).setVisibility(View.INVISIBLE);
        helper.getView(R.id.toplaout).setVisibility(View.VISIBLE);
        // Clears the title handler that mode 1 sets, so the other modes leave the title without
        // one.
        helper.getView(R.id.information_recycler_title).setOnClickListener(null);
        helper.getView(R.id.buttonview).setVisibility(View.VISIBLE);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // The grid is hidden by default; only mode 2 shows it.
        recyclerView.setVisibility(View.GONE);
        switch (type) {
            case 0: //考试
                helper.getView(R.id.buttonview).setVisibility(View.VISIBLE);
                helper.getView(R.id.complete).setVisibility(View.GONE);
                helper.getView(R.id.recyclerview).setVisibility(View.GONE);
                ((Button)helper.getView(R.id.tj)).setText("开始考试");
                // The button is relabelled to start the exam, and its tap reports the row's
                // current adapter position.
                helper.getView(R.id.tj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, helper.getAdapterPosition());
                        }
                    }
                });
                break;
            case 1: //结束
                helper.getView(R.id.buttonview).setVisibility(View.GONE);
                helper.getView(R.id.complete).setVisibility(View.VISIBLE);
                // The score is shown only once getIsNotice() is non-null; otherwise a
                // waiting-for-notice text appears.
                if (item.getIsNotice()!=null) {
                    helper.setText(R.id.content, item.getScore() + "分");
                }else {
                    helper.setText(R.id.content, "等待通知");
                }
                helper.getView(R.id.recyclerview).setVisibility(View.GONE);
                // In this mode the title area becomes the tap target in place of the button.
                helper.getView(R.id.information_recycler_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, helper.getAdapterPosition());
                        }
                    }
                });
                break;
            case 2:
                helper.getView(R.id.toplaout).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A new three-column grid and nested adapter over item.getList() are built on each
                // bind.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                MainItemAdapter mainItemAdapter = new MainItemAdapter(R.layout.item_engineering_drawings, item.getList());
                mainItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // listener is called without a null check, so setListener must come before
                        // any mode 2 cell is tapped.
                        listener.childItemClick(view,helper.getLayoutPosition() , position);
                    }
                });
                recyclerView.setAdapter(mainItemAdapter);
                break;
        }

    }


    /**
     * Nested grid adapter that writes each WrongHomeBean's bank name into its cell.
     */
    private class MainItemAdapter extends BaseQuickAdapter<WrongHomeBean, BaseViewHolder> {

        private OnRecyclerViewItemClickListener itemClickListener;

        public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
        private MainItemAdapter(@LayoutRes int layoutResId, @Nullable List<WrongHomeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WrongHomeBean item) {

            helper.setText(R.id.item_engineering_drawings_text,item.getQbankName());

        }


    }
}
