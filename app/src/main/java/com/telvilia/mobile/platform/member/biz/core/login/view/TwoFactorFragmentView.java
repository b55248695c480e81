/*
 * Declares the view-side callbacks a presenter drives during a two-factor step shown in a web
 * view: loading and parsing URLs, clearing history, reporting success with the issued tokens and
 * nonce, showing failures or dialogs, and leaving through exit, a result code or the next page.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TwoFactorFragmentView extends MvpView {

    void parseUrl(@NotNull String url);

    void onBack();

    boolean isCleanHistory();

    void setClearHistory(boolean cleanHistory);

    void setSuccessAndExit();

    void exit();

    void loadWebViewUrl(@Nullable String url);

    void showDataFailed();

    void onSuccessTwoFactor(@NotNull String accessToken, @NotNull String refreshToken, @NotNull String memberSrl, @NotNull String nonce);

    void makeGenericDialog(@NotNull String serverMessage);

    void showFailed(@NotNull String serverMessage);

    void moveToNextPage();

    void moveToReactivateDormant(@NotNull String memberSrl, boolean authenticated);

    void setResult(int resultCode);
}
