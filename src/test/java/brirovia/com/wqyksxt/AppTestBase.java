package brirovia.com.wqyksxt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import brirovia.com.wqyksxt.activity.CourseActivity;
import butterknife.internal.DebouncingOnClickListener;
import brirovia.com.wqyksxt.activity.LoginActivity;
import examserver.ExamServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh exam-server stand-in on a loopback port, with the
 * `ip` setting pointed at it. Requests run on the calling thread so each screen is filled when
 * the call that loads it returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ExamServer server;

    @Before
    public void startServer() {
        // One JVM runs every test: statics that a real process sets once start from this test's app.
        ReflectionHelpers.setStaticField(SfApplication.class, "context", RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(AppManager.class, "manager", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new ExamServer(0);
        server.start();
        SfApplication.setIp("127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Runs the action while the server is down, so its requests fail, then starts a fresh one. */
    protected void offline(Runnable action) {
        server.stop();
        action.run();
        server = new ExamServer(0);
        server.start();
        SfApplication.setIp("127.0.0.1:" + server.getPort());
    }

    /** Runs the action with the server's answers held back, then hands them on in order. */
    protected static void answersAfter(Runnable action) {
        TestScheduler held = new TestScheduler();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> held);
        action.run();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        held.triggerActions();
    }

    /** Whether the list's load-more footer still shows. */
    protected static boolean loading(Activity screen) {
        ViewGroup refresh = screen.findViewById(R.id.refresh_layout);
        return refresh.getChildAt(refresh.getChildCount() - 1).getVisibility() == View.VISIBLE;
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // A device gives a view the focus (targetSdkVersion 27); Robolectric reports none unless told.
        shadowOf(controller.get()).setCurrentFocus(new View(RuntimeEnvironment.getApplication()));
        return controller.setup().get();
    }

    /** Opens the screen the app started last, checking which one it is. */
    protected static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-arms its clicks there). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view the list shows at an adapter position, laid out first. */
    protected static View row(RecyclerView list, int position) {
        idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row at " + position, holder);
        return holder.itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in through the login screen and returns the course picker it opens. */
    protected static CourseActivity signIn(String user, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.login_tel)).setText(user);
        ((TextView) login.findViewById(R.id.login_pwd)).setText(password);
        click(login.findViewById(R.id.login_commit));
        return follow(CourseActivity.class);
    }

    /** Signs in, picks the first course and returns the main screen it opens. */
    protected static <T extends Activity> T mainScreen(String user, String password, Class<T> main) {
        click(row((RecyclerView) signIn(user, password).findViewById(R.id.recyclerView), 0));
        return follow(main);
    }
}
