/*
 * Narrows the return type of RequestOptions' chaining methods to GlideOptions, so calls can be
 * chained without losing the subclass type. Each override only calls the superclass method with
 * the same arguments and casts the result; none adds state or behavior. GlideRequests depends on
 * this type when it puts a plain RequestOptions into a new GlideOptions before applying it.
 */
package com.telvilia.mobile.application.image;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Cloneable is what allows Object.clone to copy instances, and that copy keeps the runtime class,
 * which is why the cast in clone() holds.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public GlideOptions Q() {
        // Each cast is checked only at run time, so it holds only while the superclass method
        // returns this object or a copy of it; a result of any other class would throw
        // ClassCastException.
        return (GlideOptions) super.Q();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions R() {
        return (GlideOptions) super.R();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions U(int value) {
        // The int, float and boolean overloads here pass their values through unchanged; no range
        // or null checks are made in this class.
        return (GlideOptions) super.U(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions V(int first, int second) {
        return (GlideOptions) super.V(first, second);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions W(@DrawableRes int resourceId) {
        return (GlideOptions) super.W(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions X(@NonNull Priority priority) {
        return (GlideOptions) super.X(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions c0(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.c0(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions d0(@NonNull Key key) {
        return (GlideOptions) super.d0(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions e0(float value) {
        return (GlideOptions) super.e0(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions f0(boolean enabled) {
        return (GlideOptions) super.f0(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions g0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.g0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions k0(boolean enabled) {
        return (GlideOptions) super.k0(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull BaseRequestOptions<?> options) {
        // GlideRequests calls this on a fresh GlideOptions with a plain RequestOptions as the
        // argument and passes the result on, so this cast is what keeps the options it applies
        // typed as GlideOptions.
        return (GlideOptions) super.a(options);
    }

    @Override
    @NonNull
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c() {
        return (GlideOptions) super.c();
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions e(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.e(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions f(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions i() {
        return (GlideOptions) super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions j(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.j(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions k() {
        return (GlideOptions) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions l(@NonNull DecodeFormat format) {
        return (GlideOptions) super.l(format);
    }

    @Override
    @NonNull
    public GlideOptions O() {
        return (GlideOptions) super.O();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions P() {
        return (GlideOptions) super.P();
    }
}
