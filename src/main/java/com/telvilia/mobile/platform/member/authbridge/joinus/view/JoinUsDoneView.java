/*
 * Callbacks the sign-up completion screen exposes to JoinUsDonePresenter. They hide the progress
 * bar, show the SignUpVO image data, report a token-request failure or switch to the fail-over
 * layout.
 */
package com.telvilia.mobile.platform.member.authbridge.joinus.view;

import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.platform.member.authbridge.joinus.model.dto.SignUpVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JoinUsDoneView extends MvpView {

    void hideProgressBar();
    void setMainImage(@NotNull SignUpVO signUpVO);

    void showDialogForRequestTokenFail(@Nullable String msg);

    void showFailOverLayout();

}
