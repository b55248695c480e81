/*
 * Narrows the return type of RequestBuilder's chaining methods to GlideRequest<TranscodeType>, so
 * a request built through GlideRequests keeps this type and its TranscodeType across every chained
 * call. Each override forwards its arguments unchanged to the superclass and casts the result;
 * none adds state. Instances are made in GlideRequests.b through the package-private constructor.
 */
package com.telvilia.mobile.application.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * TranscodeType is the class the finished request produces, such as Drawable or Bitmap in
 * GlideRequests; it is fixed when the request is created, and every override returns the same type
 * parameter, so chaining never changes it.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so code outside this package gets requests from GlideRequests rather than
     * constructing them; the four arguments go straight to RequestBuilder.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> l0(@Nullable RequestListener<TranscodeType> requestListener) {
        // The cast is unchecked: generics are erased, so at run time only the raw GlideRequest
        // class is checked, and TranscodeType is assumed to match the receiver's own.
        return (GlideRequest<TranscodeType>) super.l0(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.a(options);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // A copy made through Object.clone keeps the runtime class, so this cast holds as long as
        // the superclass copies that way.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> e(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.e(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> f(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> h() {
        return (GlideRequest<TranscodeType>) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> i() {
        return (GlideRequest<TranscodeType>) super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> j(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.j(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> y0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.y0(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> z0(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // The Integer may be null, and its annotations accept either a drawable or a raw resource
        // id; it is passed on without any check here.
        return (GlideRequest<TranscodeType>) super.z0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> A0(@Nullable Object model) {
        // The Object, String and Integer overloads all accept null at this level and forward it as
        // is.
        return (GlideRequest<TranscodeType>) super.A0(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> B0(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.B0(string);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> P() {
        return (GlideRequest<TranscodeType>) super.P();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> Q() {
        return (GlideRequest<TranscodeType>) super.Q();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> R() {
        return (GlideRequest<TranscodeType>) super.R();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> V(int first, int second) {
        return (GlideRequest<TranscodeType>) super.V(first, second);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> W(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.W(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> X(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.X(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> c0(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.c0(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> d0(@NonNull Key key) {
        return (GlideRequest<TranscodeType>) super.d0(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> e0(float value) {
        return (GlideRequest<TranscodeType>) super.e0(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> f0(boolean enabled) {
        return (GlideRequest<TranscodeType>) super.f0(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> G0(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        // The argument must be a builder with the same TranscodeType, so both requests produce the
        // same class of result.
        return (GlideRequest<TranscodeType>) super.G0(requestBuilder);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> g0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.g0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> H0(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // The transition options are typed for TranscodeType or any supertype, so options made for
        // Drawable fit a GlideRequest<Drawable>, and Object-typed ones fit any request.
        return (GlideRequest<TranscodeType>) super.H0(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> k0(boolean enabled) {
        // Like every method in this class, this one carries @CheckResult, so lint flags a call
        // that discards the returned request.
        return (GlideRequest<TranscodeType>) super.k0(enabled);
    }
}
