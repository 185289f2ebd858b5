/*
 * Drives the app's home map and car booking end to end under Robolectric. Each test gets a
 * BackendServer started for it alone and a device location pinned in LocationClient. Each test
 * first calls loggedInAtHome, which seeds a verified user on the server, launches the app, logs in
 * through the login screen and checks that the app lands on MainActivity. The test then taps views
 * through Phone and checks both the screen and the server's World records. Some tests change a
 * field of the returned World.User between taps and rely on the app reading the new value on its
 * next request.
 */
package cn.solvavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.World;
import cn.feezu.exiangxing.R;
import cn.solvavan.app.ui.activity.CityCarParkActivity;
import cn.solvavan.app.ui.activity.MainActivity;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.FirstOpenChecker;
import commonlibrary.utils.TokenUtils;
import commonlibrary.utils.ServerUrls;
import phone.Phone;

/**
 * The home map and booking a car, from the launcher, with the user at the seeded city's centre.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRentalTest {

    private BackendServer server;
    private Phone phone;

    @Before
    public void setUp() {
        // The server is started first because the upgrade URL below is built from its base URL.
        server = BackendServer.start();
        ServerUrls.setUpgradeUrl(server.baseUrl() + "upgrade/");
        // The home map centres on this point, and the home address line and city come from these
        // two strings; the no-service test sets a different point after this one.
        LocationClient.setDeviceLocation(31.2304, 121.4737, "示例市", "示例市中心路1号");
        // This phone has opened this version before: the launch doesn't show the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit()
                .putInt("spi_first_open", FirstOpenChecker.getFirstOpenState(RuntimeEnvironment.getApplication())).commit();
        phone = new Phone();
    }

    @After
    public void tearDown() {
        // Cleared together with the server stop, so neither the pinned location nor the server
        // outlives the test.
        LocationClient.clearDeviceLocation();
        server.stop();
    }

    /** The app launched, then a verified user with ¥100 logged in through the login screen, back at home. */
    private World.User loggedInAtHome(String mobile) {
        // The server gets the password already passed through TokenUtils.encodePassword, while the
        // login screen is given the plain text; the last argument is the starting balance of 100.
        World.User user = server.addVerifiedUser(mobile, TokenUtils.encodePassword("abc123"), "甲", 100);
        phone.launch();
        // Gives the launch 3 seconds to finish before the login screen is opened over it.
        phone.waitMs(3000);
        phone.openActivity("cn.solvavan.app.ui.activity.LoginActivity", null);
        phone.type("et_login_phone", mobile);
        phone.type("pvl_login_password", "abc123");
        phone.tap("btn_login_confrim");
        phone.waitMs(2000);
        // Two checks that the login took effect: the stored user id matches the seeded user, and
        // MainActivity is on top; on failure the message names the activity that is on top
        // instead.
        assertEquals(user.id, UserPrefs.getUserId());
        assertTrue(phone.top().getClass().getName(), phone.top() instanceof MainActivity);
        return user;
    }

    private static BaiduMap map(Activity home) {
        // The Baidu map is reached through the MapView with id bmapView on the home activity.
        return ((MapView) home.findViewById(R.id.bmapView)).getMap();
    }

    /**
     * Keeps only Marker overlays, so any other overlay the map draws doesn't count toward the
     * number of parks.
     */
    private static List<Marker> markers(Activity home) {
        List<Marker> list = new ArrayList<Marker>();
        for (Overlay o : map(home).getOverlays()) {
            if (o instanceof Marker) {
                list.add((Marker) o);
            }
        }
        return list;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheParksAroundTheUserAndTheirCity() {
        loggedInAtHome("13800000001");
        MainActivity home = (MainActivity) phone.top();
        // Two parks, each a marker, and the address of the map centre.
        assertEquals(2, markers(home).size());
        assertEquals("示例市中心路1号", text(home, R.id.tv_adress_location));
        // MyApplication.currentCity is read as a static field, and it must hold the city name that
        // LocationClient was given.
        assertEquals("示例市", MyApplication.currentCity);
    }

    @Test
    public void pickingAParkShowsItsCarsWithPriceInsuranceAndServices() {
        loggedInAtHome("13800000002");
        MainActivity home = (MainActivity) phone.top();
        // Taps the first marker (index 0) on bmapView, which opens that park's car panel.
        phone.tapMarker("bmapView", 0);
        // The car panel (the current-order bar under it has a price and model of its own).
        View car = home.findViewById(R.id.list_scrollView);
        assertEquals("¥0.50", ((TextView) car.findViewById(R.id.tv_price)).getText().toString());
        // startsWith is used because the model text goes on past the plate.
        assertTrue(((TextView) car.findViewById(R.id.tv_car_model)).getText().toString().startsWith("小型电动车/沪A0000"));
        // Counts the adapter rows: two insurance options and one service for this car.
        assertEquals(2, ((ListView) car.findViewById(R.id.lv_insurance)).getAdapter().getCount());
        assertEquals(1, ((ListView) car.findViewById(R.id.lv_service)).getAdapter().getCount());
        phone.tap("ll_fee_details");
        assertEquals("FeeInfoActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void bookingTheCarMakesTheOrder() {
        loggedInAtHome("13800000003");
        phone.tap("tv_rental_car");
        phone.tap("btn_rental_car");
        World.Order order = server.lastOrder("13800000003");
        assertNotNull(order);
        assertEquals(0, order.status);
        assertEquals("OrderLineActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void refusedBookingsLeadToVerifyTopUpOrMembership() throws InterruptedException {
        World.User user = loggedInAtHome("13800000004");
        phone.tap("tv_rental_car");
        // identityApprove is changed after the panel opens but before the confirm tap, so the
        // refusal reflects the state at booking time. Each later step restores the field that was
        // changed before it, so only one condition fails at a time: identity, then balance 0, then
        // memberType 0.
        user.identityApprove = "0";
        phone.tap("btn_rental_car");
        assertTrue(phone.screen(), phone.screen().contains("去认证"));
        // Back closes the prompt and leaves the booking panel for the next tap.
        phone.back();
        user.identityApprove = "1";
        user.balance = 0;
        // Taps of the button within a second (wall-clock) of each other count as one.
        Thread.sleep(1000);
        phone.tap("btn_rental_car");
        assertTrue(phone.screen(), phone.screen().contains("去充值"));
        phone.back();
        user.balance = 100;
        user.memberType = 0;
        Thread.sleep(1000);
        phone.tap("btn_rental_car");
        assertTrue(phone.screen(), phone.screen().contains("购买会员"));
    }

    @Test
    public void searchingAPlaceMovesTheMapThere() {
        loggedInAtHome("13800000005");
        // rl_adress opens the city's park list, CityCarParkActivity.
        phone.tap("rl_adress");
        // The city's open parks first, then the places found for what is typed.
        assertTrue(phone.screen(), phone.screen().contains("东站"));
        phone.type("search_location", "外滩");
        // The first search result is picked, and the map returns home after a 1.5 s wait. The
        // address line then holds the city name instead of the street address set in setUp.
        phone.pickRow("lv_city_search", 0);
        phone.waitMs(1500);
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals("示例市", text(phone.top(), R.id.tv_adress_location));
    }

    @Test
    public void pickingAnotherCityShowsItsParks() {
        // Added before login, so the city list that the app loads after login includes this second
        // city.
        server.addCity("样例市", 39.9, 116.4);
        loggedInAtHome("13800000006");
        phone.tap("rl_adress");
        CityCarParkActivity parks = (CityCarParkActivity) phone.top();
        Toolbar toolbar = (Toolbar) parks.findViewById(R.id.toolbar);
        // The city menu item is fired through the toolbar's menu instead of a tap, and settle lets
        // the picker dialog come up.
        toolbar.getMenu().performIdentifierAction(R.id.menu_city, 0);
        phone.settle();
        // The current city is in the middle of the picker; an upward drag brings up the next one.
        View picker = phone.dialog().findViewById(R.id.pick_view);
        // All three events share down time t. At a fixed x of 100, y goes from 150 to 60, a
        // 90-pixel drag over 100 ms.
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 60, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 60, 0));
        // Confirming saves the picked city in UserPrefs. The new city was given no parks, so the
        // list shows its empty text.
        phone.tap("tv_park_comit");
        assertEquals("样例市", UserPrefs.getCityName());
        assertTrue(phone.screen(), phone.screen().contains("暂无车场"));
    }

    @Test
    public void inACityWithoutServiceTheSearchEndsWithNoSpinnerLeft() {
        // This overrides the location from setUp, which has already run, with a point in a city
        // the server doesn't know.
        LocationClient.setDeviceLocation(22.54, 114.05, "远方市", "远方市一路1号");
        loggedInAtHome("13800000007");
        phone.waitMs(4000);
        // An empty city id shows that no city matched. A null dialog shows that the progress
        // dialog was closed and not left open.
        assertEquals("", UserPrefs.getCityId());
        assertNull(phone.screen(), phone.dialog());
    }
}
