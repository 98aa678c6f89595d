/*
 * Treats a logout from the SDK member centre as a successful logout and tells Unity with LogoutSuc
 * and empty text.
 */
package com.seldenia.lib_jingqi;

import com.gd.sdk.listener.GamedreamerMemberListener;

public class UcCb implements GamedreamerMemberListener
{
	public void onLogout() {

		iTrace.w(Defines.Name, "会员中心退出!");

		Sdk.sendLogoutSuc(null);
	}
}
