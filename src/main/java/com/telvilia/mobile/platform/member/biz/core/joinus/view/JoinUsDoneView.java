/*
 * Declares the MVP view for the sign-up done screen. It shows the main image from sign-up data and
 * a token-request failure dialog with an optional message. It can also reveal a failure overlay
 * and hide the progress bar.
 */
package com.telvilia.mobile.platform.member.biz.core.joinus.view;

import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.platform.member.biz.core.joinus.model.dto.SignUpVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JoinUsDoneView extends MvpView {

    void setMainImage(@NotNull SignUpVO signUpVO);

    void showDialogForRequestTokenFail(@Nullable String message);

    void visibleFailOverLayout();

    void invisibleProgressBar();
}
