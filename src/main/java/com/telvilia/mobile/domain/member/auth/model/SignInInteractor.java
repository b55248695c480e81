/*
 * Contract for sending a sign-in request and reporting its outcome to a Callback: an error
 * message, a popup with its message, or a token with the remaining response data. cancel stops a
 * request in flight.
 */
package com.telvilia.mobile.domain.member.auth.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.domain.member.auth.model.vo.CallerInformation;
import com.telvilia.mobile.domain.member.auth.model.vo.RequestData;
import com.telvilia.mobile.domain.member.auth.model.vo.UserCredentials;

import java.util.Map;

public interface SignInInteractor {
  interface Callback {
    void onError(final String message);
    /**
     * Both arguments may be null, so implementations must handle a popup without data.
     */
    void onPopup(@Nullable RdsPopupDialogVO rdsPopupDialogVO, @Nullable String rMessage);
    void onSuccess(String ssoToken, Map<String, String> bundle);
  }

  void requestSignIn(@NonNull CallerInformation callerInformation,
                     @NonNull RequestData requestData,
                     @NonNull UserCredentials userCredentials,
                     @Nullable String accountType,
                     @NonNull Callback callback);
  void cancel();
}
