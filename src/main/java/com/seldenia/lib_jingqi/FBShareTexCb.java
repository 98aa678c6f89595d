/*
 * Same mapping as the link-share listener (1 to "1", 2 to "3", -1 to "0"), but sent as the
 * FBShareTex message for image shares.
 */
package com.seldenia.lib_jingqi;

import com.gd.sdk.listener.GamedreamerFacebookShareListener;

public class FBShareTexCb implements GamedreamerFacebookShareListener
{
	@Override
	public void onFacebookShare(int val) {
		iTrace.d(Defines.Name, "分享结果:%d", val);

		// Codes other than 1, 2 and -1 are only logged.
		if (val == 1) {
			Sdk.sendShareFbTex("1");
		}
		else if (val == 2) {
			Sdk.sendShareFbTex("3");
		}
		else if (val == -1)
		{
			Sdk.sendShareFbTex("0");
		}
	}
}
