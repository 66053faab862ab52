/*
 * Shows one position from the zhiwei_Bean passed under the "data" extra, and lets the user edit
 * its duties text, open or close it, delete it, or play its audio clip. Each change goes to
 * mPresenter.urldata together with the name of one of the public methods below (xgRe, gbRe or
 * scRe), and those methods update the screen. Status 2 is handled as open: the toggle button
 * offers to close the position and delete is hidden. Any other status offers to open it and shows
 * delete. The bean read in initView is the shared state, and gbRe keeps its status in step with
 * the server.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.audioplayer.MediaManager;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.mybean.zhiwei_Bean;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;

//编辑
public class zhiwei_xiangxi_Activity extends BaseActivity {

    /**
     * initView reads the bean back with getSerializableExtra under the same "data" key, so the
     * bean has to travel as a Serializable.
     */
    public static void launch(Context context, zhiwei_Bean bean) {
        Intent intent = new Intent(context, zhiwei_xiangxi_Activity.class);
        intent.putExtra("data",bean);
        context.startActivity(intent);
    }
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;

    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.but3)
    Button but3;
    @BindView(R.id.laba)
    ImageView laba;

    /**
     * Every tap is ignored while RAUtils.isNotLegal() returns true; otherwise the view id picks
     * the action.
     */
    @OnClick({R.id.but1, R.id.but2,R.id.but3,R.id.laba})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.laba:
                // An empty or null audio address only shows a toast, and nothing is passed to the
                // player.
                if (TextUtils.isEmpty(bean.getAudioFrequency())){
                    ToastUtils.showToast(this,"没有音频");
                }else {
                    ToastUtils.showToast(this,"开始播放");
                    // When playback finishes, the completion callback shows a toast and releases
                    // the shared player, so each tap on laba starts from a fresh player.
                    MediaManager.playSound(this,bean.getAudioFrequency(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            ToastUtils.showToast(zhiwei_xiangxi_Activity.this,"播放完毕");
                            MediaManager.release();
                        }
                    });
                }
                break;
            case R.id.but1:
                // The update is not sent while the duties field is empty, so the server never
                // receives a blank jobDescription.
                if (TextUtils.isEmpty(text5.getText())){
                    ToastUtils.showToast(this,"请填写岗位职责");
                    return;
                }
                // Only the id and the current text of text5 are sent; xgRe just confirms with a
                // toast, and the other labels stay as they were.
                mPresenter.urldata("","xgzhiwei",Utils.getmp("id",bean.getId(),"jobDescription",text5.getText().toString()),"xgRe");
                break;
            case R.id.but2:
               AlertDialog.Builder builder=new AlertDialog.Builder(this);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                // The question depends on the current status: status 2 asks to close, and any
                // other status asks to open.
                builder.setTitle(bean.getStatus()==2?"确定关闭该职位？":"确定开启该职位？");
                builder.setPositiveButton( "确定", new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The target status is sent both as text and as an Integer for gbRe.
                        // Example: with status 2 the request carries "3" and 3; gbRe(…, 3) then
                        // stores 3, shows the closed toast, relabels the button to open and shows
                        // delete.
                        mPresenter.urldata("","gbzhiwei",Utils.getmp("id",bean.getId(),"status",bean.getStatus()==2?"3":"2"),"gbRe",
                                bean.getStatus()==2?3:2,true);
                    }
                });
                builder.setNegativeButton( "取消", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                    }
                });
               builder.show();
                break;
            case R.id.but3:
                AlertDialog.Builder builder2=new AlertDialog.Builder(this);
                builder2.setIcon(android.R.drawable.ic_dialog_info);
                builder2.setTitle("确定删除该职位？");
                builder2.setPositiveButton( "确定", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Deletion sends only the id; scRe closes the screen once it is called.
                        mPresenter.urldata("","sczhiwei",Utils.getmp("id",bean.getId()),"scRe");
                    }
                });
                builder2.setNegativeButton( "取消", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder2.show();
                break;
        }
    }

    /**
     * Stays null until initView reads the intent extra, and the click handlers and result methods
     * read it from then on.
     */
    zhiwei_Bean bean;
    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        // Without a bean the screen finishes and returns before any label is filled, so none of
        // the getters below is called on null.
        bean= (zhiwei_Bean) getIntent().getSerializableExtra("data");
        if (bean==null){
            finish();
            return;
        }
        text1.setText(bean.getPositionName());
        // Salary reads as min-max plus the yuan sign; for example 3000 and 5000 give "3000-5000元".
        text2.setText(bean.getMinSalary()+"-"+bean.getMaxSalary()+"元");
        text3.setText(bean.getCityName()+"-"+bean.getCountryName());
        text4.setText(bean.getExplains());
        text5.setText(bean.getJobDescription());
        // Delete is offered only when the position is not at status 2.
        if (bean.getStatus()==2){
            but2.setText("关闭该职位");
            but3.setVisibility(View.GONE);
        }else {
            but2.setText("开启该职位");
            but3.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Storing the new status locally makes the next tap on but2 ask the opposite question without
     * reloading; 3 leads to the closed state, and any other value to the open state.
     */
    public void gbRe(String message,Integer status){
        bean.setStatus(status);
        if (status==3){
            ToastUtils.showToast(this,"已关闭");
            but2.setText("开启该职位");
            but3.setVisibility(View.VISIBLE);
        }else {
            ToastUtils.showToast(this,"已开启");
            but2.setText("关闭该职位");
            but3.setVisibility(View.GONE);
        }
     }
    public void xgRe(String message){
        ToastUtils.showToast(this,"修改成功");
    }
    /**
     * After a delete the screen is closed, because its bean no longer refers to a stored position.
     */
    public void scRe(String message){
        ToastUtils.showToast(this,"已删除");
        finish();
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
    }

    /**
     * Besides the base class behaviour, a shared modal loading dialog is shown, and dismissLoading
     * hides it again.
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
    protected void onDestroy() {
        // Stopping the player after destruction keeps a clip from playing on once the screen is
        // gone.
        super.onDestroy();
        MediaManager.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.qiye_zhiweixiangxi_layout;
    }
}
