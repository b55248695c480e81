/*
 * Signs in by posting the request key to the SSO grant path and turning the reply into
 * SignInInteractor callbacks. execute builds the path and body, keeps the request so cancel can
 * reach it, and hands replies to handleResponse; transport failures become FailReason errors named
 * after the error class.
 */
package com.telvilia.mobile.auth.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.auth.logger.FailReason;
import com.telvilia.mobile.auth.model.vo.CallerInformation;
import com.telvilia.mobile.auth.model.vo.CredentialsResponse;
import com.telvilia.mobile.auth.model.vo.JsonCredentialsResponse;
import com.telvilia.mobile.auth.model.vo.RequestData;
import com.telvilia.mobile.auth.model.vo.UserCredentials;
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.AuthorizationError;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.network.core.error.HttpStatusError;
import com.telvilia.mobile.network.core.error.ParseError;
import com.telvilia.mobile.network.core.error.TimeoutError;
import com.google.gson.JsonObject;

import java.util.Map;

public class SignInRemoteInteractor implements SignInInteractor {

	// Result code the server returns when the account type is not valid for this sign-in
	private static final String INVALID_ACCOUNT_TYPE_CODE = "RET1501";

	private final CoupangNetwork network;

	/**
	 * Overwritten by each execute call and never cleared, so cancel reaches only the most recent
	 * request.
	 */
	private IRequest pendingRequest;

	public SignInRemoteInteractor(CoupangNetwork network) {
		this.network = network;
	}

	@Override
	public void execute(CallerInformation callerInformation, RequestData requestData, UserCredentials userCredentials, @Nullable String storedAccountType, @NonNull Callback callback) {
		String path = "/v3/sso/grant";
		// A null type leaves the bare path; a stored type of A gives /v3/sso/grant?accountType=A,
		// and an empty string still appends an empty parameter.
		if (storedAccountType != null) {
			path = path + "?accountType=" + storedAccountType;
		}

		final JsonObject body = buildGrantBody(callerInformation, requestData, userCredentials);

		pendingRequest = network.post(path, JsonCredentialsResponse.class).w(true).x(15 * 1000).r(body)
			.a("referrer-service", requestData.getReferrer())
			.j();

		pendingRequest.execute(new HttpResponseCallback<JsonCredentialsResponse>() {
			@Override
			public void onResponse(JsonCredentialsResponse response) {
				handleResponse(response, callback);
			}

			@Override
			public void onError(HttpNetworkError error) {
				callback.onError(new FailReason.Error(describeError(error), null, null));
			}
		});
	}

	@Override
	public void cancel() {
		if (pendingRequest != null) {
			pendingRequest.cancel();
		}
	}

	private void handleResponse(@Nullable JsonCredentialsResponse response, @NonNull Callback callback) {
		// Because && binds tighter than ||, this fails on a null response, or on an unsuccessful
		// one whose code differs from the invalid-account-type code; an unsuccessful reply
		// carrying that code continues.
		if (response == null
			|| !response.isSuccess()
			&& !INVALID_ACCOUNT_TYPE_CODE.equals(response.getrCode())) {
			String message = response != null ? response.getrMessage() : "UnknownResponseError";

			callback.onError(new FailReason.Error(message, null, null));

			return;
		}

		CredentialsResponse data = response.getRdata();
		RdsPopupDialogVO popup = data.getPopup();
		// That code without a popup falls through to the token check, so a reply with neither
		// popup nor token ends in onError.
		if (INVALID_ACCOUNT_TYPE_CODE.equals(response.getrCode())
			&& popup != null) {
			callback.onInvalidAccountType(popup, response.getrMessage());

			return;
		}

		Map<String, String> dataMap = data.getData();
		// remove hands over the token and takes it out of the response map in place, so onSuccess
		// gets the rest of the data without it.
		if (dataMap != null && !TextUtils.isEmpty(dataMap.get("ssoToken"))) {
			callback.onSuccess(dataMap.remove("ssoToken"), dataMap);
		} else {
			String message = "UnknownResponseError";

			CredentialsResponse.Error error = data.getError();
			if (error != null) {
				message = error.getMessage();
			}

			callback.onError(new FailReason.Error(message, null, null));
		}
	}

	/**
	 * Returns the simple name of the first matching error class in this order; any other type
	 * yields UnknownNetworkError.
	 */
	private static String describeError(Exception e) {
		String name;
		if (e instanceof HttpStatusError) {
			name = HttpStatusError.class.getSimpleName();
		} else if (e instanceof ParseError) {
			name = ParseError.class.getSimpleName();
		} else if (e instanceof AuthorizationError) {
			name = AuthorizationError.class.getSimpleName();
		} else if (e instanceof TimeoutError) {
			name = TimeoutError.class.getSimpleName();
		} else {
			name = "UnknownNetworkError";
		}

		return name;
	}

	/**
	 * The body carries the request key under the ssoToken property.
	 */
	private static JsonObject buildGrantBody(CallerInformation callerInformation, RequestData requestData, UserCredentials userCredentials) {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("ssoToken", requestData.getKey());

		return jsonObject;
	}
}
