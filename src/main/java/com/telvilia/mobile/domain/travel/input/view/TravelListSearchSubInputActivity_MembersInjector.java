/*
 * Fills a TravelListSearchSubInputActivity's injected fields in a fixed order. The shared
 * CommonActivity fields come first, then the event manager declared for the input activity, set
 * through that class's injector, and last this class's own eventManager field. Each of the two
 * event-manager slots has its own provider and get() call, so the two fields are filled
 * independently.
 */
package com.telvilia.mobile.domain.travel.input.view;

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
public final class TravelListSearchSubInputActivity_MembersInjector implements MembersInjector<TravelListSearchSubInputActivity> {
    private Provider<IntentValidator> intentValidatorProvider;

    private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

    private Provider<TravelFragmentEventManager> travelFragmentEventManagerProvider;

    /**
     * A separate provider for this class's own eventManager field, apart from the one used for the
     * inherited field.
     */
    private Provider<TravelFragmentEventManager> travelFragmentEventManagerProvider2;

    @Override
    public void injectMembers(TravelListSearchSubInputActivity instance) {
        // Base-class fields are injected through the CommonActivity injector's static methods, so
        // this class repeats none of that logic.
        CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
        CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
        TravelListSearchInputActivity_MembersInjector.injectEventManager(instance, travelFragmentEventManagerProvider.get());
        // Runs after the inherited event manager is set, which fills the subclass field last.
        setTravelFragmentEventManager(instance, travelFragmentEventManagerProvider2.get());
    }

    /**
     * Writes the package-private field directly. It can also be called on its own to set just this
     * dependency.
     */
    public static void setTravelFragmentEventManager(
            TravelListSearchSubInputActivity instance,
            TravelFragmentEventManager travelFragmentEventManager) {
        instance.eventManager = travelFragmentEventManager;
    }
}
