/*
 * Shows a swipeable image banner that does not play automatically before sign-in, filled from a
 * getqidongye request, and reveals the entry button once the last page is reached. initData sets
 * the cache flag and asks the presenter for the image list, which comes back through loadRe. A
 * failed request skips straight to loginActivity. Tapping the entry button also opens
 * loginActivity and finishes this screen, so it is not returned to with Back.
 */
package com.calmevan.ngdj.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.util.GlideUtils;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.cacheUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

public class qidongyeActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.but)
    TextView but;
    /**
     * Set only by loadRe; the page listener compares scroll positions against its last index.
     */
    ArrayList<String> list;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, qidongyeActivity.class));
    }

    @OnClick({R.id.but})
    public void clickView(View view) {
        if (RAUtils.isNotLegal())
            return;
        switch (view.getId()) {
            case R.id.but:
                loginActivity.launch(this);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.qidongye_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtils.loader(path.toString(), imageView);
            }
        });
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        // The 6000 ms delay only matters if auto play is turned on, since isAutoPlay(false)
        // follows.
        banner.setDelayTime(6000);

        banner.isAutoPlay(false);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Visibility is set but never reset, so once shown, the button stays visible after
            // swiping back.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Show the entry button once the last page is reached
                if (position == list.size() - 1)
                    but.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // The flag is set before the request is sent, so it holds even if loading fails.
        cacheUtils.setbiaoji(true);
        // The presenter receives an ArrayList template and a trailing false, and delivers its
        // result by calling the method named loadRe.
        mPresenter.urldata(new ArrayList(), "getqidongye", null, "loadRe", false);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    public void loadRe(ArrayList<String> list) {
        this.list = list;
        // Replaces the banner's pages with the received image list.
        banner.update(list);
    }

    @Override
    public void showError(Throwable e, int code) {
        // Any load error falls through to the sign-in screen rather than leaving an empty banner.
        loginActivity.launch(this);
        finish();
    }


}
