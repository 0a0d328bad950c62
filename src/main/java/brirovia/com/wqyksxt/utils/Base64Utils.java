/*
 * Turns images and text into Base64 strings and decodes Base64 back to text. The two changeImage
 * overloads and bitmapToString compress a Bitmap to JPEG in memory before encoding, while
 * getBASE64 and decode work on UTF-8 text. The image methods use Base64.DEFAULT, which breaks the
 * output into lines, whereas getBASE64 uses NO_WRAP for a single line.
 */
package brirovia.com.wqyksxt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Base64Utils {
    public static String changeImage(String path) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 10 shrinks the JPEG heavily; the Bitmap overload below keeps quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
            baos.flush();
            baos.close();
            byte[] bitmapBytes = baos.toByteArray();
            return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String changeImage(Bitmap bit) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bit.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            baos.flush();
            baos.close();
            byte[] bitmapBytes = baos.toByteArray();
            return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 压缩，转换图片成base64
     */
    public static String bitmapToString(String selImgPath) {
        // This method has no catch, so if ImageUtils returns a null Bitmap the compress call
        // throws to the caller.
        Bitmap bm = ImageUtils.getSmallBitmap(selImgPath);
        // 将Bitmap转换成字符串
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //压缩图片
        bm.compress(Bitmap.CompressFormat.JPEG, 10, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * base64编码
     *
     * @param data
     * @return
     */
    public static String getBASE64(String data) {
        byte[] b = null;
        String s = null;
        try {
            b = data.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // b stays null only when the charset lookup failed, and then the method returns null.
        if (b != null) {
            s = Base64.encodeToString(b, Base64.NO_WRAP);
        }
        return s;
    }

    /**
     * @return 解码
     */
    public static String decode(String data) {
        // Decoded bytes are read as UTF-8. Returns null when the text is not Base64.
        byte[] bytes = null;
        try {
            bytes = Base64.decode(data, Base64.DEFAULT);
            return new String(bytes, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
