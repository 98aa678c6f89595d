/*
 * Records the SDK start result in Sdk's initOp instead of messaging Unity, so Sdk.setCanSendInit
 * or MainActivity.getInitResult decides when the game learns it.
 */
package com.seldenia.lib_jingqi;

import android.app.Activity;

import com.gd.sdk.GDSDK;
import com.gd.sdk.listener.GamedreamerStartListener;

public class InitCb implements GamedreamerStartListener
{
	/**
	 * Set by MainActivity before the listener is handed to the SDK; only enableDebug reads it.
	 */
	public Activity activity;

	public void onSuccess()
	{
		Sdk.initSuc();

		iTrace.d(Defines.Name, "SDK init suc");
	}

	public void onExit() {

		Sdk.initFail();

		iTrace.w(Defines.Name, "SDK init fail");
	}

	// 启用SDK调试模式
	private void enableDebug()
	{
		GDSDK.gamedreamerDebug(activity);

		iTrace.w(Defines.Name, "sdk开启debug模式");
	}
}
