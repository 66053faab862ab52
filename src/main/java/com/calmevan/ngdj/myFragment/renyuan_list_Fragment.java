/*
 * Shows a paged list of people for an employer to pick from, filtered by a chosen position, a city
 * or the device location, and ordered by recommendation or by the refsh flag. Every filter change,
 * pull-to-refresh and city pick run the same reset: back to the first page, empty datalist, notify
 * the adapter, then postData. postData builds the request from the shared filter fields
 * (positionId, cityId, location, refsh, recommend). showList appends the returned rows, works out
 * maxpage for onLoadMore and toggles the empty tip. showError stops both refresh indicators and
 * steps the page counter back.
 */
package com.calmevan.ngdj.myFragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.MainActivity;
import com.calmevan.ngdj.myActivity.qiye.fabuzhiwei_Activity;
import com.calmevan.ngdj.myActivity.qiye.renyuan_xiangxi_Activity;
import com.calmevan.ngdj.myActivity.qiye.xuanzezhiwei_Activity;
import com.calmevan.ngdj.myadapter.renyuan_list_adapter;
import com.calmevan.ngdj.mybean.renyuanBean;
import com.calmevan.ngdj.mybean.renyuan_list_bean;
import com.calmevan.ngdj.mybean.zhiwei_chaxun_bean;
import com.calmevan.ngdj.myview.NormalLvLoadingView;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//选人
public class renyuan_list_Fragment  extends BaseFragment implements OnRefreshLoadMoreListener {



    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    /**
     * Backs the adapter directly; it is created in initData, so the click and picker handlers that
     * clear it expect initData to have run.
     */
    private List<renyuanBean> datalist;
    renyuan_list_adapter adapter;
    private PageUtils mPageUtils = new PageUtils();
    /**
     * Sent as the request's size and used to turn the returned total into maxpage.
     */
    private int pageSize = 10;
    /**
     * Last page number from the latest showList; onLoadMore stops once the current page reaches
     * it.
     */
    private int maxpage = 1;

    /**
     * Filter values sent only when non-empty: positionId comes from the position picker, cityId
     * from the city picker, and refsh is set to "1" by the text3 sort.
     */
    String positionId,cityId,refsh;
    /**
     * Starts as "1" so the first load uses the recommended order; the text2, text3 and city
     * choices set it to null so it is left out of the request.
     */
    String recommend="1";//推荐

    CityPickerView mPicker;
    CityConfig cityConfig ;

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text3)
    TextView text3;
    /**
     * Coordinates for the nearby filter, copied from MainActivity; while non-null, postData sends
     * its longitude and latitude.
     */
    BDLocation location;

    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.zw_line)
    LinearLayout zw_line;
    @BindView(R.id.text0)
    TextView text0;
    @BindView(R.id.fbzw)
    LinearLayout fbzw;
    @OnClick( {R.id.fbzw,
            R.id.zw_line,
            R.id.text1,
            R.id.text2,
            R.id.text3,
            R.id.text4})
    public void clickView(View view) {
        // Clicks are ignored while RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal())return;
        switch (view.getId()) {
            case R.id.fbzw:
                fabuzhiwei_Activity.launch(mContext);
                break;
            case R.id.zw_line:
                // Request code 100 is matched in onActivityResult, which reads the chosen position
                // back.
                Intent intent=new Intent(mContext,xuanzezhiwei_Activity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,100);
                break;
            case R.id.text1:
                // text1 to text3 act as a single-choice sort bar: the chosen one gets the grey
                // background and the others white. Recommended order clears the refsh and location
                // filters but keeps cityId and positionId.
                text1.setBackgroundColor(Color.parseColor("#eeeeee"));
                text2.setBackgroundColor(Color.parseColor("#ffffff"));
                text3.setBackgroundColor(Color.parseColor("#ffffff"));
                refsh=null;
                location=null;
                recommend="1";
                mPageUtils.setFirstPage();
                datalist.clear();
                adapter.notifyDataSetChanged();
                postData();
                break;
            case R.id.text2:
                // Nearby order needs the location held by MainActivity; if it is not ready yet the
                // user is told to retry and the sort bar and list stay as they were.
                location=((MainActivity)getActivity()).location;
                if (location==null){
                    ToastUtils.showToast(mContext,"正在定位，请稍后重试");
                    break;
                }
                text2.setBackgroundColor(Color.parseColor("#eeeeee"));
                text1.setBackgroundColor(Color.parseColor("#ffffff"));
                text3.setBackgroundColor(Color.parseColor("#ffffff"));
                refsh=null;
                // A city filter and nearby order exclude each other, so cityId is dropped and the
                // located city is shown in text4 instead.
                cityId=null;
                recommend=null;//推荐
                text4.setText(location.getCity());
                mPageUtils.setFirstPage();
                datalist.clear();
                adapter.notifyDataSetChanged();
                postData();
                break;
            case R.id.text3:
                text3.setBackgroundColor(Color.parseColor("#eeeeee"));
                text1.setBackgroundColor(Color.parseColor("#ffffff"));
                text2.setBackgroundColor(Color.parseColor("#ffffff"));
                // Only location and recommend are cleared here; cityId and positionId keep
                // filtering the list.
                refsh="1";//智能排序refsh=1
                location=null;
                recommend=null;
                mPageUtils.setFirstPage();
                datalist.clear();
                adapter.notifyDataSetChanged();
                postData();
                break;
            case R.id.text4:
                // Pre-selects the located province and city in the picker when a location is
                // known. The location field keeps this value if the picker is cancelled, since
                // only onSelected clears it, so later requests then carry coordinates.
                location=((MainActivity)getActivity()).location;
                if (location!=null){
                    cityConfig.setDefaultCityName(location.getCity());
                    cityConfig.setDefaultProvinceName(location.getProvince());
                    mPicker.setConfig(cityConfig);
                }

                mPicker.showCityPicker();
                break;
        }
    }


    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.renyuan_list_layout;
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        }
    }
    @Override
    public void initView() {
        mPicker=new CityPickerView();
        mPicker.init(mContext);
        // Province and city wheels only, so the district passed to onSelected is not used.
        cityConfig =  new CityConfig.Builder().setCityWheelType(CityConfig.WheelType.PRO_CITY).build();
        cityConfig.setTitle("选择城市");
        cityConfig.setConfirmTextColorStr("#E64E41");
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Picking a city replaces nearby and recommended order, then reloads from the
                // first page; refsh and positionId stay as they were.
                cityId=city.getId();
                location=null;
                recommend=null;
                text4.setText(city.getName());
                mPageUtils.setFirstPage();
                datalist.clear();
                adapter.notifyDataSetChanged();
                postData();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void initData() {
        datalist=new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        adapter=new renyuan_list_adapter(datalist);
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 10));
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The row is read back from the adapter at the clicked position, and its user id
                // opens the detail screen.
                renyuanBean bean= (renyuanBean) adapter.getItem(position);
                renyuan_xiangxi_Activity.launch(mContext,bean.getUserId());
            }
        });

        // Triggers onRefresh, which loads the first page with the starting recommend filter.
        mSwiperefreshlayout.autoRefresh();
    }


    @Override
    public void lazyLoad() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {//加载
        // More pages exist only while the current page is below maxpage; otherwise the footer
        // switches to its no-more-data state.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clearing before the request means showList appends into an empty list, and notifying now
        // keeps the RecyclerView from showing rows that no longer exist.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    @Override
    protected void onRightClickListener(View view) {

    }







    //post请求
    public void postData() {
        // page and size always go out; every other parameter is added only when its filter is set,
        // and an empty string counts as unset.
        Map<String, String> map = Utils.getmp("page", mPageUtils.getCurrentPageForString() + "", "size", pageSize + "");
        if (!TextUtils.isEmpty(positionId))map.put("positionId", positionId);
        if (location!=null){
            map.put("longitude", location.getLongitude() + "");
            map.put("latitude", location.getLatitude() + "");
        }
        if (!TextUtils.isEmpty(refsh)){
            map.put("refsh", refsh);
        }
        if (!TextUtils.isEmpty(cityId)){
            map.put("cityId", cityId);
        }
        if (!TextUtils.isEmpty(recommend)){
            map.put("recommend", recommend);
        }


        mPresenter.urldata(new renyuan_list_bean(), "renyuan_list", map, "showList", false);
    }

    public void showList(renyuan_list_bean result) {
        // Both indicators are finished whichever gesture started the load.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Ceiling division of the total by pageSize: a total of 23 with size 10 gives 2 + 1 = 3
        // pages, a total of 20 gives 2 + 0 = 2.
        maxpage=result.getTotal()/pageSize+(result.getTotal()%pageSize>0?1:0);
        if (result.getData()!=null&&result.getData().size()>0){
            for (renyuanBean bean:result.getData()
            ) {
                // Rows already in the list, compared with renyuanBean's equals, are skipped so
                // overlapping pages add no duplicates.
                if (!datalist.contains(bean))datalist.add(bean);
            }
            adapter.notifyDataSetChanged();
        }else if (mPageUtils.getCurrentPageForString() == 1) {//空
            // An empty later page keeps the rows already loaded.
            datalist.clear();
            adapter.notifyDataSetChanged();
        }
        // The empty tip follows the adapter's count, so it also shows when the first page comes
        // back with no rows.
        if (adapter.getItemCount()==0){
            mLoadingLay.showLvNullTips(false,true);
            mLoadingLay.setNullTipsString("无数据");
        }else
            mLoadingLay.showLvNullTips(false,false);


    }


    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // The list request failed: both indicators stop, and a failed page is asked for again.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        mPageUtils.previousPage();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Adds the shared loading dialog on top of the base class's handling; dismissLoading hides
        // it the same way.
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==Activity.RESULT_OK&&requestCode==100){
            // The position screen returns a zhiwei_chaxun_bean under "da"; a null extra leaves the
            // current position filter unchanged.
            zhiwei_chaxun_bean position= (zhiwei_chaxun_bean) data.getSerializableExtra("da");
            if (position!=null){
                text0.setText(position.getPositionName());
                // The new position stays in force across later sort and city changes, and the list
                // reloads from the first page.
                positionId=position.getId();
                mPageUtils.setFirstPage();
                datalist.clear();
                adapter.notifyDataSetChanged();
                postData();
            }
        }
    }
}
