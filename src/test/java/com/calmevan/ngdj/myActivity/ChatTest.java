/*
 * Drives the chat screens end to end against the shared backend store: one user signs in and
 * sends, then the other signs in, and the test checks what the conversation list, the message rows
 * and the started screens show. switchTo signs a user in and waits on the conversations tab, chat
 * opens a chat screen with the extras it reads, say types into the input bar and sends, and row
 * and texts find a message row by the visible text in its view tree. The tests switch users in a
 * fixed order, so each step relies on the messages and store records left by the one before.
 */
package com.calmevan.ngdj.myActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevan.ngdj.AppTest;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.qiuzhi.gongsixiangxi_Activity;
import com.calmevan.ngdj.myActivity.qiuzhi.qiuzhidaimianshiActivity;
import com.calmevan.ngdj.myActivity.qiye.jianli_List_Activity;
import com.calmevan.ngdj.myActivity.qiye.renyuan_xiangxi_Activity;
import com.calmevan.ngdj.myActivity.qiye.xiaoxi_list_Activity;
import com.calmevan.ngdj.myFragment.liaotian_fragment;
import com.calmevan.ngdj.util.Defines;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Store;

public class ChatTest extends AppTest {
    /** The user signs in; the main screen (on the conversations) logs the user into the IM, who then sends and reads. */
    private static liaotian_fragment switchTo(Store.User user) {
        signIn(user);
        // Tab index 2 holds the conversations fragment; idle() then lets the IM sign-in and the
        // list load run before the caller reads the fragment.
        liaotian_fragment conversations = tab(2, liaotian_fragment.class);
        idle();
        return conversations;
    }

    private static void say(liaotianActivity_to_qiye chat, String text) {
        // The input bar's children are addressed by position: child 2 is cast to the text field
        // and child 3 is clicked as send, so a change in the bar's child order breaks this helper.
        InputLayout input = chat.chat_layout.getInputLayout();
        ((EditText) input.getChildAt(2)).setText(text);
        click(input.getChildAt(3));
        // Confirms the send by finding the row, which throws an AssertionError if the text never
        // appears.
        row(chat, text);
    }

    /**
     * Collects the text of every visible TextView in the subtree, depth first, with a parent
     * before its children.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test sits in the loop condition, so a plain View ends the loop at once. A
        // hidden ViewGroup is still walked, because the visibility check applies only to the
        // TextView itself.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The shown row of the chat that holds the text. */
    private static ViewGroup row(liaotianActivity_to_qiye chat, String text) {
        idle();
        ViewGroup list = chat.chat_layout.getMessageLayout();
        // Walks from the last child back, so when several rows hold the same text, the last
        // matching row is returned.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return (ViewGroup) list.getChildAt(i);
            }
        }
        // The failure message lists every visible text in the list, to show what was there
        // instead.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    private static liaotianActivity_to_qiye chat(int type, Store.User partner, String gsname, String positionId) {
        // Grants the Defines.Video permissions before opening. The extras carry the type, the
        // partner's id and name, the company name and the position id; gsname and positionId may
        // be null, as in the employer's chat.
        shadowOf(app()).grantPermissions(Defines.Video);
        return open(liaotianActivity_to_qiye.class, new Intent().putExtra("type", type).putExtra("userid", partner.userId)
                .putExtra("chatName", partner.userName).putExtra("gsname", gsname).putExtra("positionId", positionId));
    }

    private static ViewGroup conversations(liaotian_fragment fragment) {
        ViewGroup list = ((ConversationLayout) fragment.requireView().findViewById(R.id.conversation_layout)).getConversationList();
        // Exactly one row is awaited, since each test has a single partner. The same ViewGroup is
        // returned, so later child counts reflect deletions.
        await(() -> list.getChildCount() == 1);
        return list;
    }

    @Test
    public void conversationListOpensChatsByRoleAndDeletesAfterConfirming() {
        Store.User boss = employer("郑老板");
        Store.User seeker = signedIn("JobSeekers");
        seeker.userName = "李四";
        switchTo(boss);
        // The employer writes first in mode 2, so the seeker later finds one conversation with one
        // unread message.
        say(chat(2, seeker, null, null), "明天来面试");
        liaotian_fragment fragment = switchTo(seeker);
        ViewGroup list = conversations(fragment);
        // The row must carry the employer's user id, the last message and the count "1".
        assertTrue(texts(list).containsAll(List.of(boss.userId, "明天来面试", "1")));
        // The seeker's view has no 系统消息 text, unlike the employer's title bar checked at the end.
        assertFalse(texts(fragment.requireView()).contains("系统消息"));
        click(list.getChildAt(0));
        Intent opened = started(fragment.requireActivity(), liaotianActivity_to_qiye.class);
        // A seeker's click opens the chat in type 1 with the partner's id.
        assertEquals(1, opened.getIntExtra("type", 0));
        assertEquals(boss.userId, opened.getStringExtra("userid"));
        list.getChildAt(0).performLongClick();
        // A long press asks first: the negative button leaves the single row in place.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performLongClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // The positive button removes the row, possibly later, hence the await on an empty list.
        await(() -> list.getChildCount() == 0);

        // An employer opens chats in mode 2 and reaches the system messages.
        liaotian_fragment employer = switchTo(boss);
        click(conversations(employer).getChildAt(0));
        // The employer's conversation opens in type 2.
        assertEquals(2, nextStarted(employer.requireActivity()).getIntExtra("type", 0));
        // Title bar child 2 leads to the message list screen.
        click(((ViewGroup) employer.requireView().findViewById(R.id.titlebar)).getChildAt(2));
        awaitStarted(employer.requireActivity(), xiaoxi_list_Activity.class);
    }

    @Test
    public void seekerDeliversTheResumeAndAcceptsTheInterview() {
        Store.User boss = employer("冯老板");
        // The employer owns one cook position, whose id the seeker's chat and the later invitation
        // refer to.
        Store.Position cook = position(boss, COOK, "厨师", "110105");
        Store.User seeker = signedIn("JobSeekers");
        seeker.userName = "李四";
        switchTo(seeker);
        liaotianActivity_to_qiye asSeeker = chat(1, boss, "冯老板餐饮", cook.id);
        assertEquals("冯老板餐饮", asSeeker.titlebar.getTitleView().getText().toString());
        // line2 is the employer's invite action used further down; it is hidden in the seeker's
        // mode.
        assertEquals(View.GONE, asSeeker.line2.getVisibility());
        say(asSeeker, "您好，我想应聘");
        Store.Resume resume = new Store.Resume();
        resume.userId = seeker.userId;
        // A résumé must exist in the store before delivering, so one is put there directly.
        backend.store.resumes.put(seeker.userId, resume);
        // line1 delivers: a toast, a 简历已投递 row and exactly one delivery record for this seeker are
        // expected.
        click(asSeeker.line1);
        awaitToast("简历投递成功！");
        row(asSeeker, "简历已投递");
        assertEquals(1, backend.store.deliveries.stream().filter(d -> seeker.userId.equals(d.seekerId)).count());
        // Title bar child 2 opens a screen that carries the partner's name as chatName.
        click(asSeeker.titlebar.getChildAt(2));
        assertEquals("冯老板", nextStarted(asSeeker).getStringExtra("chatName"));

        // The employer sees the résumé card and invites for a time to the candidate's wanted position.
        switchTo(boss);
        // The extra passes COOK, while the stored invitation is later expected to name cook.id.
        liaotianActivity_to_qiye asBoss = chat(2, seeker, null, COOK);
        // The résumé card has two targets: its R.id.line view opens the résumé list, and its first
        // child opens the person's detail screen.
        click(row(asBoss, "收到一份简历，点击查看").findViewById(R.id.line));
        awaitStarted(asBoss, jianli_List_Activity.class);
        click(row(asBoss, "收到一份简历，点击查看").getChildAt(0));
        awaitStarted(asBoss, renyuan_xiangxi_Activity.class);
        click(asBoss.line2);
        // Next year keeps the date in the future whatever day the test runs; month 0 is January in
        // Calendar numbering, giving year-01-15.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pickDate(year, 0, 15);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(9, 30);
        // One positive press confirms the time dialog after updateTime(9, 30); the record then
        // reads cook.id, a space and year-01-15 09:30, with the month, hour and minute
        // zero-padded.
        press(DialogInterface.BUTTON_POSITIVE);
        awaitToast("面试邀请已发送！");
        row(asBoss, "面试邀请已发送");
        // The newest interview is taken as the last one in the list.
        Store.Interview invited = backend.store.interviews.get(backend.store.interviews.size() - 1);
        assertEquals(cook.id + " " + year + "-01-15 09:30", invited.positionId + " " + invited.interviewTime);

        // The seeker accepts once, the card opens the pending interviews; a refusal only sends its card.
        switchTo(seeker);
        liaotianActivity_to_qiye again = chat(1, boss, "冯老板餐饮", cook.id);
        // but1 accepts, and the status of the same stored object becomes 1.
        click(row(again, "对方邀请您参加面试").findViewById(R.id.but1));
        awaitToast("已接受邀请！");
        assertEquals(1, invited.status);
        // The accepted card's line view opens the pending-interviews screen.
        click(row(again, "已接受邀请").findViewById(R.id.line));
        awaitStarted(again, qiuzhidaimianshiActivity.class);
        click(row(again, "对方邀请您参加面试").findViewById(R.id.but2));
        // After refusing, only the card is checked; invited.status is not read again.
        row(again, "已拒绝邀请");
        // The invitation card's first child opens the company detail screen.
        click(row(again, "对方邀请您参加面试").getChildAt(0));
        awaitStarted(again, gongsixiangxi_Activity.class);
    }
}
