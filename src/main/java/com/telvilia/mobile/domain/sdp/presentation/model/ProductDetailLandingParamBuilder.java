/*
 * Turns the given Intent, with an optional Context that may be null, into a non-null
 * ProductDetailLandingParam.
 */
package com.telvilia.mobile.domain.sdp.presentation.model;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductDetailLandingParamBuilder {
    @NotNull
    ProductDetailLandingParam buildLandingParams(@Nullable Context context, @NotNull Intent extra);
}
