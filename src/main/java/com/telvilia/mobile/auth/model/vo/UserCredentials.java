/*
 * Holds the member's tokens, session key and login flag as loaded by UserLoginDataSource; each
 * string stays null until set.
 */
package com.telvilia.mobile.auth.model.vo;

import com.telvilia.mobile.foundation.dto.VO;

public class UserCredentials implements VO {

	private String accessToken;
	private String accessTokenSecret;
	private String sessionKey;
	private String updateToken;
	/**
	 * Read through isLogin and written through setLogin; isLoggedIn in SignInHubModel returns it,
	 * and it is false until set.
	 */
	private boolean isLogin;

	public UserCredentials() {
		super();
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getAccessTokenSecret() {
		return accessTokenSecret;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public String getUpdateToken() {
		return updateToken;
	}

	public boolean isLogin() {
		return isLogin;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAccessTokenSecret(String accessTokenSecret) {
		this.accessTokenSecret = accessTokenSecret;
	}

	public void setLogin(boolean login) {
		isLogin = login;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public void setUpdateToken(String updateToken) {
		this.updateToken = updateToken;
	}
}
