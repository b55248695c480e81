/*
 * Contract for a registry of login status callbacks: callers add or remove observers and trigger
 * notifications for login, logout, withdrawal and sign-up, the last with a unique ID.
 */
package com.telvilia.mobile.platform.member.util;

import com.telvilia.mobile.platform.member.service.LoginStatusCallback;

import org.jetbrains.annotations.NotNull;

public interface LoginStatusSubject {
    void addObserver(@NotNull LoginStatusCallback callback);

    void removeObserver(@NotNull LoginStatusCallback callback);

    void notifyLogin();

    void notifyLogout();

    void notifyOnWithdraw();

    void notifySignUp(@NotNull String uniqueId);
}
