/*
 * Fills TravelDetailOtherSellerPageActivity's injected fields. Two are inherited from the common
 * activity base and are set through that base's injector; the third is this class's own event
 * manager. One provider is kept per field, and each is asked once per injectMembers call.
 */
package com.telvilia.mobile.domain.travel.tdp.otherseller.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TravelDetailOtherSellerPageActivity_MembersInjector implements MembersInjector<TravelDetailOtherSellerPageActivity> {
    /**
     * Providers for the inherited intent validator and font-scale info, and for this activity's
     * event manager.
     */
    private final Provider<IntentValidator> intentValidatorProvider;

    private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

    private final Provider<TravelFragmentEventManager> eventManagerProvider;

    public TravelDetailOtherSellerPageActivity_MembersInjector(
            Provider<IntentValidator> intentValidatorProvider,
            Provider<FontScaleInfoProvider> fontScaleInfoProvider,
            Provider<TravelFragmentEventManager> eventManagerProvider) {
        this.intentValidatorProvider = intentValidatorProvider;
        this.fontScaleInfoProvider = fontScaleInfoProvider;
        this.eventManagerProvider = eventManagerProvider;
    }

    public static MembersInjector<TravelDetailOtherSellerPageActivity> create(
            Provider<IntentValidator> intentValidatorProvider,
            Provider<FontScaleInfoProvider> fontScaleInfoProvider,
            Provider<TravelFragmentEventManager> eventManagerProvider) {
        return new TravelDetailOtherSellerPageActivity_MembersInjector(intentValidatorProvider, fontScaleInfoProvider, eventManagerProvider);
    }

    /**
     * Sets the inherited fields first, through CommonActivity_MembersInjector, and then the event
     * manager, so the base class's fields are in place before this class's own.
     */
    @Override
    public void injectMembers(TravelDetailOtherSellerPageActivity instance) {
        CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
        CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
        injectEventManager(instance, eventManagerProvider.get());
    }

    /**
     * Writes the field directly, so eventManager must stay non-private and in this package.
     */
    public static void injectEventManager(TravelDetailOtherSellerPageActivity instance,
            TravelFragmentEventManager eventManager) {
        instance.eventManager = eventManager;
    }
}
