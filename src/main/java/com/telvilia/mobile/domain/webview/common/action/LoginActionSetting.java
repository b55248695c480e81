/*
 * Supplies what ReqLoginAction needs to open login: request code, access type, message, host
 * fragment and biometric choice. It also receives the return URL.
 */
package com.telvilia.mobile.domain.webview.common.action;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public interface LoginActionSetting {
	
	int getLoginReqCd();
	
	String getAccessType();
	
	void setRtnUrl(String rtnUrl);
	
	@Nullable String getMessage();
	
	Fragment provideFragment();

    /**
	 * 로그인 후 생체인증 등록 여부
	 */
	boolean registerBiometricAfterLogin();
}
