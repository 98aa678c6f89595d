/*
 * Reduces the SDK payment result to PaySuc or PayFail with empty text; the reason code is only
 * logged.
 */
package com.seldenia.lib_jingqi;

import com.gd.sdk.listener.GamedreamerPayListener;

public class PayCb implements GamedreamerPayListener
{
	public void onPayResult(boolean val, int reason)
	{
		iTrace.d(Defines.Name, "支付回调:%b, %d", val, reason);

		if (val)
		{
			Sdk.sendPaySuc(null);
		}
		else
		{
			Sdk.sendPayFail(null);
		}
	}
}
