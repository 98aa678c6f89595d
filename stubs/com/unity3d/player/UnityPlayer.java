// Stand-in for the Unity engine, which is not rebuilt here: each message that would reach the
// game's scripts is logged under the tag "Unity" as object.method(arg).
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
	public static void UnitySendMessage(String object, String method, String arg)
	{
		Log.i("Unity", object + "." + method + "(" + arg + ")");
	}
}
