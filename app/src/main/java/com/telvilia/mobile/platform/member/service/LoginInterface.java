/*
 * Declares login entry points that start from either a Context or a Fragment host. Each takes an
 * optional LoginParam and an optional request code, and both may be null.
 */
package com.telvilia.mobile.platform.member.service;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginInterface {
    void login(@NotNull final Context context, @Nullable final LoginParam param, @Nullable final Integer requestCode);
    void login(@NotNull final Fragment fragment, @Nullable final LoginParam param, @Nullable final Integer requestCode);
}
