/*
 * Holds the state of one sign-in request: the calling app's identity, the data it sent, the
 * current user credentials and a pending flag. Getters supply display defaults: the title falls
 * back to the caller's application name and the referrer to "eats".
 */
package com.telvilia.mobile.domain.member.auth.model;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.member.auth.model.vo.CallerInformation;
import com.telvilia.mobile.domain.member.auth.model.vo.RequestData;
import com.telvilia.mobile.domain.member.auth.model.vo.UserCredentials;

public class SignInHubModel {

  @NonNull
  private CallerInformation callerInformation;
  @NonNull
  private RequestData requestData;
  @NonNull
  private UserCredentials credentials;
  /**
   * False until setPending is called; the model only stores it.
   */
  private boolean pending;

  public SignInHubModel(@NonNull final UserCredentials credentials,
                        @NonNull final RequestData requestData,
                        @NonNull final CallerInformation callerInformation) {
    this.credentials = credentials;
    this.requestData = requestData;
    this.callerInformation = callerInformation;
  }

  @NonNull
  public String getTitle() {
    String title = requestData.getAppTitle();
    // A title sent in the request wins; with no APP_TITLE extra the caller's application name is
    // shown.
    return title == null ? callerInformation.getApplicationName() : title;
  }

  @NonNull
  public CallerInformation getCallerInformation() {
    return callerInformation;
  }

  @NonNull
  public UserCredentials getCredentials() {
    return credentials;
  }

  @NonNull
  public RequestData getRequestData() {
    return requestData;
  }

  @NonNull
  public String getReferrer() {
    String referrer = requestData.getReferrer();
    return referrer == null ? "eats" : referrer;
  }

  public boolean isLoggedIn() {
    return credentials.isLogin();
  }

  public boolean isPending() {
    return pending;
  }

  /**
   * Valid only when the caller's package name, its signature and the request key are all non-null;
   * empty strings still pass.
   */
  public boolean isRequestValid() {
    return callerInformation.getPackageName() != null &&
      callerInformation.getSignature() != null &&
      requestData.getKey() != null;
  }

  public void setPending(boolean pending) {
    this.pending = pending;
  }

  /**
   * Credentials can be swapped after construction, so isLoggedIn reflects the latest ones.
   */
  public void setCredentials(@NonNull UserCredentials userCredentials) {
    this.credentials = userCredentials;
  }
}
