/*
 * Edits a company profile: it loads the saved profile on start, lets the user choose a staff-size
 * range and an industry from popup lists fetched from the server, choose an address on a search
 * screen and add up to six images, then sends everything in one request. Each presenter call
 * passes the name of a handler in this class (infoRe, renshuListRe, hangyeListRe, qiyeRe,
 * img_up_re) that takes its result. Chosen images are shown in selectList at once, but only their
 * uploaded server paths, collected later in upImgList, are submitted. peopleNumId, industryId and
 * loc are filled either by infoRe or by the user's choices, and submission checks them before
 * building the request.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.myActivity.Location_Search;
import com.calmevan.ngdj.myadapter.FullyGridLayoutManager;
import com.calmevan.ngdj.myadapter.GridImageAdapter;
import com.calmevan.ngdj.myadapter.GridSpacingItemNotBothDecoration;
import com.calmevan.ngdj.mybean.LocationPoi;
import com.calmevan.ngdj.mybean.qiyexinxiBean;
import com.calmevan.ngdj.mybean.xuanzeBeanList;
import com.calmevan.ngdj.util.Defines;
import com.calmevan.ngdj.util.GlideEngine;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class qiyexinxiActivity extends BaseActivity {

    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.my_recycle)
    RecyclerView my_recycle;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    /**
     * Items shown by the image grid; the adapter is given this same list, so adding or removing
     * here and then calling notifyDataSetChanged updates the grid.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    @BindView(R.id.ed0)
    EditText ed0;

    /**
     * Server paths of uploaded images, filled by infoRe and img_up_re; it is sent as a JSON array
     * and must not be empty at submission.
     */
    private List<String> upImgList = new ArrayList<>();

    public static void launch(Context context) {
        Intent intent = new Intent(context, qiyexinxiActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.text2, R.id.but1, R.id.text3, R.id.text4})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }

        switch (view.getId()) {
            case R.id.but1:
                // Checks run in this order and only the first failure is shown, e.g. with both
                // staff size and industry empty the user sees only the staff-size prompt.
                if (TextUtils.isEmpty(peopleNumId)) {
                    ToastUtils.showToast(this, "请选择人数");
                } else if (TextUtils.isEmpty(industryId)) {
                    ToastUtils.showToast(this, "请选择行业");
                } else if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请填写企业介绍");
                } else if (loc == null) {
                    ToastUtils.showToast(this, "请选择企业地址");
                } else if (upImgList.size() <= 0) {
                    ToastUtils.showToast(this, "请添加企业图片");
                } else if (TextUtils.isEmpty(ed0.getText())) {
                    ToastUtils.showToast(this, "请填写企业名称");
                } else {
                    // Numbers are turned into strings with + "", and corporateStyles becomes a
                    // JSON array such as ["a.jpg","b.jpg"]; financingStatusId is always sent as
                    // "0".
                    Map<String, String> map = Utils.getmp("financingStatusId", "0", "peopleNumId", peopleNumId,
                            "industry", industryId, "introduce", ed1.getText().toString(),
                            "businessAddress", loc.getPoiAddress(), "corporateStyles", new Gson().toJson(upImgList),

                            "longitude", loc.getPoiLongitude() + "", "latitude", loc.getPoiLatitude() + "",
                            "provinceName", loc.getPoiProvince(), "cityName", loc.getPoiCity(),
                            "countryName", loc.getDistrict(), "provinceId", loc.getProvinceCode() + "",
                            "cityId", loc.getCityCode() + "", "countryId", loc.getAdcode() + "",

                            "enterpriseName", ed0.getText().toString());

                    // On success qiyeRe shows a toast and closes the screen.
                    mPresenter.urldata(new Object(), "qiyexinxi", map, "qiyeRe");
                }
                break;
            case R.id.text2:// 人数
                // The fetched list comes back in renshuListRe, which opens the popup; nothing is
                // shown until the request returns.
                mPresenter.urldata(new ArrayList<xuanzeBeanList>(), "renshulist", null, "renshuListRe");
                break;
            case R.id.text3:// 行业
                mPresenter.urldata(new ArrayList<xuanzeBeanList>(), "hangyelist", null, "hangyeListRe");
                break;
            case R.id.text4:// 地址
                // Request code 100 is the one onActivityResult reads the chosen location for.
                Location_Search.launch(qiyexinxiActivity.this, "选择企业地址", 100);
                break;
        }
    }

    public void qiyeRe(Object result) {
        ToastUtils.showToast(qiyexinxiActivity.this, "提交成功");
        finish();
    }

    /**
     * Id of the chosen staff-size option; empty until picked or loaded by infoRe, which blocks
     * submission.
     */
    String peopleNumId;

    public void renshuListRe(ArrayList<xuanzeBeanList> options) {
        // The item listener relies on the anchor's tag holding the shown PopupWindow, dismisses it
        // and then clears the tag.
        Utils.showPopupWindow(this, text2, options, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                xuanzeBeanList item = (xuanzeBeanList) parent.getItemAtPosition(position);
                text2.setText(item.getNum());
                peopleNumId = item.getId();
                ((PopupWindow) text2.getTag()).dismiss();
                text2.setTag(null);
            }
        }, null);
    }

    /**
     * Id of the chosen industry, filled the same way as peopleNumId and checked before submission.
     */
    String industryId;

    public void hangyeListRe(ArrayList<xuanzeBeanList> options) {
        Utils.showPopupWindow(this, text3, options, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                xuanzeBeanList item = (xuanzeBeanList) parent.getItemAtPosition(position);
                text3.setText(item.getIndustry());
                industryId = item.getId();
                ((PopupWindow) text3.getTag()).dismiss();
                text3.setTag(null);
            }
        }, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qiyexinxi_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Three columns with 6dp spacing; setSelectMax(6) caps the grid at six images.
        my_recycle.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        my_recycle.addItemDecoration(new GridSpacingItemNotBothDecoration(3, ScreenUtils.dip2px(this, 6), true, false));
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(6);
        my_recycle.setAdapter(adapter);
        adapter.setOnItemDeleteClickListener(new GridImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                // Removes the server path at the same position as the deleted grid item, which
                // assumes both lists are in the same order.
                if (upImgList.size() > 0) {
                    upImgList.remove(position);
                }
            }
        });
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping an image opens a full-screen preview of all selectList items starting at
                // that position.
                PictureSelector.create(qiyexinxiActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    /**
     * Built as a field initializer, so it already exists when initView passes it to the adapter.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Only one compressed image per pick; the result comes back to onActivityResult under
            // CHOOSE_REQUEST.
            PictureSelector.create(qiyexinxiActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }
    };

    @Override
    public void initData() {
        // Loads the saved profile into infoRe so an existing company can be edited instead of
        // entered again.
        mPresenter.urldata(new qiyexinxiBean(), "getqiyexinxi", new HashMap<>(), "infoRe");
    }

    /**
     * Chosen or loaded address; null until one is set, which blocks submission.
     */
    private LocationPoi loc;

    public void infoRe(qiyexinxiBean info) {
        if (info != null) {
            ed0.setText(info.getEnterpriseName());
            text2.setText(info.getNum());
            peopleNumId = info.getPeopleNumId();
            text3.setText(info.getIndustryValue());
            industryId = info.getIndustry();
            ed1.setText(info.getIntroduce());

            // Builds a location from the saved data so a loaded profile passes the address check
            // without picking the address again.
            loc = new LocationPoi("", info.getBusinessAddress(), info.getLatitude(), info.getLongitude());
            loc.setPoiProvince(info.getProvinceName());
            loc.setPoiCity(info.getCityName());
            loc.setDistrict(info.getCountryName());
            loc.setAdcode(info.getCountryId());

            text4.setText(loc.getPoiAddress());

            // Clears before refilling so the server's image list replaces any paths held before.
            upImgList.clear();
            upImgList.addAll(info.getCorporateStyles());
            for (String path : upImgList) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(path);
                selectList.add(localMedia);
            }
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showError(Throwable e, int tag) {
        handleThrowable(e);
        // Tag 1 is the image upload: the preview added before the upload started is dropped again,
        // so a failed upload leaves no image in the grid.
        if (tag == 1) {
            //删除选择的图片
            selectList.remove(selectList.size() - 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Besides the base behaviour, shows the shared loading dialog; dismissLoading hides it
        // again.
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
        // Cancelled pickers are ignored, so loc and the images stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    // Uploads the compressed file with tag 1 and shows the preview at once; the
                    // server path arrives in img_up_re, or showError undoes the preview.
                    mPresenter.uploadfile(selectList.get(0).getCompressPath(), "img_up_re", true, 1);
                    this.selectList.addAll(selectList);
                    adapter.notifyDataSetChanged();
                }
            } else if (requestCode == 100) {
                loc = (LocationPoi) data.getSerializableExtra(Defines.INTENT_CHECKED_LOCATION_POI);
                // A result without a location leaves the address text unchanged.
                if (loc != null) {
                    text4.setText(loc.getPoiAddress());
                }
            }
        }
    }

    /**
     * Receives the server path of an uploaded image; only these paths count for the image check
     * and the request.
     */
    public void img_up_re(String path) {
        upImgList.add(path);
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }
}
