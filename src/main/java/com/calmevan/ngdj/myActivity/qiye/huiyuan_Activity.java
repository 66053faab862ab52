/*
 * Shows three membership tiers and walks the user through buying one: initData fetches the tiers,
 * and daRe fills one column per tier. Tapping line fetches durations and shows them in a popup.
 * Picking a duration stores it in timebean and requests its price, which jiageRe keeps in jiage
 * and displays. The button then sends the purchase request for the chosen duration, and kaitongRe
 * opens the payment screen. A successful payment result closes this screen.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myadapter.huiyuanquanyiAdapter;
import com.calmevan.ngdj.mybean.huiyuanjiageBean;
import com.calmevan.ngdj.mybean.huiyuanquanyiBean;
import com.calmevan.ngdj.mybean.huiyuanshichangBean;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;

public class huiyuan_Activity extends BaseActivity {
    public static void launch(Context context) {
        context.startActivity(new Intent(context, huiyuan_Activity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.huiyuan_layout;
    }


    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.recycle1)
    RecyclerView recycle1;
    @BindView(R.id.recycle2)
    RecyclerView recycle2;
    @BindView(R.id.recycle3)
    RecyclerView recycle3;
    @BindView(R.id.but)
    Button but;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.text0)
    TextView text0;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.text12)
    TextView text12;
    @BindView(R.id.text13)
    TextView text13;
    @BindView(R.id.text21)
    TextView text21;
    @BindView(R.id.text22)
    TextView text22;
    @BindView(R.id.text23)
    TextView text23;
    @BindView(R.id.text31)
    TextView text31;
    @BindView(R.id.text32)
    TextView text32;
    @BindView(R.id.text33)
    TextView text33;

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    /**
     * Both stay null until the user acts. timebean is set from the duration popup and jiage by
     * jiageRe. The purchase button uses both.
     */
    huiyuanshichangBean timebean;
    huiyuanjiageBean jiage;

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Each tier has its own list, so each RecyclerView needs its own layout manager.
        recycle1.setLayoutManager(new LinearLayoutManager(this));
        recycle2.setLayoutManager(new LinearLayoutManager(this));
        recycle3.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // The empty list fixes the element type of the reply, and "daRe" names the method below
        // that takes it.
        mPresenter.urldata(new ArrayList<huiyuanquanyiBean>(), "huiyuanquanyi", null, "daRe");
    }

    public void daRe(ArrayList<huiyuanquanyiBean> tiers) {
        // Tiers are shown only when exactly three arrive, one per fixed column; any other count
        // leaves the screen unfilled.
        if (tiers != null && tiers.size() == 3) {
            recycle1.setAdapter(new huiyuanquanyiAdapter(tiers.get(0).getPriceList()));
            recycle2.setAdapter(new huiyuanquanyiAdapter(tiers.get(1).getPriceList()));
            recycle3.setAdapter(new huiyuanquanyiAdapter(tiers.get(2).getPriceList()));
            text1.setText(tiers.get(0).getCategory());
            text11.setText(tiers.get(0).getRightsReleases());
            text12.setText(tiers.get(0).getRightsActive());
            text13.setText(tiers.get(0).getRightsSee());
            text2.setText(tiers.get(1).getCategory());
            text21.setText(tiers.get(1).getRightsReleases());
            text22.setText(tiers.get(1).getRightsActive());
            text23.setText(tiers.get(1).getRightsSee());
            text3.setText(tiers.get(2).getCategory());
            text31.setText(tiers.get(2).getRightsReleases());
            text32.setText(tiers.get(2).getRightsActive());
            text33.setText(tiers.get(2).getRightsSee());
        }
    }

    @OnClick({R.id.but, R.id.line})
    public void clickView(View view) {
        // This guard applies to both clicks, before any request is sent.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line:
                mPresenter.urldata(new ArrayList<huiyuanshichangBean>(), "huiyuanshijian", null, "shijianRe");
                break;
            case R.id.but:
                // jiage is only requested after a duration has been picked, so a null jiage means
                // no duration has been chosen or priced yet.
                if (jiage == null) {
                    ToastUtils.showToast(this, "请选择会员开通时长");
                    return;
                }

                mPresenter.urldata("", "huiyuankaitong", Utils.getmp("id", timebean.getId()), "kaitongRe");


                break;
        }

    }

    public void shijianRe(ArrayList<huiyuanshichangBean> durations) {
        Utils.showPopupWindow(huiyuan_Activity.this, line, durations, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item leaves the popup open and sends no price request.
                timebean = (huiyuanshichangBean) parent.getItemAtPosition(position);
                if (timebean != null) {
                    text.setText(timebean.toString());
                    ((PopupWindow) line.getTag()).dismiss();

                    // The price depends on the chosen duration, so it is requested again each time
                    // a duration is picked.
                    mPresenter.urldata(new huiyuanjiageBean(), "huiyuanjiage", Utils.getmp("id", timebean.getId()), "jiageRe");
                }
            }
        }, null);

    }

    public void jiageRe(huiyuanjiageBean price) {
        jiage = price;
        // The price is shown with the ￥ sign, followed by the currency count, so the user sees
        // both before buying.
        text0.setText("￥" + jiage.getPrice() + " / " + jiage.getCurrenyNum() + "币");
    }

    /**
     * The server reply payObjId is handed to the payment screen. Request code 100 must match the
     * check in onActivityResult.
     */
    public void kaitongRe(String payObjId) {
        // jiage is the same price object shown in text0, so the payment screen charges the amount
        // the user saw.
        zhifu_Activity.launch(huiyuan_Activity.this,100,jiage.getPrice(),jiage.getCurrenyNum(),payObjId,"MembershipRights");
    }


    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The shared loading dialog is shown and hidden in pairs with the base class's own loading
        // state.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 from kaitongRe counts; any other result, or a cancelled payment,
        // leaves the screen open.
        if (resultCode == RESULT_OK&&requestCode==100){
            ToastUtils.showToast(this,"开通成功");
            finish();
        }
    }
}
