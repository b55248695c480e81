package com.telvilia.mobile.domain.webview.common.action;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

public class ActionFactory {
    
    /**
     * Accumulates across addExtras calls and is read only when building a LoginAction.
     */
    private Bundle extras = new Bundle();
    
    /**
     * A null context yields false without consulting the entry point, so the domain-based branches
     * are skipped.
     */
    private boolean isCoupangUrl(Context context, String url) {
        if (context != null) {
            return EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getNetworkUtilProvider().isCoupangDomain(url);
        }
        return false;
    }

    public Action createAction(String url, Context context, WebView target) {

        boolean ok = !StringUtil.isEmpty(url);
        if (ok && url.startsWith("coupang://detail"))return new DealDetailAction(url, context);
        if (ok && url.startsWith("coupang://map"))return new MapViewAction(url, context);
        if (ok && isCoupangUrl(context, url))
		{
			if (url.contains("/login.pang"))
            {
                // 웹뷰에 설정되어 있는 타이틀과 탭의 값을 받아옴
                String title = extras.getString("webview_title");
                boolean showTitle = extras.getBoolean("webview_show_title", false);
                boolean showTab = extras.getBoolean("webview_show_tab", false);
                
                return new LoginAction(url, context, title, showTitle, showTab);
            }

			if (url.contains("/logout.pang")){
				// Logout needs an Activity; without one, no action is made and null is returned.
				Activity activity = ActivityUtil.findActivity(context);
				if(activity != null){
					Uri uri = Uri.parse(url);
					String rtnUrl = uri.getQueryParameter("rtnUrl");
					return new LogoutMvpAction(activity, target, rtnUrl);
				}
				return null;
			}
			return null;
		} else if(ok && (url.contains("vno.co.kr") || url.contains("hanatour.com"))){
			return null;
		} else if(ok){
			return new ExternalBrowserAction(url, context);
		} else{
			return null;
		}
    }

	/**
	 * A Coupang login URL becomes a ReqLoginAction only when a setting is supplied; otherwise it
	 * falls through to createAction and becomes a LoginAction.
	 */
	public Action createActionWithLogin(String url, Context context, WebView target, LoginActionSetting loginSetting) {
		if (loginSetting != null && isCoupangUrl(context, url)) {
			if (url.contains("/login.pang")) {
				return new ReqLoginAction(ActivityUtil.findActivity(context), url, loginSetting);
			}
		}
		return createAction(url, context, target);
	}
    
    public void addExtras(final Bundle extras) {
        this.extras.putAll(extras);
    }
}
