package cn.solvavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.World;
import cn.feezu.exiangxing.R;
import cn.solvavan.app.ui.activity.CityCarParkActivity;
import cn.solvavan.app.ui.activity.MainActivity;
import commonlibrary.userdata.UserPrefs;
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
        server = BackendServer.start();
        ServerUrls.setUpgradeUrl(server.baseUrl() + "upgrade/");
        LocationClient.setDeviceLocation(31.2304, 121.4737, "示例市", "示例市中心路1号");
        phone = new Phone();
    }

    @After
    public void tearDown() {
        LocationClient.clearDeviceLocation();
        server.stop();
    }

    /** What LoginActivity stores after customer/login (UserPrefs.saveLoginInfo), for this user. */
    private void loggedIn(World.User user) {
        RuntimeEnvironmentHolder.prefs().edit().putString("user_id", user.id)
                .putString("orgnizationid", user.companyId).putString("identityApprove", user.identityApprove)
                .putString("memberFee", "99").commit();
    }

    private MainActivity home() {
        phone.launch();
        phone.waitMs(3000);
        Activity top = phone.top();
        assertTrue(top.getClass().getName(), top instanceof MainActivity);
        return (MainActivity) top;
    }

    private static BaiduMap map(Activity home) {
        return ((MapView) home.findViewById(R.id.bmapView)).getMap();
    }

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
        loggedIn(server.addVerifiedUser("13800000001", "pwd", "甲", 100));
        MainActivity home = home();
        phone.waitMs(2000);
        // Two parks, each a marker, and the address of the map centre.
        assertEquals(2, markers(home).size());
        assertEquals("示例市中心路1号", text(home, R.id.tv_adress_location));
        assertEquals("示例市", MyApplication.currentCity);
    }

    @Test
    public void pickingAParkShowsItsCarsWithPriceInsuranceAndServices() {
        loggedIn(server.addVerifiedUser("13800000002", "pwd", "乙", 100));
        MainActivity home = home();
        phone.waitMs(2000);
        map(home).performMarkerClick(markers(home).get(0));
        phone.settle();
        assertEquals("¥0.50", text(home, R.id.tv_price));
        assertTrue(text(home, R.id.tv_car_model).startsWith("小型电动车/沪A0000"));
        assertEquals(2, ((ListView) home.findViewById(R.id.lv_insurance)).getAdapter().getCount());
        assertEquals(1, ((ListView) home.findViewById(R.id.lv_service)).getAdapter().getCount());
    }

    @Test
    public void bookingTheCarMakesTheOrder() {
        World.User user = server.addVerifiedUser("13800000003", "pwd", "丙", 100);
        loggedIn(user);
        home();
        phone.waitMs(2000);
        phone.tap("tv_rental_car");
        phone.tap("btn_rental_car");
        World.Order order = server.lastOrder("13800000003");
        assertNotNull(order);
        assertEquals(0, order.status);
        assertEquals("OrderLineActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void refusedBookingsLeadToVerifyTopUpOrMembership() {
        World.User user = server.addVerifiedUser("13800000004", "pwd", "丁", 100);
        loggedIn(user);
        home();
        phone.waitMs(2000);
        phone.tap("tv_rental_car");
        user.identityApprove = "0";
        phone.tap("btn_rental_car");
        assertTrue(phone.screen(), phone.screen().contains("去认证"));
        phone.back();
        user.identityApprove = "1";
        user.balance = 0;
        phone.tap("btn_rental_car");
        assertTrue(phone.screen(), phone.screen().contains("去充值"));
        phone.back();
        user.balance = 100;
        user.memberType = 0;
        phone.tap("btn_rental_car");
        assertTrue(phone.screen(), phone.screen().contains("购买会员"));
    }

    @Test
    public void searchingAPlaceMovesTheMapThere() {
        loggedIn(server.addVerifiedUser("13800000005", "pwd", "戊", 100));
        home();
        phone.waitMs(2000);
        phone.tap("rl_adress");
        // The city's open parks first, then the places found for what is typed.
        assertTrue(phone.screen(), phone.screen().contains("东站"));
        phone.type("search_location", "外滩");
        phone.pickRow("lv_city_search", 0);
        phone.waitMs(1500);
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals("示例市", text(phone.top(), R.id.tv_adress_location));
    }

    @Test
    public void pickingAnotherCityShowsItsParks() {
        loggedIn(server.addVerifiedUser("13800000006", "pwd", "己", 100));
        server.addCity("样例市", 39.9, 116.4);
        home();
        phone.waitMs(2000);
        phone.tap("rl_adress");
        CityCarParkActivity parks = (CityCarParkActivity) phone.top();
        Toolbar toolbar = (Toolbar) parks.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_city, 0);
        phone.settle();
        // The current city is in the middle of the picker; an upward drag brings up the next one.
        View picker = phone.dialog().findViewById(R.id.pick_view);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 60, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 60, 0));
        phone.tap("tv_park_comit");
        assertEquals("样例市", UserPrefs.getCityName());
        assertTrue(phone.screen(), phone.screen().contains("暂无车场"));
    }

    /** The app's own preferences file (UserPrefs). */
    private static final class RuntimeEnvironmentHolder {
        static android.content.SharedPreferences prefs() {
            return org.robolectric.RuntimeEnvironment.getApplication()
                    .getSharedPreferences("user_data", Context.MODE_PRIVATE);
        }
    }
}
