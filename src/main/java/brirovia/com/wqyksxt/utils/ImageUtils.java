/*
 * Loads pictures scaled down to save memory, and writes bitmaps to files. Both loaders decode
 * twice: a bounds-only pass fills outWidth and outHeight, calculateInSampleSize turns them into a
 * sample size, and a second pass decodes the pixels at that size. When a picture can't be opened
 * or read, they return null instead of throwing.
 */
package brirovia.com.wqyksxt.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Decodes the picture at filePath scaled down to about 480x800, or null if it can't be read.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the picture's size and allocates no pixels, so decodeFile returns
        // no bitmap here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Decodes the picture behind uri scaled down to about width x height, or null if it can't be
     * read.
     */
    public static Bitmap getUriBitmap(Activity activity, Uri uri, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream input = activity.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(input, null, options);
            input.close();
            options.inSampleSize = calculateInSampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            // A fresh stream is opened because the bounds pass has already read through the first
            // one.
            input = activity.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
            input.close();
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the bitmap as a JPEG to path.
     */
    public static void Bitmap2File(Bitmap bitmap, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            // Quality 100 keeps the most detail and gives the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 1 when the picture fits within the requested size. Otherwise each side's ratio is
     * rounded and the smaller one is used, so the result leans toward the larger image. Example:
     * 3000x4000 against 480x800 gives widthRatio round(6.25)=6 and heightRatio 5, so the result is
     * 5. A 1000x900 picture gives 2 and round(1.125)=1, so the result is 1 and the picture decodes
     * at full size.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
