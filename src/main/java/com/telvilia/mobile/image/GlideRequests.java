/*
 * RequestManager subclass that narrows each request-building method to return GlideRequest, so
 * callers get the typed builder without casting. Most overrides delegate to the superclass and
 * cast its result. a(Class) instead builds the GlideRequest itself from the inherited fields a and
 * b. z makes sure the options it passes on are a GlideOptions.
 */
package com.telvilia.mobile.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Creates the typed request directly, with the inherited a and b fields, this manager and the
     * requested resource class, so no cast is involved.
     */
    @Override
    public GlideRequest a(Class resourceClass) {
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @Override
    public GlideRequest b() {
        // The remaining overrides keep the superclass behaviour and only narrow the return type
        // with a cast.
        return (GlideRequest) super.b();
    }

    @Override
    public GlideRequest c() {
        return (GlideRequest) super.c();
    }

    @Override
    public GlideRequest d() {
        return (GlideRequest) super.d();
    }

    @Override
    public GlideRequest e() {
        return (GlideRequest) super.e();
    }

    @Override
    public GlideRequest i() {
        return (GlideRequest) super.i();
    }

    @Override
    public GlideRequest load(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public GlideRequest load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public GlideRequest load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public GlideRequest load(File file) {
        return (GlideRequest) super.load(file);
    }

    @Override
    public GlideRequest load(Integer resForDelegate) {
        return (GlideRequest) super.load(resForDelegate);
    }

    /**
     * Catch-all overload for any model type; the typed overloads above cover Bitmap, Drawable,
     * Uri, File, resource id, String, URL and byte arrays.
     */
    @Override
    public GlideRequest load(Object model) {
        return (GlideRequest) super.load(model);
    }

    @Override
    public GlideRequest load(String url) {
        return (GlideRequest) super.load(url);
    }

    @Override
    public GlideRequest load(URL url) {
        return (GlideRequest) super.load(url);
    }

    @Override
    public GlideRequest load(byte[] path) {
        return (GlideRequest) super.load(path);
    }

    @Override
    protected void z(RequestOptions options) {
        // Options that already are GlideOptions pass through unchanged; plain RequestOptions are
        // applied onto a new GlideOptions via a(options), so the superclass always receives the
        // app's subclass.
        if (options instanceof GlideOptions) {
            super.z(options);
        } else {
            super.z(new GlideOptions().a(options));
        }
    }
}
