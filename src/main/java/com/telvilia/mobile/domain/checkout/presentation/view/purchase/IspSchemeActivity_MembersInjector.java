/*
 * Fills the injectable fields of an IspSchemeActivity from three providers: the font scale info
 * for the base activity type, and a crash-reporting wrapper and a main intent builder for the
 * activity itself. injectMembers pulls one value from each provider and hands it to a setter. The
 * setters are public and static, so other generated code can set a single field without a full
 * injection pass.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.purchase;

import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvpActivity_MembersInjector;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class IspSchemeActivity_MembersInjector implements MembersInjector<IspSchemeActivity> {
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<MainRemoteIntentBuilder> mainRemoteIntentBuilderProvider;

  public static void injectCrashlyticsWrapper(IspSchemeActivity instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectMainRemoteIntentBuilder(IspSchemeActivity instance,
      MainRemoteIntentBuilder mainRemoteIntentBuilder) {
    instance.mainRemoteIntentBuilder = mainRemoteIntentBuilder;
  }

  @Override
  public void injectMembers(IspSchemeActivity instance) {
    // The base activity's field is set first, through that type's own injector, and then this
    // class's two fields follow.
    BaseMvpActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectMainRemoteIntentBuilder(instance, mainRemoteIntentBuilderProvider.get());
  }
}
