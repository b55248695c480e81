/*
 * Dagger members injector for ShortVideoActivity. injectMembers first sets the intent validator
 * and the font scale provider through the CommonActivity_MembersInjector setters, then sets the
 * activity's own network dependency, each value taken from its own provider.
 */
package com.telvilia.mobile.domain.livestream.shortvideo;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ShortVideoActivity_MembersInjector implements MembersInjector<ShortVideoActivity> {
   private Provider<IntentValidator> intentValidatorProvider;
   private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;
   private Provider<CoupangNetwork> coupangNetworkProvider;

   /**
    * Assigns the given value, null included, straight to the activity's field.
    */
   public static void injectCoupangNetwork(ShortVideoActivity activity, CoupangNetwork coupangNetwork) {
      activity.coupangNetwork = coupangNetwork;
   }

   @Override
   public void injectMembers(ShortVideoActivity activity) {
      // These two fields come from the CommonActivity level and are set first, in the same order
      // as the provider fields, before the activity's own network field.
      CommonActivity_MembersInjector.injectIntentValidator(activity, (IntentValidator)this.intentValidatorProvider.get());
      CommonActivity_MembersInjector.injectFontScaleInfoProvider(activity, (FontScaleInfoProvider)this.fontScaleInfoProviderProvider.get());
      injectCoupangNetwork(activity, (CoupangNetwork)this.coupangNetworkProvider.get());
   }
}
