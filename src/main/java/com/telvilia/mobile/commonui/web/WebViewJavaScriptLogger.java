/*
 * Sends one WebviewScriptCall log record for each distinct calling method name, keeping names
 * already sent in a static set so repeats are dropped while the class stays loaded.
 */
package com.telvilia.mobile.commonui.web;

import android.util.Log;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.web.schema.WebviewScriptCall;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashSet;

public class WebViewJavaScriptLogger {

	private static final String TAG = "WebViewJavaScriptLogger";

	private static HashSet<String> loggedMethods = new HashSet<>();

	public static void logCallerMethod() {
		try {
			// The name comes from a fixed depth of the current thread's stack; any failure, such
			// as a stack shorter than four frames, is logged and reported to the crash-reporting
			// module instead of thrown.
			String methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
			logMethodOnce(methodName);
		} catch (Exception e) {
			Log.e(TAG, "logJavascriptCall : " + e);
			ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
		}
	}

	private static void logMethodOnce(String methodName) {
		if (StringUtil.isNotEmpty(methodName) && !loggedMethods.contains(methodName)) {
			loggedMethods.add(methodName);
			WebviewScriptCall log = WebviewScriptCall.builder().methodName(methodName).build();
			FluentLogger.newLog().withSchema(log).send();
		}
	}
}
