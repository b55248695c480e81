/*
 * Presenter contract for the sign-up done screen: set or fetch the main image by category, target,
 * locale and key, send a token, or cancel.
 */
package com.telvilia.mobile.platform.member.biz.core.joinus.presenter;

import org.jetbrains.annotations.NotNull;

public interface JoinUsDonePresenter {

    void setMainImageParam(@NotNull String category, @NotNull String target, @NotNull String locale, @NotNull String key);

    void getMainImage(@NotNull String category, @NotNull String target, @NotNull String locale, @NotNull String key);

    void requestToken(@NotNull String token);

    void cancelRequest();

}
