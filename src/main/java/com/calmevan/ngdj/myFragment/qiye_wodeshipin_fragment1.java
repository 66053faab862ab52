/*
 * Lists the user's videos in a three-column grid and reacts to taps according to each video's
 * review status. initData asks the presenter for the "wodecaiyi" data, for another user when
 * userId is set and otherwise by type, and names dataRe as the method that receives the result.
 * dataRe puts every item in the adapter but keeps a second list, playableVideos, without rejected
 * items. The click handler passes that list to the player so rejected videos are skipped.
 */
package com.calmevan.ngdj.myFragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.shipinbofang_activity3;
import com.calmevan.ngdj.myadapter.wodeshipinAdapter;
import com.calmevan.ngdj.mybean.wodeshipin_Bean;
import com.calmevan.ngdj.mybean.wodeshipin_list_Bean;
import com.calmevan.ngdj.myview.NormalLvLoadingView;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.Map;

public class qiye_wodeshipin_fragment1 extends BaseFragment {


    int type;
    wodeshipinAdapter adapter;

    public qiye_wodeshipin_fragment1(int type) {
        this.type = type;
    }
    /**
     * With this constructor type stays 0; it is sent as selectType only if userid is null or
     * empty.
     */
    public qiye_wodeshipin_fragment1(String userid) {
        this.userId = userid;
    }
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    NormalLvLoadingView mLoadingLay;

    @Override
    public void initView() {
        myrecycle.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new wodeshipinAdapter(null);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                wodeshipin_Bean video = (wodeshipin_Bean) adapter.getItem(position);
                // examine 2 shows the rejection reason, 0 or 1 plays, 4 shows an under-review
                // notice, and any other value does nothing.
                if (video.getExamine() == 2) {
                    ToastUtils.showToast(mContext, "审核未通过："+video.getCentent());
                } else if (video.getExamine() == 1 ||video.getExamine()==0) {
                    // Items with examine 0 or 1 are always in playableVideos, so indexOf finds
                    // them. Example: items A(1), B(2), C(0); tapping C at adapter position 2 plays
                    // index 1 of [A, C].
                    if (playableVideos != null && playableVideos.size() > 0) {
                        // playableVideos leaves out rejected items, so the adapter position can
                        // differ. The index is looked up in playableVideos, which holds the same
                        // objects as the adapter.
                        shipinbofang_activity3.launch(mContext, playableVideos, playableVideos.indexOf(video));
                    }
                } else if (video.getExamine() == 4) {
                    ToastUtils.showToast(mContext, "审核中");
                }
            }
        });
    }

    @Override
    public void initData() {
        if(!TextUtils.isEmpty(userId)){
            Map<String, String> map = Utils.getmp(
                    "selectType", "1",
                    "userId", userId
            );
            mPresenter.urldata(new wodeshipin_list_Bean(),
                    "wodecaiyi", map, "dataRe");
        }else {
            Map<String, String> map = Utils.getmp(
                    "selectType", type + ""
            );
            mPresenter.urldata(new wodeshipin_list_Bean(),
                    "wodecaiyi", map, "dataRe");
        }

    }

    /**
     * Replaced, not appended to, on every dataRe call.
     */
    ArrayList<wodeshipin_Bean> playableVideos;
    String userId;

    public void dataRe(wodeshipin_list_Bean wodeshipinListBean) {
        playableVideos = new ArrayList<>();

        // playableVideos gets every item except rejected ones (examine 2). The adapter still gets
        // the full list, rejected items included.
        for (wodeshipin_Bean video : wodeshipinListBean.getVideoDataList()) {
            // getVideoDataList must not return null, or the loop throws.
            if (video.getExamine() != 2)
                playableVideos.add(video);

        }

        adapter.setNewData(wodeshipinListBean.getVideoDataList());
        // The item count is checked after setNewData, and it decides between showing the empty tip
        // and hiding it.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }


    @Override
    public void initListener() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.qiye_wodeshipin_fragment_layout;
    }

    @Override
    protected int getTitleBar() {
        // No title bar id for this fragment.
        return 0;
    }
}
