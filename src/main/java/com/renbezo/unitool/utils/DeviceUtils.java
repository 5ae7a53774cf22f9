/*
 * Keeps one Activity, set through setMainActivity, and answers two device questions through it:
 * whether the default display reports a cutout, and the telephony device id. Both queries depend
 * on the activity having been set first.
 */
package com.renbezo.unitool.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceUtils {
    private static Activity mainActivity;

    public static void setMainActivity(Activity activity) {
        mainActivity = activity;
    }

    public static boolean isNotchScreen() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && mainActivity.getWindowManager().getDefaultDisplay().getCutout() != null;
    }

    public static String GetDeviceId() {
        try {
            return ((TelephonyManager) mainActivity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            // If the read-phone-state permission is missing, callers get null here instead of an
            // exception.
            return null;
        }
    }
}
