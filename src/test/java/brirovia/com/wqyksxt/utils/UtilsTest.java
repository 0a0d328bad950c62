/*
 * Covers the static helpers. DateUtil formats millisecond durations as day, hour and minute text
 * and compares date strings. Base64Utils and ImageUtils move pictures and text through Base64 and
 * files, FileUtils saves, finds and picks files, and ForwardUtil starts screens for results. Tests
 * of helpers that act on a current screen open LoginActivity first and read its started intents or
 * toasts. picture(), file() and decode64() build a solid red bitmap, a path in the app files
 * directory, and a bitmap from Base64 text.
 */
package brirovia.com.wqyksxt.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import brirovia.com.wqyksxt.AppTestBase;
import brirovia.com.wqyksxt.Constants;
import brirovia.com.wqyksxt.activity.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DateUtil, Base64Utils with ImageUtils, and FileUtils. */
public class UtilsTest extends AppTestBase {

    private static Bitmap picture(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A solid fill lets a lossy JPEG round trip be checked by the colour of one pixel.
        b.eraseColor(Color.RED);
        return b;
    }

    private static String file(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name).getAbsolutePath();
    }

    private static Bitmap decode64(String base64) {
        byte[] b = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    @Test
    public void durationsAndDatesCompare() {
        open(LoginActivity.class, new Intent());
        // 5,400,000 ms is 90 minutes, shown as 1 hour 30 minutes.
        assertEquals("1小时30分钟", DateUtil.getTimeString(5400000));
        assertTrue(DateUtil.isDateOneBigger("2020-03-02", "2020-03-01"));
    }

    @Test
    public void durationsDropZeroUnitsAndNegatives() {
        open(LoginActivity.class, new Intent());
        // Minutes are truncated, so 119,999 ms (1.99 minutes) shows as 1分钟. A whole number of one
        // unit shows only that unit, as with 2 hours or 1 day. Otherwise every unit from the
        // largest nonzero one down is shown, zeros included: 90,000,000 ms (25 h) gives 1天1小时0分钟.
        assertEquals("1分钟", DateUtil.getTimeString(119999));
        assertEquals("2小时", DateUtil.getTimeString(7200000));
        assertEquals("1天", DateUtil.getTimeString(86400000));
        assertEquals("1天1小时0分钟", DateUtil.getTimeString(90000000));
        assertEquals("1天0小时1分钟", DateUtil.getTimeString(86460000));
        // -59,999 ms truncates to 0 minutes and still prints 0分钟, while -60,000 ms (minus one
        // minute) gives an empty string.
        assertEquals("0分钟", DateUtil.getTimeString(-59999));
        assertEquals("", DateUtil.getTimeString(-60000));
        // The comparison is strict: equal dates give false. A date with a time part and a date in
        // slash format must not count as later either.
        assertFalse(DateUtil.isDateOneBigger("2020-03-01", "2020-03-02"));
        assertFalse(DateUtil.isDateOneBigger("2020-03-02", "2020-03-02"));
        assertFalse(DateUtil.isDateOneBigger("2020-03-02 23:59", "2020-03-02"));
        assertFalse(DateUtil.isDateOneBigger("2024/03/02", "2024-03-01"));
    }

    @Test
    public void pictureAndTextRoundTripThroughBase64() {
        String path = file("p.jpg");
        ImageUtils.Bitmap2File(picture(40, 30), path);
        Bitmap back = decode64(Base64Utils.changeImage(path));
        assertEquals(40, back.getWidth());
        assertEquals(30, back.getHeight());
        // JPEG is lossy, so the centre pixel is checked only for a strong red channel, not an
        // exact colour.
        assertTrue(Color.red(back.getPixel(20, 15)) > 200);
        assertEquals("考试 ok", Base64Utils.decode(Base64Utils.getBASE64("考试 ok")));
    }

    @Test
    public void base64HelpersShrinkWrapAndFailSoftly() {
        // A null bitmap yields an empty string rather than failing.
        assertEquals("", Base64Utils.changeImage((Bitmap) null));
        String path = file("big.jpg");
        ImageUtils.Bitmap2File(picture(1000, 1600), path);
        // bitmapToString halves the 1000 by 1600 picture to 500 by 800 before encoding it.
        Bitmap small = decode64(Base64Utils.bitmapToString(path));
        assertEquals(500, small.getWidth());
        assertEquals(800, small.getHeight());
        // changeImage output is wrapped onto several lines, while getBASE64 of 200 characters
        // stays on one line.
        assertTrue(Base64Utils.changeImage(picture(1000, 1600)).contains("\n"));
        String long64 = Base64Utils.getBASE64(new String(new char[200]).replace('\0', 'x'));
        assertFalse(long64.contains("\n"));
        // Malformed five-character input makes decode return null.
        assertNull(Base64Utils.decode("YWJjZ"));
    }

    @Test
    public void savedPictureKeepsItsFirstContent() {
        // Deleting first ensures the save below really writes the 40 by 30 picture.
        new File(Constants.PHOTO_PATH, "t4.jpg").delete();
        String path = FileUtils.saveBitToSD(picture(40, 30), "t4.jpg");
        assertEquals(new File(Constants.PHOTO_PATH, "t4.jpg").getAbsolutePath(), path);
        assertTrue(FileUtils.fileIsExists(path));
        // Saving again under the same name returns the same path but leaves the file alone: it
        // still decodes 40 pixels wide, not 10.
        assertEquals(path, FileUtils.saveBitToSD(picture(10, 10), "t4.jpg"));
        assertEquals(40, BitmapFactory.decodeFile(path).getWidth());
    }

    @Test
    public void fileHelpersRefuseWhatTheyCannotUse() {
        open(LoginActivity.class, new Intent());
        Bitmap recycled = picture(4, 4);
        recycled.recycle();
        // A recycled or null bitmap is refused with an empty path, and fileIsExists is false for
        // null or for a missing file.
        assertEquals("", FileUtils.saveBitToSD(recycled, "r.jpg"));
        assertEquals("", FileUtils.saveBitToSD(null, "n.jpg"));
        assertFalse(FileUtils.fileIsExists(null));
        assertFalse(FileUtils.fileIsExists(file("none.jpg")));
        // getPath resolves file URIs to their path. An http URI and an unresolvable content URI
        // give null.
        assertEquals("/sdcard/a.jpg", FileUtils.getPath(Uri.parse("file:///sdcard/a.jpg")));
        assertNull(FileUtils.getPath(Uri.parse("http://x/a.jpg")));
        assertNull(FileUtils.getPath(Uri.parse("content://nobody/images/1")));
        assertNull(FileUtils.savePhoto());
    }

    @Test
    public void forwardsWithoutACurrentScreenStartNothing() {
        // No activity is opened in this test, so each ForwardUtil overload must return without
        // starting anything.
        ForwardUtil.forwardForResultPutBundle(LoginActivity.class, 1, "a");
        ForwardUtil.forwardForResultPutBundle1(LoginActivity.class, 1, null);
        ForwardUtil.forwardForResultPutBundle(LoginActivity.class, 2, "a", 1);
        ForwardUtil.forwardForResultPutBundle(LoginActivity.class, 2, "a", null, 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pickersStartForTheirRequestCodes() {
        Activity login = open(LoginActivity.class, new Intent());
        FileUtils.startImageAlbun(new Intent(Intent.ACTION_VIEW).putExtra("k", "v"));
        ShadowActivity.IntentForResult album = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(11, album.requestCode);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        assertEquals("image/*", album.intent.getType());
        assertEquals("v", album.intent.getStringExtra("k"));
        // startSpecifyFile asks for openable files of any type with code 13, narrowed through
        // EXTRA_MIME_TYPES, whose second entry is the Word type.
        FileUtils.startSpecifyFile();
        ShadowActivity.IntentForResult files = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(13, files.requestCode);
        assertTrue(files.intent.hasCategory(Intent.CATEGORY_OPENABLE));
        assertEquals("*/*", files.intent.getType());
        assertEquals("application/msword", files.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[1]);
        // checkActivities(true) makes Robolectric refuse to start intents that no activity
        // handles. The second call therefore falls back to the 请安装文件管理器 toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FileUtils.startSpecifyFile();
        assertEquals("请安装文件管理器", toast());
    }
}
