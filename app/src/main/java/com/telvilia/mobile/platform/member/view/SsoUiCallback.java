/*
 * Declares four UI callbacks, one for cancel and three for click actions, and each is handed a
 * non-null Android Context by its caller.
 */
package com.telvilia.mobile.platform.member.view;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface SsoUiCallback {
    void onCancel(@NotNull Context context);

    void onLoginClick(@NotNull Context context);

    void onRegisterClick(@NotNull Context context);

    void onSsoLoginClick(@NotNull Context context);
}
