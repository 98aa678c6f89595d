/*
 * Relays the SDK's server-check outcome to Unity through Sdk: success sends CheckSvrSuc with empty
 * text, and failure logs the SDK's text and forwards it as CheckSvrFail.
 */
package com.seldenia.lib_jingqi;

import com.gd.sdk.dto.Server;
import com.gd.sdk.listener.GamedreamerCheckServerControlByGameListener;

public class CheckServerCb implements GamedreamerCheckServerControlByGameListener
{
	@Override
	public void onCheckServerSuccess(Server server) {
		Sdk.sendCheckSvrSuc(null);
	}

	@Override
	public void onCheckServerFail(String data) {

		iTrace.w(Defines.Name, "服务器校验失败:%s", data);

		Sdk.sendCheckSvrFail(data);
	}
}
