/*
 * Lists the actions the login screen forwards to its presenter: text changes, clicks, subscription
 * answers, country selection and logging hooks. saveCurrentCountry and getCurrentCountry form a
 * store-and-read pair for the selected country, and getCurrentCountry may return null.
 */
package com.telvilia.mobile.platform.member.biz.core.login.presenter;

import com.telvilia.mobile.platform.member.dto.CountryInfo;
import com.telvilia.mobile.platform.member.schema.core.MemberLoginMethodClick;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginPresenter  {
    void clearEmailTextClicked();
    void emailTextChanged(@Nullable CharSequence s);
    void passwordTextChanged(@Nullable CharSequence s);
    void loginClicked(boolean buttonDisabled);
    void phoneLoginClicked();
    void pincodeFaqClicked();
    void joinClicked();
    void cancel();
    void acceptSubscribe();
    void refuseSubscribe();
    void togglePasswordClicked();
    void clearPhoneTextClicked();
    void phoneNumberTextChanged(@Nullable CharSequence s);
    void showEmptyPasswordInputErrorIfNeeded();
    void onBizSignUpClick();
    void updateClearEmailButtonVisibility();
    void onOtpLoginClicked(@Nullable String phoneNumber);
    void onShowPhoneNumberInputError(@Nullable String errorMessage);

    void saveCurrentCountry(@NotNull CountryInfo countryInfo);
    void loadCountryInfo(@NotNull String message);
    @Nullable CountryInfo getCurrentCountry();
    void logOtpLoginImpression();
    void loginMethodClicked(@NotNull MemberLoginMethodClick.LoginBy loginBy);
    void onCountryPrefixClick();
    void autoLoginCheckedChanged(boolean buttonDisabled, boolean b);

    void onCountySelected(@NotNull CountryInfo country);

    /**
     * Helper for callers that leave out the last argument of autoLoginCheckedChanged.
     */
    final class DefaultImpls {
        // Second argument defaults to true when bit 2 of mask is set
        public static void autoLoginCheckedChanged$default(LoginPresenter presenter, boolean buttonDisabled, boolean b, int mask, Object handler) {
            // A non-null handler marks a super call with defaults, which this helper rejects by
            // throwing.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: autoLoginCheckedChanged");
            }
            // Example: with mask 2 the presenter receives (buttonDisabled, true) whatever b holds,
            // and with mask 0 it receives b unchanged. buttonDisabled is always passed as given.
            presenter.autoLoginCheckedChanged(buttonDisabled, (mask & 2) != 0 ? true : b);
        }
    }
}
