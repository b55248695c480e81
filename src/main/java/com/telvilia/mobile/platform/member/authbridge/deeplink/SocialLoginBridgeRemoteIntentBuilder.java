/*
 * Declares the intent builder for the social login bridge screen. It adds extra query parameters,
 * an identity provider type and a custom-MFA flag to ActivityIntentBuilderInterface. Each setter
 * returns the builder, so calls can be chained.
 */
package com.telvilia.mobile.platform.member.authbridge.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SocialLoginBridgeRemoteIntentBuilder extends ActivityIntentBuilderInterface<SocialLoginBridgeRemoteIntentBuilder> {

    /**
     * The map is named queryParams here, and null is accepted, as the annotation marks.
     */
    @NotNull
    SocialLoginBridgeRemoteIntentBuilder setExtraParams(@Nullable Map<String, String>  queryParams);

    @NotNull
    SocialLoginBridgeRemoteIntentBuilder setIdentityProviderType(@Nullable String type);

    @NotNull
    SocialLoginBridgeRemoteIntentBuilder setUseCustomMFA(boolean useCustomMFA);

}
