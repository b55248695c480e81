/*
 * Builds a ProductListBottomSheetViewModel from three providers: crash reporting, the bottom-sheet
 * use-case provider and host URLs. get() unwraps each provider once and passes the values to
 * newInstance, which calls the constructor in the same order.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.commonbottomsheet;

import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.di.provider.commonbottomsheet.CommonBottomSheetUseCaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductListBottomSheetViewModel_Factory implements Factory<ProductListBottomSheetViewModel> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<CommonBottomSheetUseCaseProvider> commonBottomSheetUseCaseProvider;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  @Override
  public ProductListBottomSheetViewModel get() {
    // Values are read in the constructor's parameter order. Since all three types differ, a
    // reorder here would fail to compile rather than miswire.
    return newInstance(crashlyticsWrapperProvider.get(), commonBottomSheetUseCaseProvider.get(), hostUrlsProvider.get());
  }

  /**
   * Lets a caller that already holds the three dependencies build the ViewModel without providers.
   * The arguments pass through unchecked, so nulls reach the constructor as they are.
   */
  public static ProductListBottomSheetViewModel newInstance(
      CrashlyticsWrapper crashlyticsWrapper,
      CommonBottomSheetUseCaseProvider commonBottomSheetUseCaseProvider,
      HostUrlsProvider hostUrlsProvider) {
    return new ProductListBottomSheetViewModel(crashlyticsWrapper, commonBottomSheetUseCaseProvider, hostUrlsProvider);
  }
}
