/*
 * Lets the user pick a position and returns it to the calling activity as the "da" extra with
 * RESULT_OK. Position types load first; typeRe puts a "全部" entry above them and loads all
 * positions, and choosing a type reloads positions for that type id. Submitting a search stores
 * the query in the cached history and lists matching positions while the type list is hidden;
 * clearing the box shows the types again. Every position list arrives in searchBack, whose name
 * matches the last string passed to mPresenter.urldata, as typeRe's does for the type request.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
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
import com.calmevan.ngdj.myadapter.sousuo_adapter;
import com.calmevan.ngdj.myadapter.xuanzezhiwei_adapter;
import com.calmevan.ngdj.myadapter.zhiweiTypeAdapter;
import com.calmevan.ngdj.mybean.zhiweiTypeBean;
import com.calmevan.ngdj.mybean.zhiwei_chaxun_bean;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.Utils;
import com.calmevan.ngdj.util.cacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class xuanzezhiwei_Activity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


  @BindView(R.id.titlebar)
  TitleBar titlebar;
  @BindView(R.id.lishi_recycle)
  RecyclerView lishi_recycle;
  @BindView(R.id.searchinput)
  SearchView searchinput;
  @BindView(R.id.dell)
  LinearLayout dell;
  @BindView(R.id.search_line)
  LinearLayout search_line;
  @BindView(R.id.myrecycle)
  RecyclerView myrecycle;
  @BindView(R.id.leftrecycle)
  RecyclerView leftrecycle;
  xuanzezhiwei_adapter adapter;
  sousuo_adapter historyAdapter;
  /**
   * Read from the "type" extra in initView, 0 when absent; 1 makes searchBack add a "全部" entry
   * with an empty id that can be returned like any position.
   */
  int type;



  zhiweiTypeAdapter typeadapter;

  /**
   * Leaves the "type" extra out, so type stays 0 and no "全部" position is offered.
   */
  public static  void launch(Activity activity,int requestCode) {
    Intent mainIntent = new Intent(activity,xuanzezhiwei_Activity.class);
    activity.startActivityForResult(mainIntent,requestCode);
  }

  public static  void launch(Activity activity,int type,int requestCode) {
    Intent mainIntent = new Intent(activity,xuanzezhiwei_Activity.class);
    mainIntent.putExtra("type",type);
    activity.startActivityForResult(mainIntent,requestCode);
  }


  /**
   * The dell button empties the cached search history and hides the whole history row.
   */
  @OnClick({R.id.dell})
  public void clickView(View v) {
    if (RAUtils.isNotLegal()) return;
    switch (v.getId()) {
      case R.id.dell:
        cacheUtils.clearSearch();
        search_line.setVisibility(View.GONE);
        break;
    }
  }


  @Override
  protected int getTitleBar() {
    return R.id.titlebar;
  }


  @Override
  protected void onRightClickListener(View view) {

  }

  @Override
  protected void retryStart() {

  }

  @Override
  public void initData() {
    mPresenter.urldata(new ArrayList<zhiweiTypeBean>(), "getzhiweiType", null, "typeRe");

  }

  /**
   * Copies the loaded types so the "全部" entry can sit at index 0 without changing the passed list.
   * That entry sets no id, and getzhiweiByTypeid leaves out the type filter for an empty or null
   * id. Needs typeadapter, which initView creates.
   */
  public  void typeRe(ArrayList<zhiweiTypeBean> list){
    ArrayList<zhiweiTypeBean>types = new ArrayList<>();
    types.addAll(list);
    zhiweiTypeBean bean = new zhiweiTypeBean();
    bean.setTypeName("全部");
    types.add(0,bean);
    typeadapter.setNewData(types);
    getzhiweiByTypeid(null);

  }

  /**
   * Handles both search and per-type results. With type 1 the passed list itself gets a "全部" item
   * with id "" at position 0, so a reply of three positions shows four rows.
   */
  public  void searchBack(ArrayList<zhiwei_chaxun_bean>list){
    if(type==1){
        zhiwei_chaxun_bean all = new zhiwei_chaxun_bean();
        all.setPositionName("全部");
        all.setId("");
      list.add(0,all);
    }
    adapter.setNewData(list);
  }


  @Override
  public int getLayoutId() {
    return R.layout.xuanzezhiwei_layout;
  }

  @Override
  public void initView() {
    type = getIntent().getIntExtra("type",0);
    titlebar.getTitleView().getPaint().setFakeBoldText(true);
    // The SearchView's inner text field is found through its framework id name; when the lookup
    // fails, textView is null and the default size stays.
    int textid = searchinput.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
    TextView textView = searchinput.findViewById(textid);
    if (textView != null)
      textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

    //去掉searchview的背景色
    int plate_id = searchinput.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
    View plate = searchinput.findViewById(plate_id);
    if (plate != null)
      plate.setBackground(null);

    searchinput.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      // 当用户点击软键盘中的搜索按钮时响应该方法
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Each submit, including one replayed from the history grid, is added to the cached
        // history before the positionName search is sent. Returning false lets the SearchView also
        // run its default submit handling.
        cacheUtils.addSearch(query);
        Map<String, String> map = Utils.getmp("positionName",query);
        mPresenter.urldata(new ArrayList<zhiwei_chaxun_bean>(), "zhiweichaxun", map, "searchBack");
        leftrecycle.setVisibility(View.GONE);
        return false;
      }

      // 当用户在搜索框中输入文本时调用
      @Override
      public boolean onQueryTextChange(String newText) {
        // Clearing the box brings back the type list and reloads the selected type. While the
        // types have not loaded, it reloads all positions, as "全部" does.
        if (TextUtils.isEmpty(newText)) {
          leftrecycle.setVisibility(View.VISIBLE);
          zhiweiTypeBean selected = typeadapter.getItem(typeadapter.getPos());
          getzhiweiByTypeid(selected == null ? null : selected.getId());
        }
        return false;
      }
    });
    lishi_recycle.setLayoutManager(new GridLayoutManager(this, 4));
    // History is read from cacheUtils once, when the screen is built; the row holding it is shown
    // only when it has at least one entry.
    historyAdapter = new sousuo_adapter(cacheUtils.getSearch());


    if (historyAdapter.getItemCount() > 0) {
      search_line.setVisibility(View.VISIBLE);
    } else {
      search_line.setVisibility(View.GONE);
    }
    lishi_recycle.setAdapter(historyAdapter);
    historyAdapter.setOnItemClickListener(this);


    adapter = new xuanzezhiwei_adapter(null);
    myrecycle.setLayoutManager(new LinearLayoutManager(this));
    myrecycle.addItemDecoration(new SpaceItemDecoration(0, 10));
    myrecycle.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tapped position goes back as the "da" extra and the screen closes; with type 1 this
        // can be the "全部" item whose id is empty.
        zhiwei_chaxun_bean bean = (zhiwei_chaxun_bean) adapter.getData().get(position);
        if(bean!=null){
          Intent intent = new Intent();
          intent.putExtra("da",bean);
          setResult(RESULT_OK,intent);
          finish();
        }


      }
    });


    typeadapter = new zhiweiTypeAdapter(null);
    leftrecycle.setLayoutManager(new LinearLayoutManager(this));
    leftrecycle.setAdapter(typeadapter);
    typeadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        zhiweiTypeBean bean = (zhiweiTypeBean) adapter.getItem(position);
        // The selected index is stored in typeadapter before loading, so onQueryTextChange can
        // reload the same type after a search is cleared.
        typeadapter.setPos(position);
        getzhiweiByTypeid(bean.getId());

      }
    });




  }

  @Override
  public void initListener() {

  }

  /**
   * An empty or null id gives an empty map, so "zhiweiall" is asked for positions of every type;
   * an id such as "5" is sent as positionTypeId=5.
   */
  private void getzhiweiByTypeid(String id) {
    Map<String,String> map = new HashMap<>();
    if(!TextUtils.isEmpty(id)){
      map.put("positionTypeId",id);

    }
    mPresenter.urldata(new ArrayList<zhiwei_chaxun_bean>(), "zhiweiall", map, "searchBack");

  }


  @Override
  public void showError(Throwable e, int errorCode) {
    handleThrowable(e);

  }

  @Override
  public void showLoading() {
    super.showLoading();
    DialogUtils.getInstance().showLoading(this);
  }

  @Override
  public void dismissLoading() {
    super.dismissLoading();
    DialogUtils.getInstance().hideLoading();
  }


  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Tapping a history entry puts it in the search box and submits it, which runs
    // onQueryTextSubmit as if it had been typed.
    searchinput.setQuery((String) adapter.getData().get(position),true);
  }


}
