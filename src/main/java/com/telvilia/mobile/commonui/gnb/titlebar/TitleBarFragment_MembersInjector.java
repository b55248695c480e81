/*
 * Fills TitleBarFragment's injected fields: injectMembers takes a TitleBarBuilder from its
 * provider and assigns it through the static injectTitleBarBuilder.
 */
package com.telvilia.mobile.commonui.gnb.titlebar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TitleBarFragment_MembersInjector implements MembersInjector<TitleBarFragment> {
  private final Provider<TitleBarBuilder> titleBarBuilderProvider;

  public TitleBarFragment_MembersInjector(Provider<TitleBarBuilder> titleBarBuilderProvider) {
    this.titleBarBuilderProvider = titleBarBuilderProvider;
  }

  @Override
  public void injectMembers(TitleBarFragment instance) {
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
  }

  public static void injectTitleBarBuilder(TitleBarFragment instance,
      TitleBarBuilder titleBarBuilder) {
    // Writes the package-private field directly, which is why TitleBarFragment leaves it
    // non-private.
    instance.titleBarBuilder = titleBarBuilder;
  }
}
