// The phone's session for the start command (Start runs it through JUnit, as Robolectric needs a
// test runner): starts the back-end stand-in, points the app's version check at it, launches the
// app and reads the user's commands from standard input, printing the screen after each.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.solvavan.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Session.BlePhoneApp.class)
public class Session {

    /** The app on a phone that has Bluetooth LE, as a phone that runs it has (set before the app reads it). */
    public static class BlePhoneApp extends MyApplication {
        @Override
        public void onCreate() {
            shadowOf(getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
            super.onCreate();
        }
    }

    private static final String BACKEND = "backend.BackendServer";
    private static final String LOCATION = "com.baidu.location.LocationClient";
    // CAR HOOK: the car stand-in's class and its static "put the car near the phone" method,
    // taking the device id (a String); found by reflection, so the session runs without it.
    private static final String CAR = "host.car.CarStandIn";
    private static final String CAR_NEAR = "putNear";

    static final String HELP = "commands: show | tap <id> | type <id> <text...> | row <id> <index> | button <text|index> | back"
            + " | swipe <id> left|right|up|down | longpress <id> | pull <id> up|down | marker <map id> <index>"
            + " | wait <ms> | open <activity class> [key=value ...] | photo <file> | network on|off | near <deviceId>"
            + " | location <lat> <lng> <city> [address...] | launch | quit  (an <id> may be a path: a/b is the b inside a,"
            + " a number a list's row, a word that is no id a view's text)";

    private PrintStream out;
    private Phone phone;

    @Test
    public void run() throws Exception {
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        Object backend = Class.forName(BACKEND).getMethod("start").invoke(null);
        try {
            String baseUrl = (String) backend.getClass().getMethod("baseUrl").invoke(backend);
            Application app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("server_urls", Context.MODE_PRIVATE).edit().putString("upgrade", baseUrl + "upgrade/")
                    .putString("log_upload", baseUrl + "ErrorReport.ashx").commit();
            out.println("# back end at " + baseUrl);
            // One member the back end already knows: verified, with ¥200 on the account.
            String password = (String) Class.forName("commonlibrary.utils.TokenUtils").getMethod("encodePassword", String.class).invoke(null, "123456");
            backend.getClass().getMethod("addVerifiedUser", String.class, String.class, String.class, double.class)
                    .invoke(backend, "13900000000", password, "示例会员", 200.0);
            backend.getClass().getMethod("addMessage", String.class, String.class, String.class)
                    .invoke(backend, "13900000000", "认证通过", "您的实名认证已通过，可以租车了。");
            out.println("# member 13900000000, password 123456");
            // The phone starts at the back end's seeded city centre; `location` moves it.
            Class.forName(LOCATION).getMethod("setDeviceLocation", double.class, double.class, String.class, String.class)
                    .invoke(null, 31.2304, 121.4737, "示例市", "示例市中心");
            phone = new Phone();
            try {
                phone.launch();
            } catch (RuntimeException e) {
                out.println("! " + e);
                e.printStackTrace();
            }
            out.print(phone.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                out.println("> " + line);
                String[] words = line.split("\\s+");
                if (words[0].equals("quit")) {
                    break;
                }
                try {
                    command(words, line);
                } catch (Exception e) {
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    out.println("! " + cause);
                    cause.printStackTrace();
                }
                out.print(phone.screen());
            }
        } finally {
            backend.getClass().getMethod("stop").invoke(backend);
        }
    }

    private void command(String[] w, String line) throws Exception {
        String cmd = w[0];
        if (cmd.equals("show")) {
            phone.settle();
        } else if (cmd.equals("tap") && w.length == 2) {
            phone.tap(w[1]);
        } else if (cmd.equals("type") && w.length >= 2) {
            String text = line.replaceFirst("^\\S+\\s+\\S+\\s?", "");
            phone.type(w[1], text);
        } else if (cmd.equals("row") && w.length == 3) {
            phone.pickRow(w[1], Integer.parseInt(w[2]));
        } else if (cmd.equals("button") && w.length >= 2) {
            phone.dialogButton(line.replaceFirst("^\\S+\\s+", ""));
        } else if (cmd.equals("swipe") && w.length == 3) {
            phone.swipe(w[1], w[2]);
        } else if (cmd.equals("longpress") && w.length == 2) {
            phone.longPress(w[1]);
        } else if (cmd.equals("pull") && w.length == 3 && (w[2].equals("up") || w[2].equals("down"))) {
            phone.pull(w[1], w[2].equals("up"));
        } else if (cmd.equals("marker") && w.length == 3) {
            phone.tapMarker(w[1], Integer.parseInt(w[2]));
        } else if (cmd.equals("back") && w.length == 1) {
            phone.back();
        } else if (cmd.equals("launch") && w.length == 1) {
            // The app's process ends and it starts again from the launcher; its stored data stays.
            phone.kill();
            phone = new Phone();
            phone.launch();
        } else if (cmd.equals("wait") && w.length == 2) {
            phone.waitMs(Long.parseLong(w[1]));
        } else if (cmd.equals("open") && w.length >= 2) {
            phone.openActivity(w[1], extras(Arrays.copyOfRange(w, 2, w.length)));
        } else if (cmd.equals("photo") && w.length == 2) {
            phone.answerPhoto(new File(w[1]).getAbsoluteFile());
        } else if (cmd.equals("network") && w.length == 2 && (w[1].equals("on") || w[1].equals("off"))) {
            phone.setNetwork(w[1].equals("on"));
        } else if (cmd.equals("near") && w.length == 2) {
            Class.forName(CAR).getMethod(CAR_NEAR, String.class).invoke(null, w[1]);
            phone.settle();
        } else if (cmd.equals("location") && w.length >= 4) {
            String address = w.length > 4 ? String.join(" ", Arrays.copyOfRange(w, 4, w.length)) : w[3];
            Class.forName(LOCATION).getMethod("setDeviceLocation", double.class, double.class, String.class, String.class)
                    .invoke(null, Double.parseDouble(w[1]), Double.parseDouble(w[2]), w[3], address);
            phone.settle();
        } else {
            throw new IllegalArgumentException(HELP);
        }
    }

    /** key=value is a String extra; key:int=, key:long=, key:double=, key:boolean= give those types. */
    static Bundle extras(String[] pairs) {
        Bundle extras = new Bundle();
        for (String pair : pairs) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                throw new IllegalArgumentException("extra not key=value: " + pair);
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (key.endsWith(":int")) {
                extras.putInt(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":long")) {
                extras.putLong(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":double")) {
                extras.putDouble(key.substring(0, key.length() - 7), Double.parseDouble(value));
            } else if (key.endsWith(":boolean")) {
                extras.putBoolean(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
            } else {
                extras.putString(key, value);
            }
        }
        return extras;
    }
}
