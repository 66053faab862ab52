/*
 * Collects up to four identity photos for a verification request and submits their uploaded URLs.
 * Each photo slot keeps its state in three places: the ImageView's tag holds the local path, a
 * close icon shows when the slot is filled, and imgNUrl holds the URL set by imgNRe. A pick
 * returns through onActivityResult, which shows the image and starts its upload. Closing a slot or
 * a failed upload clears that state. The launch type, read in initView, chooses authenticationType
 * and decides whether the fourth photo is required on submit.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.mybean.loginUser;
import com.calmevan.ngdj.util.GlideEngine;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;
import com.calmevan.ngdj.util.cacheUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class renzhengActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;

    @BindView(R.id.img1_closed)
    ImageView img1_closed;
    @BindView(R.id.img2_closed)
    ImageView img2_closed;
    @BindView(R.id.img3_closed)
    ImageView img3_closed;
    @BindView(R.id.img4_closed)
    ImageView img4_closed;

    @BindView(R.id.line1)
    LinearLayout line1;

    @BindView(R.id.but1)
    Button but1;

    /**
     * Launch mode read from the "type" extra: 1, 2 and 3 select an authenticationType, and any
     * value of 2 or more also requires img4Url.
     */
    int type;
    /**
     * Uploaded URLs per slot; each changes only in imgNRe, on close (to "") or in showError (to
     * null), so a slot can show a picture while its URL is still empty.
     */
    String img1Url,img2Url,img3Url,img4Url;
    String authenticationType;

    /**
     * The only way this class sets "type"; initView reads it back with -1 as the default when the
     * extra is missing.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, renzhengActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * One handler for the four photo slots, their four close icons and the submit button, told
     * apart by view id.
     */
    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img1_closed, R.id.img2_closed, R.id.img3_closed, R.id.img4_closed, R.id.but1})
    public void clickView(View v) {
        // When RAUtils.isNotLegal() returns true, every click here is ignored, including submit.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img1:
                // A null tag means the slot is empty, so tapping opens the gallery; once a pick
                // has set the tag to its path, tapping previews that image instead.
                if (img1.getTag() == null) {
                    // Each slot has its own request code, 10010 to 10013 for img1 to img4, and
                    // onActivityResult uses that code to pick the slot; single selection means at
                    // most one image returns.
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).selectionMode(PictureConfig.SINGLE).isCompress(false).isAndroidQTransform(false).forResult(10010);
                } else {
                    List<LocalMedia> selected = new ArrayList<>();
                    LocalMedia media = new LocalMedia();
                    media.setPath(img1.getTag().toString());
                    selected.add(media);
                    // Builds a one-item list from the saved path so the external preview starts at
                    // index 0 on this slot's image.
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, selected);
                }
                break;
            case R.id.img2:
                if (img2.getTag() == null) {
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).selectionMode(PictureConfig.SINGLE).isCompress(false).isAndroidQTransform(false).forResult(10011);
                } else {
                    List<LocalMedia> selected = new ArrayList<>();
                    LocalMedia media = new LocalMedia();
                    media.setPath(img2.getTag().toString());
                    selected.add(media);
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, selected);
                }
                break;
            case R.id.img3:
                if (img3.getTag() == null) {
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).selectionMode(PictureConfig.SINGLE).isCompress(false).isAndroidQTransform(false).forResult(10012);
                } else {
                    List<LocalMedia> selected = new ArrayList<>();
                    LocalMedia media = new LocalMedia();
                    media.setPath(img3.getTag().toString());
                    selected.add(media);
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, selected);
                }
                break;
            case R.id.img4:
                if (img4.getTag() == null) {
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).selectionMode(PictureConfig.SINGLE).isCompress(false).isAndroidQTransform(false).forResult(10013);
                } else {
                    List<LocalMedia> selected = new ArrayList<>();
                    LocalMedia media = new LocalMedia();
                    media.setPath(img4.getTag().toString());
                    selected.add(media);
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, selected);
                }
                break;

            // Restores the placeholder, clears the tag so the next tap opens the gallery again,
            // and hides the close icon.
            case R.id.img1_closed:
                img1.setImageResource(R.mipmap.tianjia);
                img1.setTag(null);
                img1_closed.setVisibility(View.GONE);
                // Set to "" rather than null; submit checks with TextUtils.isEmpty, which treats
                // both the same.
                img1Url ="";
                break;
            case R.id.img2_closed:
                img2.setImageResource(R.mipmap.tianjia);
                img2.setTag(null);
                img2_closed.setVisibility(View.GONE);
                img2Url ="";
                break;
            case R.id.img3_closed:
                img3.setImageResource(R.mipmap.tianjia);
                img3.setTag(null);
                img3_closed.setVisibility(View.GONE);
                img3Url ="";
                break;
            case R.id.img4_closed:
                img4.setImageResource(R.mipmap.tianjia);
                img4.setTag(null);
                img4_closed.setVisibility(View.GONE);
                img4Url ="";
                break;

            // Checks are made in slot order and stop at the first missing URL with a message, so
            // only one problem is shown per tap; a picked image whose URL has not yet been set by
            // imgNRe still counts as missing.
            case R.id.but1:
                if (TextUtils.isEmpty(img1Url)){
                    ToastUtils.showToast(this, "请添加身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(img2Url)) {
                    ToastUtils.showToast(this, "请添加身份证背面照");
                    return ;
                }
                if (TextUtils.isEmpty(img3Url)) {
                    ToastUtils.showToast(this, "请添加手持身份证照片");
                    return ;
                }
                // Only type 2 or higher needs the fourth photo; for example, with type 1 and three
                // URLs set, the submit goes ahead even when img4Url is empty.
                if ((type>=2) && (TextUtils.isEmpty(img4Url))) {
                    ToastUtils.showToast(this, "请添加营业执照");
                    return ;
                }
                // Builds four key/value pairs from the alternating arguments; for type 3 with all
                // slots filled, businessLicense below makes five entries.
                Map<String,String> map = Utils.getmp("authenticationType", authenticationType, "frontOfIdCard", img1Url, "reverseOfIdCard", img2Url, "holdCard", img3Url);
                if (type>=2) {
                    map.put("businessLicense", img4Url);
                }
                // The last argument matches the name of RenZhengRe below, which receives a
                // loginUser.
                mPresenter.urldata(new loginUser(), "renzheng", map, "RenZhengRe");
                break;
        }
    }

    /**
     * Stores the returned user through cacheUtils and closes the screen.
     */
    public void RenZhengRe(loginUser mloginUser) {
        cacheUtils.saveLoginUserBean(mloginUser);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.renzheng_photo_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        type = getIntent().getIntExtra("type", -1);
        if (type < 0) {
            finish();
        }
        // Type 1 hides line1 and needs no fourth photo; any other value outside 1 to 3 leaves
        // authenticationType null.
        switch (type) {
            case 1:
                line1.setVisibility(View.GONE);
                authenticationType = "IndividualRecruiter";
                break;
            case 2:
                authenticationType = "SelfEmployedPerson";
                break;
            case 3:
                authenticationType = "Enterprise";
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Calls the base implementation first, then shows the shared loading dialog; dismissLoading
     * mirrors this with hideLoading.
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

    @Override
    public void showError(Throwable e, int slot) {
        // slot is the last argument passed to uploadfile (1 to 4). A failed upload resets that
        // slot to the placeholder and sets its URL to null, so it counts as missing. Other values
        // only reach handleThrowable.
        switch (slot) {
            case 1:
                img1.setImageResource(R.mipmap.tianjia);
                img1.setTag(null);
                img1_closed.setVisibility(View.GONE);
                img1Url = null;
                break;
            case 2:
                img2.setImageResource(R.mipmap.tianjia);
                img2.setTag(null);
                img2_closed.setVisibility(View.GONE);
                img2Url = null;
                break;
            case 3:
                img3.setImageResource(R.mipmap.tianjia);
                img3.setTag(null);
                img3_closed.setVisibility(View.GONE);
                img3Url = null;
                break;
            case 4:
                img4.setImageResource(R.mipmap.tianjia);
                img4.setTag(null);
                img4_closed.setVisibility(View.GONE);
                img4Url = null;
                break;
        }
        handleThrowable(e);
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View rightView) {
    }

    /**
     * Cancelled or failed picks are ignored because only RESULT_OK is handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            List<LocalMedia> list =  PictureSelector.obtainMultipleResult(data);
            String realPath;
            switch (requestCode){
                case 10010:
                    // The size check skips an empty result; otherwise only the first item is used,
                    // which matches single selection.
                    if (list.size() > 0) {
                        realPath = list.get(0).getRealPath();
                        GlideEngine.createGlideEngine().loadGridImage(this, realPath, img1);
                        img1.setTag(realPath);
                        img1_closed.setVisibility(View.VISIBLE);
                        // The fourth argument is the slot number that showError receives on
                        // failure, and the second names the matching imgNRe method, here img1Re.
                        mPresenter.uploadfile(realPath, "img1Re", true, 1);
                    }
                    break;
                case 10011:
                    if (list.size() > 0) {
                        realPath = list.get(0).getRealPath();
                        GlideEngine.createGlideEngine().loadGridImage(this, realPath, img2);
                        img2.setTag(realPath);
                        img2_closed.setVisibility(View.VISIBLE);
                        mPresenter.uploadfile(realPath, "img2Re", true, 2);
                    }
                    break;
                case 10012:
                    if (list.size() > 0) {
                        realPath = list.get(0).getRealPath();
                        GlideEngine.createGlideEngine().loadGridImage(this, realPath, img3);
                        img3.setTag(realPath);
                        img3_closed.setVisibility(View.VISIBLE);
                        mPresenter.uploadfile(realPath, "img3Re", true, 3);
                    }
                    break;
                case 10013:
                    if (list.size() > 0) {
                        realPath = list.get(0).getRealPath();
                        GlideEngine.createGlideEngine().loadGridImage(this, realPath, img4);
                        img4.setTag(realPath);
                        img4_closed.setVisibility(View.VISIBLE);
                        mPresenter.uploadfile(realPath, "img4Re", true, 4);
                    }
                    break;
            }
        }
    }


    /**
     * Sets the slot's URL that submit checks; until it runs, submit treats the slot as missing.
     */
    public void img1Re(String url) {
        img1Url = url;
    }
    public void img2Re(String url) {
        img2Url = url;
    }
    public void img3Re(String url) {
        img3Url = url;
    }
    public void img4Re(String url) {
        img4Url = url;
    }

}
