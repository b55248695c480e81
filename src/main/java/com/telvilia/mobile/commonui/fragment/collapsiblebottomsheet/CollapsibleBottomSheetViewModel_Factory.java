/*
 * Dagger factory that builds a CollapsibleBottomSheetViewModel from a LoadBottomSheetPageUseCase
 * and a CollapsibleBottomSheetLogger; get() fetches both from providers and newInstance passes
 * them to the constructor.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollapsibleBottomSheetViewModel_Factory implements Factory<CollapsibleBottomSheetViewModel> {
  private Provider<LoadBottomSheetPageUseCase> lbspucProvider;

  private Provider<CollapsibleBottomSheetLogger> loggerProvider;

  @Override
  public CollapsibleBottomSheetViewModel get() {
    // Each get() call builds a new view model; the use case is fetched before the logger.
    return newInstance(lbspucProvider.get(), loggerProvider.get());
  }

  public static CollapsibleBottomSheetViewModel newInstance(LoadBottomSheetPageUseCase lbspuc,
      CollapsibleBottomSheetLogger logger) {
    return new CollapsibleBottomSheetViewModel(lbspuc, logger);
  }
}
