/*
 * Shows a video page with a profile header (avatar, like count, nickname) above a tabbed pager of
 * qiye_wodeshipin_fragment1 pages. launch passes an optional userid, and initView reads it to pick
 * a mode. When it is empty, the page is the signed-in user's own, with two tabs built from the
 * codes 1 and 2 and the button hidden. Otherwise the page shows one tab for that user, an
 * other-person title and a visible button. initData then asks for the profile, adding a userId
 * parameter only in the other-user mode, and daRe fills the header. The button sends a checkGt
 * request, and checkRe opens a chat screen when the answer is true.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myActivity.liaotianActivity_to_qiye;
import com.calmevan.ngdj.myFragment.qiye_wodeshipin_fragment1;
import com.calmevan.ngdj.mybean.userinfo;
import com.calmevan.ngdj.util.GlideUtils;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的视频
 */
public class wodeshipin extends BaseActivity {


    String userid;

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.zan)
    TextView zan;
    @BindView(R.id.but)
    Button but;


    /**
     * Starts the screen; passing null or an empty userid gives the own-videos mode, because
     * initView tests the value with TextUtils.isEmpty.
     */
    public static void launch(Context context,String userid ) {
        Intent intent = new Intent(context, wodeshipin.class);
        intent.putExtra("userid",userid);
        context. startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wodeshipin_layout;
    }

    @Override
    public void initListener() {

    }
    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {

        // This must run before initData, which reads userid to choose its request parameters.
        userid = getIntent().getStringExtra("userid");

        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        List<qiye_wodeshipin_fragment1> fragments = new ArrayList<>();

        if (TextUtils.isEmpty(userid)){
            fragments.add(new qiye_wodeshipin_fragment1(1));
            fragments.add(new qiye_wodeshipin_fragment1(2));
            tab_layout.addTab(tab_layout.newTab());
            tab_layout.addTab(tab_layout.newTab());
            but.setVisibility(View.GONE);
        }else {
            fragments.add(new qiye_wodeshipin_fragment1(userid));
            tab_layout.addTab(tab_layout.newTab());
            titlebar.setTitle("他(她)的视频");
            but.setVisibility(View.VISIBLE);
        }

        // Each fragment is created here once and kept in the adapter's list, and the pager gets
        // one page per list entry.
        frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // Tab titles come from the adapter's getPageTitle once the pager is attached, so position
        // 0 is labelled 作品 and position 1 收藏; in the other-user mode only 作品 shows.
        tab_layout.setupWithViewPager(frag_page, false);
    }
    /**
     * Being static, the adapter holds no reference to the activity; it only indexes the list it is
     * given.
     */
    public static class PageAdapter extends FragmentPagerAdapter {

        private List<qiye_wodeshipin_fragment1> fragments;

        public PageAdapter(FragmentManager fm, List<qiye_wodeshipin_fragment1> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every position other than 0 gets 收藏, so a third page would share that label.
            return position == 0 ? "作品" : "收藏";
        }

    }


    @Override
    public void initData() {
        if (TextUtils.isEmpty(userid)){
            // The empty map asks for the current user's own info; the string daRe matches the
            // handler below that takes a userinfo.
            mPresenter.urldata(new userinfo(),"getinfo",new HashMap<>(),"daRe");
        }else {
            mPresenter.urldata(new userinfo(),"getinfo",Utils.getmp("userId",userid),"daRe");
        }

    }



    @OnClick({R.id.but})
    public void clickView(View view) {

        if (RAUtils.isNotLegal()){
            return;
        }

        switch (view. getId()) {
            case R.id.but:
                // The button is only visible in the other-user mode, and this guard keeps a null
                // userid out of the request map.
                if (userid != null) {
                    mPresenter.urldata(false, "checkGt", Utils.getmp("toUserId", userid), "checkRe");
                }
                break;
        }
    }



    /**
     * The chat opens only on a true reply. The nickname passed along is whatever daRe last wrote
     * into name, so a click before the profile arrives sends whatever text name holds at that
     * moment.
     */
    public void checkRe(Boolean result) {


        if (result){
            liaotianActivity_to_qiye.launch(this,  2,userid,name.getText().toString(),null, null);
        }

    }



        /**
         * Prefixing with an empty string turns each value into text, so a null nickname would show
         * as the word null.
         */
        public void daRe(userinfo userinfo){

            GlideUtils.loaderCircle(userinfo.getHeadImg(), img, R.drawable.ic_list_empty);

            zan.setText(""+userinfo.getGiveNum());

            name.setText(""+userinfo.getNickName());

        }




    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    /**
     * Shows the shared DialogUtils loading dialog on top of the base class's own loading handling;
     * dismissLoading undoes both in the same way.
     */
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

}
