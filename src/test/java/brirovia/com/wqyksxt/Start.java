/*
 * Runs the app by hand under Robolectric and prints what it shows. An ExamServer is started on the
 * loopback interface, and the launcher activity is found through the package manager. Then each
 * activity the app starts in turn is built, and its visible text is printed. The server's address
 * goes to SfApplication before the first activity is built.
 */
package brirovia.com.wqyksxt;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import examserver.ExamServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: the exam-server stand-in on a loopback port (-Dport, default any free one),
 * then the app from its manifest launcher under Robolectric, printing each screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() {
        // Integer.getInteger reads the system property port and falls back to 0; the port really
        // used is read back from getPort after start.
        ExamServer server = new ExamServer(Integer.getInteger("port", 0));
        server.start();
        SfApplication.setIp("127.0.0.1:" + server.getPort());
        System.out.println("Exam server stand-in on 127.0.0.1:" + server.getPort());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Intent next = main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        while (next != null) {
            // An intent with no component, such as an implicit system request, cannot be built as
            // an activity, so only its action is printed and the chain moves on.
            if (next.getComponent() == null) {
                System.out.println("The system asks the user: " + next.getAction());
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                continue;
            }
            // setup takes the activity through create, start, resume and visible, so any activity
            // it starts on the way is queued for getNextStartedActivity.
            Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
            print(screen.getWindow().getDecorView());
            // Null once nothing further was started, which ends the loop.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // A GONE or INVISIBLE view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
