// The start command's main: runs the app under Robolectric (the phone) with the back-end stand-in,
// the user's part read from standard input, one command a line (Session says which).
//   mvn -B -q test-compile exec:java -Dexec.mainClass=phone.Start -Dexec.classpathScope=test < commands.txt
package phone;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Standard output carries the screens alone (Session writes them to the process's own
        // stdout); everything else printed goes to standard error.
        System.setOut(System.err);
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The app's worker threads don't end by themselves.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
