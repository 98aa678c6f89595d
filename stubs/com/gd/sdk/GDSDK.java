// Stand-in for the publisher's game SDK (sign-in, billing, sharing and event services), which is
// not rebuilt here. Each call logs its name and arguments under the tag "GDSDK"; sign-in makes a
// fresh guest, billing always answers unpaid, and the screens are plain dialogs.
package com.gd.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;

import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;
import com.gd.sdk.listener.GamedreamerCheckServerControlByGameListener;
import com.gd.sdk.listener.GamedreamerFacebookShareListener;
import com.gd.sdk.listener.GamedreamerLoginListener;
import com.gd.sdk.listener.GamedreamerMemberListener;
import com.gd.sdk.listener.GamedreamerPayListener;
import com.gd.sdk.listener.GamedreamerStartListener;
import com.gd.sdk.share.GDShareFacebookContent;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

public class GDSDK
{
	private static void log(String name, Object... args)
	{
		Log.i("GDSDK", name + " " + Arrays.toString(args));
	}

	public static void gamedreamerStart(Activity activity, GamedreamerStartListener listener)
	{
		log("gamedreamerStart");
		listener.onSuccess();
	}

	public static void gamedreamerDebug(Activity activity)
	{
		log("gamedreamerDebug");
	}

	public static void onStart(Activity activity)
	{
		log("onStart");
	}

	public static void onResume(Activity activity)
	{
		log("onResume");
	}

	public static void onPause(Activity activity)
	{
		log("onPause");
	}

	public static void onStop(Activity activity)
	{
		log("onStop");
	}

	public static void onDestroy(Activity activity)
	{
		log("onDestroy");
	}

	public static boolean onBackPressed()
	{
		log("onBackPressed");
		return false;
	}

	public static void gamedreamerLogin(Activity activity, GamedreamerLoginListener listener)
	{
		User user = new User("guest-" + UUID.randomUUID(), UUID.randomUUID().toString(), UUID.randomUUID().toString());
		log("gamedreamerLogin", user.getUserId());
		listener.onLogin(user, null);
	}

	public static void gamedreamerCheckServer(Activity activity, Map<String, String> value,
		GamedreamerCheckServerControlByGameListener listener)
	{
		log("gamedreamerCheckServer", value);
		String code = value.get("serverCode");
		if (code == null || code.isEmpty())
		{
			listener.onCheckServerFail("no server code");
		}
		else
		{
			listener.onCheckServerSuccess(new Server());
		}
	}

	public static void gamedreamerNewRoleName(Activity activity, String serverId, String roleName)
	{
		log("gamedreamerNewRoleName", serverId, roleName);
	}

	public static void gamedreamerSaveRoleName(Activity activity, String serverId, String roleName, String roleLevel)
	{
		log("gamedreamerSaveRoleName", serverId, roleName, roleLevel);
	}

	public static void gamedreamerStartGameForEventRecorded(Activity activity)
	{
		log("gamedreamerStartGameForEventRecorded");
	}

	public static void gamedreamerMemberCenter(Activity activity, final GamedreamerMemberListener listener)
	{
		log("gamedreamerMemberCenter");
		new AlertDialog.Builder(activity).setTitle("Member center")
			.setPositiveButton("Logout", (dialog, which) -> listener.onLogout())
			.setNegativeButton("Close", null).show();
	}

	public static void gamedreamerSinglePay(Activity activity, Map<String, String> value, GamedreamerPayListener listener)
	{
		log("gamedreamerSinglePay", value);
		listener.onPayResult(false, 0);
	}

	public static void gamedreamerPay(Activity activity, Map<String, String> value, GamedreamerPayListener listener)
	{
		log("gamedreamerPay", value);
		listener.onPayResult(false, 0);
	}

	public static void gamedreamerEvent(Activity activity, String eventId, Map<String, Object> value)
	{
		log("gamedreamerEvent", eventId, value);
	}

	public static Dialog gamedreamerCs(Activity activity)
	{
		log("gamedreamerCs");
		return new AlertDialog.Builder(activity).setTitle("Customer service")
			.setNegativeButton("Close", null).create();
	}

	public static void gamedreamerLogout(Activity activity)
	{
		log("gamedreamerLogout");
	}

	public static void gamedreamerFacebookShare(Activity activity, GDShareFacebookContent content,
		GamedreamerFacebookShareListener listener)
	{
		String url = content.getLinkUrl();
		log("gamedreamerFacebookShare", url);
		listener.onFacebookShare(url == null || url.isEmpty() ? -1 : 1);
	}

	public static void gamedreamerFacebookShareImage(Activity activity, Bitmap image, GamedreamerFacebookShareListener listener)
	{
		log("gamedreamerFacebookShareImage", image);
		listener.onFacebookShare(image == null ? -1 : 1);
	}
}
