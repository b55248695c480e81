/*
 * Models the payload of a grant reply: a string map from which handleResponse takes ssoToken, an
 * optional error and an optional popup.
 */
package com.telvilia.mobile.auth.model.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.Map;

public class CredentialsResponse implements DTO {

	/**
	 * SignInRemoteInteractor removes ssoToken from this map in place before passing it on.
	 */
	@Nullable
	private Map<String, String> data;

	@Nullable
	private Error error;

	@Nullable
	private RdsPopupDialogVO popup;

	@Nullable
	public Map<String, String> getData() {
		return data;
	}

	@Nullable
	public Error getError() {
		return error;
	}

	@Nullable
	public RdsPopupDialogVO getPopup() {
		return popup;
	}

	public static class Error implements DTO {

		@Nullable
		String code;
		@Nullable
		String message;

		@Nullable
		public String getCode() {
			return code;
		}

		@Nullable
		public String getMessage() {
			return message;
		}
	}
}
