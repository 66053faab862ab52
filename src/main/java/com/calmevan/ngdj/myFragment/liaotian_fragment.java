/*
 * Shows the chat conversation list under the fragment's own title bar. The list is set up in init,
 * not in initView, and init runs whenever the fragment turns from hidden to shown. init hides the
 * conversation layout's own bar and sets the tap and long-press listeners. A tap opens the chat
 * screen in a mode chosen by the logged-in user's role, and a long press asks before deleting the
 * conversation. The type given to the constructor decides whether the right title text stays, and
 * a right-title click opens the message list screen.
 */
package com.calmevan.ngdj.myFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.calmevan.ngdj.IMhelper.ConversationLayoutHelper;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.liaotianActivity_to_qiye;
import com.calmevan.ngdj.myActivity.qiye.xiaoxi_list_Activity;
import com.calmevan.ngdj.util.cacheUtils;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class liaotian_fragment extends BaseFragment {

    /**
     * Zero when the no-argument constructor is used; only 1 keeps the right title text.
     */
    int type;

    public liaotian_fragment() {
    }

    public liaotian_fragment(int type) {
        this.type = type;
    }

    @BindView(R.id.conversation_layout)
    ConversationLayout conversation_layout;
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        if (type != 1) titlebar.setRightTitle("");
    }


    /**
     * Runs again on each show, so the default setup and both listeners are applied anew every
     * time.
     */
    private void init() {
        //初始化聊天面板
        conversation_layout.initDefault();
        //配置面板样式
        ConversationLayoutHelper.customizeConversation(conversation_layout);
        conversation_layout.getTitleBar().setVisibility(View.GONE);
        conversation_layout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                String identificationKey = cacheUtils.getLoginUserBean().getIdentificationKey();
                // The literal comes first so a null key falls to the else branch: "Recruiter"
                // opens mode 2, and any other role opens mode 1. getLoginUserBean must return
                // non-null here.
                if ("Recruiter".equals(identificationKey))
                    liaotianActivity_to_qiye.launch(mContext, 2, conversationInfo.getId(), conversationInfo.getTitle(), "", null);
                else
                    liaotianActivity_to_qiye.launch(mContext, 1, conversationInfo.getId(), conversationInfo.getTitle(), "", null);
            }
        });
        conversation_layout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle("确定删除会话？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // position and conversationInfo are the ones captured at the long press;
                        // nothing is deleted unless the positive button is pressed.
                        conversation_layout.deleteConversation(position, conversationInfo);
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.show();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // init runs only when hidden becomes false, so a show after a hide triggers it, not the
        // hide itself.
        if (!hidden) {
            init();
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View view) {
        xiaoxi_list_Activity.launch(mContext);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.liaotian_fragment_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }
}
