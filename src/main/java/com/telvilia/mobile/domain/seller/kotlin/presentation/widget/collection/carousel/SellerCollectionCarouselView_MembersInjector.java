/*
 * Fills the carousel view's schemeHandler field. injectMembers takes one SchemeHandler from the
 * provider on each call and passes it to the static setter, which writes the field directly. That
 * write needs the field to be visible from this package.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel;

import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SellerCollectionCarouselView_MembersInjector implements MembersInjector<SellerCollectionCarouselView> {
    private final Provider<SchemeHandler> schemeHandlerProvider;

    public SellerCollectionCarouselView_MembersInjector(Provider<SchemeHandler> schemeHandlerProvider) {
        this.schemeHandlerProvider = schemeHandlerProvider;
    }

    @Override
    public void injectMembers(SellerCollectionCarouselView instance) {
        // The provider is asked once per injection; whether it returns the same handler each time
        // depends on its binding.
        injectSchemeHandler(instance, schemeHandlerProvider.get());
    }

    public static void injectSchemeHandler(SellerCollectionCarouselView instance,
            SchemeHandler schemeHandler) {
        instance.schemeHandler = schemeHandler;
    }
}
