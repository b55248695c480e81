/*
 * Holds a request code and the URL waiting on login, and turns a matching OK login result into a
 * call to handleLoginUrl with that pending URL.
 */
package com.telvilia.mobile.commonui.web.action;

import android.app.Activity;
import android.support.v4.app.Fragment;

public abstract class BaseLoginActionSetting implements LoginActionSetting, PostLoginAction {
	private String key = "GO_NEW_LOGIN_PANG";
	private String pendingUrl;
	private int requestCode;

	public BaseLoginActionSetting(int requestCode) {
		this.requestCode = requestCode;
	}

	@Override
	public void setPendingUrl(String pendingUrl) {
		this.pendingUrl = pendingUrl;
	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public int getRequestCode() {
		return requestCode;
	}

	/**
	 * Returns false for another request code or any non-OK result; if setPendingUrl was never
	 * called, handleLoginUrl receives null.
	 */
	public boolean handleLoginResult(int requestCode, int resultCode) {
		if(requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
			return handleLoginUrl(pendingUrl);
		}
		return false;
	}

	@Override
	public Fragment getFragment() {
		return null;
	}

}
