/*
 * Drives the bridge as a game would. It sets the current activity first, then sends a login
 * message and calls each query and action, printing the results to the console.
 */
package com.renbezo.unitool;

import android.app.Activity;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// Plays the Unity game's part.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        UniToolMgr.SendMessageToUnity(UniToolMgr.LoginMsgTypeConstant, "ok");
        System.out.println("IsNotchScreen: " + NativeToolMgr.INSTANCE.IsNotchScreen());
        System.out.println("GetDevicesId: " + NativeToolMgr.INSTANCE.GetDevicesId());
        NativeToolMgr.DoOpenGooglePlay();
        NativeToolMgr.INSTANCE.DoKillApp();
        // This line is reached only if neither call throws; Robolectric records the kill rather
        // than ending the run.
        System.out.println("DoOpenGooglePlay, DoKillApp: returned");
    }
}
