/*
 * Covers the member centre screens under Robolectric, against a BackendServer started for each
 * test with every ServerUrls endpoint pointed at it. logInToMemberCentre seeds a verified user,
 * logs in through the login screen and opens the member centre. Tests then either tap through
 * Phone or open an activity directly with a Bundle of extras, and check views, toasts and the
 * server's World state. The list helpers read PullToRefreshListView contents by adapter position
 * and skip header and footer views, so row 0 is the first data row. Some setup, such as placing an
 * order, calls the server's HTTP API directly and bypasses the UI.
 */
package cn.solvavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import javax.imageio.ImageIO;

import backend.BackendServer;
import backend.World;
import cn.feezu.exiangxing.R;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;
import commonlibrary.utils.ServerUrls;
import commonlibrary.utils.TokenUtils;
import phone.Phone;

/** The member centre jobs: the centre and avatar, consumption/fee/insurance, records, coupons, invoices, points. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    /**
     * Package prefix for Phone.openActivity, which takes a fully qualified class name; the tests
     * append a simple name to it.
     */
    private static final String UI = "cn.solvavan.app.ui.activity.";
    /**
     * One number serves every test here, because each test starts its own server.
     */
    private static final String PHONE = "13800000002";

    private BackendServer server;
    private Phone phone;

    @Before
    public void setUp() {
        server = BackendServer.start();
        String base = server.baseUrl();
        ServerUrls.setUpgradeUrl(base + "upgrade/");
        // All business endpoints share base + "api/", so every screen in these tests talks to the
        // same server; file upload and log upload get their own paths.
        ServerUrls.setBusinessAddress(base + "api/");
        ServerUrls.setBusinessAddressSsl(base + "api/");
        ServerUrls.setInnerBusinessAddressSsl(base + "api/");
        ServerUrls.setUploadBluetoothUrl(base + "api/");
        ServerUrls.setFileAddress(base + "file/upload");
        ServerUrls.setLogUploadUrl(base + "ErrorReport.ashx");
        // Granted through the Robolectric shadow, so the screens' permission checks find these
        // four granted, including camera and storage for the avatar.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        phone = new Phone();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A verified member with ¥50, logged in through the login screen, then in the member centre. */
    private World.User logInToMemberCentre() {
        // A starting balance of 50, which the centre must show as "¥50.00".
        World.User user = server.addVerifiedUser(PHONE, TokenUtils.encodePassword("abc123"), "李四", 50);
        phone.openActivity(UI + "LoginActivity", null);
        phone.type("et_login_phone", PHONE);
        phone.type("pvl_login_password", "abc123");
        phone.tap("btn_login_confrim");
        phone.openActivity(UI + "MemberManagementActivity", null);
        return user;
    }

    private String text(int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    private String topName() {
        return phone.top().getClass().getSimpleName();
    }

    private ListView list(int id) {
        // The id belongs to the PullToRefreshListView wrapper; the rows live in its inner
        // ListView.
        return ((PullToRefreshListView) phone.top().findViewById(id)).getRefreshableView();
    }

    private int rows(ListView list) {
        // The adapter count includes header and footer views, so they are subtracted. For example,
        // 10 records with one header and one footer give 12 - 1 - 1 = 10. A null adapter, with
        // nothing loaded yet, counts as 0.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The text of a view in a list row, as the row is drawn. */
    private String rowText(ListView list, int row, int id) {
        // The row index is shifted past the headers. A null convertView makes the adapter build a
        // fresh row, so the text is what getView binds now.
        View view = list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void memberCentre_showsUserAndOpensEntries_avatarUploaded() throws Exception {
        logInToMemberCentre();
        assertEquals(PHONE, text(R.id.tv_member_management_nickname));
        assertEquals("¥50.00", text(R.id.tv_member_money));
        assertEquals("已认证", text(R.id.tv_no_authentication));
        // Each pair is an entry's view id and the simple name of the activity it must open; back
        // returns to the centre before the next tap.
        String[][] entries = {{"ll_member_management_coupon", "CouponActivity"}, {"ll_fp", "InvoiceActivity"},
                {"ll_member_management_jifen", "JfActivity"}, {"ll_member_management_account", "EvAccountActivity"}};
        for (String[] entry : entries) {
            phone.tap(entry[0]);
            assertEquals(entry[1], topName());
            phone.back();
        }

        File photo = File.createTempFile("avatar", ".png");
        // A blank 40 by 40 PNG in a temp file is enough content for the upload.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        phone.tap("iv_member_management_portrait");
        // Row 1 of the dialog list is chosen, and answerPhoto then hands the file back as the
        // picked photo.
        phone.pickRow("dialogplus_list", 1);
        phone.answerPhoto(photo);
        // The upload is checked on the server: the user's imgpath is not empty and names a file
        // the server stored.
        String saved = server.user(PHONE).imgpath;
        assertFalse(saved.isEmpty());
        assertNotNull(server.file(saved));
    }

    @Test
    public void consumptionFeeAndInsuranceInformation() throws Exception {
        World.User user = logInToMemberCentre();
        String carId = server.cars().get(0).id;
        // The order is placed with a direct GET to the server API. The whole response is read
        // (Scanner with "\\A" takes the stream as one token), so the request has finished before
        // lastOrder is asked.
        InputStream in = new URL(server.baseUrl() + "api/order/submitNewOrder?customerId=" + user.id + "&vehicleId="
                + carId).openStream();
        new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        Bundle order = new Bundle();
        order.putString("orderId", server.lastOrder(PHONE).id);
        order.putBoolean("startTimer", false);
        order.putString("isPersonal", "0");
        phone.openActivity(UI + "TotalConsumptionActivity", order);
        ListView prices = list(R.id.ref_total_money);
        assertTrue(rows(prices) > 0);
        // A just-made order has 0 minutes of use, so the first price row is the duration fee at
        // ¥0.00.
        assertEquals("时长费（0分钟）", rowText(prices, 0, R.id.tv_text));
        assertEquals("¥0.00", rowText(prices, 0, R.id.tv_price));

        phone.openActivity(UI + "FeeInfoActivity", null);
        // The WebView is checked through its shadow's last loaded URL, which must come from the
        // server base and end in .html.
        String url = shadowOf((WebView) phone.top().findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl()) && url.endsWith(".html"));

        Bundle insurance = new Bundle();
        insurance.putDouble("money", 20);
        // The tips arrive as HTML; the screen must show only the text without the tags. A money
        // value of 20 must appear with no decimals.
        insurance.putString("tips", "<b>含第三者责任险</b>");
        phone.openActivity(UI + "InsuranceInfoActivity", insurance);
        assertEquals("20元保险服务费", text(R.id.tv_title));
        assertEquals("含第三者责任险", text(R.id.tv_tips));
    }

    @Test
    public void paymentAndRechargeRecords_pageByPage() {
        logInToMemberCentre();
        // Eleven payments of 10 with type "1" and one of 12.5 with type "2" make 12 records, more
        // than one page of 10.
        for (int i = 1; i <= 11; i++) {
            server.addPayment(PHONE, 10, "1", "微信");
        }
        server.addPayment(PHONE, 12.5, "2", "账户");
        phone.openActivity(UI + "ChargeDetailActivity", null);
        ListView records = list(R.id.lv_charge_detail);
        assertEquals(10, rows(records));
        // The 12.5 record, added last, is row 0 and shows as consumption with a minus sign; the
        // type "1" records show with a plus sign.
        assertEquals("消费", rowText(records, 0, R.id.tv_charge_type));
        assertEquals("- ¥12.50", rowText(records, 0, R.id.tv_charge_count));
        assertEquals("+ ¥10.00", rowText(records, 1, R.id.tv_charge_count));

        ((PullToRefreshListView) phone.top().findViewById(R.id.lv_charge_detail)).setLoadingMore();
        // setLoadingMore starts the next page load as a pull-up would, and settle lets it finish.
        // The second page adds the remaining 2 records, for 12.
        phone.settle();
        assertEquals(12, rows(records));
        ((PullToRefreshListView) phone.top().findViewById(R.id.lv_charge_detail)).setLoadingMore();
        // A third load finds nothing, shows the toast and leaves the count at 12.
        phone.settle();
        assertEquals("没有更多数据", phone.toast());
        assertEquals(12, rows(records));

        phone.openActivity(UI + "CreaditRechargeDetailActivity", null);
        // The credit recharge detail reuses the lv_charge_detail id and also shows a full first
        // page of 10.
        assertEquals(10, rows(list(R.id.lv_charge_detail)));
    }

    @Test
    public void coupons_codeCheckedAndExchangedOnce() {
        logInToMemberCentre();
        phone.tap("ll_member_management_coupon");
        // With no coupons yet, the no-data view is visible.
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.ndv_coupon_nodata).getVisibility());
        phone.tap("tv_coupon_exchange");
        // The checks run in this order: empty code, unknown code, valid code, then the same code
        // again; each one is answered by a toast.
        assertEquals("请输入优惠码", phone.toast());
        phone.type("et_coupon_inputcode", "NOSUCHCODE");
        phone.tap("tv_coupon_exchange");
        assertEquals("优惠码无效", phone.toast());

        phone.type("et_coupon_inputcode", "WELCOME10");
        phone.tap("tv_coupon_exchange");
        // WELCOME10 is a code the server accepts, and the new row shows it as worth ¥10.00.
        assertEquals("兑换成功", phone.toast());
        ListView coupons = list(R.id.re_coupon_tickets);
        assertEquals(1, rows(coupons));
        assertEquals("¥10.00", rowText(coupons, 0, R.id.tv_coupon_item_money));
        // The field still holds WELCOME10, so this tap sends the same code again, and the list
        // stays at one coupon.
        phone.tap("tv_coupon_exchange");
        assertEquals("该优惠码已兑换", phone.toast());
        assertEquals(1, rows(coupons));
    }

    @Test
    public void invoice_formCheckedAmountCappedAppliedListedOpened() {
        logInToMemberCentre();
        // A type "2" payment of 80 makes ¥80.00 the invoiceable amount shown in the hint.
        server.addPayment(PHONE, 80, "2", "账户");
        phone.tap("ll_fp");
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.ndv_invoice_nodata).getVisibility());
        phone.tap("tv_apply");
        assertEquals("ApplyInvoiceActivity", topName());
        assertEquals("请输入开票金额（可开金额¥80.00)",
                ((TextView) phone.top().findViewById(R.id.et_invoice_money)).getHint().toString());
        phone.tap("ripple_findpwd_confrim");
        // The empty form is refused on the amount first.
        assertEquals("请输入发票金额", phone.toast());

        phone.type("et_invoice_money", "100");
        phone.type("et_invoice_name", "某某科技有限公司");
        phone.type("et_contact_man", "李四");
        phone.type("et_email_adress", "北京市东城区1号");
        phone.type("et_zipcode", "1000");
        phone.type("et_mobile", PHONE);
        phone.type("et_taxpayer", "91110000000000000X");
        phone.tap("ripple_findpwd_confrim");
        // The zip code is checked before the amount. With 4 digits the zip error shows, even
        // though 100 is over 80; once the zip has 6 digits, the amount cap is reported.
        assertEquals("请输入正确的邮编", phone.toast());
        phone.type("et_zipcode", "100010");
        phone.tap("ripple_findpwd_confrim");
        assertEquals("申请的金额不能大于可开票金额", phone.toast());

        phone.type("et_invoice_money", "60");
        phone.tap("ripple_findpwd_confrim");
        // 60 is within the 80 cap, so the application is accepted and the screen returns to
        // InvoiceActivity with one row still in progress.
        assertEquals("申请成功", phone.toast());
        assertEquals("InvoiceActivity", topName());
        ListView invoices = list(R.id.refresh_invoice);
        assertEquals(1, rows(invoices));
        assertEquals("¥60.00", rowText(invoices, 0, R.id.tv_money));
        assertEquals("申请中", rowText(invoices, 0, R.id.tv_apply_status));
        // Tapping the row opens its detail, with the company name taken from the application.
        phone.tap("rl_invoice_item");
        assertEquals("InvoiceDetailActivity", topName());
        assertEquals("某某科技有限公司", text(R.id.et_invoice_detail_name));
    }

    @Test
    public void points_listedAndSpentForCoupon() {
        World.User user = logInToMemberCentre();
        // Points are set on the server record before the screen opens, so the screen loads 120.
        user.points = 120;
        phone.tap("ll_member_management_jifen");
        assertEquals("120", text(R.id.tv_jf_num));
        ListView rules = ((PullToRefreshListView) phone.top().findViewById(R.id.re_jifen)).getRefreshableView();
        assertEquals("¥5优惠券(50积分兑换)", rowText(rules, 0, R.id.tv_coupon_num_spend));

        phone.tap("btn_dh");
        // btn_dh spends the first rule's 50 points: 120 - 50 = 70, first on the server and then on
        // screen.
        assertEquals(70, server.user(PHONE).points);
        assertEquals("70", text(R.id.tv_jf_num));
    }
}
