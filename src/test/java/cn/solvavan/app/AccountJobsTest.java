/*
 * Drives the account screens of the app end to end against a local backend under Robolectric. Each
 * test starts a fresh BackendServer, points every server URL the app uses at it, and grants the
 * phone-state and fine-location permissions, so no screen stops at a permission prompt. A Phone
 * object opens activities, types, taps and settles, and the checks read toasts, the stored user
 * id, the top activity and the server's own records. A stored user id of "-1" marks being logged
 * out.
 */
package cn.solvavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

import backend.BackendServer;
import backend.World;
import cn.feezu.exiangxing.R;
import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.swipemenulistview.SwipeMenuListView;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.ServerUrls;
import commonlibrary.utils.TokenUtils;
import phone.Phone;

/** The account jobs: log in, register, reset and change the password, log out, pages, log viewer, guide, messages. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static final String UI = "cn.solvavan.app.ui.activity.";
    private static final String PHONE = "13800000001";

    /**
     * A new server per test, stopped in tearDown, so no users, SMS codes or messages carry over
     * between tests.
     */
    private BackendServer server;
    private Phone phone;

    @Before
    public void setUp() {
        server = BackendServer.start();
        String base = server.baseUrl();
        // Each URL setter is pointed at the same base, so requests made during a test reach this
        // server rather than any outside host.
        ServerUrls.setUpgradeUrl(base + "upgrade/");
        ServerUrls.setBusinessAddress(base + "api/");
        ServerUrls.setBusinessAddressSsl(base + "api/");
        ServerUrls.setInnerBusinessAddressSsl(base + "api/");
        ServerUrls.setUploadBluetoothUrl(base + "api/");
        ServerUrls.setFileAddress(base + "file/upload");
        ServerUrls.setLogUploadUrl(base + "ErrorReport.ashx");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        phone = new Phone();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Types into the password field inside a PwdVisibleLayout. */
    private void typePwd(int layoutId, String text) {
        ((EditText) phone.top().findViewById(layoutId).findViewById(R.id.et_pwd_visible)).setText(text);
        phone.settle();
    }

    private String text(int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    /** Fills in and sends the login screen on top. */
    private void submitLogin(String password) {
        phone.type("et_login_phone", PHONE);
        phone.type("pvl_login_password", password);
        phone.tap("btn_login_confrim");
    }

    /**
     * Stores the user with the password encoded as the app encodes it, so the server's comparison
     * matches what the login screen sends.
     */
    private World.User logIn(String password) {
        World.User user = server.addUser(PHONE, TokenUtils.encodePassword(password), "张三");
        phone.openActivity(UI + "LoginActivity", null);
        submitLogin(password);
        return user;
    }

    @Test
    public void logIn_wrongPasswordRefused_thenLoggedIn() {
        World.User user = server.addUser(PHONE, TokenUtils.encodePassword("abc123"), "张三");
        phone.openActivity(UI + "LoginActivity", null);
        submitLogin("abc999");
        // The wrong password is refused with the server's message, and the user stays logged out.
        assertEquals("用户名或密码错误", phone.toast());
        assertEquals("-1", UserPrefs.getUserId());

        // Each later step that expects a new toast follows a pause of just over a second.
        phone.waitMs(1100);
        submitLogin("abc123");
        assertEquals(user.id, UserPrefs.getUserId());
        assertEquals(UI + "MainActivity", phone.top().getClass().getName());
    }

    @Test
    public void walletWhenLoggedOut_asksToLogInAndBackLeavesIt() {
        phone.openActivity(UI + "EvAccountActivity", null);
        // The wallet screen opened while logged out shows the login screen instead.
        assertEquals(UI + "LoginActivity", phone.top().getClass().getName());
        phone.back();
        // Back leaves the login screen; either nothing remains on top or the top activity is
        // finishing.
        assertTrue(phone.top() == null || phone.top().isFinishing());
    }

    @Test
    public void logIn_phoneCheckedAndSmsCodeCountsDown() {
        phone.openActivity(UI + "LoginActivity", null);
        // An empty phone number, then a seven-digit one, are each refused before anything reaches
        // the server.
        phone.tap("btn_login_confrim");
        assertEquals("请输入正确的手机号", phone.toast());
        phone.type("et_login_phone", "1380000");
        phone.tap("tv_send_verification_code");
        assertEquals("请输入正确的手机号", phone.toast());

        phone.waitMs(1100);
        phone.type("et_login_phone", PHONE);
        phone.tap("tv_send_verification_code");
        // The number is checked on the server: the code is refused until a user exists for it,
        // then sent and recorded.
        assertEquals("该手机号未注册", phone.toast());
        server.addUser(PHONE, TokenUtils.encodePassword("abc123"), "张三");
        phone.waitMs(1100);
        phone.tap("tv_send_verification_code");
        assertEquals("发送验证码成功", phone.toast());
        assertNotNull(server.smsCode(PHONE));
        phone.waitMs(2000);
        // Two seconds later the code button shows a countdown label instead of its normal text.
        assertTrue(text(R.id.tv_send_verification_code).contains("秒后重新发送"));
    }

    @Test
    public void register_checkedThenLoggedInOnIdentityScreen() {
        phone.openActivity(UI + "RegistActivity", null);
        phone.type("et_regist_phone", PHONE);
        phone.type("company_invite_code", "R3U");
        phone.tap("tv_regist_sendmail");
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.ll_protocol).getVisibility());
        // Types a code sure to differ from the one the server sent: "111111" if the server sent
        // "000000", else "000000".
        phone.type("et_regist_inputcode", "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        // Each row is a first password, its repeat and the toast expected: a mismatch, a
        // five-character password under the 6 to 8 range, then a valid matching pair refused only
        // for the wrong code.
        String[][] refused = {{"abc123", "abc124", "两次密码不一致"}, {"abc12", "abc12", "密码长度为6-8位"},
                {"abc123", "abc123", "验证码错误"}};
        for (String[] pwds : refused) {
            typePwd(R.id.pvl_regist_password, pwds[0]);
            typePwd(R.id.pvl_regist_password2, pwds[1]);
            phone.tap("btn_regist_confrim");
            assertEquals(pwds[2], phone.toast());
            phone.waitMs(1100);
        }
        // None of the refused tries created an account on the server.
        assertEquals(null, server.user(PHONE));

        // The real code with the last valid pair registers the user, logs them in and opens the
        // identity screen.
        phone.type("et_regist_inputcode", server.smsCode(PHONE));
        phone.tap("btn_regist_confrim");
        World.User user = server.user(PHONE);
        assertEquals(TokenUtils.encodePassword("abc123"), user.password);
        assertEquals(user.id, UserPrefs.getUserId());
        assertEquals(UI + "UserInfoTokenActivity", phone.top().getClass().getName());
    }

    @Test
    public void resetForgottenPassword_thenLogInWithIt() {
        World.User user = server.addUser(PHONE, TokenUtils.encodePassword("abc123"), "张三");
        phone.openActivity(UI + "LoginActivity", null);
        phone.tap("tv_login_findpwd");
        phone.type("et_findpwd_phone", PHONE);
        phone.tap("tv_findpwd_sendmail");
        phone.type("et_findpwd_inputcode", server.smsCode(PHONE));
        typePwd(R.id.et_findpwd_inputpwd, "new456");
        typePwd(R.id.et_findpwd_confrimpwd, "new456");
        phone.tap("ripple_findpwd_confrim");
        assertEquals("修改成功", phone.toast());
        // The server now holds the encoded new password, and the flow returns to the login screen,
        // where it works.
        assertEquals(TokenUtils.encodePassword("new456"), user.password);

        assertEquals(UI + "LoginActivity", phone.top().getClass().getName());
        submitLogin("new456");
        assertEquals(user.id, UserPrefs.getUserId());
    }

    @Test
    public void changePassword_thenLogInAgain() {
        World.User user = logIn("abc123");
        phone.openActivity(UI + "SettingActivity", null);
        phone.tap("rl_edi_pass");
        typePwd(R.id.et_ond_pas, "abc123");
        typePwd(R.id.et_new_pas, "xyz789");
        typePwd(R.id.et_update_pas_again, "xyz789");
        phone.tap("ripple_findpwd_confrim");
        // Changing the password also logs the user out and shows the login screen, so the new
        // password is tried there.
        assertEquals("修改密码成功", phone.toast());
        assertEquals(TokenUtils.encodePassword("xyz789"), user.password);
        assertEquals("-1", UserPrefs.getUserId());
        assertEquals(UI + "LoginActivity", phone.top().getClass().getName());

        phone.waitMs(1100);
        submitLogin("xyz789");
        assertEquals(user.id, UserPrefs.getUserId());
    }

    @Test
    public void logOutFromSettings_bothWays() {
        logIn("abc123");
        phone.openActivity(UI + "SettingActivity", null);
        // The first way out asks for confirmation in a dialog; the second, via rl_exit, is checked
        // with no dialog step.
        phone.tap("tv_cancel");
        phone.dialogButton("确定");
        assertEquals("-1", UserPrefs.getUserId());
        assertEquals(UI + "MainActivity", phone.top().getClass().getName());

        phone.waitMs(1100);
        phone.openActivity(UI + "LoginActivity", null);
        submitLogin("abc123");
        assertFalse("-1".equals(UserPrefs.getUserId()));
        phone.openActivity(UI + "SettingActivity", null);
        phone.tap("rl_exit");
        assertEquals("-1", UserPrefs.getUserId());
        assertEquals(UI + "MainActivity", phone.top().getClass().getName());
    }

    @Test
    public void aboutAgreementAndWebPageShow() {
        logIn("abc123");
        phone.openActivity(UI + "SettingActivity", null);
        phone.tap("rl_about_us");
        // The about text is the brief intro stored in user prefs, and the agreement page loads the
        // protocol URL stored there.
        assertEquals(UserPrefs.getBriefIntro(), text(R.id.tv_about_us_content));
        phone.back();
        phone.tap("rl_user_xieyi");
        WebView agreement = (WebView) phone.top().findViewById(R.id.webView);
        assertEquals(UserPrefs.getProtocolUrl(), shadowOf(agreement).getLastLoadedUrl());

        Bundle extras = new Bundle();
        extras.putString("url", server.baseUrl() + "page/protocol.html");
        extras.putString("title", "用户协议");
        // The web screen loads the URL passed in its extras.
        Activity web = phone.openActivity(UI + "WebActivity", extras);
        assertEquals(server.baseUrl() + "page/protocol.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void logViewer_showsUploadsAndClears() throws Exception {
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wsm.log");
        FileWriter w = new FileWriter(log);
        // A long log of Chinese text: more bytes than characters.
        for (int i = 0; i < 60000; i++) {
            w.write("中");
        }
        w.write("line one\nline two");
        w.close();
        phone.openActivity(UI + "LogActivity", null);
        assertTrue(text(R.id.logtext).contains("line two"));
        phone.tap("log_send");
        phone.waitMs(500);
        assertEquals("日志上传成功", phone.toast());
        // The first upload the server received, decoded as UTF-8, holds the file's last line, so
        // the whole tail of the log was sent.
        assertTrue(new String(server.logUploads().get(0), "UTF-8").contains("line two"));
        phone.tap("log_clear");
        // Clearing deletes the log file, so opening the viewer again reports that no log was
        // found.
        assertFalse(log.exists());
        phone.openActivity(UI + "LogActivity", null);
        assertEquals("日志文件没有发现", phone.toast());
    }

    @Test
    public void guidePagesTurnAndCloseToHome() {
        Activity guide = phone.openActivity(UI + "GuideActivity", null);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.guide_viewpage);
        // Four pages: three left swipes from page 0 reach index 3, the last, where the confirm
        // button leads home.
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            phone.swipe("guide_viewpage", "left");
        }
        assertEquals(3, pager.getCurrentItem());
        phone.tap("ripple_guide_comfrim");
        assertEquals(UI + "MainActivity", phone.top().getClass().getName());
    }

    @Test
    public void messageCentre_listPagesOpenDeleteOneAndAll() {
        logIn("abc123"); // a new user gets a welcome message: 11 in all, 10 a page, newest first
        for (int i = 0; i < 9; i++) {
            server.addMessage(PHONE, "优惠券到账", "您有一张优惠券");
        }
        World.Message last = server.addMessage(PHONE, "还车提醒", "请按时还车");
        phone.openActivity(UI + "WebsiteLetterActivity", null);
        PullToRefreshBase pull = (PullToRefreshBase) phone.top().findViewById(R.id.swip_list);
        SwipeMenuListView list = (SwipeMenuListView) pull.getRefreshableView(); // rows + pull header and footer
        // The first page shows 10 of the 11 messages; loading more brings in the 11th.
        assertEquals(10, list.getAdapter().getCount() - 2);
        pull.setLoadingMore();
        phone.settle();
        assertEquals(11, list.getAdapter().getCount() - 2);

        // Position 1 is the first row after the header, the newest message, so opening it shows
        // its text and marks it read on the server.
        phone.pickRow("list", 1);
        assertEquals("请按时还车", text(R.id.tv_websiteletter_detail));
        assertTrue(last.read);
        phone.back();

        // Taking the first menu action on the first position deletes a message, after which 9 rows
        // are shown.
        list.performMenuItemClick(0, 0);
        phone.settle();
        assertEquals(9, list.getAdapter().getCount() - 2);

        // Deleting all, once confirmed, leaves the no-data view showing.
        phone.tap("btn_wsdl_delete_all");
        phone.dialogButton("确定");
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.ndv_website_nodata).getVisibility());
    }
}
