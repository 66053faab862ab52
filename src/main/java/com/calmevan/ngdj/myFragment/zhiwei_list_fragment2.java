/*
 * Shows a paged, filterable list of job postings fetched through the presenter, with four
 * exclusive filter tabs plus a city picker and a district popup. Every filter change follows the
 * same path: set the filter fields, reset mPageUtils to the first page, clear datalist, then call
 * postData, which turns the non-empty fields into request parameters and names showList as the
 * handler for the reply. Pull-to-refresh and load-more drive paging through mPageUtils and
 * maxpage. The host activity must be MainActivity, whose location field feeds both the nearby tab
 * and the picker defaults.
 */
package com.calmevan.ngdj.myFragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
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
import com.calmevan.ngdj.myActivity.qiuzhi.zhiwei_xiangxi;
import com.calmevan.ngdj.myadapter.zhiwei_list_adapter;
import com.calmevan.ngdj.mybean.zhiwei_Bean;
import com.calmevan.ngdj.mybean.zhiwei_list_Bean;
import com.calmevan.ngdj.myview.NormalLvLoadingView;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Use a constructor that takes a position to limit results to that position and to enable the
 * recommend parameter; the no-argument form leaves positionId null and isyixiang false, so neither
 * is ever sent.
 */
public class zhiwei_list_fragment2 extends BaseFragment implements OnRefreshLoadMoreListener {

    String positionId,posttionName;
    private List<zhiwei_Bean> datalist;
    zhiwei_list_adapter adapter;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    @Override
    protected void onRightClickListener(View view) {

    }



    /**
     * pageSize is sent as size on every request and also divides the reported total in showList;
     * maxpage starts at 1, so load-more stops after the first page until a reply has set it.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    private int maxpage = 1;


    /**
     * Active filter tab, 1 to 4, matching text1 to text4; initselect reads it.
     */
    private int nowselect;

    @OnClick({R.id.text1,R.id.text2,R.id.text3,R.id.text4,R.id.text5,R.id.text6})
    public void  clickView(View v){
        // A click is ignored while RAUtils.isNotLegal() reports true, before any filter or page
        // state changes.
        if(RAUtils.isNotLegal()){
            return;
        }
        switch (v.getId()){
            case R.id.text1:
               // Tabs 1 to 4 only record the choice here; initselect applies the matching filters
               // and fetches.
               nowselect=1;
              initselect();
              break;
            case R.id.text2:
                nowselect=2;
               initselect();
               break;
            case R.id.text3:
                nowselect=3;
               initselect();
               break;
            case R.id.text4:
                nowselect=4;
                initselect();
                break;
            case R.id.text5:
                // The host must be MainActivity or this cast throws. Location can still be null,
                // and then the picker opens without preset defaults. It only presets the picker:
                // the location filter stays as the tab set it.
                BDLocation here = ((MainActivity) getActivity()).location;
                if (here != null) {
                    cityConfig.setDefaultCityName(here.getCity());
                    cityConfig.setDefaultProvinceName(here.getProvince());
                    mPicker.setConfig(cityConfig);
                }
                mPicker.showCityPicker();
                break;
            case R.id.text6:
                // The districts come from the last city chosen in the picker, so before any city
                // is picked only a toast appears and no popup opens.
                if(districtbean==null||districtbean.size()==0){
                    ToastUtils.showToast(mContext,"请先选择城市");
                    return;
                }
                Utils.showPopupWindow(mContext, text6, districtbean, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DistrictBean district = (DistrictBean) parent.getItemAtPosition(position);
                        // A district replaces the city filter with countryId and drops location
                        // and recommend, while refsh and jobType from the active tab stay in
                        // effect.
                        countryId = district.getId();
                        cityId = null;
                        location=null;
                        text6.setText(district.getName());
                        mPageUtils.setFirstPage();
                        datalist.clear();
                        recommend=null;
                        postData();
                        ((PopupWindow)text6.getTag()).dismiss();
                    }
                }, null);
                break;

        }
    }



    @BindView(R.id.text1) TextView text1;
    @BindView(R.id.text2) TextView text2;
    @BindView(R.id.text3) TextView text3;
    @BindView(R.id.text4) TextView text4;
    @BindView(R.id.text5) TextView text5;
    @BindView(R.id.text6) TextView text6;


    @Override
    public void initView() {
        //设置状态栏透明
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        mPicker = new CityPickerView();
        mPicker.init(mContext);
        // The picker shows province and city wheels only, so the district argument of onSelected
        // goes unused; the chosen city's districts are kept for the text6 popup instead.
        cityConfig = new CityConfig.Builder().setCityWheelType(CityConfig.WheelType.PRO_CITY).build();
        cityConfig.setTitle("选择城市");
        cityConfig.setConfirmTextColorStr("#E64E41");
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A city choice clears countryId and resets the district label, so a district from
                // the previous city is not sent with the new city.
                cityId = city.getId();
                countryId = null;
                location=null;
                recommend=null;
                text5.setText(city.getName());
                text6.setText("区县");
                mPageUtils.setFirstPage();
                datalist.clear();
                postData();
                // Stored after the request is sent; the text6 popup reads this list.
                districtbean = city.getCityList();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    CityPickerView mPicker;
    /**
     * Coordinates for the nearby tab; only tab 2 sets it, while the other tabs, the city picker
     * and the district popup clear it.
     */
    BDLocation location;

    /**
     * Districts of the selected city; null until a city has been picked.
     */
    ArrayList<DistrictBean> districtbean;
    /**
     * Filters sent by postData only when non-empty: tab 3 sets refsh, tab 4 sets jobType, the
     * picker sets cityId and the popup sets countryId, each clearing the other of the last two.
     */
    String refsh,jobType,cityId,countryId;
    @Override
    public void initData() {
        // Tab 1 is marked active, but initselect is not called, so the tab colors stay as the
        // layout defines them.
        nowselect=1;

        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        adapter = new zhiwei_list_adapter(datalist);
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        myrecycle.addItemDecoration(new SpaceItemDecoration(0,10));
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                zhiwei_Bean  bean = (zhiwei_Bean) adapter.getItem(position);
                // Opens the detail screen for the tapped posting by its id.
                zhiwei_xiangxi.launch(mContext,bean.getId());
            }
        });
        // The first load: autoRefresh reaches onRefresh, which calls postData.
        mSwiperefreshlayout.autoRefresh();


    }
    @Override
    public int getLayoutId() {
        return R.layout.shouye_fragment_layout2;
    }
    @Override
    protected int getTitleBar() {
        return 0;
    }
    @Override
    public void initListener() {
    }
    CityConfig cityConfig;
    @Override
    public void showError(Throwable e, int errorCode) {
        // Errors go to the base handler; in this class, only showList finishes the refresh and
        // load-more indicators.
        handleThrowable(e);
    }
    @Override
    public void lazyLoad() {
    }

    public zhiwei_list_fragment2() {
    }

    /**
     * Limits the list to one position and turns on sending recommend.
     */
    public zhiwei_list_fragment2(String positionId, String posttionName ) {
        this.positionId = positionId;
        this.posttionName = posttionName;
        isyixiang =true;
    }
    /**
     * Same as above, but the caller decides whether recommend is sent.
     */
    public zhiwei_list_fragment2(String positionId, String posttionName,boolean isyixiang) {
        this(positionId,posttionName);
        this.isyixiang =isyixiang;
    }
    /**
     * Returns an empty string instead of null, here and in getPosttionName.
     */
    public String getPositionId() {
        return positionId==null?"":positionId;
    }
    public String getPosttionName() {
        return posttionName==null?"":posttionName;
    }
    /**
     * Defaults to "1" so the first load asks for the recommended list when isyixiang is set; tab 1
     * restores it, and every other filter change clears it.
     */
    String recommend="1";
    boolean isyixiang;
    @Override
    public void showLoading() {
        super.showLoading();
        // Adds a dialog on top of the base loading behavior; dismissLoading hides it.
        DialogUtils.getInstance().showLoading(mContext);
    }


    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the next page only while the current page is below maxpage: with 23 results
        // maxpage is 3, so pages 1 and 2 can load more, while page 3 shows the toast and disables
        // further load-more.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext,"没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();

        }

    }
    /**
     * Applies the active tab: highlight it and whiten the other three, set that tab's filter and
     * clear the other tabs' filters, then restart from page one; cityId and countryId are left
     * unchanged.
     */
    private void initselect() {
        switch (nowselect){
            case 1:
                text1.setBackgroundColor(Color.parseColor("#eeeeee"));
                text2.setBackgroundColor(Color.parseColor("#ffffff"));
                text3.setBackgroundColor(Color.parseColor("#ffffff"));
                text4.setBackgroundColor(Color.parseColor("#ffffff"));
                location=null;
                refsh =null;
                jobType=null;
                recommend="1";
                mPageUtils.setFirstPage();
                datalist.clear();
                postData();
                break;
            case 2:
                // While MainActivity has no location, this tab sets location to null, shows a
                // toast and stops; the highlight, the other filters and the list stay as they
                // were.
                location = ((MainActivity) getActivity()).location;
                if(location==null){
                    ToastUtils.showToast(mContext,"正在定位，请稍后重试");
                    break;
                }
                text2.setBackgroundColor(Color.parseColor("#eeeeee"));
                text1.setBackgroundColor(Color.parseColor("#ffffff"));
                text3.setBackgroundColor(Color.parseColor("#ffffff"));
                text4.setBackgroundColor(Color.parseColor("#ffffff"));
                refsh =null;
                jobType=null;
                mPageUtils.setFirstPage();
                datalist.clear();
                recommend=null;
                postData();
                break;
            case 3:
                text3.setBackgroundColor(Color.parseColor("#eeeeee"));
                text1.setBackgroundColor(Color.parseColor("#ffffff"));
                text2.setBackgroundColor(Color.parseColor("#ffffff"));
                text4.setBackgroundColor(Color.parseColor("#ffffff"));
                // Tab 3 sends refsh=1 and tab 4 sends jobType=1; tab 1 sends only recommend, and
                // tab 2 only the coordinates.
                refsh ="1";
                location=null;
                jobType=null;
                mPageUtils.setFirstPage();
                datalist.clear();
                recommend=null;
                postData();
                break;
            case 4:
                text4.setBackgroundColor(Color.parseColor("#eeeeee"));
                text1.setBackgroundColor(Color.parseColor("#ffffff"));
                text2.setBackgroundColor(Color.parseColor("#ffffff"));
                text3.setBackgroundColor(Color.parseColor("#ffffff"));
                location=null;
                refsh =null;
                jobType="1";
                mPageUtils.setFirstPage();
                datalist.clear();
                recommend=null;
                postData();
                break;
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh drops the city and district filters and resets their labels, but keeps
        // the active tab's location, refsh, jobType and recommend, so a refresh after picking a
        // city leaves recommend cleared.
        mPageUtils.setFirstPage();
        datalist.clear();
         cityId=null;
         countryId=null;
         text5.setText("城市");
         text6.setText("区县");
        postData();

    }
    public void postData() {
            // page and size are always sent; every other parameter is added only when its field is
            // set, so clearing a field removes it from the next request.
            Map<String, String> params = Utils.getmp("page", mPageUtils.getCurrentPageForString() + "", "size", pageSize + "");
            if (!TextUtils.isEmpty(positionId)) {
                params.put("positionId", positionId);
            }
        if (location!=null) {
            params.put("longitude", location.getLongitude() + "");
            params.put("latitude", location.getLatitude() + "");
        }
        if (!TextUtils.isEmpty(refsh)) {
            params.put("refsh", refsh);
        }
        if (!TextUtils.isEmpty(jobType)) {
            params.put("jobType", jobType);
        }
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        if (!TextUtils.isEmpty(countryId)) {
            params.put("countryId", countryId);
        }
        // recommend also needs isyixiang, which only the constructors that take a position set.
        if (!TextUtils.isEmpty(recommend)&&isyixiang) {
            params.put("recommend", recommend);
        }
            mPresenter.urldata(new zhiwei_list_Bean(), "zhiweilist", params, "showList", false);

    }
    public void showList(zhiwei_list_Bean info) {
        // Both indicators are finished, whichever action started the request.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Rounds the page count up: a total of 23 gives 23/10 = 2 plus 1 for the remainder of 3,
        // so maxpage is 3; a total of 20 gives exactly 2, and 0 gives 0.
        maxpage = info.getTotal() / pageSize + (info.getTotal() % pageSize > 0 ? 1 : 0);
        if (info.getData() != null && info.getData().size() > 0) {
            for (zhiwei_Bean bean : info.getData()) {
                // Items already present, as judged by zhiwei_Bean's equals, are skipped, so an
                // overlapping page does not repeat rows.
                if (!datalist.contains(bean))
                    datalist.add(bean);
            }
            adapter.notifyDataSetChanged();
        } else {
            // A reply with no items, on any page, clears everything already listed.
            datalist.clear();
            adapter.notifyDataSetChanged();
        }
        // The empty tip follows the adapter's count after the merge.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        }else{
            mLoadingLay.showLvNullTips(false, false);
        }
    }






}
