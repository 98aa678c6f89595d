/*
 * Holds process-wide static settings: the base URL and login path that getLogin joins for
 * LoginCb's verification request, plus two channel identifiers that start as empty strings.
 */
package com.seldenia.lib_jingqi;

public final class App
{
	private static String bsUrl;
	private static String loginPath;

	private static String channelID = "";
	private static String gameChannelID = "";

	public static String getBSUrl()
	{
		return bsUrl;
	}

	public static void setBSUrl(String url)
	{
		bsUrl = url;
	}

	public static void setBsUrlLogin(String url, String path)
	{
		bsUrl = url;
		loginPath = path;
	}

	/**
	 * Plain concatenation with no separator added, so any slash must already be in bsUrl or
	 * loginPath; e.g. bsUrl "a/" and path "b" give "a/b".
	 */
	public static String getLogin()
	{
		return bsUrl + loginPath;
	}

	public static String getChannelID()
	{
		return channelID;
	}

	public static String getGameChannelID()
	{
		return gameChannelID;
	}

	public static void setChannelID(String id)
	{
		channelID = id;
	}
	
	public static void setGameChannelID(String id)
	{
		gameChannelID = id;
	}
}
