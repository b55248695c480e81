/*
 * Dagger MembersInjector for AiChatInteractionView. injectMembers takes a CommonListAdapterFactory
 * from the provider and hands it to the static helper, which writes it straight into the view's
 * field.
 */
package com.telvilia.mobile.commonui.widget;

import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AiChatInteractionView_MembersInjector implements MembersInjector<AiChatInteractionView> {
  private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  @Override
  public void injectMembers(AiChatInteractionView carrier) {
    injectCommonListAdapterFactory(carrier, commonListAdapterFactoryProvider.get());
  }

  /**
   * Writes the field directly, so commonListAdapterFactory on AiChatInteractionView must be
   * visible within this package.
   */
  public static void injectCommonListAdapterFactory(AiChatInteractionView instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }
}
