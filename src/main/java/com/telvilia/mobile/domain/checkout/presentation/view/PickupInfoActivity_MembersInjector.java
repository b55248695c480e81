/*
 * Dagger members injector for PickupInfoActivity. injectMembers first fills the IntentValidator
 * and FontScaleInfoProvider through BaseMvvmActivity_MembersInjector's static methods. It then
 * sets the activity's own titleBarBuilder and cvsListActivityIntentBuilderFactory fields from
 * their providers. Each value is fetched from its provider again on every injectMembers call.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.address.common.CvsListActivityIntentBuilderFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PickupInfoActivity_MembersInjector implements MembersInjector<PickupInfoActivity> {
   /**
    * One provider per injected dependency; injectMembers calls get() on each once per injection,
    * in the order these fields are declared.
    */
   private Provider<IntentValidator> intentValidatorProvider;
   private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;
   private Provider<TitleBarBuilder> titleBarBuilderProvider;
   private Provider<CvsListActivityIntentBuilderFactory> cvsListActivityIntentBuilderFactoryProvider;

   /**
    * Writes straight to the field, so it must be visible within this package; no null check is
    * made.
    */
   public static void setCvsListActivityIntentBuilderFactory(PickupInfoActivity activity, CvsListActivityIntentBuilderFactory cvsListActivityIntentBuilderFactory) {
      activity.cvsListActivityIntentBuilderFactory = cvsListActivityIntentBuilderFactory;
   }

   public static void setTitleBarBuilder(PickupInfoActivity activity, TitleBarBuilder titleBarBuilder) {
      activity.titleBarBuilder = titleBarBuilder;
   }

   @Override
   public void injectMembers(PickupInfoActivity activity) {
      // Dependencies handled by the BaseMvvmActivity injector are set before the activity's own
      // two fields.
      BaseMvvmActivity_MembersInjector.injectIntentValidator(activity, (IntentValidator)this.intentValidatorProvider.get());
      BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(activity, (FontScaleInfoProvider)this.fontScaleInfoProviderProvider.get());
      setTitleBarBuilder(activity, (TitleBarBuilder)this.titleBarBuilderProvider.get());
      setCvsListActivityIntentBuilderFactory(activity, (CvsListActivityIntentBuilderFactory)this.cvsListActivityIntentBuilderFactoryProvider.get());
   }
}
