/*
 * Defines how the sign-in host turns an incoming Intent into RequestData and builds the Intents
 * that report results. Five deprecated builders attach a token or a message, while
 * createRedirectIntent takes only a redirect URI. The two fromIntent overloads accept either a raw
 * Intent or a SignInIntentDataSource wrapping one.
 */
package com.telvilia.mobile.auth.model;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.auth.model.source.SignInIntentDataSource;
import com.telvilia.mobile.auth.model.vo.RequestData;

import java.util.Map;

public interface IntentResolver {

    @Deprecated
    @NonNull
    Intent createSuccessIntent(String token, Map<String, String> bundle);

    @Deprecated
    @NonNull
    Intent createSuccessRedirectIntent(@NonNull String redirectUri, @NonNull String token);

    @Deprecated
    @NonNull
    Intent createErrorIntent(String message, Map<String, String> bundle);

    @Deprecated
    @NonNull
    Intent createErrorIntent(String message);

    @Deprecated
    @NonNull
    Intent createErrorRedirectIntent(@NonNull String redirectUri, @NonNull String message);

    @NonNull
    Intent createRedirectIntent(@NonNull String redirectUri);

    @NonNull
    RequestData fromIntent(@NonNull Intent intent);

    @NonNull
    RequestData fromIntent(SignInIntentDataSource intent);

}
