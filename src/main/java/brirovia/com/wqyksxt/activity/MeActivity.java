/*
 * Profile screen: a one-column list with a header holding a back button, a round avatar and the
 * nickname, and a footer holding a log-out button. Its rows are placeholder strings, two or three
 * depending on SfApplication.getIsStudent(); how each row renders is left to MeAdapter. onClick
 * handles the two header and footer buttons, and the other listener methods have empty bodies.
 */
package brirovia.com.wqyksxt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;
import brirovia.com.wqyksxt.adapter.MeAdapter;
import brirovia.com.wqyksxt.callback.BottomTableViewCallback;
import brirovia.com.wqyksxt.utils.ForwardUtil;
import brirovia.com.wqyksxt.view.TitleView;

public class MeActivity extends BaseActivity implements
        DrawerLayout.DrawerListener, View.OnClickListener, View.OnTouchListener,
        ViewPager.OnPageChangeListener, BottomTableViewCallback, BaseQuickAdapter.OnItemClickListener {


    private MeAdapter adapter;
    @InjectView(R.id.recyclerView)
    RecyclerView recycler;

    @Override
    protected void setTitleView(TitleView titleView) {
        titleView.show(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before initViews, which sets up recycler.
        ButterKnife.inject(this);
        initViews();
        initViewPager();
        initData();
    }

    @Override
    protected void initViews() {
        recycler.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new MeAdapter();
        adapter.setOnItemClickListener(this);
        recycler.setAdapter(adapter);
        // Inflated without a parent, so full-width layout params are set by hand.
        View headerView = getLayoutInflater().inflate(R.layout.me_top, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addHeaderView(headerView);
        ImageView back = (ImageView) headerView.findViewById(R.id.back);
        ImageView image1 = (ImageView) headerView.findViewById(R.id.image1);
        // Neither the disk cache nor the memory cache is used, so the photo is fetched again each
        // time this screen is built.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.mrtx)//占位资源
                .error(R.mipmap.mrtx)//加载错误之后的错误图
                .fallback(R.mipmap.mrtx)//请求的 url 为空
                .transforms(new RoundedCorners(100));//设置为圆角
        // The user's photo path is appended to the server address setting.
        Glide.with(this).load("http://" + SfApplication.getIp() + SfApplication.getUserPhoto()).apply(requestOptions).into(image1);
        // The nickname is read once, when the screen is created.
        TextView name = (TextView) headerView.findViewById(R.id.name);
        name.setText(SfApplication.getNickName());
        back.setOnClickListener(this);

        // Added as a footer, so it always follows the rows.
        View viewBottom = getLayoutInflater().inflate(R.layout.me_bottom, null);
        viewBottom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textView = (TextView) viewBottom.findViewById(R.id.exitlogin);
        textView.setOnClickListener(this);
        adapter.addFooterView(viewBottom);
        // The values are only placeholders; only the count of entries matters to the list.
        list = new ArrayList<>();
        list.add("1");
        list.add("1");
        // A third row is added only when the flag equals "0".
        if (SfApplication.getIsStudent().equals("0")) {
            list.add("1");
        }
        // The list is handed to the adapter as its data.
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();

    }

    private List<String> list;

    @Override
    protected void initData() {

    }

    private void initViewPager() {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onButtonChecked(int id) {
    }

    @Override
    public void onTitleClick(int id, View view) {
    }

    @Override
    public void onDrawerSlide(View view, float v) {
    }

    @Override
    public void onDrawerOpened(View view) {
    }

    @Override
    public void onDrawerClosed(View view) {
    }

    @Override
    public void onDrawerStateChanged(int i) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back closes this screen only.
                finish();
                break;
            case R.id.exitlogin:
                // Log-out opens the login screen, clears the stored login flag, then closes this
                // screen.
                ForwardUtil.forward(LoginActivity.class);
                SfApplication.setLogin(false);
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 99 calls getData, which has an empty body, and skips the superclass. Every
        // other code goes to super.
        if (resultCode == 99) {
            getData();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    private void getEnterprisesByUserId() {


    }

    private void getEnterpriseList(String enterpriseName) {
    }

    private void getLocalhostAddress(final String province, final String city) {
    }

    private void getData() {

    }


}
