/*
 * View contract for the fragment's web view screen, extending EcommerceWebviewFragmentView with
 * calls to run scripts, log in or redirect, start passkey registration, and show snackbars,
 * errors, easy-login and credential popups.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import com.telvilia.mobile.domain.mycoupang.domain.MemberInterface;
import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView;
import com.telvilia.mobile.platform.member.biometric.presentation.view.model.ErrorUiModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MyCoupangFragmentView extends EcommerceWebviewFragmentView {
    /**
     * params is a varargs array, so a call with no extra arguments passes an empty array.
     */
    void executeJs(@NotNull String script, @NotNull String... params);

    void login(@NotNull String url, @Nullable String platform);

    void moveToRegisterPasskey();

    void openTopSnackBar(@Nullable String successMessage);

    void redirect(@NotNull String removedUrl);

    void setWebUrlWithAuth(@Nullable String url);

    void showBiometricRegistrationErrorPopup(@NotNull ErrorUiModel errorUiModel);

    void showDeviceCredentialConfirmPopup(@Nullable MemberInterface.LogoutParams logoutParams);

    void showEasyLogin(@NotNull MemberInterface.EasyLoginParams popupInfo);

    void showErrorDialog(@Nullable String failureMessage);

    void showErrorToast(@Nullable String errorMessage);

    void updateTabMenuClickable(boolean enabled);
}
