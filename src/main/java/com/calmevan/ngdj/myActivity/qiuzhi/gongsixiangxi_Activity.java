/*
 * Shows one company's profile and its open positions, from either a serialized job bean or a user
 * id string passed through launch. With a bean, initView fills the texts, the grid of
 * corporate-style entries and the avatar right away. With an id, the texts arrive later through
 * infoRe. initData asks the presenter for the position list in both cases, naming daRe as the
 * method that takes it. The clicks on img2 and text3 read from the bean first and fall back to the
 * fetched info.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myActivity.qiye.wodeshipin;
import com.calmevan.ngdj.myadapter.wangzhan_img_Adapter;
import com.calmevan.ngdj.myadapter.zhiwei_list_adapter;
import com.calmevan.ngdj.mybean.qiyexinxiBean;
import com.calmevan.ngdj.mybean.zhiwei_Bean;
import com.calmevan.ngdj.util.GlideUtils;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 公司详情
 **/
public class gongsixiangxi_Activity extends BaseActivity {

    /**
     * Job bean from the first launch. When it is set, clickView prefers it over info, and it is
     * the only source of the avatar, including in infoRe.
     */
    zhiwei_Bean datas;
    zhiwei_list_adapter adapter;
    qiyexinxiBean info;
    /**
     * User id from the second launch. When it is non-empty, initData fetches the company info and
     * the position list by this id.
     */
    String uid;

    /**
     * The bean is read back with getSerializableExtra, so it travels through the intent as a
     * Serializable.
     */
    public static void launch(Context context, zhiwei_Bean zhiWeiBean) {
        Intent intent = new Intent(context, gongsixiangxi_Activity.class);
        intent.putExtra("datas", zhiWeiBean);
        context.startActivity(intent);
    }

    public static void launch(Context context, String userid) {
        Intent intent = new Intent(context, gongsixiangxi_Activity.class);
        intent.putExtra("uid", userid);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.gongsixiangxi_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        datas = (zhiwei_Bean) getIntent().getSerializableExtra("datas");
        uid = getIntent().getStringExtra("uid");
        // Without either extra there is nothing to show or request, so the screen closes.
        if (datas == null && TextUtils.isEmpty(uid)) {
            finish();
            return;
        }
        if (datas != null) {
            text1.setText(datas.getEnterpriseName());
            // Financing status, head count and industry are joined with two spaces, for example
            // "A轮  100人  互联网".
            text2.setText(datas.getFinancingStatus() + "  " + datas.getNum() + "  " + datas.getIndustry());
            text4.setText(datas.getIntroduce());
            text5.setText(datas.getBusinessAddress());
            if (!TextUtils.isEmpty(datas.getCorporateStyle())) {
                // The pipe is escaped because split takes a regex. For example, "a.jpg|b.jpg"
                // gives two entries.
                String[] split = datas.getCorporateStyle().split("\\|");
                // This check is not redundant: "|" alone splits to an empty array, because split
                // drops trailing empty strings.
                if (split.length > 0) {
                    myrecycle.setAdapter(new wangzhan_img_Adapter(gongsixiangxi_Activity.this, Arrays.asList(split)));
                }
            }

            GlideUtils.loaderCircle(datas.getHeadImg(), img1, R.drawable.ic_list_empty);
        }
        // Three columns for the grid. The adapter may already have been set above, before this
        // layout manager.
        myrecycle.setLayoutManager(new GridLayoutManager(this, 3));
        myrecycle2.setLayoutManager(new LinearLayoutManager(this));
        myrecycle2.addItemDecoration(new SpaceItemDecoration(0, 10));
        // Starts with no rows; daRe supplies them.
        adapter = new zhiwei_list_adapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                zhiwei_Bean bean = (zhiwei_Bean) adapter.getItem(position);
                // Opens the position details by the tapped row's id.
                zhiwei_xiangxi.launch(gongsixiangxi_Activity.this, bean.getId());
            }
        });
        myrecycle2.setAdapter(adapter);

    }

    /**
     * Takes the getqiyexinxi result in uid mode and overwrites the texts. Unlike initView, text2
     * here has no financing status. With no bean, img1 is not loaded here.
     */
    public void infoRe(qiyexinxiBean bean) {
        info = bean;
        if (info != null) {
            text1.setText(bean.getEnterpriseName());
            text2.setText(bean.getNum() + "  " + bean.getIndustryValue());
            text4.setText(bean.getIntroduce());
            text5.setText(bean.getBusinessAddress());

            myrecycle.setAdapter(new wangzhan_img_Adapter(gongsixiangxi_Activity.this, bean.getCorporateStyles()));
            if (datas != null)
                GlideUtils.loaderCircle(datas.getHeadImg(), img1, R.drawable.ic_list_empty);
        }
    }

    @Override
    public void initData() {

        // A non-empty uid wins. Otherwise the user id for the position list comes from the bean.
        if (!TextUtils.isEmpty(uid)) {
            mPresenter.urldata(new qiyexinxiBean(), "getqiyexinxi", Utils.getmp("userId", uid, "identificationKey", "Recruiter", "identificationValue", "招聘者"), "infoRe");
            mPresenter.urldata(new ArrayList<zhiwei_Bean>(), "zaizhaozhiwei", Utils.getmp("userId", uid), "daRe");
        } else
            mPresenter.urldata(new ArrayList<zhiwei_Bean>(), "zaizhaozhiwei", Utils.getmp("userId", datas.getUserId()), "daRe");
    }


    /**
     * Replaces the whole list with the fetched positions.
     */
    public void daRe(ArrayList<zhiwei_Bean> data) {
        adapter.setNewData(data);
    }


    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.myrecycle2)
    RecyclerView myrecycle2;

    @OnClick({R.id.img2, R.id.text3})
    public void clickView(View view) {
        // When RAUtils.isNotLegal() reports true, the click is ignored.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img2:
                // Coordinates are passed as one "latitude,longitude" string. With neither source
                // set, the click does nothing.
                if (datas != null)
                    Utils.openBaidu(datas.getLatitude() + "," + datas.getLongitude(), datas.getEnterpriseName(), datas.getBusinessAddress());
                else if (info != null)
                    Utils.openBaidu(info.getLatitude() + "," + info.getLongitude(), info.getEnterpriseName(), info.getBusinessAddress());
                break;
            case R.id.text3:
                // Opens wodeshipin for the company's user id: the bean's userId, or uid when only
                // info is present.
                if (datas != null)
                    wodeshipin.launch(this, datas.getUserId());
                else if (info != null)
                    wodeshipin.launch(this, uid);

                break;
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showLoading() {
        // Besides the base behaviour, a shared dialog is shown here and hidden again in
        // dismissLoading.
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

}
