// Stand-in for Unity's player, which the game brings.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String objectName, String methodName, String message) {
        // Prints object.method: message to stdout instead of delivering it to a Unity scene, as
        // real UnitySendMessage does.
        System.out.println(objectName + "." + methodName + ": " + message);
    }
}
