/*
 * Supplies the log tag passed as the first argument to every iTrace call in these files.
 */
package com.seldenia.lib_jingqi;

public final class Defines
{
	public static String Name = "Loong";
}
