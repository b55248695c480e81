/*
 * Copies identifying parts of a screen URL into a TtiLogger's extras: a type taken from the
 * caller's source or the URL path, plus the first of several known query parameters that has a
 * value. The logger is returned so calls can be chained, and it must not be null.
 */
package com.telvilia.mobile.common.tti;

import android.text.TextUtils;

import com.telvilia.mobile.common.util.uri.UriProxy;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.List;

public class TtiLoggerParamUtil {
	private static final List queryParamKeys;

	static {
		queryParamKeys = new ArrayList();
		queryParamKeys.add("linkCode");
		queryParamKeys.add("categoryID");
		queryParamKeys.add("promotionId");
		queryParamKeys.add("brandId");
	}

	public static TtiLogger logUrlParams(String url, String targetSource, TtiLogger ttiLogger) {
		// A URL that is empty or has no query string is logged whole as the type, with no key or
		// value extras.
		if (StringUtil.isEmpty(url) || !url.contains("?")) {
			ttiLogger.putExtra("type", url);
			return ttiLogger;
		}

		try {
			// Every colon is escaped before parsing, including any scheme separator.
			final UriProxy parse = UriProxy.parse(url.replace(":", "%3A"));
			final String path = parse.getPath();

			// targetSource takes precedence over the path; when both are empty no type is logged.
			if (StringUtil.isNotEmpty(targetSource)) {
				ttiLogger.putExtra("type", targetSource);
			} else if (!TextUtils.isEmpty(path)) {
				ttiLogger.putExtra("type", path);
			}
			String value;
			// Keys are checked in insertion order and only the first non-empty match is logged, so
			// a URL with both categoryID and brandId logs categoryID.
			for (Object key : queryParamKeys) {
				value = parse.getQueryParameter((String) key);
				if (!TextUtils.isEmpty(value)) {
					ttiLogger.putExtra("key", (String) key);
					ttiLogger.putExtra("value", value);
					break;
				}
			}
		} catch (Exception e) {
			L.d("TtiLogger :" + e.getMessage());
		}
		return ttiLogger;
	}
}
