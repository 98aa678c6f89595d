/*
 * Listens for broadcasts and, when the action matches the SDK session action (compared
 * case-insensitively), logs it and sends SessionExpire to Unity with empty text.
 */
package com.seldenia.lib_jingqi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GameReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent) {
		// Other actions are ignored.
		if (intent.getAction().equalsIgnoreCase("com.gd.session.action")) {
			iTrace.w(Defines.Name, "Sdk session expire!");

			Sdk.sendSessionExpire(null);
		}
	}
}
