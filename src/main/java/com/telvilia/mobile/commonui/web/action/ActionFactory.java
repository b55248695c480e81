/*
 * Maps a URL the WebView is about to load to an Action for the container to run, or to null.
 * Custom-scheme links open native screens, internal login and logout URLs become session actions,
 * two listed external hosts get no action, and every other external URL is sent to a browser.
 */
package com.telvilia.mobile.commonui.web.action;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.telvilia.mobile.common.inspection.InspectionContext;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.BaseActivity;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ActionFactory {
	/**
	 * Extras gathered through addExtras, with later keys overwriting earlier ones; only the
	 * webview title and show flags are read, and only for login actions.
	 */
	private Bundle extras = new Bundle();
	
	public void addExtras(Bundle bundle) {
		extras.putAll(bundle);
	}

	/**
	 * Action이 실행되어야할 경우 Action을 리턴하고
	 * 그렇지 않은 경우 null을 반환한다.
	 */
	public Action createAction(final String url, final Context context, final WebView webView) {
		if(StringUtil.isEmpty(url)) {
			return null;
		}

		// Custom-scheme prefixes are checked before the internal-URL test, so they never reach the
		// login or logout branches.
		if(url.startsWith("coupang://detail")) {
			return new DealDetailAction(url, context);
		} else if(url.startsWith("coupang://map")) {
			return new MapViewAction(url, context);
		}

		if(NetworkUtil.isInternalUrl(url)) {
			if(url.contains("/login.pang")) {
				String title = extras.getString("webview_title");
				boolean showTitle = extras.getBoolean("webview_show_title", false);
				boolean showTab = extras.getBoolean("webview_show_tab", false);
				return new LoginAction(url, context, title, showTitle, showTab);
			} else if(url.contains("/logout.pang")) {
				// A BaseActivity gets the older logout action, another Activity that is also an
				// InspectionContext gets the MVP one, and any other context falls through to null;
				// rtnUrl is null when the query lacks it.
				if (context instanceof BaseActivity) {
					Uri uri = Uri.parse(url);
					return new LogoutAction((BaseActivity) context, webView, uri.getQueryParameter("rtnUrl"));
				} else if(context instanceof Activity && context instanceof InspectionContext) {
					Uri uri = Uri.parse(url);
					return new LogoutMvpAction((Activity) context, webView, uri.getQueryParameter("rtnUrl"));
				}
			}
			return null;
		} else if(url.contains("vno.co.kr") ||url.contains("hanatour.com")) {
			return null;
		} else {
			// Any other external URL, of any scheme; the action's constructor throws unless the
			// context is an Activity.
			return new ExternalBrowserAction(url, context);
		}

	}
	/**
	 * 로그인 URL이고 setting이 있으면 ReqLoginAction을, 그렇지 않으면 createAction의 결과를 반환한다.
	 */
	public Action createLoginAction(String url, Context context, WebView webView, LoginActionSetting setting) {
		// Needs a non-null setting and an internal login URL; anything else, including a null
		// result, comes from createAction.
		if(setting != null && NetworkUtil.isInternalUrl(url) && url.contains("/login.pang")) {
			return new ReqLoginAction(ActivityUtil.findActivity(context), url, setting);
		} else {
			return createAction(url, context, webView);
		}
	}


}
