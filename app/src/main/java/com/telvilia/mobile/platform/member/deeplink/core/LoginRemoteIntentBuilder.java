/*
 * Declares a chainable contract for configuring an intent that opens an activity: every method
 * takes one optional value or flag and returns a LoginRemoteIntentBuilder marked @NotNull, so
 * calls can be joined into one expression. Passing this interface as the type argument of
 * ActivityIntentBuilderInterface ties that parent's generic type to this builder. The declarations
 * impose no order of calls.
 */
package com.telvilia.mobile.platform.member.deeplink.core;

import android.os.Bundle;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;
import com.telvilia.mobile.platform.member.dto.AccountType;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginRemoteIntentBuilder extends ActivityIntentBuilderInterface<LoginRemoteIntentBuilder> {
    /**
     * The only method here with no parameter; it still returns the builder so the chain can
     * continue.
     */
    @NotNull
    LoginRemoteIntentBuilder blockContribution();

    @NotNull
    LoginRemoteIntentBuilder loginParam(@Nullable LoginParam param);

    @NotNull
    LoginRemoteIntentBuilder setAccessType(@Nullable String accessType);

    @NotNull
    LoginRemoteIntentBuilder setAccessUrl(@Nullable String accessUrl);

    @NotNull
    LoginRemoteIntentBuilder setAccountType(@Nullable AccountType accountType);

    @NotNull
    LoginRemoteIntentBuilder setBackType(@Nullable String backType);

    @NotNull
    LoginRemoteIntentBuilder setBindingLogin(boolean bindingLogin);

    @NotNull
    LoginRemoteIntentBuilder setIsShowAutoLogin(boolean showAutoLogin);

    @NotNull
    LoginRemoteIntentBuilder setIsShowSignUp(boolean showSignUp);

    @NotNull
    LoginRemoteIntentBuilder setIsShowSignUpScene(boolean showSignUpScene);

    @NotNull
    LoginRemoteIntentBuilder setIsShowWelcomeView(boolean showWelcomeView);

    @NotNull
    LoginRemoteIntentBuilder setMessage(@Nullable String message);

    /**
     * Accepts a whole Android Bundle of key-value extras rather than a single value, and the
     * annotation allows null.
     */
    @NotNull
    LoginRemoteIntentBuilder setParameter(@Nullable Bundle bundle);

    @NotNull
    LoginRemoteIntentBuilder setReferType(@Nullable String referType);

    @NotNull
    LoginRemoteIntentBuilder setReturnUrl(@Nullable String returnUrl);

    @NotNull
    LoginRemoteIntentBuilder setSourceType(@Nullable String sourceType);

    @NotNull
    LoginRemoteIntentBuilder setSubTitle(@Nullable String subTitle);

    @NotNull
    LoginRemoteIntentBuilder setUserId(@Nullable String userId);

    @NotNull
    LoginRemoteIntentBuilder setWebViewShowTab(boolean showTab);

    @NotNull
    LoginRemoteIntentBuilder setWebViewShowTitle(boolean showTitle);

    @NotNull
    LoginRemoteIntentBuilder setWebViewTitle(@Nullable String title);
}
