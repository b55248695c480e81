/*
 * Fills a MediaGalleryFragment's injectable fields from providers held by this injector.
 * injectMembers resolves four providers with get() and passes each value to a static setter that
 * writes the matching fragment field. The factory provider is passed on unresolved, so the
 * fragment holds the provider itself and can ask it for values later. Because the setters are
 * static, other code can set one field alone without an injector instance.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MediaGalleryFragment_MembersInjector implements MembersInjector<MediaGalleryFragment> {
    /**
     * The providers are raw types, so each get() result is cast to the target field's type during
     * injection.
     */
    private Provider crashlyticsWrapperProvider;
    private Provider factoryProvider;
    private Provider referrerStoreProvider;
    private Provider reviewModelProvider;
    private Provider reviewWriteLogInteractorProvider;

    public static void setCrashlyticsWrapper(MediaGalleryFragment instance, CrashlyticsWrapper crashlyticsWrapper) {
        instance.crashlyticsWrapper = crashlyticsWrapper;
    }

    /**
     * Stores the provider object itself, not a value produced by it.
     */
    public static void setFactoryProvider(MediaGalleryFragment instance, javax.inject.Provider factoryProvider) {
        instance.factoryProvider = factoryProvider;
    }

    public static void setReferrerStore(MediaGalleryFragment instance, ReferrerStore referrerStore) {
        instance.referrerStore = referrerStore;
    }

    public static void setReviewModelProvider(MediaGalleryFragment instance, ReviewModelProvider reviewModelProvider) {
        instance.reviewModelProvider = reviewModelProvider;
    }

    public static void setReviewWriteLogInteractor(MediaGalleryFragment instance, ReviewWriteLogInteractor reviewWriteLogInteractor) {
        instance.reviewWriteLogInteractor = reviewWriteLogInteractor;
    }

    @Override
    public void injectMembers(MediaGalleryFragment instance) {
        // get() is called once per injection; whether that yields a new or a shared instance
        // depends on how the provider is bound.
        setReviewModelProvider(instance, (ReviewModelProvider) this.reviewModelProvider.get());
        setCrashlyticsWrapper(instance, (CrashlyticsWrapper) this.crashlyticsWrapperProvider.get());
        setReferrerStore(instance, (ReferrerStore) this.referrerStoreProvider.get());
        // No get() here, so creating the factory's values is left to the fragment.
        setFactoryProvider(instance, this.factoryProvider);
        setReviewWriteLogInteractor(instance, (ReviewWriteLogInteractor) this.reviewWriteLogInteractorProvider.get());
    }
}
