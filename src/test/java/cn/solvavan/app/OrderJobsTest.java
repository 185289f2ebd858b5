package cn.solvavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import backend.BackendServer;
import backend.World;
import cn.feezu.exiangxing.R;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.ServerUrls;
import commonlibrary.utils.TokenUtils;
import host.car.CarStandIn;
import phone.Phone;

/**
 * The order jobs: the order list, pick-up (find, unlock, cancel), the in-use screen (lock, find), the return
 * area, returning the car (refused outside an area, accepted inside), paying before return, and Bluetooth
 * control. Waiting for the graph (BaseActivity → MainActivity …) and phone.Phone in main: not yet run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OrderJobsTest.BleApp.class)
public class OrderJobsTest {

    /** The app with a phone that has Bluetooth LE (set before MyApplication reads it). */
    public static class BleApp extends MyApplication {
        @Override
        public void onCreate() {
            shadowOf(getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
            super.onCreate();
        }
    }

    /**
     * Screens are named by full class name under this prefix and opened through
     * Phone.openActivity, so top-screen checks compare against UI plus the simple class name.
     */
    private static final String UI = "cn.solvavan.app.ui.activity.";
    private static final String PHONE = "13800000001";
    // Inside park 1's return area, and far from every area.
    private static final double IN_LAT = 31.2304, IN_LNG = 121.4737, OUT_LAT = 31.30, OUT_LNG = 121.60;

    /**
     * A new server for each test, stopped in tearDown, so orders, cars and coupons from one test
     * are not seen by the next.
     */
    private BackendServer server;
    private Phone phone;
    private World.User user;

    @Before
    public void setUp() {
        server = BackendServer.start();
        String base = server.baseUrl();
        // Every business address setter gets the same api/ base, and only the upgrade address uses
        // upgrade/, so all of the app's requests reach this one server.
        ServerUrls.setUpgradeUrl(base + "upgrade/");
        ServerUrls.setBusinessAddress(base + "api/");
        ServerUrls.setBusinessAddressSsl(base + "api/");
        ServerUrls.setInnerBusinessAddressSsl(base + "api/");
        ServerUrls.setUploadBluetoothUrl(base + "api/");
        // Granted up front so no runtime permission request stops the login or location flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The location starts inside the return area; the refusal test moves it out and back
        // again.
        LocationClient.setDeviceLocation(IN_LAT, IN_LNG, "示例市", "示例市中心路1号");
        phone = new Phone();
        // The password is stored in encoded form while the plain text is typed below, so the login
        // only passes if the app encodes it the same way.
        user = server.addVerifiedUser(PHONE, TokenUtils.encodePassword("abc123"), "张三", 500);
        phone.openActivity(UI + "LoginActivity", null);
        phone.type("et_login_phone", PHONE);
        phone.type("pvl_login_password", "abc123");
        phone.tap("btn_login_confrim");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends a request as another screen of the app would (setup only). */
    private void post(String path, String form) throws Exception {
        // Each call goes to the api/ path of the same server the app uses, so whatever it creates
        // is what the screens later load.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response is what makes HttpURLConnection send the request; an error status
        // throws here, which fails the test during setup.
        c.getInputStream().close();
    }

    /** Books a car as the home screen would (setup only), and returns the order id. */
    private String book(String carId) throws Exception {
        post("order/submitNewOrder", "customerId=" + user.id + "&vehicleId=" + carId + "&isPersonal=0&isEnterprise=0");
        // The submit response is not parsed: the id is the server's newest order for this phone,
        // so this relies on orders being booked one at a time.
        return server.lastOrder(PHONE).id;
    }

    private Bundle extras(String orderId) {
        // The same extras open the order-line screen in every test; only the order id changes.
        Bundle b = new Bundle();
        b.putString("orderId", orderId);
        b.putBoolean("from_history", false);
        b.putBoolean("isNeedOpenBLE", false);
        return b;
    }

    private String pickedUp() throws Exception {
        // Always car 1, so the in-use tests lock, find and return that car.
        String id = book("1");
        phone.openActivity(UI + "OrderLineActivity", extras(id));
        phone.tap("tv_open");
        // Confirming this dialog is the step that unlocks the car and starts the charge; the
        // assertion below fails if the screen did not move on to the order detail.
        phone.dialogButton("车已找到,开锁并计费");
        assertEquals(UI + "OrderDetailActivity", phone.top().getClass().getName());
        return id;
    }

    @Test
    public void orderList_showsCurrentAndHistoryAndOpensOne() throws Exception {
        String cancelled = book("2");
        // The first order is set to status 40 directly on the server, and car 2 is freed, so it
        // counts as history rather than as a current order.
        server.order(cancelled).status = 40;
        server.setCarState("2", "free");
        String current = book("1");
        phone.openActivity(UI + "OrderListActivity", null);
        ListView list = (ListView) phone.top().findViewById(android.R.id.list);
        // Header and footer views are subtracted so that only order rows are counted: exactly one,
        // the current order for car 1.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertTrue(phone.screen().contains("沪A00001"));
        phone.pickRow("list", 1);
        assertEquals(UI + "OrderLineActivity", phone.top().getClass().getName());
        // The opened screen must carry the id of the current order, not of the cancelled one.
        assertEquals(current, phone.top().getIntent().getStringExtra("orderId"));
        phone.back();
        assertTrue(phone.screen().contains("沪A00001"));
        // The other tab lists the cancelled order for car 2.
        phone.tap("rbtn_already_order");
        assertTrue(phone.screen().contains("沪A00002"));
    }

    @Test
    public void pickUp_findThenUnlockThroughServer() throws Exception {
        String id = book("1");
        phone.openActivity(UI + "OrderLineActivity", extras(id));
        phone.tap("tv_whistle");
        assertEquals("鸣笛成功", phone.toast());
        phone.tap("tv_open");
        phone.dialogButton("车已找到,开锁并计费");
        // Status 10 on the server and car 1 no longer locked show that the tap went through the
        // back end rather than only changing the screen.
        assertEquals(10, server.order(id).status);
        assertEquals(UI + "OrderDetailActivity", phone.top().getClass().getName());
        assertFalse(server.cars().get(0).locked);
    }

    @Test
    public void pickUp_cancelOrder() throws Exception {
        String id = book("1");
        phone.openActivity(UI + "OrderLineActivity", extras(id));
        phone.tap("btn_submit");
        phone.dialogButton("确认取消当前订单");
        // Cancelling moves the order to 40, the same value the list test sets by hand for a
        // cancelled order.
        assertEquals(40, server.order(id).status);
    }

    @Test
    public void inUse_lockAndFind() throws Exception {
        String id = pickedUp();
        phone.tap("tv_close");
        assertEquals("已锁车", phone.toast());
        // The toast alone is not enough: the server's car must also be locked.
        assertTrue(server.cars().get(0).locked);
        phone.tap("tv_whistle");
        assertEquals("鸣笛成功", phone.toast());
    }

    @Test
    public void inUse_screenFollowsTheOrderAfterAPause() throws Exception {
        String id = pickedUp();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The pause and resume happen before the status changes, so this checks that the screen
        // still follows the order after it resumes.
        instrumentation.callActivityOnPause(phone.top());
        instrumentation.callActivityOnResume(phone.top());
        server.order(id).status = 30;
        // The server moves the order on by itself; 41 s of simulated time pass before the screen
        // is expected to follow to the pre-pay screen.
        phone.waitMs(41000);
        assertEquals(UI + "OrderPrePayActivity", phone.top().getClass().getName());
    }

    @Test
    public void returnArea_drawnOnMap() throws Exception {
        String id = pickedUp();
        phone.tap("tv_give_back");
        phone.dialogButton("查看还车区域");
        // Simulated time for the return-area screen to open and draw its areas.
        phone.waitMs(2000);
        assertEquals(UI + "ReturnAreaActivity", phone.top().getClass().getName());
        MapView map = (MapView) phone.top().findViewById(R.id.bmapView);
        assertTrue(map.getMap().getOverlays().size() > 1);
    }

    @Test
    public void returnCar_refusedOutsideArea_thenAcceptedInsideAndPaidWithCoupon() throws Exception {
        // The coupon is added before pick-up, so it is already on the account when the pay screen
        // loads.
        post("coupon/exchange", "customerId=" + user.id + "&code=WELCOME10");
        String id = pickedUp();
        LocationClient.setDeviceLocation(OUT_LAT, OUT_LNG, "示例市", "郊外");
        // The 6 s wait lets the app take the new location before the return is tried.
        phone.waitMs(6000);
        phone.tap("btn_submit");
        phone.dialogButton("确定");
        assertEquals("车辆不在还车区域内，请到指定区域还车", phone.toast());
        // The refused return leaves the order at 10, still in use.
        assertEquals(10, server.order(id).status);

        LocationClient.setDeviceLocation(IN_LAT, IN_LNG, "示例市", "示例市中心路1号");
        phone.waitMs(6000);
        phone.tap("btn_submit");
        phone.dialogButton("确定");
        // Inside the area the return goes through: the order reaches status 20 and the pre-pay
        // screen shows the start-price top-up line.
        assertEquals(20, server.order(id).status);
        assertEquals(UI + "OrderPrePayActivity", phone.top().getClass().getName());
        assertTrue(phone.screen().contains("起步价补足"));
        // A short wait lets the pay screen finish loading before the coupon is picked.
        phone.waitMs(1000);
        phone.tap("coupon_show");
        phone.dialogButton("确定");
        phone.tap("btn_submit");
        // Paying after picking the coupon ends at status 50 and on the success screen.
        assertEquals(50, server.order(id).status);
        assertEquals(UI + "SolvavanPaySucceedActivity", phone.top().getClass().getName());
    }

    @Test
    public void bluetooth_pickUpThenLockAndUnlockOverBluetooth() throws Exception {
        String id = book("3");
        phone.openActivity(UI + "OrderLineActivity", extras(id));
        phone.tap("tv_open");
        phone.dialogButton("车已找到,开锁并计费");
        phone.waitMs(12000);
        assertEquals("没有扫到可用的设备,请重试!", phone.toast());
        assertEquals(0, server.order(id).status);

        CarStandIn car = CarStandIn.putNear("IDC00003");
        phone.tap("tv_open");
        phone.dialogButton("车已找到,开锁并计费");
        phone.waitMs(3000);
        // The car's answer, its status and data read, then the upload that starts the rental.
        assertEquals(10, server.order(id).status);
        // The newest device upload recorded by the server carries operationCmd 8 for this pick-up.
        assertEquals("8", server.deviceUploads().get(server.deviceUploads().size() - 1).get("operationCmd"));
        assertEquals(UI + "OrderDetailActivity", phone.top().getClass().getName());
        phone.tap("tv_close");
        phone.waitMs(3000);
        assertEquals("已锁车", phone.toast());
        phone.tap("tv_open");
        phone.waitMs(3000);
        assertEquals("开锁成功", phone.toast());
        assertEquals(Arrays.asList("B0A04", "B0A02", "B0A01"), car.state().commands);
        assertFalse(car.state().locked);
        car.takeAway();
    }
}
