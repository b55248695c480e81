/*
 * Declares the intent builder for the step-up authentication bridge screen. Its setters take a
 * step-up session id, ACR values, extra query parameters, return and cancel URLs and a
 * progress-bar flag. Each returns the builder typed as this interface, so the calls chain.
 */
package com.telvilia.mobile.platform.member.authbridge.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StepUpAuthenticationBridgeRemoteIntentBuilder extends ActivityIntentBuilderInterface<StepUpAuthenticationBridgeRemoteIntentBuilder> {

    @NotNull
    StepUpAuthenticationBridgeRemoteIntentBuilder setStepUpSessionId(@Nullable String sessionId);

    @NotNull
    StepUpAuthenticationBridgeRemoteIntentBuilder setAcrValues(@Nullable String acrValues);

    /**
     * Every string and map input may be null. Only the hideProgressBar flag is a primitive that
     * always carries a value.
     */
    @NotNull
    StepUpAuthenticationBridgeRemoteIntentBuilder setExtraParams(@Nullable Map<String, String>  queryParams);

    @NotNull
    StepUpAuthenticationBridgeRemoteIntentBuilder setReturnUrl(@Nullable String returnUrl);

    @NotNull
    StepUpAuthenticationBridgeRemoteIntentBuilder setCancelUrl(@Nullable String cancelUrl);

    @NotNull
    StepUpAuthenticationBridgeRemoteIntentBuilder setHideProgressBar(boolean hideProgressBar);
}
