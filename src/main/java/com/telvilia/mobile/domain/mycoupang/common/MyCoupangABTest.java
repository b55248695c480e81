/*
 * Exposes three A/B test switches for the my-page flows, each read by its test id from the manager
 * supplied by ABTestManagerHolder. The Info constants carry the ABTestInfo records that the module
 * exporter hands over, and each query method looks up one of them.
 */
package com.telvilia.mobile.domain.mycoupang.common;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class MyCoupangABTest extends ABTestManagerHolder {

	public enum Info {
		ANDROID_WEBVIEW_LOGIN(new ABTestInfo(4139, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
		MYCOUPANG_NEW_WEBVIEW_LOGIN(new ABTestInfo(3625, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
		MYCOUPANG_CATCH_WEBVIEW_NOT_INSTALL(new ABTestInfo(16574, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY));


		public final ABTestInfo abTestInfo;

		Info(ABTestInfo abTestInfo) {
			this.abTestInfo = abTestInfo;
			// Each record's key becomes the constant's name, such as ANDROID_WEBVIEW_LOGIN,
			// because Info does not override toString.
			abTestInfo.key = toString();
		}
	}

	public static boolean isCatchWebViewNotInstall() {
		return getManager().isEnabled(Info.MYCOUPANG_CATCH_WEBVIEW_NOT_INSTALL.abTestInfo.testId);
	}

	public static boolean isNewWebViewLogin() {
		return getManager().isEnabled(Info.MYCOUPANG_NEW_WEBVIEW_LOGIN.abTestInfo.testId);
	}

	public static boolean isAndroidWebViewLogin() {
		return getManager().isEnabled(Info.ANDROID_WEBVIEW_LOGIN.abTestInfo.testId);
	}
}
