/*
 * Collects WebView events as timestamped strings in a static list while URL tracking is switched
 * on by an A/B setting, and flush() sends them all as one WebviewUrlTracking record.
 */
package com.telvilia.mobile.commonui.web;

import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.commonui.web.schema.WebviewUrlTracking;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class WebViewLogger {

	private WebViewLogger() {
	}

	public static enum WebViewEvent {
		Load("init"), PageStarted("start"), PageFinished("finish"), Error("error"),JsAlert("alert"), JsConfirm("confirm");
		
		String label;
		private WebViewEvent(String label) {
			this.label = label;
		}
	}

	private static List<String> entries = new ArrayList<String>();

	public static void append2(WebViewEvent e, String log) {
		if (!isEnabled()) {
			return;
		}

		// Empty strings and anything starting with "javascript" are not recorded, so script URLs
		// loaded into the page stay out of the log.
		if (StringUtil.isNotEmpty(log) && !log.startsWith("javascript")) {
			StringBuilder msg = new StringBuilder();
			msg.append(currentTimeStamp());
			msg.append("|");
			msg.append(e.label);
			msg.append(" ");
			msg.append(log);

			entries.add(msg.toString());
		}
	}

	private static boolean isEnabled() {
		return CommonABTest.isWebViewUrlTrackingEnabled();
	}

	public static void flush() {
		if (entries.size() > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append("[");
			for (String entry : entries) {
				sb.append(entry);
				sb.append(",");
			}
			sb.append("]");
			// The buffer is emptied before the enabled check, so entries collected while tracking
			// was on are dropped if it was turned off before flush.
			entries.clear();

			if (isEnabled() && StringUtil.hasText(sb)) {
				WebviewUrlTracking log = WebviewUrlTracking.builder().url(sb.toString()).build();
				FluentLogger.newLog().withSchema(log).send();
			}
		}
	}

	private static String currentTimeStamp() {
		return new SimpleDateFormat("HHmmss").format(Calendar.getInstance().getTime());
	}

}
