/*
 * Carries what is known about the calling app: package, class, key hash, installer and display
 * name, as filled by SignInCallerDataSource.
 */
package com.telvilia.mobile.auth.model.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class CallerInformation implements VO {

	@Nullable
	private String packageName;

	@Nullable
	private String className;

	/**
	 * Holds the key hash from the package provider; isSignInAllowed requires it, with the package
	 * name, when hasRedirectUri is false.
	 */
	@Nullable
	private String signature;

	@Nullable
	private String installer;

	/**
	 * Starts as unknown so getDisplayTitle has a fallback even when no caller component was
	 * available.
	 */
	@NonNull
	private String applicationName = "unknown";

	public CallerInformation() {
		super();
	}

	@NonNull
	public String getApplicationName() {
		return applicationName;
	}

	@Nullable
	public String getClassName() {
		return className;
	}

	@Nullable
	public String getInstaller() {
		return installer;
	}

	@Nullable
	public String getPackageName() {
		return packageName;
	}

	@Nullable
	public String getSignature() {
		return signature;
	}

	public void setApplicationName(@NonNull String applicationName) {
		this.applicationName = applicationName;
	}

	public void setClassName(@Nullable String className) {
		this.className = className;
	}

	public void setInstaller(@Nullable String installer) {
		this.installer = installer;
	}

	public void setPackageName(@Nullable String packageName) {
		this.packageName = packageName;
	}

	public void setSignature(@Nullable String signature) {
		this.signature = signature;
	}
}
