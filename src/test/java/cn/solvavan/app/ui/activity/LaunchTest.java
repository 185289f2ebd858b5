/*
 * Starts the app from its launcher against a local back end and follows where start-up leads:
 * home, the advert screen, the guide, an upgrade dialog or the no-network dialog. setUp only sets
 * the upgrade address, because the business addresses are expected to come back from the version
 * check. It also stores the first-open state, so the guide appears only in the test that clears
 * it. Outcomes are read from the top screen, the dialog text, the addresses ServerUrls holds after
 * the check and the intents the app started.
 */
package cn.solvavan.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.BackendServer;
import commonlibrary.utils.FirstOpenChecker;
import commonlibrary.utils.ServerUrls;
import commonlibrary.utils.StoragePaths;
import phone.Phone;

/**
 * The launcher flow: permissions, the version check against the back end, adverts, upgrade and no network.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private BackendServer server;
    private Phone phone;

    @Before
    public void setUp() {
        server = BackendServer.start();
        ServerUrls.setUpgradeUrl(server.baseUrl() + "upgrade/");
        // This phone has opened this version before: the launch doesn't show the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit()
                .putInt("spi_first_open", FirstOpenChecker.getFirstOpenState(RuntimeEnvironment.getApplication())).commit();
        phone = new Phone();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void assertTop(Class<?> expected) {
        assertEquals(expected, phone.top().getClass());
    }

    @Test
    public void launchWhenNotLoggedInChecksTheVersionThenOpensHome() {
        phone.launch();
        assertTop(MainActivity.class);
        phone.waitMs(2000);
        // No dialog may remain after the check; the screen text is the failure message.
        assertNull(phone.screen(), phone.dialog());
        // Both addresses were never set by the test, so they come from the server's version
        // answer.
        assertEquals(server.baseUrl() + "api/", ServerUrls.getBaseUrl());
        assertEquals(server.baseUrl() + "file/upload", ServerUrls.getCustomUrl());
    }

    private void launchLoggedInWithAnAdvert() {
        // A stored user id and organisation id make this launch count as logged in, which sends it
        // to the advert screen instead of home.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE)
                .edit().putString("user_id", "7").putString("orgnizationid", "1").commit();
        server.addAdvert("1", "新车上线", "", "FF8800");
        phone.launch();
        assertTop(StartActivity.class);
        // The advert list is read from the screen's own field: one entry, the advert added above.
        assertEquals(1, ((StartActivity) phone.top()).advertiseList.size());
    }

    @Test
    public void launchLoggedInShowsTheAdvertsThenHomeAfterTheDelay() {
        launchLoggedInWithAnAdvert();
        phone.waitMs(2000);
        assertTop(StartActivity.class);
        // So the switch to home comes after 2 s and by 2.6 s of simulated time.
        phone.waitMs(600);
        assertTop(MainActivity.class);
    }

    @Test
    public void backTwiceOnHomeClosesTheAppAndTheNextStartAsksAgain() {
        phone.launch();
        phone.waitMs(2000);
        // The first back only warns; the second closes the app.
        phone.back();
        phone.back();
        assertTrue(phone.top() == null || phone.top().isFinishing());
        phone.launch();
        phone.waitMs(2000);
        // After a restart, one back warns again, so the first press is not carried over between
        // launches.
        phone.back();
        assertEquals("再按一次返回键退出", phone.toast());
        assertTop(MainActivity.class);
    }

    @Test
    public void skippingTheAdvertsOpensHomeAtOnce() {
        launchLoggedInWithAnAdvert();
        phone.tap("ll_close");
        assertTop(MainActivity.class);
    }

    @Test
    public void aNewerVersionOffersTheUpgradeAndCancelGoesOn() {
        // A higher version number than the app's, not forced.
        server.publishVersion(2, "2.0", false, "修复问题");
        phone.launch();
        assertNotNull(phone.dialog());
        assertTrue(phone.screen(), phone.screen().contains("版本号：2.0"));
        phone.dialogButton("取消");
        assertTop(MainActivity.class);
    }

    @Test
    public void aForcedUpgradeDownloadsThePackageAndHandsItToTheInstaller() {
        server.setApk(new byte[]{1, 2, 3, 4, 5});
        server.publishVersion(3, "3.0", true, null);
        phone.launch();
        // A forced upgrade offers exit where the optional one offers cancel.
        assertTrue(phone.screen(), phone.screen().contains("退出"));
        phone.dialogButton("升级");
        File apk = new File(StoragePaths.installDir, "app-3.0.apk");
        // The file name is built from the version name, and its 5 bytes match the package the
        // server serves.
        assertEquals(5, apk.length());
        Intent install = phone.startedIntents().get(phone.startedIntents().size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The launcher closes once the installer intent has been started.
        assertTrue(phone.top() == null || phone.top().isFinishing());
    }

    @Test
    public void withoutNetworkTheNetworkDialogShowsAndRetryChecksAgain() {
        phone.setNetwork(false);
        phone.launch();
        assertTrue(phone.screen(), phone.screen().contains("您的网络出现异常"));
        // With no network the check never ran, so the base address is still empty.
        assertEquals("", ServerUrls.getBaseUrl());
        phone.setNetwork(true);
        // Retry repeats the check once the network is back.
        phone.dialogButton("重试");
        assertTop(MainActivity.class);
    }

    @Test
    public void withoutNetworkTheSettingsOpenAndTheReturnFromThemClosesTheLoadingScreen() {
        phone.setNetwork(false);
        phone.launch();
        phone.dialogButton("确定");
        Intent settings = phone.startedIntents().get(phone.startedIntents().size() - 1);
        // Confirming sends the user to the wireless settings.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
        phone.back();
        // Coming back from the settings closes the loading screen.
        assertTrue(phone.top() == null || phone.top().isFinishing());
    }

    @Test
    public void onlyTheFirstLaunchOfAVersionShowsTheGuide() {
        // Clearing the stored first-open state makes this launch the first of the version.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit().clear().commit();
        phone.launch();
        assertTop(GuideActivity.class);
        phone.tap("btn_close");
        assertTop(MainActivity.class);
        phone.kill();
        phone = new Phone();
        // The second launch goes straight home because the first run stored its first-open state.
        phone.launch();
        assertTop(MainActivity.class);
    }
}
