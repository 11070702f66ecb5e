// Stand-in for Unity's player, the engine hosting the game: UnitySendMessage only logs under tag Unity.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String object, String method, String message) {
        // Only logs; Unity's UnitySendMessage delivers the message to the named method on the
        // named GameObject.
        Log.i("Unity", object + "." + method + "(" + message + ")");
    }
}
