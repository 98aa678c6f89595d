// Stand-in for Bugly's Unity agent, which no registry serves: it only logs what it gets.
package com.tencent.bugly.agent;

import android.util.Log;

public class GameAgent
{
	public static void setGameType(int type)
	{
		Log.i("GameAgent", "setGameType " + type);
	}

	public static void initCrashReport(String appId, boolean debug)
	{
		Log.i("GameAgent", "initCrashReport " + appId + " " + debug);
	}
}
