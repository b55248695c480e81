/*
 * Lists what the sign-in presenter asks of its screen: start login, ask for consent, show a
 * response popup, or finish with a result code and an optional intent.
 */
package com.telvilia.mobile.domain.member.auth.view;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface SignInHubView extends MvpView {

    void showConsentDialog(String userName, String service);

    void launchRemoteLogin(boolean isFromRemoteApp);

    void finishWithResult(int resultCode, @Nullable Intent data);

    void showPopup(@NonNull RdsPopupDialogVO popup);
}
