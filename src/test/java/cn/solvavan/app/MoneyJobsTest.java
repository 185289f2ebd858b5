/*
 * Tests order payment, supplements, membership, top-up, deposit refund, credit packages and
 * withdrawal under Robolectric, against a BackendServer started for each test. setUp seeds a
 * verified user with 100 and logs in. Tests then set up the server's World records directly (order
 * cost and status, balance, membership) and open screens with the Bundle extras that other screens
 * would send. A payment through an outside service leaves a pending payment on the server.
 * Balances and statuses change only after the test calls completePayment on it. payServiceAnswers
 * polls until a toast or a new top activity shows the service's answer, and tapAgain waits out the
 * screens' one-second guard against repeat taps.
 */
package cn.solvavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.World;
import cn.feezu.exiangxing.R;
import cn.solvavan.app.money.ShadowPaidPayTask;
import commonlibrary.utils.ServerUrls;
import commonlibrary.utils.TokenUtils;
import phone.Phone;

/**
 * Paying and account money: an order, a supplement, membership, top-up and deposit, credit packages, withdrawal.
 * The payment services answer "not paid" here (Alipay 6001, UnionPay cancel, no WeChat) unless a test declares
 * the paying Alipay; the server settles a service payment only when the service reports it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    private static final String UI = "cn.solvavan.app.ui.activity.";
    private static final String PHONE = "13800000009";

    private BackendServer server;
    private Phone phone;
    /**
     * The seeded user, kept so tests can change fields such as balance or memberType on the same
     * record the server answers from.
     */
    private World.User user;

    @Before
    public void setUp() {
        server = BackendServer.start();
        ServerUrls.setUpgradeUrl(server.baseUrl() + "upgrade/");
        // A starting balance of 100, which the account screen shows as ¥100.00 and which account
        // payments draw on.
        user = server.addVerifiedUser(PHONE, TokenUtils.encodePassword("abc123"), "王五", 100);
        phone = new Phone();
        phone.launch();
        phone.openActivity(UI + "LoginActivity", null);
        phone.type("et_login_phone", PHONE);
        phone.type("pvl_login_password", "abc123");
        phone.tap("btn_login_confrim");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens one of the member centre's entries, as the user reaches the account screens. */
    private void openFromMemberCentre(String entry) {
        // The member centre is opened fresh on each call, and then the entry is tapped from it.
        phone.openActivity(UI + "MemberManagementActivity", null);
        phone.tap(entry);
    }

    private String text(int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    private String topName() {
        // Returns "" when no activity is on top, so the assertFalse checks after a page closes
        // compare against a string, not null.
        return phone.top() == null ? "" : phone.top().getClass().getSimpleName();
    }

    /** An order of this user, booked as the home screen would (setup only), returned and waiting for payment. */
    private World.Order orderToPay(double cost) throws Exception {
        // Vehicle 1 is booked with a direct GET to the server API, and the stream is closed
        // without reading the body. The World record is then edited: pickup at creation time,
        // return now, cost and amount to pay both set to the given cost, and status 30.
        InputStream in = new URL(server.baseUrl() + "api/order/submitNewOrder?customerId=" + user.id
                + "&vehicleId=1").openStream();
        in.close();
        World.Order o = server.lastOrder(PHONE);
        o.pickupMs = o.createMs;
        o.returnMs = System.currentTimeMillis();
        o.cost = cost;
        o.toPay = cost;
        o.status = 30;
        return o;
    }

    /** Opens the order payment as the pre-payment screen does, with the amount left to pay. */
    private void openOrderPay(World.Order o) {
        Bundle b = new Bundle();
        b.putString("orderId", o.id);
        // prePayMoney carries the amount left to pay, the full cost here because no balance was
        // used.
        b.putDouble("prePayMoney", o.toPay);
        phone.openActivity(UI + "OrderPayActivity", b);
    }

    /** Opens the supplement's price list as the order list does for a paid order with a supplement. */
    private void openSupplement(World.Order o) {
        Bundle b = new Bundle();
        b.putString("orderId", o.id);
        b.putString("isPersonal", "0");
        b.putString("subOrderId", o.subOrderId);
        b.putString("subMoney", World.money(o.subMoney));
        phone.openActivity(UI + "SupplementPaymentActivity", b);
        // On this screen btn_login_confrim is the confirm button, and it leads on to
        // SupplementPaymentPayActivity.
        phone.tap("btn_login_confrim");
    }

    /** Keys text into a field one character at a time, as the keyboard does (the screens' filters act per key). */
    private void keyIn(String id, String keys) {
        // The field is cleared through Phone, and each character is then appended to the Editable,
        // so the input filters see one key at a time. For example, with "12.345" the third decimal
        // is dropped.
        phone.type(id, "");
        EditText field = (EditText) phone.top().findViewById(
                phone.top().getResources().getIdentifier(id, "id", Phone.RES_PACKAGE));
        for (char c : keys.toCharArray()) {
            field.getText().append(c);
        }
        phone.settle();
    }

    /** Taps a button again after a moment: the screens drop a repeat tap within a second. */
    private void tapAgain(String id) throws InterruptedException {
        Thread.sleep(1000);
        phone.tap(id);
    }

    /** Lets the payment service answer on its worker thread, until the screen shows the answer. */
    private void payServiceAnswers() throws InterruptedException {
        // The latest toast and the top activity are captured first, so any change is measured
        // against them. The loop runs at most 50 rounds of 100 ms, about 5 seconds, and stops
        // early on a newer toast or a different top activity. On timeout it returns quietly and
        // leaves failure to the assertions.
        Toast before = ShadowToast.getLatestToast();
        Activity top = phone.top();
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == before && phone.top() == top; i++) {
            Thread.sleep(100);
            phone.settle();
        }
    }

    @Test
    public void orderPay_alipayAndWechatNotPaid_orderStaysUnpaid() throws Exception {
        World.Order o = orderToPay(36.5);
        openOrderPay(o);
        // The model text is "model/plate", so splitting on "/" gives the plate.
        assertEquals("沪A00001", text(R.id.tv_car_model).split("/")[1]);
        assertEquals("支付宝还需支付 ¥36.50", text(R.id.btn_submit));
        phone.tap("btn_submit");
        payServiceAnswers();
        assertEquals("支付失败", phone.toast());
        // The failed Alipay attempt still leaves one pending payment on the server, not settled.
        assertEquals(1, server.pendingPayments().size());

        // Row 1 of the pay-way list switches the button to WeChat. tapAgain keeps the second tap
        // from being dropped.
        phone.pickRow("lv_pay_way", 1);
        assertEquals("微信还需支付 ¥36.50", text(R.id.btn_submit));
        tapAgain("btn_submit");
        assertEquals("请您下载支持支付的微信版本", phone.toast());
        // Neither attempt changed the order: status stays 30 and the pay screen stays on top.
        assertEquals(30, server.order(o.id).status);
        assertEquals("OrderPayActivity", topName());
    }

    @Test
    @Config(shadows = ShadowPaidPayTask.class)
    public void orderPay_alipayPaid_successPageAndOrderPaidWhenServiceReports() throws Exception {
        World.Order o = orderToPay(36.5);
        openOrderPay(o);
        phone.tap("btn_submit");
        payServiceAnswers();
        // The success page alone doesn't touch the server. Status stays 30 until completePayment
        // settles the pending payment, and then it reads 50.
        assertEquals("SolvavanPaySucceedActivity", topName());
        assertEquals(30, server.order(o.id).status);
        assertTrue(server.completePayment(server.pendingPayments().get(0)));
        assertEquals(50, server.order(o.id).status);
        phone.tap("btn_pay_succeed_close");
        assertFalse("SolvavanPaySucceedActivity".equals(topName()));
    }

    @Test
    public void orderPrePay_balanceTakenFirst_restLeftToPayWay() throws Exception {
        World.Order o = orderToPay(36.5);
        // A balance of 10 against a cost of 36.5: pre-pay takes all 10, leaves 36.5 - 10 = 26.5
        // for Alipay and brings the balance to 0.
        user.balance = 10;
        Bundle b = new Bundle();
        b.putString("orderId", o.id);
        phone.openActivity(UI + "OrderPrePayActivity", b);
        phone.tap("btn_submit");
        assertEquals("OrderPayActivity", topName());
        assertEquals("支付宝还需支付 ¥26.50", text(R.id.btn_submit));
        assertEquals(0, server.user(PHONE).balance, 0.001);
    }

    @Test
    public void supplement_fromAccountBalancePaid() throws Exception {
        World.Order o = orderToPay(30);
        // Status 50 is the status a settled order reaches in the test above; a supplement of 20 is
        // added on top of the order.
        o.status = 50;
        server.addSupplement(o.id, 20);
        openSupplement(o);
        assertEquals("SupplementPaymentPayActivity", topName());
        assertEquals("¥100.00", text(R.id.tv_evaccount_money));
        assertEquals("账户补缴 ¥20.00", text(R.id.btn_accountrecharge_confrim));
        phone.tap("btn_accountrecharge_confrim");
        // Paying 20 from the account takes 100 to 80, clears the order's subOrderId to "" and
        // closes the pay screen.
        assertEquals(80, server.user(PHONE).balance, 0.001);
        assertEquals("", server.order(o.id).subOrderId);
        assertFalse("SupplementPaymentPayActivity".equals(topName()));
    }

    @Test
    public void supplement_throughAlipayNotPaid_andBalanceTooLowRefused() throws Exception {
        World.Order o = orderToPay(30);
        o.status = 50;
        String sub = server.addSupplement(o.id, 20);
        openSupplement(o);
        // Row 1 of lv_charge_way is Alipay, as the button text shows; row 0 is the account.
        phone.pickRow("lv_charge_way", 1);
        assertEquals("支付宝补缴 ¥20.00", text(R.id.btn_accountrecharge_confrim));
        phone.tap("btn_accountrecharge_confrim");
        payServiceAnswers();
        assertEquals("支付失败", phone.toast());
        assertEquals(sub, server.order(o.id).subOrderId);

        // The balance is dropped to 5 on the server record, below the 20 due. The account route is
        // refused, and neither the balance nor the supplement changes.
        server.user(PHONE).balance = 5;
        phone.pickRow("lv_charge_way", 0);
        phone.tap("btn_accountrecharge_confrim");
        assertEquals("账户余额不足", phone.toast());
        assertEquals(sub, server.order(o.id).subOrderId);
        assertEquals(5, server.user(PHONE).balance, 0.001);
    }

    @Test
    public void membership_notPaidThroughServices() throws Exception {
        // Both fields are reset so the user isn't a member, and the pay screen shows the ¥500.00
        // fee.
        user.memberType = 0;
        user.paidMemberFee = 0;
        phone.openActivity(UI + "MemberPayActivity", null);
        assertEquals("¥500.00", text(R.id.tv_price));
        phone.tap("btn_pay");
        payServiceAnswers();
        assertEquals("付款失败，请重试", phone.toast());
        // Row 2 is UnionPay, which answers with a cancel toast right after the tap, so no wait is
        // needed.
        phone.pickRow("lv_charge_way", 2);
        phone.tap("btn_pay");
        assertEquals(" 你已取消了本次付款！", phone.toast());
        assertEquals(0, server.user(PHONE).memberType);
    }

    @Test
    @Config(shadows = ShadowPaidPayTask.class)
    public void membership_paidShowsSuccessPage() throws Exception {
        user.memberType = 0;
        user.paidMemberFee = 0;
        phone.openActivity(UI + "MemberPayActivity", null);
        phone.tap("btn_pay");
        payServiceAnswers();
        assertEquals("MemberPaySucessActivity", topName());
        // The user becomes a member (memberType 1) only after the test completes the pending
        // payment.
        server.completePayment(server.pendingPayments().get(0));
        assertEquals(1, server.user(PHONE).memberType);
        phone.tap("tv_know");
        assertFalse("MemberPaySucessActivity".equals(topName()));
    }

    @Test
    public void topUp_notPaidUntilServiceReports_thenBalanceShown() {
        openFromMemberCentre("ll_member_management_account");
        assertEquals("EvAccountActivity", topName());
        assertEquals("¥100.00", text(R.id.tv_evaccount_money));
        // Row 2 selects UnionPay. The cancel toast comes at once, and the 50 stays pending while
        // the balance stays 100.
        phone.pickRow("lv_charge_way", 2);
        assertEquals("用银联充值", text(R.id.btn_accountrecharge_confrim));
        phone.type("et_accountrecharge_rechargesum", "50");
        phone.tap("btn_accountrecharge_confrim");
        assertEquals(" 你已取消了本次的充值！ ", phone.toast());
        assertEquals(100, server.user(PHONE).balance, 0.001);

        assertTrue(server.completePayment(server.pendingPayments().get(0)));
        // Back to the member centre and in again, so the account screen reloads the balance after
        // completePayment: 100 + 50 = 150.
        phone.back();
        phone.tap("ll_member_management_account");
        assertEquals("¥150.00", text(R.id.tv_evaccount_money));
    }

    @Test
    public void topUp_amountFilterAndZeroRefused() {
        openFromMemberCentre("ll_member_management_account");
        // A third decimal is dropped (12.345 becomes 12.34), a "." put in front of "12" becomes
        // "0.12", and a lone "." becomes "0.".
        keyIn("et_accountrecharge_rechargesum", "12.345");
        assertEquals("12.34", text(R.id.et_accountrecharge_rechargesum));
        keyIn("et_accountrecharge_rechargesum", "12");
        ((EditText) phone.top().findViewById(R.id.et_accountrecharge_rechargesum)).getText().insert(0, ".");
        assertEquals("0.12", text(R.id.et_accountrecharge_rechargesum));
        keyIn("et_accountrecharge_rechargesum", ".");
        assertEquals("0.", text(R.id.et_accountrecharge_rechargesum));
        // "0." is refused as a wrong amount, and no pending payment is created.
        phone.tap("btn_accountrecharge_confrim");
        assertEquals("输入金额错误", phone.toast());
        assertTrue(server.pendingPayments().isEmpty());
    }

    @Test
    public void deposit_askBackThenCancel() {
        openFromMemberCentre("ll_member_management_account");
        // The seeded user's deposit of 500 is shown with two decimals.
        assertEquals("押金500.00元", text(R.id.tv_deposit_money));
        phone.tap("return_cash");
        // Each server change happens on a dialog button: asking sets depositRefundAsked and
        // cancelling clears it. In between, the button text changes to "撤销".
        phone.dialogButton("申请退押金");
        assertTrue(server.user(PHONE).depositRefundAsked);
        assertTrue(phone.screen().contains("您的申请已经收到"));
        phone.dialogButton("我知道了");
        assertEquals("撤销", text(R.id.return_cash));
        phone.tap("return_cash");
        phone.dialogButton("撤销退押金");
        assertFalse(server.user(PHONE).depositRefundAsked);
    }

    @Test
    public void creditPackage_chosenAndPaidWhenServiceReports() throws Exception {
        openFromMemberCentre("ll_credit");
        assertEquals("CreditRechargeActivity", topName());
        // Two packages are listed and row 1 is picked. After the failed service answer the active
        // money stays 0, and completing the payment credits 300.
        assertEquals(2, ((RecyclerView) phone.top().findViewById(R.id.gv_active)).getAdapter().getItemCount());
        phone.pickRow("gv_active", 1);
        phone.tap("btn_accountrecharge_confrim");
        payServiceAnswers();
        assertEquals("充值失败", phone.toast());
        assertEquals(0, server.user(PHONE).activeMoney, 0.001);
        assertTrue(server.completePayment(server.pendingPayments().get(0)));
        assertEquals(300, server.user(PHONE).activeMoney, 0.001);
    }

    @Test
    public void withdraw_cashAndSeeList_emptyAccountRefused() throws Exception {
        openFromMemberCentre("ll_member_management_account");
        phone.tap("btn_withdraw_cash");
        assertEquals("WithdrawCashActivity", topName());
        phone.type("et_withdrawcash", "30");
        phone.tap("btn_withdrawcash");
        // Without an account the request is refused. With one, withdrawing 30 leaves 100 - 30 =
        // 70, and the list shows the entry.
        assertEquals("请输入取现账户", phone.toast());
        phone.type("et_account", "wangwu@example.com");
        tapAgain("btn_withdrawcash");
        assertEquals(70, server.user(PHONE).balance, 0.001);
        assertTrue(phone.screen().contains("提现 30.00元"));
        phone.type("et_withdrawcash", "6.02");
        // A second request for 6.02 goes past the tap guard. tv_total then fills the field with
        // 63.98, which matches 70 - 6.02.
        tapAgain("btn_withdrawcash");
        phone.tap("tv_total");
        assertEquals("63.98", text(R.id.et_withdrawcash));
    }
}
