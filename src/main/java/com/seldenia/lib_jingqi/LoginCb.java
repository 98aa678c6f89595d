/*
 * After SDK login, asks the game backend at App.getLogin() to confirm the user, sending user id,
 * session id and token as GET query parameters. Only a JSON reply whose status.code is 10200 sends
 * LoginSuc carrying the SDK user id. A null body, any other code, a missing or mistyped field, or
 * any HTTP or network failure sends LoginFail with empty text. App.setBsUrlLogin must run before
 * login so the request address is built from set values.
 */
package com.seldenia.lib_jingqi;

import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;
import com.gd.sdk.listener.GamedreamerLoginListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginCb implements GamedreamerLoginListener
{

	/**
	 * The server argument is not used, and the request runs asynchronously, so this returns before
	 * verification finishes.
	 */
	public void onLogin(final User user, Server server) {

		String loginUrl = App.getLogin();

		iTrace.d(Defines.Name, "SDK login suc, ready login verify:%s",
			loginUrl);

		RequestParams params = new RequestParams();
		params.put("userid", user.getUserId());
		params.put("sessionid", user.getSessionId());
		params.put("token", user.getToken());

		AsyncHttpClient client = new AsyncHttpClient();
		// 向游戏服务器校验SDK登录
		client.get(loginUrl, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response)
			{
				// A null body is treated as a failed verification instead of being read.
				if (response == null)
				{
					iTrace.e(Defines.Name, "SDK login verify fail, data is null");

					Sdk.sendLoginFail(null);

					return;
				}

				try
				{
					String data = response.toString();

					iTrace.d(Defines.Name, "SDK login verify data:%s", data);

					// getJSONObject and getInt throw JSONException when "status" or "code" is
					// missing or of the wrong type, and the catch below turns that into LoginFail;
					// e.g. {"status":{"code":10200}} succeeds, while {"status":{"code":500}} logs
					// 500 and fails.
					JSONObject status = response.getJSONObject("status");
					int code = status.getInt("code");

					if (code == 10200)
					{
						// The id sent to Unity is the SDK user id, not a value taken from the
						// backend reply.
						String openid = user.getUserId();

						iTrace.d(Defines.Name, "SDK login verify suc");

						Sdk.sendLoginSuc(openid);
					}
					else
					{
						iTrace.e(Defines.Name, "SDK verify fail, errCode:%d", code);

						Sdk.sendLoginFail(null);
					}

				}
				catch (Exception e)
				{
					iTrace.e(Defines.Name, "SDK login verify err:%s", e.getMessage());

					Sdk.sendLoginFail(null);
				}
			}

			// Each of the three onFailure overloads covers one body shape the handler can deliver:
			// a JSON object, a JSON array or plain text. Each logs the status and body, with an
			// empty string for a null body, and sends LoginFail.
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
			{
				iTrace.e(Defines.Name, "SDK login verify fail, code:%d, %s",
					statusCode, errorResponse == null ? "" : errorResponse.toString());

				Sdk.sendLoginFail(null);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse)
			{
				iTrace.e(Defines.Name, "SDK login verify fail, code:%d, %s",
					statusCode, errorResponse == null ? "" : errorResponse.toString());

				Sdk.sendLoginFail(null);
			}

			@Override
			public void onFailure(int statusCode,
			Header[] headers, String responseString, Throwable throwable)
			{
				iTrace.e(Defines.Name, "SDK login verify fail, code:%d, %s",
					statusCode, responseString == null ? "" : responseString);

				Sdk.sendLoginFail(null);
			}
		});

	}

}
