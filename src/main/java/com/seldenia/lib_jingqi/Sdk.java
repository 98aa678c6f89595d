/*
 * Every event reaches Unity through send, which calls UnitySendMessage on the object named by Name
 * with the event as method name and a text payload. Start results are held back: initSuc and
 * initFail only record initOp, and setCanSendInit later sends the stored result. hasSendInit
 * limits InitSuc and InitFail to one message in total. The remaining sendX methods are thin
 * wrappers that fix the event name.
 */
package com.seldenia.lib_jingqi;

import com.unity3d.player.UnityPlayer;

public final class Sdk
{
	/**
	 * Values of initOp, which MainActivity.getInitResult also returns to the game.
	 */
	public static final int INIT_NONE = 0;
	public static final int INIT_SUC = 1;
	public static final int INIT_FAIL = 2;

	public static String INIT_SUC_NAME = "InitSuc";
	public static String INIT_FAIL_NAME = "InitFail";

	/**
	 * Set by setCanSendInit and never reset here.
	 */
	private static boolean canSendInit = false;
	/**
	 * Shared by both init senders, so only the first of InitSuc or InitFail is ever sent.
	 */
	private static boolean hasSendInit = false;
	private static int initOp = INIT_NONE;

	public static int getInitOp()
	{
		return initOp;
	}

	public static void setInitOp(int v)
	{
		initOp = v;
	}

	/**
	 * While the result is still INIT_NONE, nothing is sent. Because initSuc and initFail do not
	 * send anything, a result recorded after this call stays unsent until sendInitSuc or
	 * sendInitFail is called directly.
	 */
	public static void setCanSendInit()
	{
		canSendInit = true;

		if (initOp == INIT_SUC)
		{
			sendInitSuc();
		}
		else if (initOp == INIT_FAIL)
		{
			sendInitFail();
		}
	}

	public static boolean getCanSendInit()
	{
		return canSendInit;
	}

	/**
	 * A direct call does not check canSendInit; the guard only blocks a second init message.
	 */
	public static void sendInitSuc()
	{
		if (hasSendInit) {
			return;
		}

		hasSendInit = true;

		send(INIT_SUC_NAME, "");
	}

	public static void sendInitFail()
	{
		if (hasSendInit)
		{
			return;
		}

		hasSendInit = true;

		send(INIT_FAIL_NAME, "");
	}

	public static void initSuc() { setInitOp(INIT_SUC); }
	public static void initFail() { setInitOp(INIT_FAIL); }

	/**
	 * Name of the Unity game object that receives every message. It is separate from Defines.Name,
	 * which is only the log tag, and because the field is public and non-final, changing it
	 * redirects all messages.
	 */
	public static String Name = "Sdk";

	public static void sendLoginSuc(String id) {
		send("LoginSuc", id);
	}

	public static void sendLoginFail(String val) {
		send("LoginFail", val);
	}

	public static void sendLogoutSuc(String val) {
		send("LogoutSuc", val);
	}

	public static void sendLogoutFail(String val) {
		send("LogoutFail", val);
	}

	public static void sendSwitchSuc(String val) {
		send("SwitchSuc", val);
	}

	public static void sendSwitchFail(String val) {
		send("SwitchFail", val);
	}

	public static void sendSwitchCancel(String val) {
		send("SwitchCancel", val);
	}

	public static void sendExitSuc(String val) {
		iTrace.d(Defines.Name, "SDK exit suc");

		send("ExitSuc", val);
	}

	public static void sendExitFail(String val) {
		iTrace.d(Defines.Name, "SDK exit fail");
		send("ExitFail", val);
	}

	public static void sendExitCancel(String val) {
		iTrace.d(Defines.Name, "SDK exit user cancel");
		send("ExitCancel", val);
	}

	public static void sendPaySuc(String val) {
		send("PaySuc", val);
	}

	public static void sendPayFail(String val) {
		send("PayFail", val);
	}

	public static void sendPayCancel(String val) {
		send("PayCancel", val);
	}

	public static void sendPaying(String val) {
		send("Paying", val);
	}

	public static void sendPayNone(String val) {
		send("PayNone", val);
	}

	public static void sendRealNameSuc(String val) {
		send("RealNameSuc", val);
	}

	public static void sendRealNameFail(String val) {
		send("RealNameFail", val);
	}

	public static void sendCheckSvrSuc(String val) {
		send("CheckSvrSuc", val);
	}

	public static void sendCheckSvrFail(String val) {
		send("CheckSvrFail", val);
	}

	public static void sendSessionExpire(String val) {
		send("SessionExpire", val);
	}

	public static void sendShareFbLink(String val) {
		send("FBShareLink", val);
	}

	public static void sendShareFbTex(String val) {
		send("FBShareTex", val);
	}

	/**
	 * A null event name is dropped. A null text becomes empty, since most senders here pass null
	 * when they have no data.
	 */
	public static void send(String event, String text)
	{
		if (event == null)
		{
			return;
		}

		if (text == null)
		{
			text = "";
		}

		// Arguments are the target object name, the method to invoke on it and the string message.
		UnityPlayer.UnitySendMessage(Name, event, text);
	}
}
