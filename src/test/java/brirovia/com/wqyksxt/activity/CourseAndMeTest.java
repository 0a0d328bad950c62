/*
 * Drives the course picker, the profile screen and the success screen through their views and
 * checks what each shows. The picker test also checks that a course image arrived over the
 * network: loaded polls until such an image is set, and colour gives the pixel expected for the
 * image's path.
 */
package brirovia.com.wqyksxt.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import brirovia.com.wqyksxt.AppTestBase;
import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.SfApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course picker, me and the submitted screen. */
public class CourseAndMeTest extends AppTestBase {

    @Test
    public void studentPicksCourseFromGridShowingServerImages() throws Exception {
        CourseActivity courses = signIn("student01", "xs123456");
        RecyclerView grid = courses.findViewById(R.id.recyclerView);
        assertEquals("选择课程", text(courses, R.id.title_center));
        assertEquals("C语言程序设计", text(row(grid, 0), R.id.item_engineering_drawings_text));
        // The expected top-left pixel is derived from the image path, so another course's image or
        // a built-in placeholder fails the check.
        assertEquals(colour("/upload/course/1.png"),
                loaded(row(grid, 0).findViewById(R.id.item_engineering_drawings_image)).getPixel(0, 0));
        // Picking the second course finishes the picker and puts that course's name on the main
        // screen.
        click(row(grid, 1));
        MainStudentActivity main = follow(MainStudentActivity.class);
        assertTrue(courses.isFinishing());
        assertEquals("计算机网络", text(main, R.id.coursetext));
    }

    @Test
    public void meShowsStudentProfileAndSignsOut() throws Exception {
        CourseActivity courses = signIn("student01", "xs123456");
        click(row((RecyclerView) courses.findViewById(R.id.recyclerView), 0));
        click(follow(MainStudentActivity.class).findViewById(R.id.right));
        MeActivity me = follow(MeActivity.class);
        RecyclerView rows = me.findViewById(R.id.recyclerView);
        assertEquals("李明", text(me, R.id.name));
        assertRow(rows, 1, "身份", "学生");
        assertRow(rows, 2, "院系", "信息工程学院");
        assertRow(rows, 3, "班级", "软件1801班");
        loaded(me.findViewById(R.id.image1));
        // Row 4 holds the sign-out button rather than a title and value pair.
        click(row(rows, 4).findViewById(R.id.exitlogin));
        follow(LoginActivity.class);
        assertFalse(SfApplication.isLogin());
        assertTrue(me.isFinishing());
    }

    @Test
    public void submittedScreenClosesWithBackIcon() {
        SumbitSuccessActivity done = open(SumbitSuccessActivity.class, new Intent());
        assertEquals("提交成功", text(done, R.id.title_center));
        click(done.findViewById(R.id.left_layout));
        assertTrue(done.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void assertRow(RecyclerView rows, int position, String title, String value) {
        View row = row(rows, position);
        // Title and value are joined so that one assertion shows both halves when a row differs.
        assertEquals(title + value, text(row, R.id.title) + text(row, R.id.value));
    }

    private static Bitmap loaded(ImageView view) throws InterruptedException {
        // Up to 100 rounds of idling and sleeping 100 ms, about ten seconds, give the background
        // load time to finish.
        for (int i = 0; i < 100; i++) {
            idle();
            Drawable d = view.getDrawable();
            // A drawable whose resource id is -1 was not inflated from the app's resources, so a
            // placeholder image does not count.
            if (d instanceof BitmapDrawable && shadowOf(d).getCreatedFromResId() == -1) {
                return ((BitmapDrawable) d).getBitmap();
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no image from the server");
    }

    private static int colour(String path) {
        int s = path.hashCode();
        // Each channel keeps the hash bits under mask 0xbf and forces bit 0x40, so every channel
        // lies between 0x40 and 0xff and alpha is opaque; a hash of 0 gives 0xff404040.
        return 0xff000000 | (0x40 | s >> 16 & 0xbf) << 16 | (0x40 | s >> 8 & 0xbf) << 8 | 0x40 | s & 0xbf;
    }
}
