/*
 * Formats a millisecond duration as day, hour and minute text using string resources from the
 * app's current activity, and compares two yyyy-MM-dd date strings. getTimeString needs a current
 * activity whenever it produces text.
 */
package brirovia.com.wqyksxt.utils;

import android.app.Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import brirovia.com.wqyksxt.AppManager;
import brirovia.com.wqyksxt.R;

public class DateUtil {

    private static Activity getActivity() {
        return AppManager.getManager().currentActivity();
    }

    public static String getTimeString(long time) {
        // Integer division truncates, so seconds are dropped: 90061000 ms gives day 1, hour
        // 25-24=1 and min 1501-1440-60=1.
        Long day = time / 24 / 60 / 60 / 1000;
        Long hour = time / 60 / 60 / 1000 - day * 24;
        Long min = time / 60 / 1000 - day * 24 * 60 - hour * 60;
        // Only negative input can make a part negative, and truncation toward zero keeps small
        // values out: -30000 ms gives all parts 0 and yields "0" plus the minute text.
        if (min < 0 || day < 0 || hour < 0) {
            return "";
        }
        if (day == 0 && hour == 0) {
            return min + getActivity().getString(R.string.min);
        } else if (hour == 0 && min == 0) {
            return day + getActivity().getString(R.string.day);
        } else if (day == 0 && min == 0) {
            return hour + getActivity().getString(R.string.hour);
        } else if (day == 0) {
            return hour + getActivity().getString(R.string.hour) + min + getActivity().getString(R.string.min);
        } else {
            // Zero parts are dropped only in the cases above: 1 day and 5 minutes reaches this
            // branch and prints 1 day, 0 hour, 5 min.
            return day + getActivity().getString(R.string.day) + hour + getActivity().getString(R.string.hour) + min + getActivity().getString(R.string.min);
        }
    }

    /**
     * Compares yyyy-MM-dd dates. Equal dates, or a date that doesn't parse, return false, and text
     * after the date part is ignored by parse.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
            if (dt1.getTime() > dt2.getTime()) {
                isBigger = true;
            } else if (dt1.getTime() < dt2.getTime()) {
                isBigger = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isBigger;
    }


}
