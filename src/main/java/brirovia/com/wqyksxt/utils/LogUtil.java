/*
 * Writes info-level messages through LogTool under the caller's tag.
 */
package brirovia.com.wqyksxt.utils;

import com.fenrovio.log.LogTool;

public class LogUtil {

    public static void info(String tag, String msg) {
        LogTool.i(tag, msg);
    }
}
