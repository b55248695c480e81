/*
 * Request manager whose typed request factory returns GlideRequest, so requests started here come
 * back as GlideRequest and the options it applies are GlideOptions. The Drawable, Bitmap, resource
 * id and string overrides only forward to the superclass and cast the result.
 */
package com.telvilia.mobile.application.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> j() {
        return (GlideRequest<Drawable>) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> o(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.o(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> p(@Nullable String string) {
        return (GlideRequest<Drawable>) super.p(string);
    }

    @Override
    protected void u(@NonNull RequestOptions requestOptions) {
        // In both branches super.u receives a GlideOptions, so this manager never applies options
        // of any other class.
        if (requestOptions instanceof GlideOptions) {
            super.u(requestOptions);
        } else {
            // GlideOptions가 아니면 GlideOptions로 감싸서 적용
            super.u(new GlideOptions().a(requestOptions));
        }
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> b(@NonNull Class<ResourceType> resourceClass) {
        // A new GlideRequest is built here instead of calling super.b, passing the inherited
        // fields d and e together with this manager; the casts in j(), o(), p() and c() succeed
        // only if the superclass creates its requests through this method.
        return new GlideRequest<>(d, this, resourceClass, e);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> c() {
        return (GlideRequest<Bitmap>) super.c();
    }
}
