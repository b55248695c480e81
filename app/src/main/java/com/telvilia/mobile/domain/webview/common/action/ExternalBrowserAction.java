/*
 * Opens a URL in an outside app by firing a browsable ACTION_VIEW intent from the stored context.
 */
package com.telvilia.mobile.domain.webview.common.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;

import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

/**
 * 외부 웹 url의 액션을 수행한다.
 * intent로 분리하여 ACTION_VIEW를 실행한다
 */
public class ExternalBrowserAction implements Action {

	private String url;
	private Context context;

	public ExternalBrowserAction(final String url, final Context context) {
		if(StringUtil.isEmpty(url)) {
			throw new IllegalArgumentException("url must not be empty");
		}
		// Only checks that findActivity resolves some Activity from the context; a context with
		// none is rejected here rather than failing later in startActivity.
		if (ActivityUtil.findActivity(context) == null) {
		    throw new IllegalArgumentException("Please inject an instance of type BaseActivity.");
		}
		this.url = url;
		this.context = context;
	}

	@Override
	public boolean doAction() {
		// Any failure, such as ActivityNotFoundException when no app can open the URI, is logged
		// and reported as false instead of propagating.
		try {
		    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
			// Tagging the intent with this app's package lets a browser reuse one tab for later
			// links from the same app.
			browserIntent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());

			context.startActivity(browserIntent);
		} catch (Exception e) {
			L.d(getClass().getSimpleName(), e.getMessage(), e);
			return false;
		}
		return true;
	}
}
