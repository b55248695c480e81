/*
 * Base LoginActionSetting that also receives the login screen's result. It stores the request code
 * and the return URL, and on a matching successful result passes both to the subclass's
 * onAfterLogin.
 */
package com.telvilia.mobile.domain.webview.common.action;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseLoginActionSetting implements LoginActionSetting, PostLoginAction {
	
	private int loginReqCd;
	/**
	 * Fixed, with no setter, so every subclass reports this access type.
	 */
	private String accessType = "GO_NEW_LOGIN_PANG";
	private String rtnUrl;
	
	public BaseLoginActionSetting(final int loginReqCd) {
		this.loginReqCd = loginReqCd;
	}
	
	@Override
	public int getLoginReqCd() {
		return loginReqCd;
	}
	
	@Override
	public String getAccessType() {
		return accessType;
	}
	
	@Override
	public void setRtnUrl(final String rtnUrl) {
		this.rtnUrl = rtnUrl;
	}
	
	@Nullable
	@Override
	public String getMessage() {
		return null;
	}
	
	@Override
	public Fragment provideFragment() {
		return null;
	}
	
	@Override
	public boolean registerBiometricAfterLogin() {
		return false;
	}
	
	@Override
	public boolean onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
		// The request code and RESULT_OK must both match; anything else, including a cancelled
		// login, returns false and skips onAfterLogin.
		if (requestCode == loginReqCd && resultCode == Activity.RESULT_OK) {
			return onAfterLogin(rtnUrl, data);
		}
		return false;
	}
}
