package com.telvilia.mobile.domain.webview.common;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementations turn an activity result into a String and report it through
 * updateResultCallback. Data may be null.
 */
public interface WebViewUpdateBehavior {

    /**
     * @param requestCode activity result requestCode
     * @param resultCode activity result resultCode
     * @param data activity result data
     * @param updateResultCallback 결과를 전달할 callback
     */
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data, @NotNull Function1<? super String, Unit> updateResultCallback);
}
