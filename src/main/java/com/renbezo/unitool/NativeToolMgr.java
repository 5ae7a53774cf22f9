/*
 * Exposes device helpers to the Unity side: notch-screen detection, killing the app's own process,
 * a device identifier and launching the Play Store app. IsNotchScreen and GetDevicesId first pass
 * UnityPlayer.currentActivity to DeviceUtils before querying it. The shared INSTANCE has no
 * fields, so its calls share no state of their own.
 */
package com.renbezo.unitool;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.renbezo.unitool.utils.DeviceUtils;

import java.util.UUID;

public class NativeToolMgr {
    public static final NativeToolMgr INSTANCE = new NativeToolMgr();

    private static final String TAG = "NativeToolMgr";

    public boolean IsNotchScreen() {
        DeviceUtils.setMainActivity(UnityPlayer.currentActivity);
        return DeviceUtils.isNotchScreen();
    }

    public void DoKillApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public String GetDevicesId(){
        // The activity must reach DeviceUtils before GetDeviceId is called as the fallback below.
        DeviceUtils.setMainActivity(UnityPlayer.currentActivity);
        String androidId = Settings.System.getString(UnityPlayer.currentActivity.getContentResolver(), "android_id");
        // Each source is tried in turn: the "android_id" setting, then DeviceUtils, then a random
        // UUID. A UUID is new on every call, so the result can differ across calls.
        if(TextUtils.isEmpty(androidId)){
            androidId = DeviceUtils.GetDeviceId();
        }
        if(TextUtils.isEmpty(androidId)){
            androidId = UUID.randomUUID().toString();
        }
        return androidId;
    }

    public static void DoOpenGooglePlay() {

        Activity mainActivity = UnityPlayer.currentActivity;

        Log.d(TAG, "openGooglePlay");

        // With no current activity the method returns without logging anything.
        if (mainActivity != null) {
            try {
                PackageManager manager = mainActivity.getPackageManager();

                Intent launch = manager.getLaunchIntentForPackage("com.android.vending");

                if (launch != null) {

                    // setFlags replaces any flags the launch intent already carried.
                    launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                    mainActivity.startActivity(launch);

                } else {
                    Log.e(TAG, "openGooglePlay error intent == null");
                }
            } catch (Exception e) {
                Log.e(TAG, "openGooglePlay error,", e);
            }
        }
    }


}
