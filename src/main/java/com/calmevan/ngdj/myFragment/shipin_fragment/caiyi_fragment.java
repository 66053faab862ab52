/*
 * Hosts two video tabs in a ViewPager, caiyi_f1_fragment at index 0 and caiyi_f2_fragment at index
 * 1, with text1 and text2 as their headers. Reaching the second tab needs a location from
 * MainActivity; without one a wait message is shown and the pager stays on or returns to the first
 * tab. When the whole host is hidden, the child at the current index gets
 * setUserVisibleHint(false), which for caiyi_f2_fragment pauses its video.
 */
package com.calmevan.ngdj.myFragment.shipin_fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.MainActivity;
import com.calmevan.ngdj.myActivity.add_shipin_Activity;
import com.calmevan.ngdj.myFragment.BaseFragment;
import com.calmevan.ngdj.myadapter.MFragmentStatePagerAdapter;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class caiyi_fragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.caiyi_fragment_layout;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        // Titles are in the same order as the fragments, and both go to the adapter together.
        String[] titles = new String[]{"推荐", "附近"};
        fragments.add(new caiyi_f1_fragment());
        fragments.add(new caiyi_f2_fragment());
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    text1.setTextColor(Color.parseColor("#E64E41"));
                    text2.setTextColor(Color.WHITE);
                } else {
                    text2.setTextColor(Color.parseColor("#E64E41"));
                    text1.setTextColor(Color.WHITE);

                    location = ((MainActivity) getActivity()).location;
                    if (location == null) {
                        ToastUtils.showToast(mContext, "正在定位，请稍后");
                        viewPager.setCurrentItem(0);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void initData() {


    }


    @Override
    public void initListener() {


    }

    BDLocation location;

    @Override
    public void showError(Throwable e, int errorCode) {


    }

    @OnClick({R.id.text1, R.id.text2,R.id.add_line})
    public void clickView(View v){
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (v.getId()) {
            case R.id.add_line:add_shipin_Activity.launch(mContext);
                break;

            case R.id.text1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.text2:
                location = ((MainActivity) getActivity()).location;
                if (location == null) {
                    ToastUtils.showToast(mContext, "正在定位，请稍后");

                } else {
                    viewPager.setCurrentItem(1);
                }
                break;
        }
    }

    @Override
    protected void onRightClickListener(View right) {


    }

    @Override
    public void lazyLoad() {

    }


    /**
     * Only hiding is forwarded, and only to the child at the pager's current index.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {//隐藏fragment
            fragments.get(viewPager.getCurrentItem()).setUserVisibleHint(false);
        }
    }
}
