/*
 * Starts SSO login from either a Context or a Fragment, each with an optional request code. It
 * also holds a nullable SsoUiCallback through a getter and setter pair.
 */
package com.telvilia.mobile.platform.member.init.configuration;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.platform.member.view.SsoUiCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SsoAuthProvider {

    void startSsoLogin(@NotNull Context context, @Nullable Integer requestCode);

    void startSsoLogin(@NotNull Fragment fragment, @Nullable Integer requestCode);

    @Nullable
    SsoUiCallback getSsoUiCallback();

    void setSsoUiCallback(@Nullable SsoUiCallback callback);

    public static final class DefaultImpls {
    }
}
