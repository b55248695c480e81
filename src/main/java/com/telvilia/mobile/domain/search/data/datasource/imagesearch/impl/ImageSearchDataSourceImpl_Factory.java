/*
 * Dagger factory that builds the image search data source from a network client and an image
 * upload helper.
 */
package com.telvilia.mobile.domain.search.data.datasource.imagesearch.impl;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ImageUploadHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageSearchDataSourceImpl_Factory implements Factory<ImageSearchDataSourceImpl> {
    private Provider imageUploadHelperProvider;
    private Provider networkProvider;

    @Override
    public ImageSearchDataSourceImpl get() {
        // Each get() asks both providers afresh and builds a new instance. The casts assume the
        // providers yield exactly these types; otherwise a ClassCastException is thrown.
        return newInstance((CoupangNetwork) this.networkProvider.get(), (ImageUploadHelper) this.imageUploadHelperProvider.get());
    }

    /**
     * Static entry point that lets callers with ready dependencies skip the providers.
     */
    public static ImageSearchDataSourceImpl newInstance(CoupangNetwork coupangNetwork, ImageUploadHelper imageUploadHelper) {
        return new ImageSearchDataSourceImpl(coupangNetwork, imageUploadHelper);
    }
}
