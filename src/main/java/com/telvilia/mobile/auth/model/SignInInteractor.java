/*
 * Declares an asynchronous sign-in operation that reports through Callback, which separates a
 * granted token, an invalid account type and a failure.
 */
package com.telvilia.mobile.auth.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.auth.logger.FailReason;
import com.telvilia.mobile.auth.model.vo.CallerInformation;
import com.telvilia.mobile.auth.model.vo.RequestData;
import com.telvilia.mobile.auth.model.vo.UserCredentials;
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;

import java.util.Map;

public interface SignInInteractor {

	interface Callback {

		/**
		 * Receives the token separately from the remaining response data.
		 */
		void onSuccess(String ssoToken, Map<String, String> data);

		void onInvalidAccountType(@Nullable RdsPopupDialogVO popup, @Nullable String displayMessage);

		void onError(@NonNull FailReason reason);
	}

	/**
	 * storedAccountType may be null; the remote implementation then sends no account type.
	 */
	void execute(@NonNull CallerInformation callerInformation, @NonNull RequestData requestData, @NonNull UserCredentials userCredentials, @Nullable String storedAccountType,
		@NonNull Callback callback);

	void cancel();
}
