/*
 * Settings for a login request: pending URL, key, request code and fragment.
 */
package com.telvilia.mobile.commonui.web.action;

import android.support.v4.app.Fragment;

public interface LoginActionSetting {
	void setPendingUrl(String url);

	String getKey();

	int getRequestCode();

	Fragment getFragment();
}
