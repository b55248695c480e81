/*
 * View contract the sign-in hub presenter drives. It covers closing with a result, starting login
 * with or without clearing stored login info, redirecting, and showing the terms and
 * invalid-account popups.
 */
package com.telvilia.mobile.auth.view;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface SignInHubView extends MvpView {

    void close(final int resultCode, @Nullable final Intent data);

    @Deprecated
    void goLoginPage(boolean isClearTop);

    void moveToLoginPage(boolean isClearTop);

    void redirectAndClose(@NonNull Intent intent);

    void showTerms(String serviceName, String serviceId);

    void showInvalidAccountTypePopup(@NonNull RdsPopupDialogVO dialogVO);
}
