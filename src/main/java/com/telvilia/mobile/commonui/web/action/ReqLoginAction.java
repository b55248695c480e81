/*
 * Starts the login screen from a web URL. Before that it stores the URL's rtnUrl value in the
 * login setting as the pending URL and logs the device user out.
 */
package com.telvilia.mobile.commonui.web.action;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.module.CommonUiModule;

public class ReqLoginAction implements Action {
	private Activity activity;
	private Fragment fragment;
	private String url;
	private String loginTag;
	private int requestCode;
	private LoginActionSetting setting;

	/**
	 * Request code, tag and fragment are read from the setting here, so a null setting fails at
	 * construction.
	 */
	public ReqLoginAction(Activity activity, String url, LoginActionSetting setting) {
		this.activity = activity;
		this.requestCode = setting.getRequestCode();
		this.loginTag = setting.getKey();
		this.fragment = setting.getFragment();
		this.url = url;
		this.setting = setting;
	}

	@Override
	public boolean execute() {
		// A URL that fails to parse is ignored and login still starts; a missing rtnUrl stores
		// null as the pending URL.
		try {
			final Uri uri = Uri.parse(url);
			String rtnUrl = uri.getQueryParameter("rtnUrl");
			setting.setPendingUrl(rtnUrl);
		} catch (Exception ignored) {
		}

		ModuleManager.get(CommonModule.DEVICE_USER).logout();
		ModuleManager.get(CommonUiModule.WEB_VIEW_BEHAVIOR).startLogin(fragment, activity, loginTag, true, requestCode);
		return true;
	}
}
