/*
 * Presenter contract for the sign-up completion screen, bound to JoinUsDoneView. It requests a
 * main image keyed by domain, device type, image size, category and user id, and can cancel that
 * request.
 */
package com.telvilia.mobile.platform.member.authbridge.joinus.presenter;

import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.platform.member.authbridge.joinus.view.JoinUsDoneView;

import org.jetbrains.annotations.NotNull;

public interface JoinUsDonePresenter extends MvpPresenter<JoinUsDoneView> {
    void getMainImage(@NotNull String domain,
                      @NotNull String deviceType,
                      @NotNull String imageSize,
                      @NotNull String categoryId,
                      @NotNull String userId);

    void cancelRequest();

}
