/*
 * Callback-style contract for loading the main image from four strings, answering with SignUpVO on
 * success or a String on error, plus cancel.
 */
package com.telvilia.mobile.platform.member.biz.core.joinus.network.interactor;

import com.telvilia.mobile.platform.member.biz.core.joinus.model.dto.SignUpVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface JoinUsDoneInteractor {

    void getMainImage(@NotNull String category, @NotNull String target, @NotNull String locale, @NotNull String key, @NotNull Function1<? super SignUpVO, Unit> success, @NotNull Function1<? super String, Unit> error);

    void cancel();

}
