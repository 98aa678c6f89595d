/*
 * Maps the SDK's Facebook link-share result code to the FBShareLink message text: 1 gives "1", 2
 * gives "3" and -1 gives "0".
 */
package com.seldenia.lib_jingqi;

import com.gd.sdk.listener.GamedreamerFacebookShareListener;

public class FBShareLinkCb implements GamedreamerFacebookShareListener
{
	public void onFacebookShare(int val) {
		iTrace.d(Defines.Name, "分享结果:%d", val);

		// Any other code is only logged, and nothing reaches Unity.
		if (val == 1) {
			Sdk.sendShareFbLink("1");
		}
		else if (val == 2) {
			Sdk.sendShareFbLink("3");
		}
		else if (val == -1)
		{
			Sdk.sendShareFbLink("0");
		}
	}
}
