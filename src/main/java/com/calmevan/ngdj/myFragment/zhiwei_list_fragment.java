/*
 * Builds a tabbed pager of list pages, one for each entry in the result of the presenter's
 * "getyixiang" request, or a single default tab when that result is empty. Page fragments are
 * pooled in flist and reused by position across reloads. The adapter's list holds only the pages
 * currently shown, while flist keeps every page ever made. initData runs the request, and any
 * String posted on the EventBus runs it again. A position picked in the picker screen either
 * switches to its existing tab or appends a new one. Selecting or unselecting a tab switches its
 * text between a bold and a normal style.
 */
package com.calmevan.ngdj.myFragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.qiuzhi.qiuzhiyixiang_Activity;
import com.calmevan.ngdj.myActivity.qiye.xuanzezhiwei_Activity;
import com.calmevan.ngdj.mybean.yixiang_bean;
import com.calmevan.ngdj.mybean.zhiwei_chaxun_bean;
import com.calmevan.ngdj.util.RAUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class zhiwei_list_fragment extends BaseFragment {
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    /**
     * Pool of every page fragment created so far, indexed by tab position. Entries are overwritten
     * and reused rather than rebuilt, and nothing in this class removes one.
     */
    List<zhiwei_list_fragment2> flist = new ArrayList<>();

    /**
     * The picker is started with request code 100, the only code onActivityResult handles.
     */
    @OnClick({R.id.selectzw, R.id.add})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.selectzw:
                startActivityForResult(new Intent(mContext, xuanzezhiwei_Activity.class), 100);
                break;
            case R.id.add:
                qiuzhiyixiang_Activity.launch(mContext);
                break;
        }

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void initData() {
        // The result is delivered to dataRe, whose name is passed as the last argument.
        mPresenter.urldata(new ArrayList<yixiang_bean>(), "getyixiang", null, "dataRe");
    }

    public void dataRe(ArrayList<yixiang_bean> list) {
        // Moves the pager back to the first tab before the pages are replaced; the same move runs
        // again once the new adapter is set.
        if (frag_page.getCurrentItem() > 0)
            frag_page.setCurrentItem(0);
        List<zhiwei_list_fragment2> pages = new ArrayList<>();
        // Page i reuses flist[i] when it exists, overwriting it with entry i and marking it
        // isyixiang true; otherwise a new page is built and added to the pool. With 3 pooled pages
        // and a 4-entry list, pages 0 to 2 are reused and one is created. With a 2-entry list,
        // pages 0 and 1 are reused and flist[2] stays pooled but is not shown.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < flist.size()) {
                    zhiwei_list_fragment2 page = flist.get(i);
                    page.positionId = list.get(i).getPositionId();
                    page.posttionName = list.get(i).getPosttionName();
                    page.isyixiang = true;
                    pages.add(page);
                } else {
                    zhiwei_list_fragment2 page = new zhiwei_list_fragment2(list.get(i).getPositionId(), list.get(i).getPosttionName());
                    flist.add(page);
                    pages.add(page);
                }
            }
        } else {
            // An empty result gives one tab with an empty positionId, the default title and
            // isyixiang false. It reuses flist[0] when the pool already holds a page and creates
            // that page otherwise.
            if (flist.size() == 0) {
                zhiwei_list_fragment2 page = new zhiwei_list_fragment2("", "推荐", false);
                pages.add(page);
                flist.add(page);
            } else {
                zhiwei_list_fragment2 page = flist.get(0);
                page.positionId = "";
                page.posttionName = "推荐";
                page.isyixiang = false;
                pages.add(page);
            }


        }
        // Each reload builds a fresh adapter, and the adapter field keeps it so onActivityResult
        // can add to its list. With false, setupWithViewPager does not follow later adapter
        // changes, so it is called again whenever the pager gets a new adapter.
        adapter = new PageAdapter(getChildFragmentManager(), pages);
        frag_page.setAdapter(adapter);
        tab_layout.setupWithViewPager(frag_page, false);

        frag_page.setCurrentItem(0);
    }

    PageAdapter adapter;

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy, which checks isRegistered first.
        EventBus.getDefault().register(this);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploaddata(String data) {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        }
    }

    /*切换时修改TextView的样式*/
    public void changeTabTextView(TabLayout.Tab tab, boolean isSelect) {
        // A tab gets the custom text layout the first time its selection changes, and the text1
        // view inside that layout is the one restyled.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_layout_text);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        if (isSelect) {
            textView.setTextAppearance(getContext(), R.style.TabLayoutBoldTextSize);
        } else {
            textView.setTextAppearance(getContext(), R.style.TabLayoutNormalTextSize);
        }
    }


    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, and request code 100 is the only one
        // handled.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 100:
                zhiwei_chaxun_bean position = (zhiwei_chaxun_bean) data.getSerializableExtra("da");
                if (position != null) {
                    // Before the intentions have answered there are no tabs yet to add to.
                    if (adapter == null) adapter = new PageAdapter(getChildFragmentManager(), null);
                    // If a shown page already has the chosen id, the pager just switches to that
                    // tab and nothing is added.
                    for (int i = 0; i < adapter.getPages().size(); i++) {
                        if (adapter.getPages().get(i).positionId.equals(position.getId())) {
                            frag_page.setCurrentItem(i);
                            return;
                        }
                    }

                    // This is the same list object the current adapter holds, so adding to it is
                    // also seen through adapter.getPages() after the pager gets a new adapter. A
                    // spare pooled page is reused when one exists: with 2 tabs shown and 3 pages
                    // in flist, flist[2] becomes the new tab. Otherwise a new page is added to
                    // both lists.
                    List<zhiwei_list_fragment2> list = adapter.getPages();
                    if (list.size() < flist.size()) {
                        zhiwei_list_fragment2 page = flist.get(list.size());
                        page.positionId = position.getId();
                        page.posttionName = position.getPositionName();
                        page.isyixiang = false;
                        list.add(page);
                    } else {
                        zhiwei_list_fragment2 page = new zhiwei_list_fragment2(position.getId(), position.getPositionName(), false);
                        flist.add(page);
                        list.add(page);
                    }
                    frag_page.setAdapter(new PageAdapter(getChildFragmentManager(), list));
                    tab_layout.setupWithViewPager(frag_page, false);
                    // The added tab is always last, so the pager moves to it.
                    frag_page.setCurrentItem(list.size() - 1);
                }
                break;
        }
    }

    /**
     * Keeps the list it is given by reference rather than copying it, so the fragment can add to
     * the list it passed in.
     */
    public static class PageAdapter extends FragmentPagerAdapter {
        private List<zhiwei_list_fragment2> pages;

        public PageAdapter(FragmentManager manager, List<zhiwei_list_fragment2> list) {
            super(manager);
            this.pages = list;
        }

        public List<zhiwei_list_fragment2> getPages() {
            // A null list is replaced by an empty one that is stored in the field, so later calls
            // return that same list.
            if (pages == null) pages = new ArrayList<>();
            return pages;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {

            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are read from each page's posttionName, so a change to that field appears
            // once the titles are read again, as after setupWithViewPager.
            return pages.get(position).getPosttionName();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.shouye_fragment_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }
}
