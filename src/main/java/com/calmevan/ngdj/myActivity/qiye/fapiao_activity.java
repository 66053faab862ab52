/*
 * Shows three invoice lists under a segmented tab bar, one fapiao_fragment per tab, each built
 * with the number 1, 2 or 3. launch starts the screen with no extras. Views are bound from
 * R.layout.fapiao_layout, and initView builds the tabs.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myFragment.fapiao_fragment;

import java.util.ArrayList;

public class fapiao_activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.mytablayout)
    SegmentTabLayout tab_layout;
    @BindView(R.id.frag_page)
    FrameLayout frag_page;
    public static void launch(Context context){
        Intent intent=new Intent(context,fapiao_activity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }
    @Override
    public  int getLayoutId() {
        return R.layout.fapiao_layout;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        ArrayList<Fragment> list=new ArrayList<>();
        // The numbers pair by position with the titles below: 1 is the invoiceable consumption
        // records, 2 the other consumption records, and 3 the invoicing records.
        list.add(new fapiao_fragment(1));
        list.add(new fapiao_fragment(2));
        list.add(new fapiao_fragment(3));
        String[] titles={"可开票消费记录","其他消费记录","开票记录"};
        // setTabData shows the fragments inside frag_page. Titles and list must keep the same
        // length and order.
        tab_layout.setTabData(titles,this,R.id.frag_page,list);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
    @Override
    public void showError(Throwable e, int errorCode) {

    }

    @Override
    protected void onRightClickListener(View rightView) {

    }

    @Override
    protected void retryStart() {

    }

}
