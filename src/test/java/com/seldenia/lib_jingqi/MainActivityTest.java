/*
 * Drives MainActivity under Robolectric and checks its effects by reading ShadowLog. Messages for
 * the game are logged under the tag "Unity", and SDK calls under "GDSDK" as the call name followed
 * by its argument list. Each test gets a freshly set-up activity from start(). Results that arrive
 * from another thread, such as the HTTP login check, are awaited by polling the main looper. Tests
 * that would otherwise see startup lines clear ShadowLog before acting.
 */
package com.seldenia.lib_jingqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Each job as Unity drives it: what Unity receives is read from the Unity stand-in's log, what the
 * SDK received from the SDK stand-in's.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * Kept alongside the activity so the lifecycle test can drive pause, stop and destroy after
	 * setup.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start()
	{
		// setup() runs create, start and resume, so the startup calls (gamedreamerStart, onStart,
		// onResume) are already logged when each test begins.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Returns the message text of every entry for the tag, in logging order, or an empty list if
	 * there are none.
	 */
	private static List<String> logs(String tag)
	{
		List<String> out = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			out.add(item.msg);
		}
		return out;
	}

	private static List<String> unity()
	{
		return logs("Unity");
	}

	/**
	 * Polls until at least count Unity lines exist or 20 seconds pass, idling the main looper each
	 * round so queued results can run. A timeout returns silently, and the following assertEquals
	 * then reports the shortfall.
	 */
	private static void awaitUnity(int count) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 20000;
		while (unity().size() < count && System.currentTimeMillis() < end)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	// The only test that calls setCanSendInit: Sdk's flags live on for the whole run.
	@Test
	public void startReachesInitSuccessAndSendsItOnce()
	{
		assertEquals(Sdk.INIT_SUC, activity.getInitResult());

		// The second call must not send again, which is why the expected list holds a single
		// InitSuc.
		Sdk.setCanSendInit();
		Sdk.setCanSendInit();

		assertEquals(Arrays.asList("Sdk.InitSuc()"), unity());
	}

	@Test
	public void loginVerifiedByTheServerSendsTheUserId() throws Exception
	{
		final List<String> query = new ArrayList<>();
		// Port 0 lets the system pick a free port, which is read back when base is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange ->
		{
			// Queries are recorded in arrival order, so query.get(0) is the first login's request.
			query.add(exchange.getRequestURI().getQuery());
			String path = exchange.getRequestURI().getPath();
			// /login answers code 10200, /denied 10401, /nostatus an empty object, and /error HTTP
			// 500. Any other path gets 200 with a body that is not JSON.
			int status = path.equals("/error") ? 500 : 200;
			String body = path.equals("/login") ? "{\"status\":{\"code\":10200}}"
				: path.equals("/denied") ? "{\"status\":{\"code\":10401}}" : path.equals("/nostatus") ? "{}" : "oops";
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(status, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try
		{
			activity.setBSUrl(base, "/login");
			activity.login();
			awaitUnity(1);

			// The userid is taken raw from the request the activity sent, so the test expects
			// Unity to receive the same id. If no userid pair is present, userId stays null and
			// the expectation becomes "Sdk.LoginSuc(null)".
			String userId = null;
			for (String pair : query.get(0).split("&"))
			{
				if (pair.startsWith("userid="))
				{
					userId = pair.substring("userid=".length());
				}
			}
			assertEquals(Arrays.asList("Sdk.LoginSuc(" + userId + ")"), unity());

			// Another status code, a body with no status and an HTTP error each give LoginFail.
			for (String path : new String[] { "/denied", "/nostatus", "/error" })
			{
				// Without the clear, awaitUnity(1) would return at once on the previous round's
				// line and the list would hold two entries.
				ShadowLog.clear();
				activity.setBSUrl(base, path);
				activity.login();
				awaitUnity(1);
				assertEquals(path, Arrays.asList("Sdk.LoginFail()"), unity());
			}
		}
		finally
		{
			// Runs even when an assertion fails, so the port is released; 0 means no grace delay.
			server.stop(0);
		}
	}

	@Test
	public void lifecycleReachesTheSdkAndAnUntakenBackPressFinishes()
	{
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("gamedreamerStart []", "onStart []", "onResume []", "onPause []", "onStop []", "onDestroy []"),
			logs("GDSDK"));

		// A new activity is needed because the first one has been destroyed. A back press that
		// nothing takes is expected to finish it.
		MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
		other.onBackPressed();
		assertTrue(other.isFinishing());
	}

	@Test
	public void checkSvrReportsSuccessOrTheSdkText()
	{
		activity.checkSvr("1001");
		// An empty server code is expected to fail, with the SDK's text passed through as the
		// argument.
		activity.checkSvr("");

		assertEquals(Arrays.asList("Sdk.CheckSvrSuc()", "Sdk.CheckSvrFail(no server code)"), unity());
	}

	@Test
	public void rolesGameStartAndEventsReachTheSdk()
	{
		// Drops the startup GDSDK lines so that the list holds only the calls below.
		ShadowLog.clear();
		activity.createRole("s1", "Ann");
		activity.selectRole("s1", "Ann", "12");
		activity.startGame();
		activity.logEvent("tutorial");
		// logEvent is expected to pass a null map, and logEvent1 a single-entry map such as
		// {item=sword}.
		activity.logEvent1("buy", "item", "sword");

		assertEquals(Arrays.asList("gamedreamerNewRoleName [s1, Ann]", "gamedreamerSaveRoleName [s1, Ann, 12]",
			"gamedreamerStartGameForEventRecorded []", "gamedreamerEvent [tutorial, null]", "gamedreamerEvent [buy, {item=sword}]"),
			logs("GDSDK"));
	}

	@Test
	public void logoutInTheMemberCenterSendsLogoutSuc()
	{
		activity.uc();
		// The positive button is the member center's Logout. Idling runs anything the click queued
		// on the main thread before the assertion.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Arrays.asList("Sdk.LogoutSuc()"), unity());
	}

	@Test
	public void payPassesItemAndLevelAndReportsTheResult()
	{
		ShadowLog.clear();
		activity.pay("item7");
		activity.payThird("3");
		// The first two PayFail messages come from pay and payThird, whose replies report unpaid.
		// PayCb is then called directly to check that a paid result maps to PaySuc.
		new PayCb().onPayResult(true, 0);

		// payThird's argument is expected to be passed under the key "level".
		assertEquals(Arrays.asList("gamedreamerSinglePay [{proItemid=item7}]", "gamedreamerPay [{level=3}]"), logs("GDSDK"));
		assertEquals(Arrays.asList("Sdk.PayFail()", "Sdk.PayFail()", "Sdk.PaySuc()"), unity());
	}

	@Test
	public void kefuShowsCustomerService()
	{
		activity.kefu();

		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void logoutSendsLogoutSuc()
	{
		activity.logout();

		assertEquals(Arrays.asList("Sdk.LogoutSuc()"), unity());
	}

	@Test
	public void shareLinkAndTheShareResultMapping()
	{
		activity.fbShareLink("https://example.com/game");
		activity.fbShareLink("");
		// Result 2 is expected to become 3 for both callbacks, while 5 produces no message at all,
		// which is why the list has four entries.
		new FBShareLinkCb().onFacebookShare(2);
		new FBShareLinkCb().onFacebookShare(5);
		new FBShareTexCb().onFacebookShare(2);
		new FBShareTexCb().onFacebookShare(5);

		assertEquals(Arrays.asList("Sdk.FBShareLink(1)", "Sdk.FBShareLink(0)", "Sdk.FBShareLink(3)", "Sdk.FBShareTex(3)"),
			unity());
	}

	@Test
	public void shareTexReadsTheImageFromPersistDir() throws Exception
	{
		// With invalid data disallowed, a file that cannot be decoded gives a null bitmap rather
		// than a placeholder.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		File dir = activity.getFilesDir();
		// Writes a real 4x4 PNG so that decoding succeeds for the first share.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "shot.png"));

		// The file is looked up under the first argument: a present file is expected to give 1, a
		// missing one 0.
		activity.fbShareTex(dir.getPath(), "/streaming", "shot.png");
		activity.fbShareTex(dir.getPath(), "/streaming", "missing.png");

		assertEquals(Arrays.asList("Sdk.FBShareTex(1)", "Sdk.FBShareTex(0)"), unity());
	}

	@Test
	public void exterDirFollowsTheStorageState()
	{
		// getExterDir is expected to follow the storage state and give null when unmounted, while
		// getExterDir2 returns the path either way.
		String path = Environment.getExternalStorageDirectory().toString();

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(path, activity.getExterDir());
		assertEquals(path, activity.getExterDir2());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertNull(activity.getExterDir());
		assertEquals(path, activity.getExterDir2());
	}

	@Test
	public void sessionBroadcastSendsSessionExpire()
	{
		// Idling delivers the broadcast to the registered receiver. The other action, handed
		// straight to a new GameReceiver, must produce nothing, which leaves a single
		// SessionExpire.
		activity.sendBroadcast(new Intent("com.gd.session.action"));
		shadowOf(Looper.getMainLooper()).idle();
		new GameReceiver().onReceive(activity, new Intent("com.gd.other.action"));

		assertEquals(Arrays.asList("Sdk.SessionExpire()"), unity());
	}

	@Test
	public void sendTurnsNullTextEmptyAndDropsANullEvent()
	{
		// A null text is expected to arrive as an empty argument, and a null method name to send
		// nothing.
		Sdk.send("Custom", null);
		Sdk.send(null, "x");

		assertEquals(Arrays.asList("Sdk.Custom()"), unity());
	}
}
