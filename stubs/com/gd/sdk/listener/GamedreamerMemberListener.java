// Stand-in for a listener of the publisher's game SDK, which is not rebuilt here.
package com.gd.sdk.listener;

public interface GamedreamerMemberListener
{
	void onLogout();
}
