/*
 * Unity activity whose public methods wrap GDSDK calls; results come back through the listener
 * classes, which forward them to Unity via Sdk. The SDK is started in onCreate and its outcome is
 * stored in Sdk for getInitResult. Lifecycle and back-button events go to GDSDK after the base
 * class handles them. setBSUrl must be called before login so LoginCb can build its verification
 * address. Several wrappers catch exceptions, so a failing SDK call is logged, or reported as a
 * failure message, instead of propagating.
 */
package com.seldenia.lib_jingqi;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.gd.sdk.GDSDK;
import com.gd.sdk.share.GDShareFacebookContent;
import com.tencent.bugly.agent.GameAgent;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends UnityPlayerActivity
{
	/**
	 * Starts the SDK once the Unity player exists; the start result arrives later through InitCb.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		initSdk();
	}

	/**
	 * An exception thrown synchronously by gamedreamerStart is only logged, so initOp stays
	 * INIT_NONE and getInitResult returns 0.
	 */
	private void initSdk()
	{
		try
		{
			iTrace.d(Defines.Name, "call sdk ini");

			InitCb cb = new InitCb();
			cb.activity = this;

			GDSDK.gamedreamerStart(this, cb);
		}
		catch (Exception e)
		{
			iTrace.w(Defines.Name, "SDK init err:%s", e.getMessage());
		}
	}

	/**
	 * Sets up the two crash-reporting calls in separate try blocks, so a failure in the first does
	 * not stop the second.
	 */
	private void setBugly()
	{
		try
		{
			GameAgent.setGameType(2);
			GameAgent.initCrashReport("YOUR_BUGLY_APP_ID",false);
		}
		catch (Exception e)
		{
			iTrace.e(Defines.Name, "GameAgent.initCrashReport err:%s", e.getMessage());
		}

		try
		{
			CrashReport.initCrashReport(this);
		}
		catch (Exception e)
		{
			iTrace.e(Defines.Name, "CrashReport.initCrashReport err:%s", e.getMessage());
		}
	}

    protected void onStart()
    {
        super.onStart();

		GDSDK.onStart(this);
    }

	@Override
	protected void onResume()
	{
		super.onResume();

		GDSDK.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		GDSDK.onPause(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		GDSDK.onStop(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		GDSDK.onDestroy(this);
	}

	/**
	 * When the SDK reports that it consumed the back press, the activity's default back handling
	 * is skipped.
	 */
	@Override
	public void onBackPressed()
	{
		if(GDSDK.onBackPressed())
			return;

		super.onBackPressed();
	}

	// ********************************************************
	//登陆接口
	// ********************************************************
	public void login()
	{
		// Each login uses a fresh LoginCb; Unity receives LoginSuc or LoginFail only after backend
		// verification.
		GDSDK.gamedreamerLogin(this, new LoginCb());
	}
	
	// ********************************************************
	//服务器检测接口
	// ********************************************************
	public void checkSvr(String svr) {

		iTrace.w(Defines.Name, "checkSvr :%s", svr);

		// The server code is passed under the key serverCode, and the outcome arrives through
		// CheckServerCb.
		Map<String, String> value = new HashMap<String, String>();
		value.put("serverCode", svr);

		GDSDK.gamedreamerCheckServer(this, value, new CheckServerCb());
	}

	// ********************************************************
	//角色创建接口
	// ********************************************************
	public void createRole(String serverid, String rolename)
	{

		GDSDK.gamedreamerNewRoleName(this, serverid, rolename);
	}

	// ********************************************************
	//角色选择接口
	// ********************************************************
	public void selectRole(String serverid, String rolename, String rolelevel)
	{
		GDSDK.gamedreamerSaveRoleName(this, serverid, rolename, rolelevel);
	}

	// ********************************************************
	//游戏登陆接口
	// ********************************************************
	public void startGame() {
		GDSDK.gamedreamerStartGameForEventRecorded(this);
	}

	// ********************************************************
	//用户中心接口
	// ********************************************************
	public void uc()
	{
		GDSDK.gamedreamerMemberCenter(this, new UcCb());
	}
	
	// ********************************************************
	//单个支付接口
	// ********************************************************
	public void pay(String level)
	{
		try
		{

			// The argument is passed to the SDK under the key proItemid. If the call throws, the
			// error is only logged and no PayFail reaches Unity.
			Map<String, String> map = new HashMap<String, String>();
			map.put("proItemid", level);

			GDSDK.gamedreamerSinglePay(this, map, new PayCb());
		}
		catch (Exception e)
		{
			iTrace.w(Defines.Name, "gamedreamerSinglePay err:%s, itemID:%s", e.getMessage(), level);
		}
	}
	
	// ********************************************************
	// 三方支付接口
	// ********************************************************
	public void payThird(String level)
	{
		try
		{
			// Same flow as pay, but through the SDK's general payment call with the key level, and
			// PayCb reports the result.
			Map<String, String> map = new HashMap<String, String>();
			map.put("level", level);

			GDSDK.gamedreamerPay(this, map, new PayCb());
		}
		catch (Exception e)
		{
			iTrace.w(Defines.Name, "gamedreamerPay err:%s, lv:%s", e.getMessage(), level);
		}
	}
	
	// ********************************************************
	//打点日志接口
	// ********************************************************
	public void logEvent(String eventID) {
		// Events with no attributes pass a null map.
		log(eventID, null);
	}
	public void logEvent1(String eventID,String key,String value)
	{
		// Builds a one-entry map; a null key or value is stored as given, since HashMap accepts
		// both.
		Map<String, Object> map = new HashMap<String,Object>();
		map.put(key,value);

		log(eventID,map);
	}

	public  void log(String id,Map<String,Object> map)
	{
		GDSDK.gamedreamerEvent(this, id, map);
	}

	// ********************************************************
	//客服接口
	// ********************************************************
	public void kefu()
	{
		try
		{
			// If opening customer service throws, the error is shown as a short toast and nothing
			// is sent to Unity.
			GDSDK.gamedreamerCs(this).show();
		}
		catch (Exception e)
		{
			Toast.makeText(this, "open usercenter err:" + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	// ********************************************************
	//注销接口
	// ********************************************************
	public void logout() {

		try{
			// LogoutSuc is sent afterwards whether or not the SDK call threw.
			GDSDK.gamedreamerLogout(this);
		}
		catch (Exception e)
		{
			iTrace.e(Defines.Name, "logout err:%s", e.getMessage());
		}

		Sdk.sendLogoutSuc(null);
	}

	// ********************************************************
	//facebook分享link接口
	// ********************************************************
	public void fbShareLink(String url)
	{
		try
		{
			// If building or starting the share throws, Unity receives FBShareLink "0", the same
			// text FBShareLinkCb sends for result -1, and the message is also shown as a toast.
			GDShareFacebookContent c = new GDShareFacebookContent();
			c.setLinkUrl(url);

			GDSDK.gamedreamerFacebookShare(this, c, new FBShareLinkCb());
		}
		catch (Exception e)
		{
			Sdk.sendShareFbLink("0");

			String val = e.getMessage();

			iTrace.w(Defines.Name, "fbShareLink, err:%s", val);

			Toast.makeText(this, val, Toast.LENGTH_LONG).show();
		}
	}

	// ********************************************************
	//facebook分享tex接口
	// ********************************************************
	public void fbShareTex(String persistDir, String streamingDir, String name)
	{
		// Builds the image path as persistDir/name; e.g. "/data/x" and "a.png" give
		// "/data/x/a.png". streamingDir is only logged.
		String url = String.format("%s/%s",persistDir, name);

		iTrace.d(Defines.Name, "url:%s, persist:%s , streaming:%s, name:%s",
			url, persistDir, streamingDir, name);

		try
		{
			GDSDK.gamedreamerFacebookShareImage(this, BitmapFactory.decodeFile(url), new FBShareTexCb());
		}
		catch (Exception e)
		{
			// A thrown exception is reported the same way as in fbShareLink, as FBShareTex "0"
			// plus a toast.
			Sdk.sendShareFbTex("0");

			String val = e.getMessage();

			iTrace.w(Defines.Name, "fbShareTex, err:%s", val);

			Toast.makeText(this, val, Toast.LENGTH_LONG).show();
		}
	}

	// ********************************************************
	//设置BSURL
	// ********************************************************
	public void setBSUrl(String bsUrl, String loginPath)
	{
		// Sets both App fields that LoginCb joins into the verification address.
		App.setBsUrlLogin(bsUrl, loginPath);
	}

	// ********************************************************
	//获取SDK初始化的结果
	// ********************************************************
	public int getInitResult()
	{
		// Returns 0, 1 or 2 for not yet known, success or failure, matching Sdk's INIT constants.
		return Sdk.getInitOp();
	}

	// ********************************************************
	//获取外存卡路径
	// ********************************************************
	public String getExterDir()
	{
		// Returns null when external storage is not mounted or when the query throws.
		String path = null;

		try
		{
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{

				path = Environment.getExternalStorageDirectory().toString();
			}
		}
		catch (Exception e)
		{
			iTrace.w(Defines.Name, "getExterDir, err:%s", e.getMessage());
		}

		return path;
	}

	/**
	 * Like getExterDir but with no mount check, so a path can come back for unmounted storage; it
	 * returns null only if the call throws.
	 */
	public String getExterDir2()
	{
		String path = null;

		try
		{
			path = Environment.getExternalStorageDirectory().toString();
		}
		catch (Exception e)
		{
			iTrace.w(Defines.Name, "getExterDir2, err:%s", e.getMessage());
		}

		return path;
	}
}
