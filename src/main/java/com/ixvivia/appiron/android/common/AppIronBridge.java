package com.ixvivia.appiron.android.common;

import android.webkit.WebView;

/**
 * WebView interface to JavaScript Engine
 * 
 */
public class AppIronBridge {
	
	/**
	 * Builds a call such as javascript:fn('a','b'). With no arguments it is javascript:fn().
	 */
	final void callJavaScript (WebView webView, String methodName, String... args) {
		final StringBuffer buffer = new StringBuffer ();
		buffer.append ("javascript:");
		buffer.append (methodName);
		buffer.append ("(");
		for (int i = 0; i < args.length; i++) {
			buffer.append ("'");
			buffer.append (escapeForJavaScript (args[i]));
			buffer.append ("'");
			if (i != (args.length - 1)) {
				buffer.append (",");
			}
		}
		buffer.append (")");
		webView.loadUrl (buffer.toString ());
	}
	
	// Keeps the argument inside its single-quoted JavaScript string literal
	private static String escapeForJavaScript (String value) {
		// Backslashes are doubled before quotes are escaped, so the added escapes are not doubled
		// again. A null argument becomes null, so "it's" gives it\'s.
		return String.valueOf (value).replace ("\\", "\\\\").replace ("'", "\\'");
	}
	
	WebView webView;
	
	String firstParam;
	
	String secondParam;
}
