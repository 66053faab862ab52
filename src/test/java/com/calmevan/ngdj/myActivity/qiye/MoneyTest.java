/*
 * Robolectric tests drive the company-side money screens against the in-process backend from
 * AppTest: company profile, verification, coin top-up and withdrawal, the cashier, membership, the
 * invite page and invoices. Each test signs a user in, opens activities, clicks their views and
 * then checks toasts, activity results and the records in backend.store. The helpers create orders
 * directly in the store while holding its lock, build the cashier intent from an order, and replay
 * WeChat's payment callback into WXPayEntryActivity. Alipay answers "paid" only in the test that
 * lists the PaidByAlipay shadow; without it, the first payment attempt in these tests ends with
 * the 支付失败 toast.
 */
package com.calmevan.ngdj.myActivity.qiye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.calmevan.ngdj.AppTest;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.zhuceActivity;
import com.calmevan.ngdj.myFragment.fapiao_fragment;
import com.calmevan.ngdj.mybean.loginUser;
import com.calmevan.ngdj.util.cacheUtils;
import com.calmevan.ngdj.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.Account;
import backend.Store;

public class MoneyTest extends AppTest {

    /** Alipay answering "paid": only tests may pay. */
    @Implements(PayTask.class)
    public static class PaidByAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            return Map.of("resultStatus", "9000", "result", "{}");
        }
    }

    /**
     * Clicks the title bar's third child (index 2), the right-hand title action. The invoice test
     * uses it to open the saved invoice details and then to add an entry.
     */
    private static void clickRightTitle(Activity activity) {
        ViewGroup bar = activity.findViewById(R.id.titlebar);
        click(bar.getChildAt(2));
    }

    /**
     * Creates the order while holding the store's monitor, as ordersOf and the direct complete
     * calls also do. The price is in yuan and coins is the coin amount. onPaid may be null; the
     * cashier test shows it runs once the order is paid.
     */
    private static Store.Order order(Store.User user, String paymentType, int price, int coins, Runnable onPaid) {
        synchronized (backend.store) {
            return backend.store.newOrder(user, "2", paymentType, null, price, coins, onPaid);
        }
    }

    /**
     * Returns a new list holding this user's orders, matched by userId, or an empty list if there
     * are none. It is copied under the lock so that the list stays unchanged while it is read.
     */
    private static List<Store.Order> ordersOf(Store.User user) {
        synchronized (backend.store) {
            return backend.store.orders.stream().filter(o -> user.userId.equals(o.userId)).collect(Collectors.toList());
        }
    }

    /**
     * Ints are widened to double because the cashier reads the amounts as doubles, so a price of
     * 15 shows as "15.0". The membership screen sends these same money, currenyNum and paymentType
     * keys.
     */
    private static Intent cashier(Store.Order order) {
        return new Intent(app(), zhifu_Activity.class).putExtra("money", (double) order.price)
                .putExtra("currenyNum", (double) order.currenyNum).putExtra("payObjId", order.id)
                .putExtra("paymentType", order.paymentType);
    }

    /** WeChat opening WXPayEntryActivity with a payment result, as its SDK sends it. */
    private static void weChatAnswers(int errCode) {
        // toBundle writes errCode into the bundle that the entry activity later reads back as a
        // PayResp.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        args.bundle = bundle;
        // Under Robolectric, send only records the started activity, so the next statement takes
        // that intent from the application's shadow instead of it being delivered.
        MMessageActV2.send(app(), args);
        // The WeChat app adds its token to what the SDK's channel carries.
        Intent sent = shadowOf(app()).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // The entry activity must finish itself right away. The screen waiting for payment reacts
        // separately: it closes on ERR_OK and stays open on ERR_USER_CANCEL.
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, sent);
        assertTrue(entry.isFinishing());
    }

    // ---- 1. company profile

    @Test
    public void companyProfileIsFilledWithUploadedPicturesAndShownOnReopening() throws IOException {
        Store.User me = signedIn("Recruiter");
        qiyexinxiActivity form = open(qiyexinxiActivity.class);
        awaitLoadingDone();
        // The checks run in a fixed order: headcount first, then pictures once the other fields
        // are filled, and the company name last.
        click(form.but1);
        assertEquals("请选择人数", toast());
        click(form.text2);
        // Index 1 of the headcount popup gives "20-99人" and index 6 of the industry popup gives
        // "互联网/IT", as the saved record confirms below.
        choosePopupItem(form.text2, 1);
        click(form.text3);
        choosePopupItem(form.text3, 6);
        form.ed1.setText("农具生产");
        click(form.text4);
        // Request code 100 returns the picked place. Its district code 330106 is stored as the
        // string countryId "330106".
        answer(form, 100, pickedPlace("西湖区", "文三路1号", 330106));
        click(form.but1);
        assertEquals("请添加企业图片", toast());

        // A picture whose upload fails leaves the grid again.
        backend.down.add("authc/api/video/upload");
        try {
            // Row 0 of the grid is the add slot, so the grid holds one item before any picture. A
            // failed upload drops back to that single item once the loading dialog has closed.
            click(row(form.my_recycle, 0));
            answer(form, 188, picked());
            await(() -> form.my_recycle.getAdapter().getItemCount() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            backend.down.remove("authc/api/video/upload");
        }
        click(row(form.my_recycle, 0));
        answer(form, 188, picked());
        awaitLoadingDone();
        // Two items means one picture plus the add slot. The saved record holds only the single
        // uploaded URL.
        assertEquals(2, form.my_recycle.getAdapter().getItemCount());
        click(form.but1);
        assertEquals("请填写企业名称", toast());
        form.ed0.setText("青山机械厂");
        click(form.but1);
        await(form::isFinishing);
        assertEquals("提交成功", toast());
        Store.Enterprise saved = backend.store.enterprises.get(me.userId);
        assertEquals("20-99人", saved.num);
        assertEquals("互联网/IT", saved.industryValue);
        assertEquals("330106", saved.countryId);
        assertEquals(1, saved.corporateStyles.size());
        assertTrue(saved.corporateStyles.get(0).startsWith(backend.baseUrl() + "files/"));

        // A fresh screen loads the saved profile from the server. Waiting for the name first
        // ensures the load has arrived before the other fields are read.
        qiyexinxiActivity again = open(qiyexinxiActivity.class);
        await(() -> "青山机械厂".equals(again.ed0.getText().toString()));
        assertEquals("20-99人", again.text2.getText().toString());
        assertEquals("互联网/IT", again.text3.getText().toString());
        assertEquals("农具生产", again.ed1.getText().toString());
        assertEquals("文三路1号", again.text4.getText().toString());
        assertEquals(2, again.my_recycle.getAdapter().getItemCount());
    }

    // ---- 2. verification

    @Test
    public void verificationUploadsThePhotosItsTypeNeedsAndCachesTheCertifiedUser() throws IOException {
        Store.User me = signedIn("Recruiter");
        renzhengxuanzeActivity choice = open(renzhengxuanzeActivity.class);
        // The three choice rows start renzhengActivity with type 1, 2 and 3 in that order.
        int[] lines = {R.id.line1, R.id.line2, R.id.line3};
        for (int i = 0; i < 3; i++) {
            click(choice.findViewById(lines[i]));
            assertEquals(i + 1, started(choice, renzhengActivity.class).getIntExtra("type", 0));
        }
        assertEquals(View.GONE, open(renzhengActivity.class, new Intent().putExtra("type", 1)).line1.getVisibility());

        // Type 3 needs four photos: slot i of img1 to img3 answers request code 10010 + i (img3
        // uses 10012), and the business licence img4 uses 10013.
        renzhengActivity form = open(renzhengActivity.class, new Intent().putExtra("type", 3));
        click(form.but1);
        assertEquals("请添加身份证正面照", toast());
        ImageView[] slots = {form.img1, form.img2, form.img3};
        for (int i = 0; i < 3; i++) {
            click(slots[i]);
            answer(form, 10010 + i, picked());
            awaitLoadingDone();
        }
        click(form.but1);
        assertEquals("请添加营业执照", toast());
        click(form.img4);
        answer(form, 10013, picked());
        // Submitting is only possible once img4Url is set, which happens after the licence upload
        // finishes.
        await(() -> form.img4Url != null);
        click(form.but1);
        await(form::isFinishing);
        // Submission marks the server-side user as certified with type "Enterprise", and the app
        // caches a login user with the same id and token.
        assertEquals(1, me.isCertified);
        assertEquals("Enterprise", me.authenticationType);
        loginUser cached = cacheUtils.getLoginUserBean();
        assertEquals(me.userId, cached.getUserId());
        assertEquals(me.token, cached.getToken());
    }

    // ---- 3. coins

    @Test
    public void topUpByAlipayOrWeChatComesBackUnpaidAndTheBalanceStays() {
        Store.User me = signedIn("Recruiter");
        // The balance is set on the store user, and the screen shows it after loading. text2 shows
        // the commission, which is 0 here.
        me.currency = 50;
        changbiActivity coins = open(changbiActivity.class);
        await(() -> "50".equals(coins.text1.getText().toString()));
        assertEquals("0", coins.text2.getText().toString());
        click(coins.findViewById(R.id.but1));
        // asked checks that changbi_chongzhi was started for a result with request code 100, and
        // that intent opens the top-up screen.
        changbi_chongzhi topUp = open(changbi_chongzhi.class, asked(coins, changbi_chongzhi.class, 100).intent);
        assertEquals("当前场币:50", topUp.text1.getText().toString());
        click(topUp.but);
        assertEquals("请填写充值金额", toast());
        topUp.ed1.setText("0");
        click(topUp.but);
        assertEquals("充值金额不能小于1元", toast());

        // Without the Alipay shadow, this first attempt fails.
        topUp.ed1.setText("5");
        click(topUp.but);
        awaitToast("支付失败");
        click(topUp.line2);
        click(topUp.but);
        // Both attempts left an order on the server. Five yuan gives 50 coins at 10 coins per
        // yuan, and none of them is paid.
        await(() -> ordersOf(me).size() == 2);
        awaitLoadingDone();
        assertFalse(topUp.isFinishing());
        for (Store.Order o : ordersOf(me)) {
            assertEquals("1", o.payType);
            assertEquals(5, o.price);
            assertEquals(50, o.currenyNum);
            assertFalse(o.paid);
        }
        // Unpaid orders credit nothing, so the balance is still 50.
        assertEquals(50, me.currency);
        // Only WeChat's own answer that it was paid closes the screen.
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(topUp.isFinishing());
        assertEquals("支付成功", toast());
        // RESULT_OK goes back to the balance screen that asked with request code 100.
        assertEquals(Activity.RESULT_OK, shadowOf(topUp).getResultCode());
    }

    @Test
    @Config(shadows = PaidByAlipay.class)
    public void aPaidTopUpReloadsTheBalanceAndShowsInTheHistory() {
        Store.User me = signedIn("Recruiter");
        changbiActivity coins = open(changbiActivity.class);
        // A freshly signed-in user starts at 0 coins.
        await(() -> "0".equals(coins.text1.getText().toString()));
        click(coins.findViewById(R.id.but1));
        IntentForResult asked = asked(coins, changbi_chongzhi.class, 100);
        changbi_chongzhi topUp = open(changbi_chongzhi.class, asked.intent);
        // Eight yuan at 10 coins per yuan makes an 80-coin order.
        topUp.ed1.setText("8");
        click(topUp.but);
        await(topUp::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(topUp).getResultCode());
        // Alipay's notice to the server completes the order.
        synchronized (backend.store) {
            // The client-side success alone credits nothing. Completing the order in the store is
            // what adds the 80 coins.
            backend.store.complete(ordersOf(me).get(0), "alipay");
        }
        // Forwarding RESULT_OK for request code 100 makes the balance screen reload, which turns 0
        // into 80.
        shadowOf(coins).receiveResult(asked.intent, Activity.RESULT_OK, null);
        await(() -> "80".equals(coins.text1.getText().toString()));

        click(coins.findViewById(R.id.mingxi));
        changbi_mingxi_Activity history = open(changbi_mingxi_Activity.class, started(coins, changbi_mingxi_Activity.class));
        RecyclerView rows = history.findViewById(R.id.myrecycle);
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("场币充值", text(row(rows, 0), R.id.text1));
        assertEquals("+80", text(row(rows, 0), R.id.text2));
    }

    @Test
    public void commissionIsWithdrawnWithinTheBalance() {
        Store.User me = signedIn("Recruiter");
        // Building the code from the user id keeps it unique to this inviter.
        me.invitationCode = "YQ" + me.userId;
        // A user registers with my invitation code and pays 2980 coins at the cashier: 298 are my commission.
        zhuceActivity zhuce = open(zhuceActivity.class);
        String phone = newPhone();
        // ed1 takes the phone, ed3 the invitation code, and ed4 and ed5 the password entered
        // twice.
        int[] fields = {R.id.ed1, R.id.ed3, R.id.ed4, R.id.ed5};
        String[] values = {phone, me.invitationCode, "abc123", "abc123"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) zhuce.findViewById(fields[i])).setText(values[i]);
        }
        click(zhuce.findViewById(R.id.but1));
        // but1 asks the backend for an SMS code. Account.code reads the code stored under
        // "registerUser_" for this phone, so the test waits until it exists.
        await(() -> Account.code(backend, "registerUser_", phone) != null);
        ((TextView) zhuce.findViewById(R.id.ed2)).setText(Account.code(backend, "registerUser_", phone));
        click(zhuce.findViewById(R.id.line));
        click(zhuce.findViewById(R.id.but2));
        await(zhuce::isFinishing);
        Store.User invited = backend.store.byPhone(phone);
        // 2980 coins exactly covers the membership order, so line3, the coin option, pays it in
        // full.
        invited.currency = 2980;
        signIn(invited);
        zhifu_Activity cashier = open(zhifu_Activity.class, cashier(order(invited, "MembershipRights", 298, 2980, null)));
        click(cashier.line3);
        click(cashier.but);
        await(cashier::isFinishing);

        signIn(me);
        changbiActivity coins = open(changbiActivity.class);
        // Back as the inviter, text2 shows the 298-coin commission from that payment.
        await(() -> "298".equals(coins.text2.getText().toString()));
        click(coins.findViewById(R.id.tixian));
        IntentForResult asked = asked(coins, changbitixian_Activity.class, 101);
        changbitixian_Activity form = open(changbitixian_Activity.class, asked.intent);
        assertEquals("可提现场币：298", form.text1.getText().toString());
        // The withdrawal amount is entered in yuan and checked against the commission in coins at
        // this rate.
        assertEquals("1元=10场币", form.text2.getText().toString());
        click(form.findViewById(R.id.but));
        assertEquals("请输入支付宝账号", toast());
        form.ed1.setText("pay@example.com");
        form.ed2.setText("张三");
        form.ed3.setText("0");
        click(form.findViewById(R.id.but));
        assertEquals("请输入正确的金额", toast());
        // 300000000 yuan is 3000000000 coins, more than an int holds.
        form.ed3.setText("300000000");
        click(form.findViewById(R.id.but));
        assertEquals("提现金额过大，场币不足", toast());
        // 30 yuan is 300 coins, two more than the 298 available, so it gets the same refusal as
        // the overflowing amount.
        form.ed3.setText("30");
        click(form.findViewById(R.id.but));
        assertEquals("提现金额过大，场币不足", toast());

        // 20 yuan is 200 coins, which leaves 298 − 200 = 98 coins of commission.
        form.ed3.setText("20");
        click(form.findViewById(R.id.but));
        await(form::isFinishing);
        assertEquals("提现申请已提交", toast());
        assertEquals(98, me.commission);
        // Passing the form's result code back for request code 101 makes the balance screen reload
        // its commission.
        shadowOf(coins).receiveResult(asked.intent, shadowOf(form).getResultCode(), null);
        await(() -> "98".equals(coins.text2.getText().toString()));
    }

    // ---- 4. cashier

    @Test
    public void cashierLeavesTheOrderOpenOnAlipayAndWeChatAndCompletesItWithCoins() {
        Store.User me = signedIn("Recruiter");
        me.currency = 100;
        boolean[] done = {false};
        // A top-position order costs 15 yuan or 150 coins. Its onPaid callback flips done[0],
        // which is checked after payment.
        Store.Order order = order(me, "TopPosition", 15, 150, () -> done[0] = true);
        zhifu_Activity cashier = open(zhifu_Activity.class, cashier(order));
        // The cashier first shows the yuan price, the money extra, as a double.
        assertEquals("15.0", cashier.ed1.getText().toString());
        click(cashier.but);
        awaitToast("支付失败");
        click(cashier.line2);
        click(cashier.but);
        awaitLoadingDone();
        // A cancel answer from WeChat leaves the cashier open and the order unpaid.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertFalse(cashier.isFinishing());

        // Choosing coins switches the shown amount to the currenyNum extra.
        click(cashier.line3);
        assertEquals("150.0", cashier.ed1.getText().toString());
        click(cashier.but);
        // 100 coins is less than 150, so the payment is refused and neither the order nor the
        // balance changes.
        awaitToast("可用场币不足");
        assertFalse(cashier.isFinishing());
        assertFalse(order.paid);
        assertEquals(100, me.currency);

        // Raising the balance on the store makes the second try succeed. The check therefore uses
        // the store's current balance, not a value read when the screen opened.
        me.currency = 200;
        click(cashier.but);
        await(cashier::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(cashier).getResultCode());
        assertTrue(order.paid);
        assertTrue(done[0]);
        assertEquals("fieldCurrency", order.payMethod);
        // 200 − 150 = 50 coins left, and the last coin-flow entry records the spend as 职位置顶 for
        // "150".
        assertEquals(50, me.currency);
        Store.CoinFlow flow = backend.store.coinFlows.get(backend.store.coinFlows.size() - 1);
        assertEquals("职位置顶", flow.flow);
        assertEquals("150", flow.price);
    }

    // ---- 5. membership

    @Test
    public void membershipShowsThreeTiersPricesADurationAndOpensThroughTheCashier() {
        Store.User me = signedIn("Recruiter");
        me.currency = 3000;
        huiyuan_Activity screen = open(huiyuan_Activity.class);
        // The year tier's name is awaited first, so the tier data has loaded before the other
        // texts are read.
        await(() -> "年度会员".equals(screen.text3.getText().toString()));
        assertEquals("月度会员", screen.text1.getText().toString());
        assertEquals("发布职位免费", screen.text11.getText().toString());
        assertEquals("有效期90天", screen.text22.getText().toString());
        assertEquals(3, screen.recycle3.getAdapter().getItemCount());
        click(screen.but);
        assertEquals("请选择会员开通时长", toast());
        click(screen.line);
        // Popup index 2 selects the 12-month duration, priced ￥298 or 2980 coins.
        choosePopupItem(screen.line, 2);
        await(() -> "￥298 / 2980币".equals(screen.text0.getText().toString()));
        assertEquals("12个月", screen.text.getText().toString());

        click(screen.but);
        // The membership screen starts the cashier with request code 100, using the same extras
        // that cashier builds.
        IntentForResult pay = asked(screen, zhifu_Activity.class, 100);
        assertEquals(298.0, pay.intent.getDoubleExtra("money", 0), 0);
        assertEquals(2980.0, pay.intent.getDoubleExtra("currenyNum", 0), 0);
        assertEquals("MembershipRights", pay.intent.getStringExtra("paymentType"));
        zhifu_Activity cashier = open(zhifu_Activity.class, pay.intent);
        click(cashier.line3);
        click(cashier.but);
        await(cashier::isFinishing);
        // Paying in coins leaves 3000 − 2980 = 20. 86,400,000 ms is one day, so membership must
        // run more than 364 days from now.
        assertEquals(20, me.currency);
        assertTrue(me.memberUntil > System.currentTimeMillis() + 364 * 86_400_000L);
        // Forwarding the cashier's result code makes the membership screen toast 开通成功 and finish.
        shadowOf(screen).receiveResult(pay.intent, shadowOf(cashier).getResultCode(), null);
        assertEquals("开通成功", toast());
        assertTrue(screen.isFinishing());
    }

    // ---- 6. invite

    @Test
    public void inviteShowsTheCodeAndItsQrCopiesAndSharesThemAndWithdraws() {
        Store.User me = signedIn("JobSeekers");
        me.commission = 200;
        // With type 0 the page hides top_line and draws the QR image ewm 700 pixels wide.
        tuiguang_activity page = open(tuiguang_activity.class, new Intent().putExtra("type", 0));
        await(() -> page.yqm.getText().length() > 0);
        String code = page.yqm.getText().toString();
        assertEquals(me.invitationCode, code);
        assertEquals(View.GONE, page.top_line.getVisibility());
        assertEquals(700, page.ewm.getWidth());
        click(page.findViewById(R.id.fuzhi));
        assertEquals("已复制", toast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // but2 starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying an image stream.
        // but3's chooser carries a text link ending in the invitation code.
        click(page.findViewById(R.id.but2));
        Intent image = nextStarted(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, image.getAction());
        assertTrue(image.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        click(page.findViewById(R.id.but3));
        Intent link = nextStarted(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(link.getStringExtra(Intent.EXTRA_TEXT).endsWith("reg?options=" + code));

        // With type 1 the page also shows the commission as "200币" next to the same code.
        tuiguang_activity seeker = open(tuiguang_activity.class, new Intent().putExtra("type", 1));
        await(() -> "200币".equals(seeker.text1.getText().toString()) && code.equals(seeker.yqm.getText().toString()));
        click(seeker.but1);
        // The withdraw button asks for changbitixian_Activity with request code 101. num carries
        // the 200-coin commission and huilv carries 10.
        IntentForResult withdraw = asked(seeker, changbitixian_Activity.class, 101);
        assertEquals(200, withdraw.intent.getIntExtra("num", 0));
        assertEquals(10, withdraw.intent.getIntExtra("huilv", 0));
    }

    // ---- 7. invoices

    @Test
    public void invoicesListOrdersByTabAndDateAndAskForAnInvoiceWithSavedDetails() {
        Store.User me = signedIn("Recruiter");
        // Both orders are completed before the screen opens: the membership order by WeChat and
        // the mass-messaging order with coins.
        Store.Order card = order(me, "MembershipRights", 30, 300, null);
        Store.Order coins = order(me, "mass_messaging", 10, 100, null);
        synchronized (backend.store) {
            backend.store.complete(card, "wechat");
            backend.store.complete(coins, "fieldCurrency");
        }
        // setup runs the activity through to resumed, so all three tab fragments exist and have
        // views.
        ActivityController<fapiao_activity> controller = Robolectric.buildActivity(fapiao_activity.class).setup();
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        RecyclerView[] lists = new RecyclerView[3];
        for (int i = 0; i < 3; i++) {
            lists[i] = tabs.get(i).getView().findViewById(R.id.myrecycle);
        }
        // Tab 0 lists the membership order and tab 1 the coin order, while tab 2 shows its
        // mLoadingLay.
        await(() -> lists[0].getAdapter().getItemCount() == 1 && lists[1].getAdapter().getItemCount() == 1
                && ((fapiao_fragment) tabs.get(2)).mLoadingLay.getVisibility() == View.VISIBLE);
        assertEquals("开通会员", text(row(lists[0], 0), R.id.text1));
        assertEquals("￥30", text(row(lists[0], 0), R.id.text3));
        assertEquals("开票", text(row(lists[0], 0), R.id.name));
        assertEquals("消息群发", text(row(lists[1], 0), R.id.text1));

        View tab1 = tabs.get(0).getView();
        click(tab1.findViewById(R.id.select));
        assertEquals("请选择开始时间", toast());
        click(tab1.findViewById(R.id.text1));
        // With the end date at pickDate(-1), the order made during the test falls outside the
        // range. Moving the end to pickDate(0) brings it back.
        pickDate(-2);
        click(tab1.findViewById(R.id.text2));
        pickDate(-1);
        click(tab1.findViewById(R.id.select));
        await(() -> lists[0].getAdapter().getItemCount() == 0);
        click(tab1.findViewById(R.id.text2));
        pickDate(0);
        click(tab1.findViewById(R.id.select));
        await(() -> lists[0].getAdapter().getItemCount() == 1);

        // Clicking the order row starts fapiao_add for that order.
        click(row(lists[0], 0));
        fapiao_add form = open(fapiao_add.class, started(controller.get(), fapiao_add.class));
        click(form.but);
        assertEquals("请输入用户名", toast());
        clickRightTitle(form);
        IntentForResult choose = asked(form, myfapiaoxinxiActivity.class, 100);
        myfapiaoxinxiActivity saved = open(myfapiaoxinxiActivity.class, choose.intent);
        RecyclerView entries = saved.findViewById(R.id.myrecycle);
        awaitLoadingDone();
        // No invoice details are saved yet, so the list is empty until one is added.
        assertEquals(0, entries.getAdapter().getItemCount());
        clickRightTitle(saved);
        IntentForResult add = asked(saved, myfapiaoxinxiAddActivity.class, 100);
        myfapiaoxinxiAddActivity entry = open(myfapiaoxinxiAddActivity.class, add.intent);
        TextView[] fields = {entry.text1, entry.text2, entry.text3, entry.text11, entry.text12, entry.text13, entry.text14};
        String[] values = {"李四", "91330100MA0000000X", "li@example.com", "青山机械厂", "文三路1号", "工商银行", "6222000000000000"};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
        click(entry.but);
        await(entry::isFinishing);
        assertEquals("已保存", toast());
        // Forwarding the add screen's result makes the details list reload and show the new entry.
        shadowOf(saved).receiveResult(add.intent, shadowOf(entry).getResultCode(), null);
        await(() -> entries.getAdapter().getItemCount() == 1);
        assertEquals("青山机械厂", text(row(entries, 0), R.id.text1));
        // Clicking an entry finishes the list with that entry in its result intent. Forwarding
        // both the result code and the intent fills the invoice form.
        click(row(entries, 0));
        assertTrue(saved.isFinishing());
        shadowOf(form).receiveResult(choose.intent, shadowOf(saved).getResultCode(), shadowOf(saved).getResultIntent());
        assertEquals("李四", form.text1.getText().toString());
        assertEquals("6222000000000000", form.text14.getText().toString());
        click(form.but);
        await(form::isFinishing);
        assertEquals("已提交，请等待审核", toast());
        // Submitting sets the order's isOpen to 1.
        assertEquals(1, card.isOpen);

        // Pausing and resuming reloads the tabs. Tab 2 then lists the request, and tab 0's row
        // action reads 审核中.
        controller.pause().resume();
        await(() -> lists[2].getAdapter().getItemCount() == 1 && "审核中".equals(text(row(lists[0], 0), R.id.name)));
        assertEquals("开通会员", text(row(lists[2], 0), R.id.text1));
        // Clearing the recorded starts means the null check afterwards only sees starts caused by
        // the click.
        forgetStarted(controller.get());
        click(row(lists[0], 0));
        assertEquals("发票审核中……", toast());
        assertNull(nextStarted(controller.get()));
    }
}
