/*
 * Sets the three dependencies of a CustomerFeedbackFragment, which are the network progress
 * handler, title bar builder and theme provider. It pulls one value from each provider and writes
 * it to the matching field.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CustomerFeedbackFragment_MembersInjector implements MembersInjector<CustomerFeedbackFragment> {
  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<ApplicationThemeProvider> themeProviderProvider;

  private Provider<NetworkProgressHandler> networkProgressHandlerProvider;

  @Override
  public void injectMembers(CustomerFeedbackFragment instance) {
    // Order is network handler, then title bar builder, then theme provider, and each get() runs
    // once per call, so a provider that builds new objects yields a fresh one on every injection.
    injectNetworkProgressHandler(instance, networkProgressHandlerProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectApplicationThemeProvider(instance, themeProviderProvider.get());
  }

  public static void injectNetworkProgressHandler(CustomerFeedbackFragment instance,
      NetworkProgressHandler networkProgressHandler) {
    instance.networkProgressHandler = networkProgressHandler;
  }

  /**
   * The method is named after ApplicationThemeProvider, but the field it fills is themeProvider.
   */
  public static void injectApplicationThemeProvider(CustomerFeedbackFragment instance,
      ApplicationThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  public static void injectTitleBarBuilder(CustomerFeedbackFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
