/*
 * Lets the user pick a position, a start and end date and a ranking slot, then shows the summed
 * price and currency cost and submits a top-placement order that opens payment. The date-range
 * price (sj_*) and the slot price (pw_*) are stored apart and added again whenever either changes.
 * Choosing a position reloads the slot list, which clears the chosen slot, and choosing a new
 * start date clears the end date and the range price. The last string passed to each urldata call
 * matches a result method here: showZhiweiList, timePriceRe, pwRe or tjRe.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myadapter.zhiweizhiding_pw_adapter;
import com.calmevan.ngdj.mybean.myzhiweiListBean;
import com.calmevan.ngdj.mybean.zhiding_price_bean;
import com.calmevan.ngdj.mybean.zhiding_weishu_bean;
import com.calmevan.ngdj.mybean.zhiwei_Bean;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class zhiweizhiding_Activity  extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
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
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    /**
     * Chosen position, null until the user picks one from the popup or initData builds it from the
     * launch extras.
     */
    zhiwei_Bean zhiwei;
    /**
     * Chosen slot, set from the text4 popup and reset to null each time pwRe delivers a new list.
     */
    zhiding_weishu_bean pw;
    zhiweizhiding_pw_adapter adapter;

    /**
     * Range price and currency from timePriceRe; they stay zero until an end date is priced. text5
     * and text6 always show the rounded sum with the matching pw_ values.
     */
    double sj_price;
    double sj_cb;
    double pw_price;
    double pw_cb;

    /**
     * Started without extras, zw_id stays null, so initData selects nothing and the user must pick
     * a position through text1.
     */
    public static void launch(Context context){
        context.startActivity(new Intent(context, zhiweizhiding_Activity.class));
    }

    String zw_id;
    String zw_name;
    /**
     * Passing both an id and a name preselects that position and loads its slots at startup.
     */
    public static void launch(Context context,String zw_id,String zw_name){
        Intent it=new Intent(context, zhiweizhiding_Activity.class);
        it.putExtra("zw_id",zw_id);
        it.putExtra("zw_name",zw_name);
        context.startActivity(it);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter=new zhiweizhiding_pw_adapter(null);
        myrecycle.setAdapter(adapter);

        // These extras are null when the no-argument launch was used.
        zw_id=getIntent().getStringExtra("zw_id");
        zw_name=getIntent().getStringExtra("zw_name");
    }

    @OnClick({R.id.text1,R.id.text2,R.id.text3,R.id.text4,R.id.but})
    public void clickView(View view){
        if(RAUtils.isNotLegal())return;
        switch(view.getId()){
            // The checks run in this order: start, end, slot, position. Only the first missing
            // input is reported. Tags are checked rather than texts because a tag holds the
            // yyyy-MM-dd date and is null until a date is picked.
            case R.id.but:
                if(text2.getTag()==null){
                    ToastUtils.showToast(this,"请选择开始时间");
                    break;
                }
                if(text3.getTag()==null){
                    ToastUtils.showToast(this,"请选择结束时间");
                    break;
                }
                if(pw==null){
                    ToastUtils.showToast(this,"请选择置顶排位");
                    break;
                }
                if(zhiwei==null){
                    ToastUtils.showToast(this,"请选择置顶职位");
                    break;
                }

                // The dates are sent as the tag strings. The named result method tjRe takes the id
                // that is passed on to payment.
                Map<String,String>map= Utils.getmp("positionId",zhiwei.getId()
                        ,"topStartTime",text2.getTag().toString()
                        ,"topEndTime",text3.getTag().toString()
                        ,"topRankingId",pw.getId());
                mPresenter.urldata("","zhidingzhiwei",map,"tjRe");
                break;
            case R.id.text1:
                // Asks for up to 1000 positions as one page, so the picker sees them all without
                // paging.
                map= Utils.getmp("page","1","size","1000");
                mPresenter.urldata(new myzhiweiListBean(),"myzhiweilist",map,"showZhiweiList",false);
                break;
            case R.id.text2:
                Utils.StartTimePickerOnDay(this, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only the date is kept, so the shown text and the tag are the same
                        // string.
                        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            text2.setText(sdf.format(date));
                            text2.setTag(sdf.format(date));
                            // A new start needs a new end date, and the range price goes with it.
                            text3.setText("请选择");
                            text3.setTag(null);
                            sj_price=0;
                            sj_cb=0;
                            text5.setText("￥"+Utils.round(sj_price+pw_price));
                            text6.setText(Utils.round(sj_cb+pw_cb));
                        } catch (Exception e) {
                        }
                    }
                });
                break;
            case R.id.text3:
                // The end date needs a start date because the price request sends both.
                if(text2.getTag()==null){
                    ToastUtils.showToast(this,"请选择开始时间");
                    break;
                }
                Utils.StartTimePickerOnDay(this, text2.getTag().toString(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            text3.setText(sdf.format(date));
                            text3.setTag(sdf.format(date));
                            // The price is requested only once both dates are set. Until
                            // timePriceRe runs, the totals still include whatever range price was
                            // held before.
                            mPresenter.urldata(new zhiding_price_bean(),"zhidingjiage",
                                    Utils.getmp("topStartTime",text2.getTag().toString(),
                                            "topEndTime",text3.getTag().toString()),"timePriceRe");
                        } catch (Exception e) {
                        }
                    }
                });
                break;
            case R.id.text4:
                // paiweiList stays null until pwRe has run, which happens only after a position is
                // chosen.
                if(paiweiList==null){
                    ToastUtils.showToast(this,"请先选择置顶排位");
                    break;
                }
                Utils.showPopupWindow(this, text4  , paiweiList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // The popup lists the slot beans themselves, so each item casts straight
                        // back to zhiding_weishu_bean.
                        pw=(zhiding_weishu_bean) adapterView.getItemAtPosition(position);
                        text4.setText(pw.toString());

                        pw_price=pw.getPrice();
                        pw_cb=pw.getCurrenyNum();

                        text5.setText("￥"+Utils.round(sj_price+pw_price));
                        text6.setText(Utils.round(sj_cb+pw_cb));

                        ((PopupWindow)text4.getTag()).dismiss();
                    }
                },null);
                break;
        }
    }

    /**
     * The range price joins the current slot price. A range of 30 with a slot of 20 shows ￥
     * followed by Utils.round(50).
     */
    public void timePriceRe(zhiding_price_bean price){
        sj_price=price.getPrice();
        sj_cb=price.getCurrenyNum();

        text5.setText("￥"+Utils.round(sj_price+pw_price));
        text6.setText(Utils.round(sj_cb+pw_cb));
    }

    /**
     * Starts payment with request code 100, the summed price and currency, the order id and the
     * "TopPosition" type. onActivityResult checks for that code.
     */
    public void tjRe(String payObjId){
        zhifu_Activity.launch(this,100
                ,sj_price+pw_price,sj_cb+pw_cb,payObjId,"TopPosition");
    }

    @Override
    public void initData() {

        // Both extras must be non-empty. If either is empty, nothing is preselected.
        if(!TextUtils.isEmpty(zw_id)&&!TextUtils.isEmpty(zw_name)){
            zhiwei=new zhiwei_Bean();
            zhiwei.setId(zw_id);
            zhiwei.setPositionName(zw_name);
            text1.setText(zhiwei.toString());

            // Loads the slot list for the preset position right away, so text4 can be used without
            // first opening text1.
            onselectzw();
        }
    }

    /**
     * Requires zhiwei to be non-null. Both callers set it just before the call.
     */
    private void onselectzw(){
        mPresenter.urldata(new ArrayList<zhiding_weishu_bean>(),"zhidingpaiwei"
                ,Utils.getmp("userPositionId",zhiwei.getId()),"pwRe");
    }

    /**
     * Source list for the text4 popup, null until the first slot response.
     */
    ArrayList<zhiding_weishu_bean> paiweiList;
    public void pwRe(ArrayList<zhiding_weishu_bean> list){
        // A new list replaces both the popup source and the recycler contents. A rank picked from
        // the earlier list is dropped, with its price.
        paiweiList=list;
        pw=null;
        text4.setText("请选择");
        pw_price=0;
        pw_cb=0;
        text5.setText("￥"+Utils.round(sj_price+pw_price));
        text6.setText(Utils.round(sj_cb+pw_cb));

        adapter.setNewData(list);
    }

    @Override
    public void showError(Throwable e, int errCode) {
        super.handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Shows the shared dialog on top of the base class's loading state. dismissLoading hides
        // both.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public void initListener() {

    }

    public void showZhiweiList(myzhiweiListBean bean){
        // Only positions with status 2 are offered. Statuses 1, 2, 2, 3 would list the two items
        // with status 2.
        ArrayList<zhiwei_Bean>moreList=new ArrayList<>();
        for(zhiwei_Bean item:bean.getData()){
            if(item.getStatus()==2)moreList.add(item);
        }

        Utils.showPopupWindow(this,text1,moreList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                zhiwei_Bean item=(zhiwei_Bean) adapterView.getItemAtPosition(position);
                // A real pick replaces the position and reloads its slots, and pwRe then clears
                // the earlier slot and its price.
                if(item!=null){
                    zhiwei=item;
                    text1.setText(item.toString());
                    onselectzw();
                }
                ((PopupWindow)text1.getTag()).dismiss();
            }
        },null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhiweizhiding_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void retryStart() {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the payment request counts as success. Any other result leaves the
        // form open with its choices intact.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            ToastUtils.showToast(this,"置顶成功");
            finish();
        }
    }

}
