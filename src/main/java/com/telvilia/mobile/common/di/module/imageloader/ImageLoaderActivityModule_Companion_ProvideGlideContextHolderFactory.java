/*
 * Dagger factory for the activity-qualified GlideContextHolder: get() pulls an Activity from its
 * provider and hands it to ImageLoaderActivityModule's companion, so the holder is built around
 * that activity.
 */
package com.telvilia.mobile.common.di.module.imageloader;

import android.app.Activity;

import com.telvilia.mobile.image.loader.GlideContextHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("com.telvilia.mobile.common.di.module.imageloader.ActivityImageLoadRequest")
@DaggerGenerated
public final class ImageLoaderActivityModule_Companion_ProvideGlideContextHolderFactory implements Factory<GlideContextHolder> {
    private Provider<Activity> activityProvider;

    @Override
    public GlideContextHolder get() {
        // The factory caches nothing; each get() reads the provider again and goes back through
        // the companion.
        return provideGlideContextHolder(this.activityProvider.get());
    }

    public static GlideContextHolder provideGlideContextHolder(Activity activity) {
        return Preconditions.d(ImageLoaderActivityModule.companion.provideGlideContextHolder(activity));
    }
}
