/*
 * Sends the sign-in grant request over HTTPS and turns the reply into a Callback call.
 * requestSignIn builds the URL and JSON body, keeps the request in a field so cancel can reach it,
 * and enqueues it; network errors become an error class name, while parsed replies go through
 * handleResponse, which picks error, popup or success.
 */
package com.telvilia.mobile.domain.member.auth.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.member.auth.model.vo.CallerInformation;
import com.telvilia.mobile.domain.member.auth.model.vo.CredentialsResponse;
import com.telvilia.mobile.domain.member.auth.model.vo.JsonCredentialsResponse;
import com.telvilia.mobile.domain.member.auth.model.vo.RequestData;
import com.telvilia.mobile.domain.member.auth.model.vo.UserCredentials;
import com.telvilia.mobile.network.Network;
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

  /**
   * Only the latest request is kept; a new requestSignIn overwrites it and cancel acts on that
   * one.
   */
  private IRequest<JsonCredentialsResponse> request;

  /**
   * Maps known network error types to their simple class name for the callback; any other type
   * yields "UnknownNetworkError".
   */
  private static String getErrorName(Exception exception) {
    if (exception instanceof HttpStatusError) {
      return HttpStatusError.class.getSimpleName();
    } else if (exception instanceof ParseError) {
      return ParseError.class.getSimpleName();
    } else if (exception instanceof AuthorizationError) {
      return AuthorizationError.class.getSimpleName();
    } else if (exception instanceof TimeoutError) {
      return TimeoutError.class.getSimpleName();
    } else {
      return "UnknownNetworkError";
    }
  }

  private void handleResponse(JsonCredentialsResponse jsonCredentialsResponse, Callback callback) {
    // A reply that is not successful fails immediately unless its code is RET1501, which continues
    // to the popup check.
    if (!jsonCredentialsResponse.isSuccess() &&
      !"RET1501".equals(jsonCredentialsResponse.getrCode())) {
      callback.onError(jsonCredentialsResponse.getrMessage());
      return;
    }

    CredentialsResponse table = jsonCredentialsResponse.getRdata();
    RdsPopupDialogVO rdsPopupDialogVo = table.getPopup();
    // Only a RET1501 reply with a popup triggers onPopup; RET1501 without a popup falls through to
    // the token check like a success.
    if ("RET1501".equals(jsonCredentialsResponse.getrCode()) &&
      rdsPopupDialogVo != null) {
      callback.onPopup(rdsPopupDialogVo, jsonCredentialsResponse.getrMessage());
      return;
    }

    Map<String, String> dataMap = table.getData();
    if (dataMap != null && !TextUtils.isEmpty(dataMap.get("ssoToken"))) {
      // remove takes the token out of the map, so the bundle passed to onSuccess holds only the
      // other entries; {ssoToken=t, a=b} gives token t and {a=b}.
      callback.onSuccess(dataMap.remove("ssoToken"), dataMap);
    } else {
      CredentialsResponse.Error error = table.getError();
      // Without a token the response's error message is used, or "UnknownResponseError" when there
      // is no error object.
      callback.onError(error != null ? error.getMessage() : "UnknownResponseError");
    }
  }

  private static JsonObject buildRequestBody(CallerInformation callerInformation, RequestData requestData, UserCredentials userCredentials) {
    JsonObject jsonObject = new JsonObject();

    // The body has a single ssoToken property, taken from the request key read from the caller's
    // API_KEY extra.
    jsonObject.addProperty("ssoToken", requestData.getKey());

    return jsonObject;
  }

  @Override
  public void requestSignIn(@NonNull CallerInformation callerInformation,
                            @NonNull RequestData requestData,
                            @NonNull UserCredentials userCredentials,
                            @Nullable String accountType,
                            @NonNull final Callback callback) {

    final String APOLO_GRANT = "/v3/sso/grant";
    final String APOLO_GRANT_ACCOUNT_TYPE = "/v3/sso/grant?accountType=";
    // A null account type uses the plain grant path; otherwise it is appended as is, so "x" gives
    // /v3/sso/grant?accountType=x.
    final String url = null == accountType ? APOLO_GRANT : APOLO_GRANT_ACCOUNT_TYPE+accountType;

    // The referrer-service header carries the raw request referrer, not the "eats" default of
    // SignInHubModel.
    request = Network.post(url, JsonCredentialsResponse.class)
      .setHttps(true)
      .setTimeout(15_000)
      .setJsonBody(buildRequestBody(callerInformation, requestData, userCredentials))
      .addHeaders(NetworkUtil.getCommonHeaders())
      .addHeader("referrer-service",requestData.getReferrer()).build();

    request.enqueue(new HttpResponseCallback<JsonCredentialsResponse>() {
      @Override
      public void onError(HttpNetworkError httpNetworkError) {
        callback.onError(getErrorName(httpNetworkError));
      }

      @Override
      public void onResponse(JsonCredentialsResponse jsonCredentialsResponse) {
        handleResponse(jsonCredentialsResponse, callback);
      }
    });
  }

  @Override
  public void cancel() {
    // Before the first requestSignIn the field is null and cancel does nothing.
    if (request != null) {
      request.cancel();
    }
  }
}
