/*
 * Fluent contract for opening the coupon bar: the setters return the builder for chaining, and
 * show displays it from a context under a tag.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.util;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CouponBarBuilder {

    @NotNull
    CouponBarBuilder setUrl(@Nullable String url);

    @NotNull
    CouponBarBuilder setChannel(@Nullable String channel);

    void show(@Nullable final Context context, @Nullable final String tag);
}
