/*
 * Lets the user pick one saved entry and returns it to the caller. The list is loaded in initData
 * and shown through the adapter. Tapping a row sets RESULT_OK with the row in the "da" extra and
 * closes the screen. The title bar's right button opens the add screen, and a successful return
 * from it reloads the list.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myadapter.myfapiao_xinxi_adapter;
import com.calmevan.ngdj.mybean.myfapiaoxinxi_Bean;

import java.util.ArrayList;

public class myfapiaoxinxiActivity extends BaseActivity {

    /**
     * Started for a result, so the caller must handle request in its onActivityResult to receive
     * the chosen entry.
     */
    public static void launch(Activity context, int request) {
        context.startActivityForResult(new Intent(context, myfapiaoxinxiActivity.class), request);
    }


    @Override
    public int getLayoutId() {
        return R.layout.myfapiaoxinxi_layout;
    }


    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;


    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {
        // Request code 100 must match the check in onActivityResult, which reloads the list after
        // a successful add.
        myfapiaoxinxiAddActivity.launch(this,100);
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data until daRe supplies the list.
        adapter=new myfapiao_xinxi_adapter(null);
        myrecycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                myfapiaoxinxi_Bean item=(myfapiaoxinxi_Bean)adapter.getItem(position);
                if (item!=null){
                    Intent intent=new Intent();
                    // putExtra with an object requires the bean to be Serializable or Parcelable.
                    // The caller reads it back under "da".
                    intent.putExtra("da",item);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }
    myfapiao_xinxi_adapter adapter;
    @Override
    public void initData() {
        mPresenter.urldata(new ArrayList<myfapiaoxinxi_Bean>(), "chaxunfapiaoxinxi", null, "daRe");
    }
    public void daRe(ArrayList<myfapiaoxinxi_Bean> list){
        // setNewData replaces all rows, so a reload after an add does not duplicate entries.
        adapter.setNewData(list);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            initData();
        }
    }
}
