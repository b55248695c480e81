/*
 * Subclass of Glide's RequestBuilder that overrides its load overloads and option methods only to
 * call the superclass and cast the result to GlideRequest<TranscodeType>, so chained calls keep
 * this type. Generics are erased at run time, so each cast checks only that the object is a
 * GlideRequest, not its TranscodeType. The cast succeeds only when the superclass returns a
 * GlideRequest, such as this builder.
 */
package com.telvilia.mobile.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import java.io.File;
import java.net.URL;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * CheckResult lint is suppressed for this constructor. Being package-private, it can be called
     * only from classes in com.telvilia.mobile.image, and it passes the Glide, RequestManager,
     * transcode class and Context straight to RequestBuilder.
     */
    @SuppressLint("CheckResult")
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    // override methods return GlideRequest
    @NonNull
    @Override
    public GlideRequest<TranscodeType> a(@NonNull BaseRequestOptions<?> o) {
        // Any BaseRequestOptions subtype, GlideOptions included, is accepted here.
        return (GlideRequest<TranscodeType>) super.a(o);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> clone() {
        // The copy comes from super.clone(), and the cast holds only if that copy keeps the
        // GlideRequest runtime class, as Object.clone does.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> e(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.e(clazz);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> f(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.f(diskCacheStrategy);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> g() {
        return (GlideRequest<TranscodeType>) super.g();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> h() {
        return (GlideRequest<TranscodeType>) super.h();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> i(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequest<TranscodeType>) super.i(downsampleStrategy);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> j() {
        return (GlideRequest<TranscodeType>) super.j();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> F0(RequestListener<TranscodeType> requestListener) {
        // F0 and r0 near the end both take a RequestListener for the same TranscodeType, and each
        // forwards to its superclass namesake.
        return (GlideRequest<TranscodeType>) super.F0(requestListener);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        // Each load overload is picked at compile time by the argument's static type: a String
        // held in an Object variable goes to load(Object), not load(String).
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Integer integer) {
        // An Integer argument is routed to this overload rather than load(Object); a null whose
        // static type is Integer also lands here.
        return (GlideRequest<TranscodeType>) super.load(integer);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object o) {
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String s) {
        // All load parameters are marked Nullable, so callers may pass null; the superclass
        // decides what a null model means.
        return (GlideRequest<TranscodeType>) super.load(s);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] bytes) {
        // A byte array goes to its own overload and, like the other arguments, is passed on to the
        // superclass as is.
        return (GlideRequest<TranscodeType>) super.load(bytes);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> R() {
        return (GlideRequest<TranscodeType>) super.R();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> S(boolean b) {
        return (GlideRequest<TranscodeType>) super.S(b);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> T() {
        return (GlideRequest<TranscodeType>) super.T();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> U() {
        return (GlideRequest<TranscodeType>) super.U();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> V() {
        return (GlideRequest<TranscodeType>) super.V();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Y(int i) {
        return (GlideRequest<TranscodeType>) super.Y(i);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> Z(int i, int i1) {
        return (GlideRequest<TranscodeType>) super.Z(i, i1);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> a0(int i) {
        return (GlideRequest<TranscodeType>) super.a0(i);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> b0(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.b0(priority);
    }

    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> h0(@NonNull Option<Y> option, @NonNull Y y) {
        // Unlike the raw form in GlideOptions, Y ties the value's type to the option's type
        // parameter, so the compiler rejects a mismatched pair.
        return (GlideRequest<TranscodeType>) super.h0(option, y);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> i0(@NonNull Key key) {
        return (GlideRequest<TranscodeType>) super.i0(key);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> j0(float v) {
        return (GlideRequest<TranscodeType>) super.j0(v);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> k0(boolean b) {
        return (GlideRequest<TranscodeType>) super.k0(b);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> l0(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.l0(theme);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> m0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.m0(transformation);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> W0(@NonNull RequestBuilder<TranscodeType> requestBuilder) {
        // Accepts only a RequestBuilder with the same TranscodeType as this one.
        return (GlideRequest<TranscodeType>) super.W0(requestBuilder);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> X0(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // The second type bound, ? super TranscodeType, lets transition options written for a
        // supertype of the loaded resource be passed in.
        return (GlideRequest<TranscodeType>) super.X0(transitionOptions);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> q0(boolean b) {
        return (GlideRequest<TranscodeType>) super.q0(b);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> r0(RequestListener<TranscodeType> requestListener) {
        // Takes the same RequestListener<TranscodeType> type as F0; the two differ only in which
        // superclass method they reach.
        return (GlideRequest<TranscodeType>) super.r0(requestListener);
    }
}
