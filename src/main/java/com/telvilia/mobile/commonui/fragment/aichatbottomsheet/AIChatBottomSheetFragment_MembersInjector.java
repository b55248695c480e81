/*
 * Sets the three injected fields of AIChatBottomSheetFragment: a list adapter factory, an image
 * load requester and a chat logging service. injectMembers takes one value from each provider, in
 * that order. It passes each value to a public static setter that assigns the field directly, so
 * tests can also set a field with a chosen value.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet;

import com.telvilia.mobile.common.logger.aichat.AiChatLoggingService;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.image.loader.ImageLoadRequester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AIChatBottomSheetFragment_MembersInjector implements MembersInjector<AIChatBottomSheetFragment> {
  private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private Provider<ImageLoadRequester> imageLoadRequesterProvider;

  private Provider<AiChatLoggingService> aiChatLoggingServiceProvider;

  @Override
  public void injectMembers(AIChatBottomSheetFragment instance) {
    // Each value is fetched and assigned before the next is fetched, so a failing provider leaves
    // earlier fields set and later ones unassigned.
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    injectImageLoadRequester(instance, imageLoadRequesterProvider.get());
    injectAiChatLoggingService(instance, aiChatLoggingServiceProvider.get());
  }

  public static void injectCommonListAdapterFactory(AIChatBottomSheetFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    // These direct writes need the fragment fields to be non-private and visible within this
    // package.
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }

  public static void injectImageLoadRequester(AIChatBottomSheetFragment instance,
      ImageLoadRequester imageLoadRequester) {
    instance.imageLoadRequester = imageLoadRequester;
  }

  public static void injectAiChatLoggingService(AIChatBottomSheetFragment instance,
      AiChatLoggingService aiChatLoggingService) {
    instance.aiChatLoggingService = aiChatLoggingService;
  }
}
