/*
 * Tests the account screens against the local backend. Password, texted-code and WeChat login all
 * finish on the role screen; registration and password reset hand their results back to the login
 * screen. Other tests cover role switching, profile and phone changes, feedback with images,
 * reporting, the agreement page and a session the backend rejects. Each test puts its users
 * straight into backend.store, drives the screens with the shared click and await helpers, and
 * checks the result both in the store and in the login cached by cacheUtils. Codes are read from
 * the backend with Account.code.
 */
package com.calmevan.ngdj.myActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevan.ngdj.AppTest;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myFragment.wode_fragment;
import com.calmevan.ngdj.myFragment.wode_qiuzhi_fragment;
import com.calmevan.ngdj.mybean.loginUser;
import com.calmevan.ngdj.mybean.myinfoBean;
import com.calmevan.ngdj.util.cacheUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import backend.Account;
import backend.Store;

public class AccountTest extends AppTest {

    /**
     * Made under the store's lock, like the helpers in AppTest, because the backend's threads use
     * the same store.
     */
    private static Store.User registered(String password) {
        synchronized (backend.store) {
            Store.User user = backend.store.newUser(newPhone());
            user.password = password;
            return user;
        }
    }

    /** Asks for a code with the screen's button and answers the code the backend texted. */
    private static String askCode(View button, String key, String phone) {
        click(button);
        // Both must hold: the backend keeps the code under key and phone, and the toast shows the
        // screen got the answer, which can come later than the code.
        await(() -> Account.code(backend, key, phone) != null && "验证码已发送".equals(toast()));
        return Account.code(backend, key, phone);
    }

    /** Opens the role screen the intent names, picks the role and presses its button. */
    private static shenfenActivity finishLogin(Intent intent, boolean recruiter) {
        shenfenActivity shenfen = open(shenfenActivity.class, intent);
        // line1 picks the recruiter role; without this click the role stays as the screen starts
        // it, which the tests below find to be JobSeekers.
        if (recruiter) {
            click(shenfen.line1);
        }
        click(shenfen.but);
        return shenfen;
    }

    private static loginActivity consentedLogin() {
        loginActivity login = open(loginActivity.class);
        // The line view ticks the consent box that login, WeChat login and the login after a reset
        // need.
        click(login.findViewById(R.id.line));
        return login;
    }

    @Test
    public void passwordLoginPicksTheRoleAndOpensTheMainScreen() {
        Store.User user = registered("pass123");
        loginActivity login = open(loginActivity.class);
        // The checks run in order, each hiding the next: empty phone, empty password, then no
        // consent; a wrong password passes them all.
        click(login.dl);
        assertEquals("请输入手机号", toast());
        login.ed1.setText(user.phone);
        click(login.dl);
        assertEquals("请输入密码", toast());
        login.ed2.setText("wrong");
        click(login.dl);
        assertEquals("请阅读服务协议和隐私协议并选择同意后登陆", toast());
        // None of the refused presses started the role screen.
        assertNull(nextStarted(login));

        click(login.findViewById(R.id.line));
        assertTrue(login.check.isChecked());
        click(login.dl);
        // The wrong password is judged only after a role is picked, so the error toast comes after
        // the role screen has been used.
        shenfenActivity refused = finishLogin(nextStarted(login), true);
        awaitToast("手机号或密码错误");
        assertNull(cacheUtils.getLoginUserBean());
        assertNull(nextStarted(refused));

        login.ed2.setText("pass123");
        click(login.dl);
        shenfenActivity shenfen = finishLogin(nextStarted(login), true);
        // The login answer comes from a network thread, so the cache is polled instead of read
        // once.
        await(() -> cacheUtils.getLoginUserBean() != null);
        loginUser cached = cacheUtils.getLoginUserBean();
        assertEquals(user.token, cached.getToken());
        assertEquals("Recruiter", cached.getIdentificationKey());
        // The backend itself took the chosen role, not only the cached copy in the app.
        assertEquals("Recruiter", user.identificationKey);
        started(shenfen, MainActivity.class);
        assertTrue(shenfen.isFinishing());
    }

    @Test
    public void codeLoginLogsInWithTheTextedCode() {
        Store.User user = registered("pass123");
        loginActivity login = open(loginActivity.class);
        click(login.yzmdl);
        // Switching to code login closes the password screen.
        assertTrue(login.isFinishing());
        yzm_login_Activity yzm = open(yzm_login_Activity.class, nextStarted(login));
        yzm.ed1.setText(user.phone);
        String code = askCode(yzm.but1, "login_sms_key_", user.phone);
        // Right after the code is sent the button is disabled and shows a 60 second countdown.
        assertFalse(yzm.but1.isEnabled());
        assertEquals("60秒后重新获取", yzm.but1.getText().toString());

        // Appending a digit always gives a code different from the texted one.
        yzm.ed2.setText(code + "9");
        click(yzm.but2);
        finishLogin(nextStarted(yzm), false);
        awaitToast("验证码错误");
        assertNull(cacheUtils.getLoginUserBean());

        yzm.ed2.setText(code);
        click(yzm.but2);
        Intent intent = nextStarted(yzm);
        // loginType 2 marks code login, and 3, checked below, WeChat login.
        assertEquals(2, intent.getIntExtra("loginType", 0));
        shenfenActivity shenfen = finishLogin(intent, false);
        await(() -> cacheUtils.getLoginUserBean() != null);
        assertEquals("JobSeekers", cacheUtils.getLoginUserBean().getIdentificationKey());
        assertEquals(user.token, cacheUtils.getLoginUserBean().getToken());
        started(shenfen, MainActivity.class);
    }

    @Test
    public void registerNeedsAKnownInvitationCodeAndFillsTheLoginScreen() {
        Store.User inviter = registered("x");
        // The inviter's code is made from its id, so it differs for each user: id 7 gives YQ7.
        inviter.invitationCode = "YQ" + inviter.userId;
        loginActivity login = open(loginActivity.class);
        click(login.zc);
        // Registration is started for a result with request code 100.
        IntentForResult asked = asked(login, zhuceActivity.class, 100);
        zhuceActivity zhuce = open(zhuceActivity.class, asked.intent);
        String phone = newPhone();
        zhuce.ed1.setText(phone);
        zhuce.ed2.setText(askCode(zhuce.but1, "registerUser_", phone));
        zhuce.ed4.setText("abc123");
        // The passwords differ by one character, so the mismatch toast shows before any request is
        // sent.
        zhuce.ed5.setText("abc124");
        click(zhuce.but2);
        assertEquals("密码输入不一致，请重新输入", toast());
        zhuce.ed5.setText("abc123");
        zhuce.ed3.setText("NOPE");
        // Consent is ticked only now, which shows the password check runs before the consent
        // check.
        click(zhuce.findViewById(R.id.line));
        click(zhuce.but2);
        awaitToast("邀请码不存在");
        // A refused invitation code leaves no account for the phone.
        assertNull(backend.store.byPhone(phone));

        zhuce.ed3.setText(inviter.invitationCode);
        click(zhuce.but2);
        await(zhuce::isFinishing);
        assertEquals("abc123", backend.store.byPhone(phone).password);
        assertEquals(Activity.RESULT_OK, shadowOf(zhuce).getResultCode());
        // The finished screen's result is handed to the login screen here; the login screen then
        // fills in the new phone and password.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(zhuce).getResultIntent());
        assertEquals(phone, login.ed1.getText().toString());
        assertEquals("abc123", login.ed2.getText().toString());

        // Registering the same phone again already fails when the code is asked for.
        zhuceActivity again = open(zhuceActivity.class);
        again.ed1.setText(phone);
        click(again.but1);
        awaitToast("该手机号已注册");
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        Store.User user = registered("old111");
        loginActivity login = consentedLogin();
        click(login.wjmm);
        IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        zhmmActivity zhmm = open(zhmmActivity.class, asked.intent);
        zhmm.ed1.setText(user.phone);
        zhmm.ed2.setText(askCode(zhmm.but1, "resetPassword_", user.phone));
        zhmm.ed3.setText("new222");
        zhmm.ed4.setText("new222");
        click(zhmm.but2);
        await(zhmm::isFinishing);
        // The result goes back with whatever code zhmm set, not a fixed RESULT_OK.
        shadowOf(login).receiveResult(asked.intent, shadowOf(zhmm).getResultCode(), shadowOf(zhmm).getResultIntent());
        assertEquals("new222", login.ed2.getText().toString());
        // Logging in with the new password shows the backend replaced the old one.
        click(login.dl);
        finishLogin(nextStarted(login), false);
        await(() -> cacheUtils.getLoginUserBean() != null);
        assertEquals(user.token, cacheUtils.getLoginUserBean().getToken());
    }

    @Test
    public void wechatSignInBindsAPhoneOnceThenLogsInDirectly() {
        // A new openId on each run means the first WeChat sign-in finds no bound phone, even
        // though the backend is shared across tests.
        String openId = "wx" + System.nanoTime();
        // The WeChat account is given as openId, name, gender and picture URL, comma separated;
        // the finally block clears it so later tests see none.
        System.setProperty(UMShareAPI.ACCOUNT_PROPERTY, openId + ",小王,男,http://127.0.0.1:9/wx.png");
        try {
            loginActivity login = open(loginActivity.class);
            click(login.wxdl);
            assertEquals("请阅读服务协议和隐私协议并选择同意后登陆", toast());
            click(login.findViewById(R.id.line));
            click(login.wxdl);
            bdphoneActivity bd = open(bdphoneActivity.class, awaitStarted(login, bdphoneActivity.class));
            String phone = newPhone();
            bd.ed1.setText(phone);
            bd.ed2.setText(askCode(bd.but1, "bindingMobile_", phone));
            click(bd.but2);
            Intent intent = awaitStarted(bd, shenfenActivity.class);
            assertEquals(3, intent.getIntExtra("loginType", 0));
            shenfenActivity shenfen = finishLogin(intent, false);
            await(() -> cacheUtils.getLoginUserBean() != null);
            started(shenfen, MainActivity.class);
            Store.User user = backend.store.byPhone(phone);
            assertEquals(openId, user.openId);
            assertEquals("小王", user.userName);
            assertEquals(user.token, cacheUtils.getLoginUserBean().getToken());

            // Now that the openId is bound, WeChat login skips the phone screen and opens the role
            // screen with the bound phone.
            cacheUtils.loginOut();
            loginActivity again = consentedLogin();
            click(again.wxdl);
            intent = awaitStarted(again, shenfenActivity.class);
            assertEquals(phone, intent.getStringExtra("phone"));
            finishLogin(intent, true);
            await(() -> cacheUtils.getLoginUserBean() != null);
            // The same store object now holds the recruiter role picked on the second login.
            assertEquals("Recruiter", user.identificationKey);
        } finally {
            System.clearProperty(UMShareAPI.ACCOUNT_PROPERTY);
        }
    }

    @Test
    public void switchingRoleReopensTheMainScreenWithTheOtherTabs() {
        Store.User user = signedIn("JobSeekers");
        // mePage, from MainTest, opens the main screen on its me tab; tab 3 holds a different
        // fragment for each role.
        View page = MainTest.mePage(Robolectric.buildActivity(MainActivity.class));
        MainActivity main = (MainActivity) page.getContext();
        assertTrue(main.getSupportFragmentManager().getFragments().get(3) instanceof wode_qiuzhi_fragment);
        click(page.findViewById(R.id.shenfen));
        shenfenActivity shenfen = finishLogin(nextStarted(main), true);
        await(() -> "Recruiter".equals(cacheUtils.getLoginUserBean().getIdentificationKey()));
        assertEquals("Recruiter", user.identificationKey);
        // The switch closes the old main screen and starts a new one, which then shows the
        // recruiter fragment at tab 3.
        assertTrue(main.isFinishing());
        started(shenfen, MainActivity.class);
        MainActivity recruiter = open(MainActivity.class);
        assertTrue(recruiter.getSupportFragmentManager().getFragments().get(3) instanceof wode_fragment);
    }

    @Test
    public void profileEditUploadsTheHeadImageAndTheMePageShowsIt() throws IOException {
        Store.User user = signedIn("JobSeekers");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        View page = MainTest.mePage(controller);
        MainActivity main = controller.get();
        TextView name = page.findViewById(R.id.name);
        // Waits for the profile answer to fill the page before opening the editor.
        await(() -> ("ID:" + user.userId).equals(text(page, R.id.myid)));
        click(page.findViewById(R.id.line1));
        gerenxinxiActivity edit = open(gerenxinxiActivity.class, nextStarted(main));
        assertEquals(user.phone, edit.phone.getText().toString());
        click(edit.but);
        assertEquals("请输入真实姓名", toast());

        click(edit.img);
        // 188 is the request code of the editor's image picker; the picked file is uploaded and
        // its URL becomes the image's tag.
        answer(edit, 188, picked());
        await(() -> edit.img.getTag() != null);
        edit.ed1.setText("张三");
        click(edit.but);
        await(edit::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("张三", user.userName);
        assertEquals(edit.img.getTag(), user.headImg);
        // The saved head image is a URL under the backend's files path, so the upload reached it.
        assertTrue(user.headImg.startsWith(backend.baseUrl() + "files/"));

        // Pausing and resuming makes the me page load the profile again, now with the new name.
        controller.pause().resume();
        await(() -> "张三".equals(name.getText().toString()));
    }

    @Test
    public void changingThePhoneNeedsItsCodeThenLogsOut() {
        Store.User user = signedIn("JobSeekers");
        Store.User other = registered("x");
        synchronized (backend.store) {
            user.phone = newPhone();
        }
        myinfoBean info = new Gson().fromJson("{\"phone\":\"" + user.phone + "\"}", myinfoBean.class);
        gerenxinxiActivity edit = open(gerenxinxiActivity.class, new Intent().putExtra("re", info));
        click(edit.findViewById(R.id.line1));
        genghuanshoujiActivity change = open(genghuanshoujiActivity.class, shadowOf(edit).getNextStartedActivityForResult().intent);
        // The current phone is shown masked: 13912345678 reads 139****5678.
        assertEquals(user.phone.substring(0, 3) + "****" + user.phone.substring(7), change.phone.getText().toString());
        change.ed1.setText(other.phone);
        click(change.but1);
        awaitToast("该手机号已注册");

        String phone = newPhone();
        change.ed1.setText(phone);
        change.ed2.setText(askCode(change.but1, "updatePhone_", phone));
        click(change.but2);
        // Changing the phone logs out: the cache is cleared, the backend drops the token and the
        // login screen opens.
        await(() -> cacheUtils.getLoginUserBean() == null);
        started(change, loginActivity.class);
        assertEquals(phone, user.phone);
        assertNull(user.token);

        // Logs in again with loginType 1, the new phone and secret1, the password signedIn gave
        // the user, to show the new phone works.
        shenfenActivity.launch(change, 1, phone, "secret1", null);
        finishLogin(nextStarted(change), false);
        await(() -> cacheUtils.getLoginUserBean() != null);
    }

    @Test
    public void feedbackSendsTheTextWithTheUploadedImages() throws IOException {
        Store.User user = signedIn("Recruiter");
        fankui_Activity feedback = open(fankui_Activity.class);
        click(feedback.but);
        assertEquals("请输入反馈内容", toast());
        RecyclerView grid = feedback.my_recycle;
        for (int i = 1; i <= 2; i++) {
            // Laid out again each round because each upload adds a cell; the last cell is the add
            // button.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1000);
            int add = grid.getAdapter().getItemCount() - 1;
            grid.findViewHolderForAdapterPosition(add).itemView.performClick();
            answer(feedback, 188, picked());
            int uploads = i;
            // An upload shows a loading dialog; a round ends once it has closed and the grid holds
            // the uploads plus the add cell, e.g. 2 after the first.
            await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()
                    && grid.getAdapter().getItemCount() == uploads + 1);
        }
        feedback.con.setText("希望多些岗位");
        click(feedback.but);
        await(feedback::isFinishing);
        List<Account.Feedback> kept = Account.feedback(backend);
        Account.Feedback last = kept.get(kept.size() - 1);
        assertEquals(user.userId, last.userId);
        assertEquals("希望多些岗位", last.content);
        assertEquals(2, last.images.size());
        // The images are kept as URLs the backend served for the uploads.
        assertTrue(last.images.get(1).startsWith(backend.baseUrl() + "files/"));
    }

    @Test
    public void reportingAChatPartnerShowsLoadingForThreeSecondsThenCloses() {
        jubaoActivity report = open(jubaoActivity.class, new Intent().putExtra("chatName", "李四"));
        assertEquals("李四", report.text1.getText().toString());
        click(report.but1);
        assertEquals("请输入举报内容", toast());
        report.ed1.setText("骚扰信息");
        click(report.but1);
        // The loading dialog shows at once, and only 3 s of looper time pass before the success
        // toast; no network answer is awaited.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleFor(3000);
        assertEquals("提交成功！", toast());
        assertTrue(report.isFinishing());
        // A report screen opened without the chatName extra is already finishing right after
        // setup.
        assertTrue(open(jubaoActivity.class).isFinishing());
    }

    @Test
    public void agreementsOpenInTheWebViewWithTheirTitle() {
        loginActivity login = open(loginActivity.class);
        click(login.ysxy);
        webviewActivity web = open(webviewActivity.class, nextStarted(login));
        assertEquals("隐私协议", web.titlebar.getTitleView().getText().toString());
        assertEquals("http://m.app.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d1",
                shadowOf(web.webview).getLastLoadedUrl());
    }

    @Test
    public void aSessionTheBackendDoesNotKnowGoesBackToTheLoginScreen() {
        // A cached user with a token the backend never gave out, so the first request made with it
        // is refused.
        cacheUtils.saveLoginUserBean(new Gson().fromJson("{\"userId\":\"1\",\"token\":\"stale\"}", loginUser.class));
        fankui_Activity feedback = open(fankui_Activity.class);
        feedback.con.setText("你好");
        click(feedback.but);
        awaitToast("非法请求 请登录后再访问");
        // The refusal clears the cache, closes the screen and opens the login screen.
        assertNull(cacheUtils.getLoginUserBean());
        assertTrue(feedback.isFinishing());
        started(feedback, loginActivity.class);
    }
}
