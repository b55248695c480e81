/*
 * Holds the state of one sign-in request (caller details, request data, the user's credentials and
 * a requested flag) and derives display and permission answers from them. The caller details and
 * request data stay as passed to the constructor, while the credentials and the flag can be
 * replaced later.
 */
package com.telvilia.mobile.auth.model;

import com.telvilia.mobile.auth.model.vo.CallerInformation;
import com.telvilia.mobile.auth.model.vo.RequestData;
import com.telvilia.mobile.auth.model.vo.UserCredentials;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SignInHubModel {

	private UserCredentials credentials;
	private RequestData requestData;
	private CallerInformation callerInformation;

	private boolean requested;

	public SignInHubModel(UserCredentials credentials, RequestData requestData, CallerInformation callerInformation) {
		this.credentials = credentials;
		this.requestData = requestData;
		this.callerInformation = callerInformation;
	}

	/**
	 * Only a null app title falls back to the caller's application name; an empty title is
	 * returned as it is.
	 */
	public String getDisplayTitle() {
		String title = requestData.getAppTitle();
		if (title == null) {
			title = callerInformation.getApplicationName();
		}

		return title;
	}

	public CallerInformation getCallerInformation() {
		return callerInformation;
	}

	public UserCredentials getCredentials() {
		return credentials;
	}

	public RequestData getRequestData() {
		return requestData;
	}

	public String getReferrerOrDefault() {
		String referrer = requestData.getReferrer();
		if (referrer == null) {
			referrer = "eats";
		}

		return referrer;
	}

	public boolean isLoggedIn() {
		return credentials.isLogin();
	}

	public boolean hasRedirectUri() {
		return StringUtil.t(requestData.getRedirectUri());
	}

	public boolean isRequested() {
		return requested;
	}

	/**
	 * When hasRedirectUri is true, a non-null request key is enough; otherwise package name,
	 * signature and key must all be non-null.
	 */
	public boolean isSignInAllowed() {
		if (hasRedirectUri()) {
			return requestData.getKey() != null;
		}

		return callerInformation.getPackageName() != null && callerInformation.getSignature() != null && requestData.getKey() != null;
	}

	public void setRequested(boolean requested) {
		this.requested = requested;
	}

	public void setCredentials(UserCredentials credentials) {
		this.credentials = credentials;
	}
}
