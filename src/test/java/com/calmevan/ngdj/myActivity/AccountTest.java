package com.calmevan.ngdj.myActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import backend.Account;
import backend.Store;

public class AccountTest extends AppTest {

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent awaitNext(Activity activity) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = next(activity)) != null);
        return started[0];
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The latest toast's text: the app's own toasts and blankj's (a toast with its own text view). */
    static String toast() {
        Toast latest = ShadowToast.getLatestToast();
        if (latest == null || !(latest.getView() instanceof ViewGroup)) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) latest.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    private static String newPhone() {
        return "135" + String.format("%08d", System.nanoTime() % 100_000_000);
    }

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
        await(() -> Account.code(backend, key, phone) != null && "验证码已发送".equals(toast()));
        return Account.code(backend, key, phone);
    }

    /** Opens the role screen the intent names, picks the role and presses its button. */
    private static shenfenActivity finishLogin(Intent intent, boolean recruiter) {
        shenfenActivity shenfen = Robolectric.buildActivity(shenfenActivity.class, intent).setup().get();
        if (recruiter) {
            click(shenfen.line1);
        }
        click(shenfen.but);
        return shenfen;
    }

    private static loginActivity consentedLogin() {
        loginActivity login = Robolectric.buildActivity(loginActivity.class).setup().get();
        click(login.findViewById(R.id.line));
        return login;
    }

    /** A picked image as the system picker answers it: a file Uri of a real file. */
    private static Intent picked() throws IOException {
        File file = File.createTempFile("pick", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return new Intent().setData(Uri.fromFile(file));
    }

    @Test
    public void passwordLoginPicksTheRoleAndOpensTheMainScreen() {
        Store.User user = registered("pass123");
        loginActivity login = Robolectric.buildActivity(loginActivity.class).setup().get();
        click(login.dl);
        assertEquals("请输入手机号", toast());
        login.ed1.setText(user.phone);
        click(login.dl);
        assertEquals("请输入密码", toast());
        login.ed2.setText("wrong");
        click(login.dl);
        assertEquals("请阅读服务协议和隐私协议并选择同意后登陆", toast());
        assertNull(next(login));

        click(login.findViewById(R.id.line));
        assertTrue(login.check.isChecked());
        click(login.dl);
        shenfenActivity refused = finishLogin(next(login), true);
        awaitToast("手机号或密码错误");
        assertNull(cacheUtils.getLoginUserBean());
        assertNull(next(refused));

        login.ed2.setText("pass123");
        click(login.dl);
        shenfenActivity shenfen = finishLogin(next(login), true);
        await(() -> cacheUtils.getLoginUserBean() != null);
        loginUser cached = cacheUtils.getLoginUserBean();
        assertEquals(user.token, cached.getToken());
        assertEquals("Recruiter", cached.getIdentificationKey());
        assertEquals("Recruiter", user.identificationKey);
        assertOpens(MainActivity.class, next(shenfen));
        assertTrue(shenfen.isFinishing());
    }

    @Test
    public void codeLoginLogsInWithTheTextedCode() {
        Store.User user = registered("pass123");
        loginActivity login = Robolectric.buildActivity(loginActivity.class).setup().get();
        click(login.yzmdl);
        assertTrue(login.isFinishing());
        yzm_login_Activity yzm = Robolectric.buildActivity(yzm_login_Activity.class, next(login)).setup().get();
        yzm.ed1.setText(user.phone);
        String code = askCode(yzm.but1, "login_sms_key_", user.phone);
        assertFalse(yzm.but1.isEnabled());
        assertEquals("60秒后重新获取", yzm.but1.getText().toString());

        yzm.ed2.setText(code + "9");
        click(yzm.but2);
        finishLogin(next(yzm), false);
        awaitToast("验证码错误");
        assertNull(cacheUtils.getLoginUserBean());

        yzm.ed2.setText(code);
        click(yzm.but2);
        Intent intent = next(yzm);
        assertEquals(2, intent.getIntExtra("loginType", 0));
        shenfenActivity shenfen = finishLogin(intent, false);
        await(() -> cacheUtils.getLoginUserBean() != null);
        assertEquals("JobSeekers", cacheUtils.getLoginUserBean().getIdentificationKey());
        assertEquals(user.token, cacheUtils.getLoginUserBean().getToken());
        assertOpens(MainActivity.class, next(shenfen));
    }

    @Test
    public void registerNeedsAKnownInvitationCodeAndFillsTheLoginScreen() {
        Store.User inviter = registered("x");
        inviter.invitationCode = "YQ" + inviter.userId;
        loginActivity login = Robolectric.buildActivity(loginActivity.class).setup().get();
        click(login.zc);
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(100, asked.requestCode);
        zhuceActivity zhuce = Robolectric.buildActivity(zhuceActivity.class, asked.intent).setup().get();
        String phone = newPhone();
        zhuce.ed1.setText(phone);
        zhuce.ed2.setText(askCode(zhuce.but1, "registerUser_", phone));
        zhuce.ed4.setText("abc123");
        zhuce.ed5.setText("abc124");
        click(zhuce.but2);
        assertEquals("密码输入不一致，请重新输入", toast());
        zhuce.ed5.setText("abc123");
        zhuce.ed3.setText("NOPE");
        click(zhuce.findViewById(R.id.line));
        click(zhuce.but2);
        awaitToast("邀请码不存在");
        assertNull(backend.store.byPhone(phone));

        zhuce.ed3.setText(inviter.invitationCode);
        click(zhuce.but2);
        await(zhuce::isFinishing);
        assertEquals("abc123", backend.store.byPhone(phone).password);
        assertEquals(Activity.RESULT_OK, shadowOf(zhuce).getResultCode());
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(zhuce).getResultIntent());
        assertEquals(phone, login.ed1.getText().toString());
        assertEquals("abc123", login.ed2.getText().toString());

        zhuceActivity again = Robolectric.buildActivity(zhuceActivity.class).setup().get();
        again.ed1.setText(phone);
        click(again.but1);
        awaitToast("该手机号已注册");
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        Store.User user = registered("old111");
        loginActivity login = consentedLogin();
        click(login.wjmm);
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        zhmmActivity zhmm = Robolectric.buildActivity(zhmmActivity.class, asked.intent).setup().get();
        zhmm.ed1.setText(user.phone);
        zhmm.ed2.setText(askCode(zhmm.but1, "resetPassword_", user.phone));
        zhmm.ed3.setText("new222");
        zhmm.ed4.setText("new222");
        click(zhmm.but2);
        await(zhmm::isFinishing);
        shadowOf(login).receiveResult(asked.intent, shadowOf(zhmm).getResultCode(), shadowOf(zhmm).getResultIntent());
        assertEquals("new222", login.ed2.getText().toString());

        shenfenActivity.launch(login, 1, user.phone, "old111", null);
        finishLogin(next(login), false);
        awaitToast("手机号或密码错误");
        click(login.dl);
        finishLogin(next(login), false);
        await(() -> cacheUtils.getLoginUserBean() != null);
        assertEquals(user.token, cacheUtils.getLoginUserBean().getToken());
    }

    @Test
    public void wechatSignInBindsAPhoneOnceThenLogsInDirectly() {
        String openId = "wx" + System.nanoTime();
        System.setProperty(UMShareAPI.ACCOUNT_PROPERTY, openId + ",小王,男,http://127.0.0.1:9/wx.png");
        try {
            loginActivity login = Robolectric.buildActivity(loginActivity.class).setup().get();
            click(login.wxdl);
            assertEquals("请阅读服务协议和隐私协议并选择同意后登陆", toast());
            click(login.findViewById(R.id.line));
            click(login.wxdl);
            Intent bind = awaitNext(login);
            assertOpens(bdphoneActivity.class, bind);
            bdphoneActivity bd = Robolectric.buildActivity(bdphoneActivity.class, bind).setup().get();
            String phone = newPhone();
            bd.ed1.setText(phone);
            bd.ed2.setText(askCode(bd.but1, "bindingMobile_", phone));
            click(bd.but2);
            Intent intent = awaitNext(bd);
            assertEquals(3, intent.getIntExtra("loginType", 0));
            shenfenActivity shenfen = finishLogin(intent, false);
            await(() -> cacheUtils.getLoginUserBean() != null);
            assertOpens(MainActivity.class, next(shenfen));
            Store.User user = backend.store.byPhone(phone);
            assertEquals(openId, user.openId);
            assertEquals("小王", user.userName);
            assertEquals(user.token, cacheUtils.getLoginUserBean().getToken());

            cacheUtils.loginOut();
            loginActivity again = consentedLogin();
            click(again.wxdl);
            intent = awaitNext(again);
            assertOpens(shenfenActivity.class, intent);
            assertEquals(phone, intent.getStringExtra("phone"));
            finishLogin(intent, true);
            await(() -> cacheUtils.getLoginUserBean() != null);
            assertEquals("Recruiter", user.identificationKey);
        } finally {
            System.clearProperty(UMShareAPI.ACCOUNT_PROPERTY);
        }
    }

    @Test
    public void switchingRoleReopensTheMainScreenWithTheOtherTabs() {
        Store.User user = signedIn("JobSeekers");
        View page = MainTest.mePage(Robolectric.buildActivity(MainActivity.class));
        MainActivity main = (MainActivity) page.getContext();
        assertTrue(main.getSupportFragmentManager().getFragments().get(3) instanceof wode_qiuzhi_fragment);
        click(page.findViewById(R.id.shenfen));
        shenfenActivity shenfen = finishLogin(next(main), true);
        await(() -> "Recruiter".equals(cacheUtils.getLoginUserBean().getIdentificationKey()));
        assertEquals("Recruiter", user.identificationKey);
        assertTrue(main.isFinishing());
        assertOpens(MainActivity.class, next(shenfen));
        MainActivity recruiter = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(recruiter.getSupportFragmentManager().getFragments().get(3) instanceof wode_fragment);
    }

    @Test
    public void profileEditUploadsTheHeadImageAndTheMePageShowsIt() throws IOException {
        Store.User user = signedIn("JobSeekers");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        View page = MainTest.mePage(controller);
        MainActivity main = controller.get();
        TextView name = page.findViewById(R.id.name);
        await(() -> ("ID:" + user.userId).equals(((TextView) page.findViewById(R.id.myid)).getText().toString()));
        click(page.findViewById(R.id.line1));
        gerenxinxiActivity edit = Robolectric.buildActivity(gerenxinxiActivity.class, next(main)).setup().get();
        assertEquals(user.phone, edit.phone.getText().toString());
        click(edit.but);
        assertEquals("请输入真实姓名", toast());

        click(edit.img);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, picked());
        await(() -> edit.img.getTag() != null);
        edit.ed1.setText("张三");
        click(edit.but);
        await(edit::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("张三", user.userName);
        assertEquals(edit.img.getTag(), user.headImg);
        assertTrue(user.headImg.startsWith(backend.baseUrl() + "files/"));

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
        gerenxinxiActivity edit = Robolectric.buildActivity(gerenxinxiActivity.class,
                new Intent().putExtra("re", info)).setup().get();
        click(edit.findViewById(R.id.line1));
        genghuanshoujiActivity change = Robolectric.buildActivity(genghuanshoujiActivity.class,
                shadowOf(edit).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(user.phone.substring(0, 3) + "****" + user.phone.substring(7), change.phone.getText().toString());
        change.ed1.setText(other.phone);
        click(change.but1);
        awaitToast("该手机号已注册");

        String phone = newPhone();
        change.ed1.setText(phone);
        change.ed2.setText(askCode(change.but1, "updatePhone_", phone));
        click(change.but2);
        await(() -> cacheUtils.getLoginUserBean() == null);
        assertOpens(loginActivity.class, next(change));
        assertEquals(phone, user.phone);
        assertNull(user.token);

        shenfenActivity.launch(change, 1, phone, "secret1", null);
        finishLogin(next(change), false);
        await(() -> cacheUtils.getLoginUserBean() != null);
    }

    @Test
    public void feedbackSendsTheTextWithTheUploadedImages() throws IOException {
        Store.User user = signedIn("Recruiter");
        fankui_Activity feedback = Robolectric.buildActivity(fankui_Activity.class).setup().get();
        click(feedback.but);
        assertEquals("请输入反馈内容", toast());
        RecyclerView grid = feedback.my_recycle;
        for (int i = 1; i <= 2; i++) {
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1000);
            int add = grid.getAdapter().getItemCount() - 1;
            grid.findViewHolderForAdapterPosition(add).itemView.performClick();
            ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
            shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, picked());
            int uploads = i;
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
        assertTrue(last.images.get(1).startsWith(backend.baseUrl() + "files/"));
    }

    @Test
    public void reportingAChatPartnerShowsLoadingForThreeSecondsThenCloses() {
        jubaoActivity report = Robolectric.buildActivity(jubaoActivity.class,
                new Intent().putExtra("chatName", "李四")).setup().get();
        assertEquals("李四", report.text1.getText().toString());
        click(report.but1);
        assertEquals("请输入举报内容", toast());
        report.ed1.setText("骚扰信息");
        click(report.but1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("提交成功！", toast());
        assertTrue(report.isFinishing());
        assertTrue(Robolectric.buildActivity(jubaoActivity.class).setup().get().isFinishing());
    }

    @Test
    public void agreementsOpenInTheWebViewWithTheirTitle() {
        loginActivity login = Robolectric.buildActivity(loginActivity.class).setup().get();
        click(login.ysxy);
        webviewActivity web = Robolectric.buildActivity(webviewActivity.class, next(login)).setup().get();
        assertEquals("隐私协议", web.titlebar.getTitleView().getText().toString());
        assertEquals("http://m.app.example/appmanger/em/app/protocol/401a9cd8d41641baabdfbbad3b55a4d1",
                shadowOf(web.webview).getLastLoadedUrl());
    }

    @Test
    public void aSessionTheBackendDoesNotKnowGoesBackToTheLoginScreen() {
        cacheUtils.saveLoginUserBean(new Gson().fromJson("{\"userId\":\"1\",\"token\":\"stale\"}", loginUser.class));
        fankui_Activity feedback = Robolectric.buildActivity(fankui_Activity.class).setup().get();
        feedback.con.setText("你好");
        click(feedback.but);
        awaitToast("非法请求 请登录后再访问");
        assertNull(cacheUtils.getLoginUserBean());
        assertTrue(feedback.isFinishing());
        assertOpens(loginActivity.class, next(feedback));
    }
}
