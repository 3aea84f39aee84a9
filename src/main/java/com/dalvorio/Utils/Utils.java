/*
 * Shared static billing state: the Context used to look up string resources by name, and a native
 * callback that receives pay results.
 */
package com.dalvorio.Utils;

import android.content.Context;

public class Utils {

	public static String pay_class_name = "";
	public static Context main_context = null;

	public static String get_string_value(String key) {
		int id = main_context.getResources().getIdentifier(key, "string", main_context.getPackageName());
		return main_context.getString(id);
	}

	public static native void payBackAction(String result_code, String billing_index);
}
