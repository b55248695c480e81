/*
 * Mutable holder for three values: a pop-up flag, a web URL and an optional custom web URL. It can
 * be filled through the empty constructor and the setters, or through the constructor that takes
 * all three.
 */
package com.telvilia.mobile.domain.mycoupang.model;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class MyCoupangArgumentDTO implements DTO {
	/**
	 * Defaults to false, so an argument built with the empty constructor is not a pop-up until
	 * setPopUp is called.
	 */
	private boolean isPopUp;
	private String webUrl;
	private @Nullable String customWebUrl;

	public @Nullable String getCustomWebUrl() {
		return customWebUrl;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public boolean isPopUp() {
		return isPopUp;
	}

	public void setCustomWebUrl(@Nullable String customWebUrl) {
		this.customWebUrl = customWebUrl;
	}

	public void setPopUp(boolean isPopUp) {
		this.isPopUp = isPopUp;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public MyCoupangArgumentDTO() {
	}

	public MyCoupangArgumentDTO(boolean isPopUp, @Nullable String webUrl, @Nullable String customWebUrl) {
		this.isPopUp = isPopUp;
		this.webUrl = webUrl;
		this.customWebUrl = customWebUrl;
	}
}
