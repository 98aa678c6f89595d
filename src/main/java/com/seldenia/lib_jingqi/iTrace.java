/*
 * Thin wrappers over android.util.Log, one per level, that build the message with String.format
 * before logging. Formatting runs on every call, whether or not that level is shown. A specifier
 * with no matching argument, or one of the wrong type, throws an IllegalFormatException at the
 * caller.
 */
package com.seldenia.lib_jingqi;

import android.util.Log;

public final class iTrace
{

	public static void v(String tag, String format, Object... args)
	{
		Log.v(tag, String.format(format, args));
	}

	public static void i(String tag, String format, Object... args)
	{
		Log.i(tag, String.format(format, args));
	}

	public static void d(String tag, String format, Object... args)
	{
		Log.d(tag, String.format(format, args));
	}

	public static void w(String tag, String format, Object... args)
	{
		Log.w(tag, String.format(format, args));
	}

	public static void e(String tag, String format, Object... args)
	{
		Log.e(tag, String.format(format, args));
	}
}
