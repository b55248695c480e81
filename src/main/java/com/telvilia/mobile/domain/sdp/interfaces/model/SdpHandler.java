/*
 * Contract for showing a common popup with a message, optionally with a Bundle of parameters, and
 * reporting a Boolean result to a Kotlin function block. The nested DefaultImpls class is empty
 * and adds no default behaviour.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SdpHandler {

    void showCommonPopup(@NotNull Context context, @NotNull String msg, @Nullable Bundle param,
                         @NotNull Function1<? super Boolean,Unit> block);

    void showCommonPopup(@NotNull Context context, @NotNull String msg,
                         @NotNull Function1<? super Boolean,Unit> block);

    public final static class DefaultImpls {
    }
}
