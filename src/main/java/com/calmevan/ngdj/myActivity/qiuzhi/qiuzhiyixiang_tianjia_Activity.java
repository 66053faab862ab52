/*
 * Collects one new entry for the user. A type is picked from a two-item popup, a position comes
 * back from xuanzezhiwei_Activity, an address comes back from Location_Search, and a minimum and
 * maximum salary are typed in. The type and position choices live on the text views' tags and the
 * address in loc, so submit checks those rather than the shown text. Pressing but validates the
 * fields in a fixed order, builds a parameter map and sends "add_qzyx" through mPresenter. addRe
 * then shows a toast, posts a String event on the default EventBus and closes the screen.
 */
package com.calmevan.ngdj.myActivity.qiuzhi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myActivity.Location_Search;
import com.calmevan.ngdj.myActivity.qiye.xuanzezhiwei_Activity;
import com.calmevan.ngdj.mybean.LocationPoi;
import com.calmevan.ngdj.mybean.zhiwei_chaxun_bean;
import com.calmevan.ngdj.util.Defines;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class qiuzhiyixiang_tianjia_Activity extends BaseActivity {
    public static void launch(Context context) {
        Intent intent = new Intent(context, qiuzhiyixiang_tianjia_Activity.class);
        context.startActivity(intent);
    }
    @OnClick({R.id.line1,R.id.line2,R.id.line3,R.id.but})
    public void clickView(View view){
        // When RAUtils.isNotLegal() returns true, none of the four clicks does anything.
        if(RAUtils.isNotLegal()){return;}
        switch (view.getId()){
            case R.id.line1:
                // The item listener below reads line1's tag as the open PopupWindow and casts it,
                // so Utils.showPopupWindow is expected to leave the popup there before an item can
                // be picked.
                Utils.showPopupWindow(this, line1,
                        Arrays.asList("临时","长期"),
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                text1.setText((String) parent.getItemAtPosition(position));
                                // The tag stores the 1-based option number: the first item,
                                // position 0, stores 1 and the second stores 2. This number later
                                // goes out as jobType.
                                text1.setTag(++position);
                                ((PopupWindow) line1.getTag()).dismiss();
                                // Clearing the tag drops the reference to the popup that was just
                                // dismissed.
                                line1.setTag(null);
                            }
                        }, null);
                break;
            case R.id.line2:
                // Request code 100 is the one onActivityResult reads to fill text2 and its tag.
                xuanzezhiwei_Activity.launch(this,100);////选择职位放回
                break;
            case R.id.line3:
                // Request code 101 pairs with the address case in onActivityResult, which sets
                // loc.
                Location_Search.launch(this,"选择地址",101);
                break;
            case R.id.but:
                // The checks run in this order and stop at the first gap with a toast, so nothing
                // is sent until type, position, both salaries and address are all set. The type
                // and position checks look at tags, which only the popup and the position result
                // set, so text shown in text1 or text2 alone does not count.
                if(text1.getTag()==null){
                    ToastUtils.showToast(this,"请选择求职类型");
                    return;
                }
                if(text2.getTag()==null){
                    ToastUtils.showToast(this,"请选择期望职位");
                    return;
                }
                if(TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(this,"请输入最低薪资");
                    return;
                }
                // The salaries are only checked for being non-empty; both are sent as the raw
                // text.
                if(TextUtils.isEmpty(ed2.getText())){
                    ToastUtils.showToast(this,"请输入最高薪资");
                    return;
                }
                if(loc==null){
                    ToastUtils.showToast(this,"请选择地址");
                    return;
                }
                // Numbers from loc become strings by concatenation with "", and each tag is sent
                // through toString, so a jobType tag of 2 goes out as "2".
                Map<String ,String> map=Utils.getmp("workingCityId",""+loc.getCityCode(),
                        "workingCityName",loc.getPoiCity(),
                        "positionId",text2.getTag().toString(),
                        "posttionName",text2.getText().toString(),
                        "jobType",text1.getTag().toString(),
                        "minSalary",ed1.getText().toString(),
                        "maxSalary",ed2.getText().toString(),
                        "longitude",""+loc.getPoiLongitude(),
                        "latitude",""+loc.getPoiLatitude());
                // The reply is routed by name to addRe.
                mPresenter.urldata("","add_qzyx",map,"addRe");
                break;
        }
    }
    /**
     * Has no caller in these files; its name matches the last argument of the "add_qzyx" request.
     * Finishing after the event returns to whichever screen launched this one.
     */
    public void addRe(String result){
        ToastUtils.showToast(this,"添加成功");
        EventBus.getDefault().post("");
        finish();
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.but)
    Button but;
    /**
     * Null until the address screen returns a result; submit refuses to send while it is null.
     */
    private LocationPoi loc;

    @Override
    public int getLayoutId() {
        return R.layout.qiuzhiyixiang_tianjia_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results whose code is not RESULT_OK are ignored, so earlier choices stay as they were.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 100:
                    // The position arrives as a Serializable extra under "da"; when it is missing,
                    // text2 and its tag keep their previous values.
                    zhiwei_chaxun_bean position=(zhiwei_chaxun_bean)data.getSerializableExtra("da");
                    if(position!=null){
                        text2.setText(position.getPositionName());
                        text2.setTag(position.getId());
                    }
                    break;
                case 101:
                    // This local loc shadows the field, so the next line assigns through this.loc.
                    // The field takes whatever the extra holds, null included, while text3 changes
                    // only for a non-null value.
                    LocationPoi loc=(LocationPoi)data.getSerializableExtra(Defines.INTENT_CHECKED_LOCATION_POI);
                    this.loc=loc;
                    if(loc!=null){
                        text3.setText(loc.getPoiAddress());
                    }
                    break;
            }
        }
    }
}
