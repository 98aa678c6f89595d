// Stand-in for a listener of the publisher's game SDK, which is not rebuilt here.
package com.gd.sdk.listener;

import com.gd.sdk.dto.Server;

public interface GamedreamerCheckServerControlByGameListener
{
	void onCheckServerSuccess(Server server);
	void onCheckServerFail(String data);
}
