/*
 * Contract that inspects a Uri and may take it over. A callback receives a Boolean and a String
 * and returns a Boolean.
 */
package com.telvilia.mobile.domain.mlp.interfaces.module;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public interface MlpAppOpenRedirector {
    boolean intercept(@Nullable Context context, @Nullable Uri uri, @Nullable Function2<? super Boolean, ? super String, Boolean> onComplete);

    /**
     * A separate boolean check on the same nullable Context and Uri pair, with no callback.
     */
    boolean isMarketingAppLink(@Nullable Context context, @Nullable Uri uri);
}
