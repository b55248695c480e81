/*
 * Declares the resource access that the presentation layer uses, so callers can fetch strings,
 * colors, dimensions and app-specific messages without holding a Context. BaseResourceWrapper
 * implements the generic lookups on top of getResources(); it leaves getResources() and the
 * app-specific message getters to its subclasses.
 */
package com.telvilia.mobile.common.presentation.view.util.resource;

import android.content.res.Resources;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResourceWrapper {
    @NotNull
    String getAppVersion();

    @Nullable
    String getStringForLoading();

    @Nullable
    String getMessageForCategoryRequestFailed();

    @Nullable
    String getMessageForCategoryRequestNetworkFailed();

    @Nullable
    String getMessageForOverMaxPurchaseError(int num);

    @Nullable
    String getStringFormatForPriceWon();

    int getColor(@ColorRes int id);

    @NotNull
    Resources getResources();

    @Nullable
    String getStringForIdentify();

    int getDensityDpi();

    int getDimensionPixelSize(@DimenRes int id);

    @Nullable
    String[] getStringArray(int id);

    /**
     * The error-handled variants are declared nullable here, unlike getString, although the base
     * implementation returns an empty string when the id is missing.
     */
    @Nullable
    String getStringErrorHandled(@StringRes int id, @NotNull Object... formatArg);

    @Nullable
    String getStringForCoupangPrice();

    @Nullable
    String getStringForOpenToWeb();

    @NotNull
    String getString(@StringRes int id);

    @NotNull
    String getString(@StringRes int id, @NotNull Object... formatArg);

    @Nullable
    String getStringErrorHandled(@StringRes int id);

}
