/*
 * Dagger factory that returns a new MediaGalleryModel on each get(), so no instance is shared
 * between injections.
 */
package com.telvilia.mobile.domain.review.presentation.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MediaGalleryModel_Factory implements Factory<MediaGalleryModel> {
    @Override
    public MediaGalleryModel get() {
        return newInstance();
    }

    public static MediaGalleryModel newInstance() {
        return new MediaGalleryModel();
    }

    private static final class InstanceHolder {
        /**
         * Created lazily by the JVM when this holder class is first initialized, giving one
         * factory without locks.
         */
        static final MediaGalleryModel_Factory INSTANCE = new MediaGalleryModel_Factory();
    }
}
