package com.calmevan.ngdj.myActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevan.ngdj.JobsAppTest;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.qiuzhi.gongsixiangxi_Activity;
import com.calmevan.ngdj.myActivity.qiuzhi.qiuzhidaimianshiActivity;
import com.calmevan.ngdj.myActivity.qiye.jianli_List_Activity;
import com.calmevan.ngdj.myActivity.qiye.renyuan_xiangxi_Activity;
import com.calmevan.ngdj.myActivity.qiye.xiaoxi_list_Activity;
import com.calmevan.ngdj.myFragment.liaotian_fragment;
import com.calmevan.ngdj.mybean.loginUser;
import com.calmevan.ngdj.util.Defines;
import com.calmevan.ngdj.util.cacheUtils;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Store;

public class ChatTest extends JobsAppTest {
    /** The user signs in; the main screen (on the conversations) logs the user into the IM, who then sends and reads. */
    private static liaotian_fragment switchTo(Store.User user) {
        synchronized (backend.store) {
            backend.store.signIn(user);
        }
        cacheUtils.saveLoginUserBean(new Gson().fromJson(new Gson().toJson(user), loginUser.class));
        liaotian_fragment conversations = tab(2, liaotian_fragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        return conversations;
    }

    private static void say(liaotianActivity_to_qiye chat, String text) {
        InputLayout input = chat.chat_layout.getInputLayout();
        ((EditText) input.getChildAt(2)).setText(text);
        click(input.getChildAt(3));
        row(chat, text);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The shown row of the chat that holds the text. */
    private static ViewGroup row(liaotianActivity_to_qiye chat, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = chat.chat_layout.getMessageLayout();
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return (ViewGroup) list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    private static liaotianActivity_to_qiye chat(int type, Store.User partner, String gsname, String positionId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Defines.Video);
        Intent intent = new Intent().putExtra("type", type).putExtra("userid", partner.userId)
                .putExtra("chatName", partner.userName).putExtra("gsname", gsname).putExtra("positionId", positionId);
        return Robolectric.buildActivity(liaotianActivity_to_qiye.class, intent).setup().get();
    }

    private static ViewGroup conversations(liaotian_fragment fragment) {
        ViewGroup list = ((ConversationLayout) fragment.requireView().findViewById(R.id.conversation_layout)).getConversationList();
        await(() -> list.getChildCount() == 1);
        return list;
    }

    private static String opened(android.app.Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity).getComponent().getClassName();
    }

    private static String lastToast;

    private static String awaitToast() {
        String before = lastToast;
        await(() -> toast() != null && !toast().equals(before));
        return lastToast = toast();
    }

    @Test
    public void conversationListOpensChatsByRoleAndDeletesAfterConfirming() {
        Store.User boss = employer("郑老板");
        Store.User seeker = signedIn("JobSeekers");
        seeker.userName = "李四";
        switchTo(boss);
        say(chat(2, seeker, null, null), "明天来面试");
        liaotian_fragment fragment = switchTo(seeker);
        ViewGroup list = conversations(fragment);
        assertTrue(texts(list).containsAll(List.of(boss.userId, "明天来面试", "1")));
        assertFalse(texts(fragment.requireView()).contains("系统消息"));
        click(list.getChildAt(0));
        Intent opened = next(fragment.requireActivity());
        assertEquals(liaotianActivity_to_qiye.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("type", 0));
        assertEquals(boss.userId, opened.getStringExtra("userid"));
        list.getChildAt(0).performLongClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performLongClick();
        press(DialogInterface.BUTTON_POSITIVE);
        await(() -> list.getChildCount() == 0);

        // An employer opens chats in mode 2 and reaches the system messages.
        liaotian_fragment employer = switchTo(boss);
        click(conversations(employer).getChildAt(0));
        assertEquals(2, next(employer.requireActivity()).getIntExtra("type", 0));
        click(((ViewGroup) employer.requireView().findViewById(R.id.titlebar)).getChildAt(2));
        assertEquals(xiaoxi_list_Activity.class.getName(), opened(employer.requireActivity()));
    }

    @Test
    public void seekerDeliversTheResumeAndAcceptsTheInterview() {
        Store.User boss = employer("冯老板");
        Store.Position cook = position(boss, COOK, "厨师", "110105");
        Store.User seeker = signedIn("JobSeekers");
        seeker.userName = "李四";
        switchTo(seeker);
        liaotianActivity_to_qiye asSeeker = chat(1, boss, "冯老板餐饮", cook.id);
        assertEquals("冯老板餐饮", asSeeker.titlebar.getTitleView().getText().toString());
        assertEquals(View.GONE, asSeeker.line2.getVisibility());
        say(asSeeker, "您好，我想应聘");
        click(asSeeker.line1);
        assertEquals("请先完善简历", awaitToast());
        Store.Resume resume = new Store.Resume();
        resume.userId = seeker.userId;
        backend.store.resumes.put(seeker.userId, resume);
        click(asSeeker.line1);
        assertEquals("简历投递成功！", awaitToast());
        row(asSeeker, "简历已投递");
        assertEquals(1, backend.store.deliveries.stream().filter(d -> d.seekerId.equals(seeker.userId)).count());
        click(asSeeker.titlebar.getChildAt(2));
        assertEquals("冯老板", next(asSeeker).getStringExtra("chatName"));

        // The employer sees the résumé card and invites for a time to the candidate's wanted position.
        switchTo(boss);
        liaotianActivity_to_qiye asBoss = chat(2, seeker, null, COOK);
        click(row(asBoss, "收到一份简历，点击查看").findViewById(R.id.line));
        assertEquals(jianli_List_Activity.class.getName(), opened(asBoss));
        click(row(asBoss, "收到一份简历，点击查看").getChildAt(0));
        assertEquals(renyuan_xiangxi_Activity.class.getName(), opened(asBoss));
        click(asBoss.line2);
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(year, 0, 15);
        press(DialogInterface.BUTTON_POSITIVE);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(9, 30);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("面试邀请已发送！", awaitToast());
        row(asBoss, "面试邀请已发送");
        Store.Interview invited = backend.store.interviews.get(backend.store.interviews.size() - 1);
        assertEquals(cook.id + " " + year + "-01-15 09:30", invited.positionId + " " + invited.interviewTime);

        // The seeker accepts once, the card opens the pending interviews; a refusal only sends its card.
        switchTo(seeker);
        liaotianActivity_to_qiye again = chat(1, boss, "冯老板餐饮", cook.id);
        click(row(again, "对方邀请您参加面试").findViewById(R.id.but1));
        assertEquals("已接受邀请！", awaitToast());
        assertEquals(1, invited.status);
        click(row(again, "已接受邀请").findViewById(R.id.line));
        assertEquals(qiuzhidaimianshiActivity.class.getName(), opened(again));
        click(row(again, "对方邀请您参加面试").findViewById(R.id.but1));
        assertEquals("该邀请已处理", awaitToast());
        click(row(again, "对方邀请您参加面试").findViewById(R.id.but2));
        row(again, "已拒绝邀请");
        click(row(again, "对方邀请您参加面试").getChildAt(0));
        assertEquals(gongsixiangxi_Activity.class.getName(), opened(again));
    }
}
