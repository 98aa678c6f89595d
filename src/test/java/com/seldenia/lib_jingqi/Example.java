package com.seldenia.lib_jingqi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part and no more: starts MainActivity, then makes the calls in -Dcalls the way
 * AndroidJavaObject.Call and AndroidJavaClass.CallStatic do, e.g.
 * "setBSUrl http://127.0.0.1:8080 /login; login; Sdk.setCanSendInit". Not run by a plain mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	@Test
	public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		ShadowBitmapFactory.setAllowInvalidImageData(false);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		for (String call : System.getProperty("calls", "").split(";"))
		{
			String[] words = call.trim().split("\\s+");
			if (words[0].isEmpty())
			{
				continue;
			}

			Object target = activity;
			Class<?> type = MainActivity.class;
			String name = words[0];
			int dot = name.indexOf('.');
			if (dot > 0)
			{
				target = null;
				type = Class.forName(Example.class.getPackage().getName() + "." + name.substring(0, dot));
				name = name.substring(dot + 1);
			}

			Method method = find(type, name, words.length - 1);
			Class<?>[] params = method.getParameterTypes();
			Object[] args = new Object[params.length];
			for (int i = 0; i < params.length; i++)
			{
				// A missing argument is an empty string, as "checkSvr " sends.
				String word = i + 1 < words.length ? words[i + 1] : "";
				args[i] = params[i] == int.class ? (Object) Integer.parseInt(word) : word;
			}

			System.out.println("> " + call.trim() + " -> " + method.invoke(target, args));
			settle();
		}
	}

	private static Method find(Class<?> type, String name, int count)
	{
		for (Method m : type.getMethods())
		{
			if (m.getDeclaringClass() == type && m.getName().equals(name) && m.getParameterCount() >= count)
			{
				return m;
			}
		}
		throw new IllegalArgumentException("no public method " + type.getSimpleName() + "." + name);
	}

	/**
	 * Lets the main looper run until two seconds pass with no new log line, so that answers from
	 * other threads (the login check, with its retries) have arrived.
	 */
	private static void settle() throws InterruptedException
	{
		int seen = -1;
		long quietSince = System.currentTimeMillis();
		while (System.currentTimeMillis() - quietSince < 2000)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowLog.getLogs().size() != seen)
			{
				seen = ShadowLog.getLogs().size();
				quietSince = System.currentTimeMillis();
			}
			Thread.sleep(50);
		}
	}
}
