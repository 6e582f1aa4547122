/*
 * Static bridge: sends named calls to the Unity object "OMGSDK" and writes debug or error logs
 * under one shared tag.
 */
package tw.com.soltadex.sgs.android.gamebar;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class UnityManager {
    private static String callUnityFuncTargetGameObjectName = "OMGSDK";

    public static void callUnityFunc(String functionName) {
        // Passes null, which the two-argument form turns into an empty message.
        callUnityFunc(functionName,null);
    }
    /**
     * 呼叫 unity 方法
     * @param functionName    unity 方法名稱
     * @param message         要傳給 unity 的訊息
     */
    public static void callUnityFunc(String functionName,String message) {
        // Replaces null with "" so Unity always receives a string.
        if (message==null) message = "";
        UnityPlayer.UnitySendMessage(callUnityFuncTargetGameObjectName,functionName,message);
    }

    public static void printLog(String msg) {
        Log.d("Unity SDK:",msg);
    }

    public static void printError(String msg) {
        Log.e("Unity SDK:",msg);
    }
}
