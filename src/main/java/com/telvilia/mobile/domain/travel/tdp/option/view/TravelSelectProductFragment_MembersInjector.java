/*
 * Injects the single dependency of a TravelSelectProductFragment, its title bar builder. It takes
 * a value from the provider on each injectMembers call and assigns it through a static setter that
 * writes the package-visible field directly.
 */
package com.telvilia.mobile.domain.travel.tdp.option.view;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TravelSelectProductFragment_MembersInjector implements MembersInjector<TravelSelectProductFragment> {
  private Provider titleBarBuilderProvider;

  @Override
  public void injectMembers(TravelSelectProductFragment instance) {
    injectTitleBarBuilder(instance, (TitleBarBuilder) titleBarBuilderProvider.get());
  }

  public static void injectTitleBarBuilder(TravelSelectProductFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
