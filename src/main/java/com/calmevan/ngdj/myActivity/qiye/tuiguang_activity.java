/*
 * Shows a promotion screen with the user's invite code, a QR image of a registration link built
 * from that code, and buttons to copy or share them. When launched with type 1, it also shows a
 * commission balance with a withdraw button. initView reads the type and finishes if it is
 * missing. initData then calls mPresenter.urldata, passing the name of the method that takes each
 * result, daRe or yqmRe. Those methods fill the fields da, inviteCode and ewm, which clickView
 * later reads. Taps made before the data arrives are skipped or pass null. A successful return
 * from the withdraw screen runs initData again.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.king.zxing.util.CodeUtils;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.mybean.changbi_index_Bean;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

//推广
public class tuiguang_activity extends BaseActivity {

    /**
     * Puts type in the intent; initView treats a missing value as -1 and closes the screen.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, tuiguang_activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    /**
     * A value of 1 shows the balance section and requests its data; any other non-negative value
     * hides that section.
     */
    int type;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.top_line)
    LinearLayout top_line;
    @BindView(R.id.yqm)
    TextView yqm;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Null until yqmRe runs; but3 checks it before sharing the link.
     */
    String inviteCode;
    /**
     * QR bitmap made in yqmRe and passed unchanged to shareImage by but2; it stays null until the
     * code arrives.
     */
    Bitmap ewm;

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // A -1 default marks the extra as absent, because no caller passes a negative type.
        type = getIntent().getIntExtra("type", -1);
        // For example, type 0 passes this check and reaches the else branch, which hides top_line.
        if (type < 0) {
            finish();
            return;
        }
        if (type == 1) {
            top_line.setVisibility(View.VISIBLE);
        }else {
            top_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The balance is requested only for type 1, while the invite code is requested for every
        // type.
        if (type == 1) {
            mPresenter.urldata(new changbi_index_Bean(), "changbiindex", null, "daRe");
        }
        mPresenter.urldata("", "getyqm", null, "yqmRe");
    }
    changbi_index_Bean da;
    public void daRe(changbi_index_Bean da) {
        this.da = da;
        // For example, a balance of 12.5 is shown as "12.5币", joined by plain string
        // concatenation.
        text1.setText(da.getCommissionBalance() + "币");
    }

    public void yqmRe(String inviteCode) {
        this.inviteCode = inviteCode;
        yqm.setText(inviteCode);
        // Encodes the registration URL with the invite code appended as the options value, and
        // passes 700 as the QR image size.
        ewm = CodeUtils.createQRCode("http://m.registration.example/resouce/#/pages/reg/reg?options="+this.inviteCode, 700);
        img.setImageBitmap(ewm);
    }

    @OnClick({R.id.but1, R.id.fuzhi, R.id.but2, R.id.but3})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.but1:
                // da is null until daRe runs, so an early tap on withdraw does nothing.
                if (da != null) {
                    // Uses request code 101 so that onActivityResult reloads the balance when the
                    // withdraw screen returns RESULT_OK.
                    changbitixian_Activity.launch(this, 101, da.getCommissionBalance(), da.getExchangeRate());
                }
                break;
            case R.id.fuzhi:
                // Reads the code from the text view and not from inviteCode; the view is empty
                // before yqmRe, so nothing is copied then.
                String code = yqm.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    Utils.copyContentToClipboard(code, this);
                    ToastUtils.showToast(this, "已复制");
                }
                break;
            case R.id.but2:
                Utils.shareImage(this, ewm, null);
                break;
            case R.id.but3:
                // Like fuzhi, nothing is shared before the code loads.
                if (!TextUtils.isEmpty(inviteCode)) {
                    Utils.shareWeb2(this, "", "http://m.registration.example/resouce/#/pages/reg/reg?options=" + inviteCode,
                            "农工大集", "赶快来注册", null);
                }
                break;
        }
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        // Hands the failure to the base class's handleThrowable.
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Shows the shared loading dialog as well as the base class behavior; dismissLoading hides
        // it through the same singleton.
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
        // Only RESULT_OK counts; a cancelled or failed return leaves the shown data unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 100 and 101 both reload the balance and the invite code; any other code is
                // ignored.
                case 100:
                case 101:
                    initData();
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tuiguang_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }
}
