/*
 * Runs a one-to-one chat built on the TUIKit ChatLayout and layers a job-application workflow on
 * it through custom JSON messages. launch passes the peer id, display names, a role flag and an
 * optional position id. initView checks these values, picks which action row to show, configures
 * the chat and installs a drawer that renders each custom message according to its mymessageBean
 * type. Row clicks call mPresenter.urldata. The result methods tdjlRe, yqmsRe and jsyqRe answer by
 * sending the next custom message, so each step appears in both parties' chat history. initData
 * asks for the call permissions, and the right title opens jubaoActivity.
 */
package com.calmevan.ngdj.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.qiuzhi.gongsixiangxi_Activity;
import com.calmevan.ngdj.myActivity.qiuzhi.qiuzhidaimianshiActivity;
import com.calmevan.ngdj.myActivity.qiuzhi.zhiwei_xiangxi;
import com.calmevan.ngdj.myActivity.qiye.jianli_List_Activity;
import com.calmevan.ngdj.myActivity.qiye.renyuan_xiangxi_Activity;
import com.calmevan.ngdj.mybean.mymessageBean;
import com.calmevan.ngdj.util.Defines;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;
import com.calmevan.ngdj.util.Utils;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class liaotianActivity_to_qiye extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.chat_layout)
    ChatLayout chat_layout;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;

    /**
     * userid is the peer's id and also serves as the conversation id; positionId may be null or
     * empty, which hides both action rows.
     */
    String userid, chatName, gsname, positionId;
    /**
     * Role flag from the intent: 1 shows line1 and any other non-negative value shows line2; a
     * missing extra reads as -1.
     */
    int type;

    public static void launch(Context c, int type, String userid, String chatName, String gsname, String positionId) {
        Intent intent = new Intent(c, liaotianActivity_to_qiye.class);
        intent.putExtra("userid", userid);
        intent.putExtra("chatName", chatName);
        intent.putExtra("gsname", gsname);
        intent.putExtra("type", type);
        intent.putExtra("positionId", positionId);
        c.startActivity(intent);
    }


    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initView() {
        userid = getIntent().getStringExtra("userid");
        chatName = getIntent().getStringExtra("chatName");
        gsname = getIntent().getStringExtra("gsname");
        // The -1 default makes a launch without a type end the screen in the check just below.
        type = getIntent().getIntExtra("type",-1);
        positionId = getIntent().getStringExtra("positionId");
        if(type < 0){
            finish();
            return ;
        }
        if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(chatName)) {
            finish();
            return;
        }
        // With a company name, the title bar shows it and puts the peer name on the right; without
        // one, only the peer name is shown as the title.
        if(TextUtils.isEmpty(gsname)){
            titlebar.setTitle(chatName);
        }else{
            titlebar.setTitle(gsname);
            titlebar.setRightTitle(chatName);
        }
        // Example: type 1 with positionId "7" shows line1 only; type 0 with the same id shows
        // line2 only; any type with an empty id shows neither row.
        if(TextUtils.isEmpty(positionId)){
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }else{
            if(type  == 1) {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            }else{
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
            }
        }

        // initDefault runs before setChatInfo and before the input and message layouts below are
        // fetched and configured.
        chat_layout.initDefault();
        ChatInfo chatInfo = new ChatInfo();
        // 设置会话类型（1 为单聊）
        chatInfo.setType(1);
        // 设置会话ID
        chatInfo.setId(userid);
        // 设置会话标题
        chatInfo.setChatName(TextUtils.isEmpty(chatName) ? userid : chatName);
        chat_layout.setChatInfo(chatInfo);
        // The activity's own titlebar is used instead, so the ChatLayout's built-in title bar is
        // hidden.
        chat_layout.getTitleBar().setVisibility(View.GONE);

        InputLayout inputLayout = chat_layout.getInputLayout();
        inputLayout.enableVideoCall();
        inputLayout.enableAudioCall();

        // Registered once in initView. For each message it is handed, the listener adds at most
        // one content view, chosen by the parsed bean's type and by which side sent the message.
        chat_layout.getMessageLayout().setOnCustomMessageDrawListener(new IOnCustomMessageDrawListener() {
            @Override
            public void onDraw(ICustomMessageViewGroup customLayout, MessageInfo info) {
                // only custom elements (type 2) are drawn here
                if (info.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    return;
                }
                V2TIMCustomElem customElem = info.getTimMessage().getCustomElem();
                try {
                    // The element's bytes are turned into a String with the platform default
                    // charset and parsed as JSON. Any exception, such as malformed JSON, lands in
                    // the empty catch, and the message then gets no content view.
                    mymessageBean bean = new Gson().fromJson(new String(customElem.getData()), mymessageBean.class);
                    if (bean != null) {
                        // Types 1 to 5 each get their own view, and a bean with any other type
                        // adds nothing; info.isSelf() picks the sender's or the receiver's
                        // variant.
                        if (bean.getType() == 1) {
                            View view = LayoutInflater.from(liaotianActivity_to_qiye.this).inflate(R.layout.shoudao_jianli_layout, null, false);
                            customLayout.addMessageContentView(view);
                            TextView text = view.findViewById(R.id.text);
                            if (info.isSelf()) {
                                text.setText("简历已投递");
                            } else {
                                // Only the receiving side gets a click handler, which opens
                                // jianli_List_Activity.
                                view.findViewById(R.id.line).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        jianli_List_Activity.launch(liaotianActivity_to_qiye.this);
                                    }
                                });
                            }
                        } else if (bean.getType() == 2) {
                            if (info.isSelf()) {
                                View view = LayoutInflater.from(liaotianActivity_to_qiye.this).inflate(R.layout.shoudao_jianli_layout, null, false);
                                customLayout.addMessageContentView(view);
                                TextView text = view.findViewById(R.id.text);
                                text.setText("面试邀请已发送");
                            } else {
                                // The receiver of a type 2 message gets two buttons. but1 asks the
                                // server to accept, using the bean's pId, and jsyqRe then sends
                                // type 3. but2 sends type 4 at once, with no server call.
                                View view = LayoutInflater.from(liaotianActivity_to_qiye.this).inflate(R.layout.mianshiyaoqing_layout, null, false);
                                customLayout.addMessageContentView(view);
                                Button but1 = view.findViewById(R.id.but1);
                                Button but2 = view.findViewById(R.id.but2);
                                but1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The fourth argument matches the name of the result
                                        // method jsyqRe in this class.
                                        mPresenter.urldata("", "jiehsouyaoqing", Utils.getmp("pId", bean.getpId()), "jsyqRe");
                                    }
                                });
                                but2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ToastUtils.showToast(liaotianActivity_to_qiye.this, "您已拒绝面试邀请！");
                                        MessageInfo message = MessageInfoUtil.buildCustomMessage(new Gson().toJson(new mymessageBean(4, null)));
                                        chat_layout.sendMessage(message, false);
                                    }
                                });
                            }
                        } else if (bean.getType() == 3) {
                            View view = LayoutInflater.from(liaotianActivity_to_qiye.this).inflate(R.layout.shoudao_jianli_layout, null, false);
                            customLayout.addMessageContentView(view);
                            TextView text = view.findViewById(R.id.text);
                            if (info.isSelf()) {
                                text.setText("已接受邀请");
                                // Only on the sender's own type 3 message does the row open
                                // qiuzhidaimianshiActivity.
                                view.findViewById(R.id.line).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        qiuzhidaimianshiActivity.launch(liaotianActivity_to_qiye.this);
                                    }
                                });
                            } else {
                                text.setText("对方已接受邀请");
                            }
                        } else if (bean.getType() == 4) {
                            View view = LayoutInflater.from(liaotianActivity_to_qiye.this).inflate(R.layout.shoudao_jianli_layout, null, false);
                            customLayout.addMessageContentView(view);
                            TextView text = view.findViewById(R.id.text);
                            if (info.isSelf()) {
                                text.setText("已拒绝邀请");
                            } else {
                                text.setText("对方已拒绝邀请");
                            }
                        } else if (bean.getType() == 5) {
                            View view = LayoutInflater.from(liaotianActivity_to_qiye.this).inflate(R.layout.qunfa_item_layout, null, false);
                            customLayout.addMessageContentView(view);
                            TextView text1 = view.findViewById(R.id.text1);
                            text1.setText(bean.getContent());
                            // Type 5 shows the bean's content text, and tapping it opens
                            // zhiwei_xiangxi for the bean's positionId.
                            view.findViewById(R.id.line).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    zhiwei_xiangxi.launch(liaotianActivity_to_qiye.this,  bean.getPositionId());
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        chat_layout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Only the peer's avatar reacts. The lookup goes to "getjs" with the peer's id,
                // and its result is handled by djRe.
                if (!messageInfo.isSelf()) {
                    mPresenter.urldata("", "getjs", Utils.getmp("forUserId", userid), "djRe");
                }
            }
        });
    }

    /**
     * Both rows pass through the same RAUtils.isNotLegal() gate before acting.
     */
    @OnClick({R.id.line1, R.id.line2})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (v.getId()) {
            case R.id.line1:
                // Example: with positionId "7" this sends positionId=7 to "toujianli"; on success,
                // tdjlRe shows a toast and sends a type 1 message.
                mPresenter.urldata("", "toujianli", Utils.getmp("positionId", positionId), "tdjlRe");
                break;
            case R.id.line2:
                // The picked date is formatted by Utils.getDay and sent with the position and peer
                // id; yqmsRe then sends a type 2 message carrying the returned json.
                Utils.StartTimePicker(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mPresenter.urldata("", "mianshiyaoqing", Utils.getmp("positionId", positionId, "interviewTime", Utils.getDay(date), "toUserId",userid), "yqmsRe");
                    }
                });
                break;
        }
    }

    /**
     * Handles the avatar lookup result. Only the exact string "Recruiter" opens the company page;
     * any other value, null included, opens the person page. Both pages are opened for userid.
     */
    public void djRe(String json) {
        if ("Recruiter".equals(json)) {
            gongsixiangxi_Activity.launch(this, userid);
        } else {
            renyuan_xiangxi_Activity.launch(this, userid);
        }
    }

    public void tdjlRe(String json) {
        ToastUtils.showToast(liaotianActivity_to_qiye.this, "简历投递成功！");
        // sendMessage gets false as its second argument, as does every custom message send in this
        // class.
        MessageInfo message = MessageInfoUtil.buildCustomMessage(new Gson().toJson(new mymessageBean(1, "")));
        chat_layout.sendMessage(message, false);
    }

    public void yqmsRe(String json) {
        ToastUtils.showToast(liaotianActivity_to_qiye.this, "面试邀请已发送！");
        MessageInfo message = MessageInfoUtil.buildCustomMessage(new Gson().toJson(new mymessageBean(2, json)));
        chat_layout.sendMessage(message, false);
    }

    public void jsyqRe(String json) {
        ToastUtils.showToast(liaotianActivity_to_qiye.this, "已接受邀请！");
        MessageInfo message = MessageInfoUtil.buildCustomMessage(new Gson().toJson(new mymessageBean(3, null)));
        chat_layout.sendMessage(message, false);
    }


    @Override
    public void initData() {
        // Runs the permission check once data setup starts; nothing is requested if Defines.Video
        // is already granted.
        checkCallPermission();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View v) {
        // Opens jubaoActivity with the peer's name, which initView has already required to be
        // non-empty.
        jubaoActivity.launch(this, chatName);
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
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

    private void checkCallPermission() {
        if (!EasyPermissions.hasPermissions(this, Defines.Video)) {
            // 10002 is the request code that onPermissionsDenied matches before showing its toast.
            EasyPermissions.requestPermissions(this,
                    "应用需要麦克风权限", 10002, Defines.Video);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only denials for request 10002 are reported, and onPermissionsGranted does nothing.
        if (10002 == requestCode) {
            ToastUtils.showToast(this, "禁止了所需权限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what drives onPermissionsGranted and
        // onPermissionsDenied; without this call, neither callback would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.liaotian_layout;
    }
}
