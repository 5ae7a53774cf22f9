/*
 * Robolectric tests that fix what the native bridge must do. Messages must reach
 * UnityPlayer.UnitySendMessage. The kill call must end this process. The Play store must open only
 * when its launcher resolves. Notch detection must follow the display cutout. The device id must
 * fall back once the phone-state permission is gone. Before each test, setUp builds a fresh
 * activity and publishes it as UnityPlayer.currentActivity, so the bridge has one to use.
 */
package com.renbezo.unitool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.Rect;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.DisplayCutout;
import com.unity3d.player.UnityPlayer;
import java.io.*;
import java.util.Collections;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class UniToolTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void sendsMessageToUnity() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // UnityPlayer here prints each message rather than sending it, so stdout is captured;
        // autoflush puts each line into the buffer at once.
        System.setOut(new PrintStream(out, true));
        UniToolMgr.SendMessageToUnity("EyuAdMsg", "ok");
        UniToolMgr.SendMessageToUnity("plain");
        System.setOut(old);
        // The two-argument call must print EyuAdMsg%ok% with a trailing separator, and the
        // single-argument call must print its text unchanged; %% is String.format's escape for a
        // literal percent and %n the line separator.
        assertEquals(String.format("NativeReceiver.OnNativeCallBack: EyuAdMsg%%ok%%%n"
                + "NativeReceiver.OnNativeCallBack: plain%n"), out.toString());
    }

    @Test
    public void killsApp() {
        NativeToolMgr.INSTANCE.DoKillApp();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void opensGooglePlayOnlyWhenInstalled() {
        // Nothing resolves the store yet, so this call must start no activity.
        NativeToolMgr.DoOpenGooglePlay();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.vending";
        info.activityInfo.name = "Store";
        // Registers a launcher activity for com.android.vending, so the store can now be resolved
        // and started.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.android.vending"), info);
        NativeToolMgr.DoOpenGooglePlay();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", started.getComponent().getPackageName());
        // The flags must match exactly, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, started.getFlags());
    }

    @Test
    public void detectsNotch() {
        assertFalse(NativeToolMgr.INSTANCE.IsNotchScreen());
        shadowOf(activity.getWindowManager().getDefaultDisplay())
                .setDisplayCutout(new DisplayCutout(new Rect(0, 0, 0, 80), Collections.emptyList()));
        assertTrue(NativeToolMgr.INSTANCE.IsNotchScreen());
    }

    @Test
    public void devicesIdFallsBack() {
        TelephonyManager phone = activity.getSystemService(TelephonyManager.class);
        shadowOf(phone).setDeviceId("imei");
        assertEquals("imei", NativeToolMgr.INSTANCE.GetDevicesId());
        // Once the permission is revoked and android_id is unset, two consecutive calls must
        // differ, so each fallback value is fresh.
        shadowOf(phone).setReadPhoneStatePermission(false);
        assertNotEquals(NativeToolMgr.INSTANCE.GetDevicesId(), NativeToolMgr.INSTANCE.GetDevicesId());
        // After android_id is stored in system settings, the fallback must return that value.
        Settings.System.putString(activity.getContentResolver(), "android_id", "aid");
        assertEquals("aid", NativeToolMgr.INSTANCE.GetDevicesId());
    }
}
