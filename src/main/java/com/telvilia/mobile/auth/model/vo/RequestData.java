/*
 * Holds the parameters of one sign-in request as a mutable set of values. Some fields are private
 * and others public, yet each of them also has a getter and a setter, so both routes reach the
 * same value. Of the code shown, only the key, referrer, redirect URI and title are read, by
 * SignInRemoteInteractor and SignInHubModel.
 */
package com.telvilia.mobile.auth.model.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.Map;

public class RequestData implements VO {

	/**
	 * Sent in the grant body as ssoToken and required non-null by isSignInAllowed in both of its
	 * branches.
	 */
	@Nullable
	private String key;

	@Nullable
	private String clientPcid;

	@Nullable
	private String loginSessionId;

	@Nullable
	private String loginChallenge;

	/**
	 * Passed under the name referrer-service when the grant request is built; getReferrerOrDefault
	 * substitutes eats when it is null.
	 */
	@Nullable
	private String referrer;

	/**
	 * When hasRedirectUri is true for this value, isSignInAllowed needs only the key.
	 */
	@Nullable
	private String redirectUri;

	/**
	 * Read and written through getAppTitle and setAppTitle; a null value makes getDisplayTitle use
	 * the caller's application name.
	 */
	@Nullable
	private String title;

	/**
	 * setBundle keeps the reference it receives, so later changes to that map show through
	 * getBundle.
	 */
	@Nullable
	private Map<String, String> bundle;

	/**
	 * Exposed as getSdkVersion and setSdkVersion.
	 */
	@Nullable
	private String version;

	@Nullable
	public String appName;

	@Nullable
	public String clientInfo;

	@Nullable
	public String clientId;

	@Nullable
	public String platform;

	@Nullable
	public String scope;

	@Nullable
	public String audience;

	@Nullable
	public String state;

	@Nullable
	public String nonce;

	@Nullable
	public String extraParams;

	@Nullable
	public String codeChallenge;

	@Nullable
	public String codeChallengeMethod;

	/**
	 * Stays false until setSdk is called.
	 */
	public boolean sdk;

	public RequestData() {
		super();
	}

	@Nullable
	public String getAppName() {
		return appName;
	}

	@Nullable
	public String getAppTitle() {
		return title;
	}

	@Nullable
	public String getAudience() {
		return audience;
	}

	@Nullable
	public Map<String, String> getBundle() {
		return bundle;
	}

	@Nullable
	public String getClientId() {
		return clientId;
	}

	@Nullable
	public String getClientInfo() {
		return clientInfo;
	}

	@Nullable
	public String getClientPcid() {
		return clientPcid;
	}

	@Nullable
	public String getCodeChallenge() {
		return codeChallenge;
	}

	@Nullable
	public String getCodeChallengeMethod() {
		return codeChallengeMethod;
	}

	@Nullable
	public String getExtraParams() {
		return extraParams;
	}

	@Nullable
	public String getKey() {
		return key;
	}

	@Nullable
	public String getLoginChallenge() {
		return loginChallenge;
	}

	@Nullable
	public String getLoginSessionId() {
		return loginSessionId;
	}

	@Nullable
	public String getNonce() {
		return nonce;
	}

	@Nullable
	public String getPlatform() {
		return platform;
	}

	@Nullable
	public String getRedirectUri() {
		return redirectUri;
	}

	@Nullable
	public String getReferrer() {
		return referrer;
	}

	@Nullable
	public String getScope() {
		return scope;
	}

	@Nullable
	public String getSdkVersion() {
		return version;
	}

	@Nullable
	public String getState() {
		return state;
	}

	public boolean isSdk() {
		return sdk;
	}

	public void setAppName(@Nullable String appName) {
		this.appName = appName;
	}

	public void setAppTitle(@Nullable String title) {
		this.title = title;
	}

	public void setAudience(@Nullable String audience) {
		this.audience = audience;
	}

	public void setBundle(@Nullable Map<String, String> bundle) {
		this.bundle = bundle;
	}

	public void setClientId(@Nullable String clientId) {
		this.clientId = clientId;
	}

	public void setClientInfo(@Nullable String clientInfo) {
		this.clientInfo = clientInfo;
	}

	public void setClientPcid(@Nullable String clientPcid) {
		this.clientPcid = clientPcid;
	}

	public void setCodeChallenge(@Nullable String codeChallenge) {
		this.codeChallenge = codeChallenge;
	}

	public void setCodeChallengeMethod(@Nullable String codeChallengeMethod) {
		this.codeChallengeMethod = codeChallengeMethod;
	}

	public void setExtraParams(@Nullable String extraParams) {
		this.extraParams = extraParams;
	}

	public void setKey(@Nullable String key) {
		this.key = key;
	}

	public void setLoginChallenge(@Nullable String loginChallenge) {
		this.loginChallenge = loginChallenge;
	}

	public void setLoginSessionId(@Nullable String loginSessionId) {
		this.loginSessionId = loginSessionId;
	}

	public void setNonce(@Nullable String nonce) {
		this.nonce = nonce;
	}

	public void setPlatform(@Nullable String platform) {
		this.platform = platform;
	}

	public void setRedirectUri(@Nullable String redirectUri) {
		this.redirectUri = redirectUri;
	}

	public void setReferrer(@Nullable String referrer) {
		this.referrer = referrer;
	}

	public void setScope(@Nullable String scope) {
		this.scope = scope;
	}

	public void setSdk(boolean sdk) {
		this.sdk = sdk;
	}

	public void setSdkVersion(@Nullable String version) {
		this.version = version;
	}

	public void setState(@Nullable String state) {
		this.state = state;
	}
}
