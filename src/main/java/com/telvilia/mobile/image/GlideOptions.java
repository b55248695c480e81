/*
 * Subclass of Glide's RequestOptions whose overrides each call the superclass method of the same
 * name and cast the result to GlideOptions, so a chain of option calls keeps the GlideOptions
 * type. Each cast needs the superclass call to return a GlideOptions object, such as this
 * instance; if it returned a plain RequestOptions, the cast would throw ClassCastException.
 */
package com.telvilia.mobile.image;

import android.content.res.Resources;
import android.graphics.Bitmap;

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
 * Being final, the class can't be extended, so no subclass can change the return types these
 * overrides fix.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    // override methods return GlideOptions
    @Override
    public GlideOptions a(BaseRequestOptions<?> o) {
        // Takes any BaseRequestOptions as its argument, but the value returned is still cast to
        // GlideOptions.
        return (GlideOptions) super.a(o);
    }

    @Override
    public GlideOptions clone() {
        // Object.clone keeps the runtime class, so a copy made along that path is a GlideOptions
        // and the cast holds.
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions e(Class<?> clazz) {
        return (GlideOptions) super.e(clazz);
    }

    @Override
    public GlideOptions f(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.f(diskCacheStrategy);
    }

    @Override
    public GlideOptions h() {
        return (GlideOptions) super.h();
    }

    @Override
    public GlideOptions i(DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.i(downsampleStrategy);
    }

    @Override
    public GlideOptions j() {
        return (GlideOptions) super.j();
    }

    @Override
    public GlideOptions k(DecodeFormat decodeFormat) {
        return (GlideOptions) super.k(decodeFormat);
    }

    @Override
    public GlideOptions R() {
        return (GlideOptions) super.R();
    }

    @Override
    public GlideOptions S(boolean b) {
        return (GlideOptions) super.S(b);
    }

    @Override
    public GlideOptions T() {
        return (GlideOptions) super.T();
    }

    @Override
    public GlideOptions U() {
        return (GlideOptions) super.U();
    }

    @Override
    public GlideOptions V() {
        return (GlideOptions) super.V();
    }

    @Override
    public GlideOptions Y(int i) {
        return (GlideOptions) super.Y(i);
    }

    @Override
    public GlideOptions Z(int i, int i1) {
        return (GlideOptions) super.Z(i, i1);
    }

    @Override
    public GlideOptions a0(int i) {
        return (GlideOptions) super.a0(i);
    }

    @Override
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    public GlideOptions b0(Priority priority) {
        return (GlideOptions) super.b0(priority);
    }

    @Override
    public GlideOptions c() {
        return (GlideOptions) super.c();
    }

    @Override
    public GlideOptions h0(Option option, Object o) {
        // Option appears here as a raw type, so the compiler does not check that the value matches
        // the option's type parameter, unlike the generic h0 in GlideRequest.
        return (GlideOptions) super.h0(option, o);
    }

    @Override
    public GlideOptions i0(Key key) {
        return (GlideOptions) super.i0(key);
    }

    @Override
    public GlideOptions j0(float v) {
        return (GlideOptions) super.j0(v);
    }

    @Override
    public GlideOptions k0(boolean b) {
        return (GlideOptions) super.k0(b);
    }

    @Override
    public GlideOptions l0(Resources.Theme theme) {
        return (GlideOptions) super.l0(theme);
    }

    @Override
    public GlideOptions m0(Transformation<Bitmap> transformation) {
        // Only a Transformation<Bitmap> is accepted, the same parameter type as m0 in
        // GlideRequest.
        return (GlideOptions) super.m0(transformation);
    }

    @Override
    public GlideOptions q0(boolean b) {
        return (GlideOptions) super.q0(b);
    }
}
