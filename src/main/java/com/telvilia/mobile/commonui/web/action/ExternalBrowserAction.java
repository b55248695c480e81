/*
 * Hands a URL to whatever app can view it through a browsable ACTION_VIEW intent, reporting
 * success as a boolean.
 */
package com.telvilia.mobile.commonui.web.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ExternalBrowserAction implements Action {
	private String url;
	private Context context;

	public ExternalBrowserAction(String url, Context context) {
		if(StringUtil.isEmpty(url)) {
			throw new IllegalArgumentException("url은 빈 값이면 안 됩니다.");
		}

		if(context instanceof Activity == false) {
			throw new IllegalArgumentException("BaseActivity 타입의 인스턴스를 주입해 주세요.");
		}

		this.url = url;
		this.context = context;
	}

	@Override
	public boolean execute() {
		try {
			Intent externalBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			externalBrowser.addCategory(Intent.CATEGORY_BROWSABLE);
			// The application-id extra tells the browser which app sent the link, letting it reuse
			// one window for that app.
			externalBrowser.putExtra("com.android.browser.application_id", context.getPackageName());
			context.startActivity(externalBrowser);
		} catch(Exception e) {
			// Any failure, such as no app able to view the URI, is logged and returns false.
			L.e(getClass().getSimpleName(), e.getMessage(), e);
			return false;
		}

		return true;
	}


}
