/*
 * Contract for reacting to restock outcomes: success and enable both receive the
 * RestockConfirmInfo, failure takes no arguments, and enable also gets a callback taking a String.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import com.telvilia.mobile.domain.sdp.dto.RestockConfirmInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface RestockResultUiHandler {
    void handleRestockEnable(@NotNull RestockConfirmInfo restockConfirmInfo, @NotNull Function1<? super String, Unit> callback);

    void handleRestockFailed();

    void handleRestockSuccess(@NotNull RestockConfirmInfo restockConfirmInfo);
}
