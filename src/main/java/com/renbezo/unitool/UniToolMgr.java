/*
 * Forwards strings to the Unity object "NativeReceiver" through UnitySendMessage, calling its
 * "OnNativeCallBack" method. The two-argument form packs a message type and text into one
 * "%"-separated string first.
 */
package com.renbezo.unitool;

import com.unity3d.player.UnityPlayer;

public class UniToolMgr {
    public  static final UniToolMgr INSTANCE = new UniToolMgr();

    public static void SendMessageToUnity(String MessageType, String message){
        // For example, ("EyuAdMsg", "loaded") becomes "EyuAdMsg%loaded%", with a trailing
        // separator.
        SendMessageToUnity(GetNativeMsg(new String[]{ MessageType, message}).toString());
    }

    public static void SendMessageToUnity(String message){
        UnityPlayer.UnitySendMessage(UnityReceiverObjName,  UnityReceiverFunName, message);
    }

    // Joins the parts, each followed by the "%" separator
    private static StringBuffer GetNativeMsg(String[] list){
        StringBuffer buffer = new StringBuffer();
        for (String str : list){
            buffer.append(str);
            final String SPLIT_CODE = "%";
            buffer.append(SPLIT_CODE);
        }
        return buffer;
    }

    /**
     * These type names are meant as the first argument of the two-argument SendMessageToUnity.
     */
    public final static String AdMsgTypeConstant = "EyuAdMsg";
    public final static String LoginMsgTypeConstant = "EyuLoginMsg";
    public final static  String BillingMsgTypeConstant = "EyuBillingMsg";
    private final static String UnityReceiverObjName = "NativeReceiver";
    private final static String UnityReceiverFunName = "OnNativeCallBack";
}
