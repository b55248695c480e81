/*
 * Supplies an optional Theme for web views, so callers must handle null.
 */
package com.telvilia.mobile.domain.webview.common;

import com.telvilia.mobile.platform.rds.theme.Theme;

import org.jetbrains.annotations.Nullable;

public interface WebViewThemeProvider {
	@Nullable
	Theme getThemeInfo();
}
