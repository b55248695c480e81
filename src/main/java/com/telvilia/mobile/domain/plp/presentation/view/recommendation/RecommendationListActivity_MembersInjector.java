/*
 * Sets RecommendationListActivity's injected fields from three providers. The intent validator and
 * the font-scale provider go through CommonActivity's injector, then the cart count observer is
 * assigned directly. Each injectMembers call invokes get() once on every provider.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RecommendationListActivity_MembersInjector implements MembersInjector<RecommendationListActivity> {

    private Provider<IntentValidator> intentValidatorProvider;
    private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;
    private Provider<CartCountObserver> cartCountObserverProvider;

    /**
     * Static, so a caller can set this one field without an injector instance; it only assigns the
     * public field.
     */
    public static void injectCartCountObserver(RecommendationListActivity recommendationListActivity, CartCountObserver cartCountObserver) {
        recommendationListActivity.cartCountObserver = cartCountObserver;
    }

    public void injectMembers(RecommendationListActivity recommendationListActivity) {
        // Inherited fields are set first, then this class's own field, in the same order as the
        // providers are declared.
        CommonActivity_MembersInjector.injectIntentValidator(recommendationListActivity, (IntentValidator) this.intentValidatorProvider.get());
        CommonActivity_MembersInjector.injectFontScaleInfoProvider(recommendationListActivity, (FontScaleInfoProvider) this.fontScaleInfoProviderProvider.get());
        injectCartCountObserver(recommendationListActivity, (CartCountObserver) this.cartCountObserverProvider.get());
    }
}
