/*
 * Collects a feedback text plus pictures and submits them. Picking a picture from the gallery adds
 * it to selectList at once and starts its upload. Each uploaded URL comes back through img_up_re
 * into upImgList, and the send button posts the text together with those URLs as a JSON array. An
 * upload started here passes code 1, and showError uses that code to drop the last picked picture
 * from the grid again.
 */
package com.calmevan.ngdj.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myadapter.FullyGridLayoutManager;
import com.calmevan.ngdj.myadapter.GridImageAdapter;
import com.calmevan.ngdj.myadapter.GridSpacingItemNotBothDecoration;
import com.calmevan.ngdj.util.GlideEngine;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class fankui_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.my_recycle)
    RecyclerView my_recycle;
    @BindView(R.id.con)
    EditText con;
    @BindView(R.id.but)
    Button but;
    /**
     * Pictures shown in the grid; the code changes this list and then calls notifyDataSetChanged
     * on the adapter.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Server URLs of finished uploads, in the order their results arrived.
     */
    private List<String> upImgList=new ArrayList<>();

    public static void launch(Context context) {
        Intent intent = new Intent(context, fankui_Activity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);//字体加粗
        // Three columns, so six pictures fill two rows.
        my_recycle.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        my_recycle.addItemDecoration(new GridSpacingItemNotBothDecoration(3, ScreenUtils.dip2px(this, 6), true, false));
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(6);
        my_recycle.setAdapter(adapter);
        adapter.setOnItemDeleteClickListener(new GridImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                // Drops the URL at the same index as the deleted grid item, and skips this when no
                // upload has finished yet.
                if (upImgList.size() > 0) {
                    upImgList.remove(position);
                }
            }
        });
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 预览图片
                PictureSelector.create(fankui_Activity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for one image at a time with compression on; the pick comes back
            // in onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(fankui_Activity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fankui_layout;
    }

    @OnClick({ R.id.but})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.but:
                if (TextUtils.isEmpty(con.getText())) {
                    ToastUtils.showToast(this, "请输入反馈内容");
                } else {
                    Map<String, String> map = Utils.getmp("content", con.getText().toString());
                    if (upImgList.size()>0) {
                        // The URLs go as one JSON array string, for example ["u1","u2"] for two
                        // uploads; when no upload has finished, the key is left out.
                        map.put("feedBackUrl", new Gson().toJson(upImgList));
                    }
                    mPresenter.urldata("", "fankui", map, "tjRe");
                }
                break;
        }
    }

    public void tjRe(String result) {
        ToastUtils.showToast(this, "提交成功！");
        finish();
    }

    @Override
    public void initData() {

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
    public void showError(@NonNull Throwable e, int code) {
        handleThrowable(e);
        // Code 1 is the value passed to uploadfile in onActivityResult, so an upload error removes
        // the last picture that was added to selectList.
        if (code == 1) {
            selectList.remove(selectList.size() - 1);
            adapter.notifyDataSetChanged();
        }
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
        // Cancelled picks return a different result code and are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> send_sel_list = PictureSelector.obtainMultipleResult(data);
                    if (send_sel_list.size() > 0) {
                        // Only the first picked item is uploaded, using the compressed file path
                        // requested by isCompress(true).
                        mPresenter.uploadfile(send_sel_list.get(0).getCompressPath(), "img_up_re", true, 1);
                        // The picture joins the grid before its upload result arrives; if the
                        // upload fails, showError takes it off again.
                        selectList.addAll(send_sel_list);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    public void img_up_re(String url) {
        // URLs are appended in arrival order, and clickView sends whatever has arrived when the
        // button is pressed.
        upImgList.add(url);
    }
}
