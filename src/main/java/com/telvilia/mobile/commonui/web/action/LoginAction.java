/*
 * Sends the user to the login screen: execute clears the stored session, starts login through the
 * web-view behavior module with the URL's rtnUrl parameter and the given title and tab options,
 * and can then close the calling activity.
 */
package com.telvilia.mobile.commonui.web.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * url에 로그인세션이 필요할 경우
 */
public class LoginAction implements Action {
	private String url;
	private Context context;
	private String title;
	private boolean showTitle;
	private boolean showTab;

	public LoginAction(String url, Context context, String title, boolean showTitle, boolean showTab) {
		if(StringUtil.isEmpty(url)) {
			throw new IllegalArgumentException("url은 빈 값이면 안 됩니다.");
		}

		if(context instanceof Activity == false) {
			throw new IllegalArgumentException("BaseActivity 타입의 인스턴스를 주입해 주세요.");
		}

		this.url = url;
		this.context = context;
		this.title = title;
		this.showTitle = showTitle;
		this.showTab = showTab;
	}

	@Override
	public boolean execute() {
		try {
			Uri uri = Uri.parse(url);

			// The event type is fixed to GO_EVENT; rtnUrl is null when the URL has no such
			// parameter.
			openLoginPage(context, "GO_EVENT",
					uri.getQueryParameter("rtnUrl"),
					title, showTitle, showTab);

			// The calling activity finishes only when the intent that launched it carries the
			// specific back_type value checked here.
			Intent intent = ((Activity) context).getIntent();
			if(intent != null
					&& StringUtil.isEqual(intent.getStringExtra("back_type"), "MY_COUPANG")) {
				((Activity) context).finish();
			}

		} catch(Exception e) {
			// Any exception returns false; by then the session may already have been cleared.
			L.e(getClass().getSimpleName(), e);
			return false;
		}

		return true;
	}

	private static void openLoginPage(final Context context, final String eventType, final String rtnUrl, final String title, final boolean showTitle, final boolean showTab) {
		ModuleManager.get(CommonModule.DEVICE_USER).clearSession();
		ModuleManager.get(CommonUiModule.WEB_VIEW_BEHAVIOR).startLogin(context, eventType, rtnUrl, title, showTitle, showTab);
	}

}
