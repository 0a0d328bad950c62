/*
 * Connects the app to device storage and pickers through the current activity from AppManager.
 * saveBitToSD writes a Bitmap under Constants.PHOTO_PATH, and savePhoto builds one from photoUri,
 * saves it and asks the media scanner to index it. startImageAlbun and startSpecifyFile launch
 * pickers whose results return to that activity's onActivityResult, while getPath and
 * getSystemPhotoList turn MediaStore entries into file paths.
 */
package brirovia.com.wqyksxt.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import brirovia.com.wqyksxt.AppManager;
import brirovia.com.wqyksxt.Constants;

/**
 * 文件操作：拍照获取图像，保存系统相册、文件
 */
public class FileUtils {
    /**
     * Uri of the captured photo; savePhoto reads it, so it must be set before savePhoto runs.
     */
    private static Uri photoUri;

    private static Activity getActivity() {
        return AppManager.getManager().currentActivity();
    }

    // 保存bitmap为图片到SD卡
    public static String saveBitToSD(Bitmap bitmap, String name) {

        // A null or recycled Bitmap cannot be written, so the method returns an empty string
        // instead of a path.
        if (null != bitmap && !bitmap.isRecycled()) {
            File file1 = new File(Constants.PHOTO_PATH);
            File folder = new File(file1.getAbsolutePath());

            File file2;

            if (!folder.exists()) {
                folder.mkdirs();
            }

            file2 = new File(folder, name);

            // An existing file with the same name is returned as is, and the given bitmap is not
            // written.
            if (file2.exists()) {
                return file2.getAbsolutePath();
            }

            ImageUtils.Bitmap2File(bitmap, file2.getAbsolutePath());

            return file2.getAbsolutePath();

        } else {
            return "";
        }

    }

    /**
     * Overwrites the caller's intent action and type. The pick result reaches the current
     * activity's onActivityResult with request code REQUEST_CODE_ALBUM.
     */
    public static void startImageAlbun(Intent data) {
        data.setAction(Intent.ACTION_PICK);
        data.setType("image/*");
        getActivity().startActivityForResult(data, Constants.REQUEST_CODE_ALBUM);
    }

    /**
     * 保存拍摄的照片
     * @return
     */
    public static String savePhoto() {
        // Returns null when external storage is not mounted, before any file work.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return null;
        }
        // The bitmap comes from ImageUtils with 400 and 400 as size arguments and is named by the
        // current millisecond time plus .jpg.
        String path = saveBitToSD(ImageUtils.getUriBitmap(AppManager.getManager().currentActivity(), photoUri, 400,
                400), System.currentTimeMillis() + ".jpg");
        // The scan broadcast lets the media store index the new file, so MediaStore queries such
        // as getSystemPhotoList can find it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        getActivity().sendBroadcast(intent);
        return path;
    }


    /**
     * Looks up a drawable by name in this package; Resources.getIdentifier returns 0 when no such
     * drawable exists. Unlike the other members, this one needs a FileUtils instance.
     */
    public int getDrawResourceID(String string) {
        return getActivity().getResources().getIdentifier(string, "drawable", getActivity().getPackageName());
    }


    public static List<String> getSystemPhotoList() {

        List<String> imageList = new ArrayList<>();
        Uri originalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;     //获取外部存储Uri
        ContentResolver mResolver = getActivity().getContentResolver();

        Cursor cursor = mResolver.query(originalUri, null, null, null, null);
        // A null cursor or no rows returns null rather than an empty list; with rows, the list can
        // still be empty if no recorded file exists on disk.
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        /**通过Cursor获取路径，将路径保存在数组中*/
        while (cursor.moveToNext()) {
            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String PhotoUriString = cursor.getString(index);
            if (new File(PhotoUriString).exists()) {                             //File调用exists（）判断图片是否存在
                imageList.add(PhotoUriString);                                            //存在则保存在图片数组中
                Log.i("allImageId", PhotoUriString);
            }
        }
        cursor.close();
        return imageList;
    }

    public static void startSpecifyFile() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "image/jpg", "image/jpeg", "image/gif", "image/png", "image/bmp"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            // Request code 13 is the value the current activity's onActivityResult receives for
            // this pick.
            getActivity().startActivityForResult(intent, 13);//打开SD卡中的文件
        } catch (ActivityNotFoundException ex) {
            ToastUtil.showToast("请安装文件管理器");
        }
    }
    /**
     * 根据 Uri 获取路径
     *
     * @param uri
     * @return
     */
    public static String getPath(final Uri uri) {
        // Content Uris are resolved through the MediaStore DATA column and file Uris give their
        // path directly; any other scheme, an empty result or any query exception returns null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }
    /**
     * 文件是否存在
     *
     * @param strFile
     * @return
     */
    public static boolean fileIsExists(String strFile) {
        // A null path makes the File constructor throw NullPointerException, which is caught and
        // reported as false.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }


}
