/*
 * Starts the login screen for a Coupang login URL using the caller's LoginActionSetting. It passes
 * the URL's rtnUrl to the setting and clears the locally stored login. It then asks the web view
 * behavior to open login with the setting's request code, message and biometric choice.
 */
package com.telvilia.mobile.domain.webview.common.action;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.WebViewEntrypoint;

import dagger.hilt.android.EntryPointAccessors;

/**
 * 로그인 요청 액션을 수행한다
 */
public class ReqLoginAction implements Action {
	
	private int loginReqCd;
	private String accessType;
	private String url;
	private Activity activity;
	private Fragment fragment;
	private LoginActionSetting setting;
	
	/**
	 * Request code, access type and fragment are read once here, so later changes to the setting
	 * are not seen; the fragment may be null, as in BaseLoginActionSetting.
	 */
	public ReqLoginAction(final Activity activity, final String url, final LoginActionSetting loginActionSetting) {
		this.activity = activity;
		this.loginReqCd = loginActionSetting.getLoginReqCd();
		this.accessType = loginActionSetting.getAccessType();
		this.fragment = loginActionSetting.provideFragment();
		this.url = url;
		this.setting = loginActionSetting;
	}
	
	@Override
	public boolean doAction() {
        CrashlyticsWrapper crashlytics = EntryPointAccessors.fromApplication(activity, CommonModuleEntryPoint.class).getCrashlytics();
        DeviceUser deviceUser = EntryPointAccessors.fromApplication(activity, CommonModuleEntryPoint.class).getDeviceUser();
		WebViewBehavior webViewBehavior = EntryPointAccessors.fromApplication(activity, WebViewEntrypoint.class).getWebViewBehavior();
        
        // A parse failure is only reported to Crashlytics; login still opens, and the setting
        // keeps whatever return URL it already had.
        try {
			Uri uri = Uri.parse(url);
			String rtnUrl = uri.getQueryParameter("rtnUrl");
			setting.setRtnUrl(rtnUrl);
        } catch (Exception e){
            crashlytics.logException(e);
        }
        
        // Local login data is cleared before login is shown, even if the user later cancels.
        deviceUser.removeLoginInfoFromLocal();
        webViewBehavior.moveToLogin(fragment, activity, loginReqCd, setting.getMessage(), setting.registerBiometricAfterLogin());
        
		return true;
	}
}
