/*
 * Declares the screen operations a login presenter calls. These cover filling and clearing the
 * email, phone and password fields and their clear buttons, showing input and login errors, and
 * toggling the auto-login, join, adult and country-picker layouts. They also cover moving to
 * sign-up, web view, two-factor, dormant reactivation, OTP and business sign-up pages. Most text
 * parameters are nullable, so implementations must handle null for them.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.platform.member.dto.AccountType;
import com.telvilia.mobile.platform.member.dto.CountryInfo;
import com.telvilia.mobile.platform.member.positionedbanner.PositionedBanner;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginView extends MvpView {
    void setEmailText(@Nullable String email);

    void setPhoneNumberText(@Nullable String phoneNumber);

    void setCountryText(@NotNull CountryInfo country);


    /**
     * Both arguments are nullable. Unlike showPhoneClearButton and hidePhoneClearButton, this
     * method receives visibility as a value together with the current text.
     */
    void updatePhoneClearButtonVisibility(@Nullable Boolean visibility, @Nullable CharSequence sequence);

    void showPhoneNumberInputError(@Nullable String phone);

    void showWrongPhoneNumberInputError();

    void showEmailClearButton();

    void hideEmailClearButton();

    void showPhoneClearButton();

    void hidePhoneClearButton();

    void clearEmailText();

    void clearPhoneText();

    void clearPasswordText();

    void showEmptyEmailInputError();

    void showInvalidEmailInputError();

    void showEmptyPhoneNumberInputError();

    void showEmptyPasswordInputError();

    void showPassword();

    void hidePassword();

    /**
     * Takes a boolean and returns nothing, so it sets dialog display state rather than querying
     * it.
     */
    void isDisplayDialog(boolean isDisplayDialog);

    void setAutologinChecked();

    void setAutologinUnchecked();

    void showUsageRestrictionError(@Nullable String title, @Nullable String message);

    void showLoginFailed(@Nullable String message);

    void loginSuccess();

    void showWrongPassword10Times(@Nullable String phone);

    void goToMemberJoinPage();

    /**
     * The title is a MemberWebviewTitle constant, whose getTitleRes supplies the string resource
     * for the page heading.
     */
    void moveToWebViewPageByUrl(@Nullable String url, @NotNull MemberWebviewTitle title);

    void goToTwoFactorWebPage(@Nullable String url, @Nullable String extraUrl);

    void showSignOutMessage(@Nullable String message);

    void hideSignOutMessage();

    void showLockedUserPopup(@Nullable String user);

    void handleLockAccount(@NotNull String phone);

    void showAutoLoginLayout();

    void showJoinLayout();

    void hideAutoLoginLayout();

    void hideJoinLayout();

    void showAdultLayout();

    void hideAdultLayout();

    void finish();

    void showDataFailed();

    void showWelcomeView(@Nullable AccountType type);

    void hideNewIcon();

    void showSubTitle(@Nullable String userName);

    void showPhoneCountriesContainer();

    void hidePhoneCountriesContainer();

    /**
     * Receives the list of CountryInfo choices, the same type that setCountryText takes for the
     * displayed country.
     */
    void bindCountryCodePopup(@NotNull List<CountryInfo> countryInfoList);

    void showSubscribeUserDialog(@Nullable String msg);

    void moveToReactivateDormant(@NotNull String retryCount, boolean autoLogin);

    void moveToBizSignUp();

    /**
     * Only memberSrl is non-null. Each personal field may be null, and the page setup has to
     * tolerate that.
     */
    void goToOtpLoginWebPage(@NotNull String memberSrl, @Nullable String firstName, @Nullable String lastName, @Nullable String birthday, @Nullable String phone, @Nullable String email);

    void showCcmBanner(@NotNull PositionedBanner banner);

    void handleScheme(@NotNull String scheme);
}
