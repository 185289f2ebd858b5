/*
 * Checks the identity screens against a local back end. setUp starts the server, adds a user,
 * launches the app, logs in through the login screen and writes a small JPEG to the cache folder
 * for the photo pickers to return. addPhoto drives one photo slot from the tap to the finished
 * upload, and every test that submits uses it first. Results are checked on both sides: the fields
 * and images the server stored for the user, and what the screens show afterwards.
 */
package cn.solvavan.app.ui.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import backend.World;
import cn.feezu.exiangxing.R;
import commonlibrary.utils.ServerUrls;
import commonlibrary.utils.TokenUtils;
import phone.Phone;

/** Identity verification: the one-screen form with its three photo uploads, and the four-step flow. */
@RunWith(RobolectricTestRunner.class)
public class IdentityVerificationTest {
    private static final String PHONE_NO = "13800000005";
    private BackendServer server;
    private Phone phone;
    private File photo;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ServerUrls.setUpgradeUrl(server.baseUrl() + "upgrade/");
        server.addUser(PHONE_NO, TokenUtils.encodePassword("123456"), "");
        phone = new Phone();
        phone.launch();
        phone.openActivity(LoginActivity.class.getName(), null);
        phone.type("et_login_phone", PHONE_NO);
        phone.type("pvl_login_password", "123456");
        phone.tap("btn_login_confrim");
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        // A 64 by 40 single-colour image is enough, because the checks only need a non-empty file
        // on the server.
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Picks a photo from the gallery for the slot tapped and lets the upload and its progress run out. */
    private void addPhoto(String slot) throws InterruptedException {
        phone.tap(slot);
        // Row 1 of the chooser dialog is taken as the gallery choice, and answerPhoto supplies the
        // prepared file as its result.
        phone.pickRow("dialogplus_list", 1);
        phone.answerPhoto(photo);
        // The real sleep covers work done off the main thread, which simulated time does not
        // advance; waitMs then runs the main-thread progress updates to the end.
        Thread.sleep(1700);
        phone.waitMs(1600);
    }

    /**
     * Reads a TextView by resource id on whichever screen is in front at the time of the call.
     */
    private String text(int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    @Test
    public void identityScreenUploadsThreePhotosAndSubmits() throws Exception {
        phone.openActivity(UserInfoTokenActivity.class.getName(), null);
        assertEquals("提交认证", text(R.id.tv_comit));
        addPhoto("rl_up_user_car_img");
        addPhoto("rl_up_user_token_img");
        addPhoto("rl_up_user_img");
        Activity screen = phone.top();
        // Only a progress of exactly 100 closes the bar and puts the photo in place of the hint.
        assertNull(phone.dialog());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_up_user_car_img).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_up_user_token_img).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_up_user_img).getVisibility());
        phone.type("et_user_name", "张三");
        phone.type("et_user_num", "110101199003071234");
        phone.tap("tv_comit");

        World.User user = server.user(PHONE_NO);
        // Submitting sets the approval value to 3 and stores the typed name.
        assertEquals("3", user.identityApprove);
        assertEquals("张三", user.name);
        for (String path : new String[]{user.driverLicenseImg, user.idCardImg, user.identityCardUrl}) {
            // Each of the three stored image paths must resolve to a non-empty file on the server;
            // the path itself is the failure message.
            assertTrue(path, server.file(path) != null && server.file(path).length > 0);
        }
        assertNotNull(phone.dialog());
        phone.dialogButton("知道了");
        // Acknowledging the dialog leaves the form.
        assertFalse(phone.top() instanceof UserInfoTokenActivity);

        phone.openActivity(UserInfoTokenActivity.class.getName(), null);
        // Reopened, the form shows the pending state: the button text changes, the ID number shows
        // its first 3 and last 4 of 18 digits with 11 stars between, and the name field can no
        // longer take focus.
        assertEquals("认证中", text(R.id.tv_comit));
        assertEquals("110***********1234", text(R.id.et_user_num));
        assertFalse(phone.top().findViewById(R.id.et_user_name).isFocusable());
    }

    @Test
    public void identityScreenStopsEmptyNameBadNumberAndMissingPhoto() {
        phone.openActivity(UserInfoTokenActivity.class.getName(), null);
        // The checks run in a fixed order (name, then ID number, then the driving licence photo),
        // and each one stops the submit with its own toast.
        phone.tap("tv_comit");
        assertEquals("请输入真实姓名", phone.toast());
        phone.type("et_user_name", "张三");
        // 14 digits is too short to pass the number check.
        phone.type("et_user_num", "11010119900307");
        phone.tap("tv_comit");
        assertEquals("请输入正确的身份证号码", phone.toast());
        phone.type("et_user_num", "110101199003071234");
        phone.tap("tv_comit");
        assertEquals("请选择驾驶证图片", phone.toast());
        // None of the refused submits reached the server.
        assertEquals("0", server.user(PHONE_NO).identityApprove);
    }

    @Test
    public void fourStepFlowFromServiceCityToDrivingLicence() throws Exception {
        phone.openActivity(AuthenticationServiceCity.class.getName(), null);
        // Next with no city chosen is refused.
        phone.tap("btn_next_step");
        assertEquals("请选择服务城市！", phone.toast());
        phone.tap("tv_city");
        assertTrue(phone.top() instanceof SelectServiceCity);
        // Both the picker and the form have a view with id tv_city; the text read on the picker
        // must reappear on the form after it is tapped.
        String city = text(R.id.tv_city);
        phone.tap("tv_city");
        assertEquals(city, text(R.id.tv_city));
        phone.tap("btn_next_step");
        // The chosen city reaches the server when this step is left.
        assertFalse(server.user(PHONE_NO).serviceCityId.isEmpty());

        assertTrue(phone.top() instanceof AuthenticationIdCard);
        addPhoto("rl_up_user_img");
        phone.type("et_user_name", "李四");
        phone.type("et_user_num", "110101199003071234");
        phone.tap("btn_next_step");
        World.User user = server.user(PHONE_NO);
        assertEquals("110101199003071234", user.idCardNo);
        // The ID step stores both the number and the uploaded image on the server.
        assertNotNull(server.file(user.idCardImg));

        // The face step: its SDK is gone, so it stays at "verifying" and goes no further.
        assertTrue(phone.top() instanceof AuthenticationBody);
        phone.tap("btn_next_step");
        assertEquals("正在验证，请稍后！", phone.toast());

        // Because the face step cannot finish, the licence step is opened directly.
        phone.openActivity(AuthenticationDriverLicense.class.getName(), null);
        addPhoto("rl_up_user_img");
        phone.type("et_user_name", "李四");
        phone.type("et_user_num", "110101199003071234");
        phone.tap("btn_next_step");
        user = server.user(PHONE_NO);
        assertNotNull(server.file(user.driverLicenseImg));
        // The last step sets the same approval value as the one-screen form.
        assertEquals("3", user.identityApprove);
        // None of the earlier steps is left in front after it.
        assertFalse(phone.top() instanceof AuthenticationBody);
        assertFalse(phone.top() instanceof AuthenticationIdCard);
        assertFalse(phone.top() instanceof AuthenticationServiceCity);
    }
}
